/*
 * Maps the two card transmission protocols, T0 and T1, to codes 0 and 1, so each code matches its
 * protocol digit.
 */
package br.com.alvonia.gedi.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * The card protocol after reset; getValue() is the number the native side uses.
 */
public enum GEDI_SMART_e_Type {
    T0(0),
    T1(1);

    private static final Map<Integer, GEDI_SMART_e_Type> valueMap = new HashMap<>();

    static {
        for (GEDI_SMART_e_Type value : values()) {
            valueMap.put(value.value, value);
        }
    }

    /**
     * valueOf(1) returns T1; unmapped codes return null because the map holds only two entries.
     */
    public static GEDI_SMART_e_Type valueOf(int value) {
        return valueMap.get(value);
    }

    private final int value;

    GEDI_SMART_e_Type(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
