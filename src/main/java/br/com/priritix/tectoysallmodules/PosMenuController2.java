/*
 * Applies a requested true/false state for POS menu entries through the Sunmi pay kernel's custom
 * API. Requested entries are matched to PosMenu.SETTING_MENU constants by name, then split by
 * their flag into two sets. Each set goes to its own disablePosMenu call: first the true entries
 * with flag true, then the false entries with flag false.
 */
package br.com.priritix.tectoysallmodules;

import android.os.Build;

import br.com.calmeza.sys.SPSysException;
import br.com.calmeza.sys.enums.EPosMenuSP;
import br.com.calmeza.sys.enums.ESysReturnsSP;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import sunmi.paylib.PosMenu;
import sunmi.paylib.SunmiPayKernel;

public abstract class PosMenuController2 {

    public static void applyPosMenuSettings(final Map<EPosMenuSP, Boolean> posMenuSettings) throws SPSysException {
        // The java.util.stream code below needs API level 24 (Nougat), so older devices get
        // GENERIC_ERROR before the map is examined.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            InstanceHolder.getInstance();
            throw new SPSysException(ESysReturnsSP.GENERIC_ERROR);
        }

        if (posMenuSettings == null) {
            throw new SPSysException(ESysReturnsSP.INVALID_PARAMETER);
        }

        final Map<PosMenu.SETTING_MENU, Boolean> expectedPosMenuSettings = new HashMap<>();
        for (Map.Entry<EPosMenuSP, Boolean> setting : posMenuSettings.entrySet()) {
            try {
                // Matching uses the exact enum name. A key whose name has no SETTING_MENU constant
                // makes valueOf throw IllegalArgumentException and is left out, so neither
                // disablePosMenu call receives it.
                expectedPosMenuSettings.put(PosMenu.SETTING_MENU.valueOf(setting.getKey().name()), setting.getValue());
            } catch (IllegalArgumentException e) {
                // menus without a counterpart are skipped
                InstanceHolder.getInstance();
            }
        }

        // HABILITAR
        final Set<PosMenu.SETTING_MENU> posMenuSettingsToEnable = expectedPosMenuSettings.entrySet()
                .stream()
                .filter(Map.Entry::getValue)
                .map(Map.Entry::getKey)
                .collect(Collectors.toSet());

        // Runs even when the set is empty, so every successful call makes exactly two kernel
        // calls.
        SunmiPayKernel.getInstance().mSunmiCustomApi.disablePosMenu(posMenuSettingsToEnable, true);

        // DESABILITAR
        final Set<PosMenu.SETTING_MENU> posMenuSettingsToDisable = expectedPosMenuSettings.entrySet()
                .stream()
                .filter(it -> !it.getValue())
                .map(Map.Entry::getKey)
                .collect(Collectors.toSet());

        // Runs only after the first kernel call has returned.
        SunmiPayKernel.getInstance().mSunmiCustomApi.disablePosMenu(posMenuSettingsToDisable, false);
    }
}
