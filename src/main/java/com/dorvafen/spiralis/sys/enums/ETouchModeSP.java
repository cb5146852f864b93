package com.dorvafen.spiralis.sys.enums;

/**
 * Touch use option
 */
public enum ETouchModeSP {
    /**
     * FINGER has ordinal 0 and PEN has ordinal 1.
     */
    FINGER, PEN;
}
