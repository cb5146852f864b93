package com.dorvafen.spiralis.sys.enums;

/**
 * The GPS antenna mode
 */
public enum ELocationModeSP {
    //Set the system to gps only method.
    DEVICE_ONLY(1),
    /**
     * Numeric codes start at 1, not 0, so the ordinal and getMode() differ by one.
     */
    LOW_POWER_CONSUMPTION(2),
    HIGH_PRECISION(3);

    private final int mode;

    ELocationModeSP(int mode) {
        this.mode = mode;
    }

    public int getMode() {
        return mode;
    }
}
