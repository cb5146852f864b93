/*
 * Builds a lookup from EManufacturerSP ordinals to fixed case numbers 1 to 5 once, when the class
 * loads; for example, SUNMI maps to 1 and PAX to 2.
 */
package br.com.priritix.tectoysallmodules;

/**
 * Maps each {@link EManufacturerSP} constant, by ordinal, to its case index in a switch.
 */
public abstract class ManufacturerSwitchMap {
    /**
     * The array is sized from the enum at runtime, so any constant not assigned below keeps the
     * default 0.
     */
    public static final int[] MANUFACTURER_MAP = new int[EManufacturerSP.values().length];
    static {
        // Each assignment has its own catch, so a constant missing at runtime leaves only its own
        // slot at 0 and the rest are still filled.
        try {
            MANUFACTURER_MAP[EManufacturerSP.SUNMI.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            MANUFACTURER_MAP[EManufacturerSP.PAX.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            MANUFACTURER_MAP[EManufacturerSP.CALMEZA.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            MANUFACTURER_MAP[EManufacturerSP.DORVAFEN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            MANUFACTURER_MAP[EManufacturerSP.TERMINAL_NAO_VINCULADO.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
