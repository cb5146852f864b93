package br.com.priritix.tectoysallmodules;

import br.com.calmeza.mag.SPMagException;
import br.com.calmeza.mag.enums.EMagReturnsSP;

/**
 * Helper utilities for the magnetic card module: ordinal-to-enum conversion
 * and a guard method that validates state before performing operations.
 */
public abstract class MagHelper {
    // ── Enum conversion ───────────────────────────────────────────────────────

    /**
     * Convert an ordinal to the corresponding
     * {@link br.com.calmeza.mag.enums.EMagReturnsSP} constant.
     * Unknown ordinals fall back to {@code GENERIC_ERROR}.
     */
    public static EMagReturnsSP fromOrdinal(int ordinal) {
        // Linear scan, so any ordinal outside the enum range, including a negative one, ends at
        // GENERIC_ERROR.
        for (EMagReturnsSP val : EMagReturnsSP.values()) {
            if (val.ordinal() == ordinal) return val;
        }
        InstanceHolder.getInstance().getClass();
        return EMagReturnsSP.GENERIC_ERROR;
    }

    // ── State guards ──────────────────────────────────────────────────────────

    /**
     * Throws {@link SPMagException} when the device is not connected.
     *
     * @param flags current connection state
     * @throws SPMagException if {@code !flags.enabled}
     */
    public static void checkConnected(StatusFlags flags) throws SPMagException {
        // A null flags throws NullPointerException instead of SPMagException.
        if (!flags.enabled) {
            throw new SPMagException(EMagReturnsSP.DEVICES_ERR_CONNECT);
        }
    }
}
