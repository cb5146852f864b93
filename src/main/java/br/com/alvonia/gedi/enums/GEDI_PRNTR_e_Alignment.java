/*
 * Maps left, center and right alignment for printed text and pictures to codes 0 to 2 in
 * declaration order, so ordinal() equals getValue() for every constant.
 */
package br.com.alvonia.gedi.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * The horizontal alignment of printed text and pictures; getValue() is the number the native side uses.
 */
public enum GEDI_PRNTR_e_Alignment {
    LEFT(0),
    CENTER(1),
    RIGHT(2);

    private static final Map<Integer, GEDI_PRNTR_e_Alignment> valueMap = new HashMap<>();

    static {
        for (GEDI_PRNTR_e_Alignment value : values()) {
            valueMap.put(value.value, value);
        }
    }

    /**
     * valueOf(1) returns CENTER; codes outside 0 to 2 return null instead of falling back to LEFT.
     */
    public static GEDI_PRNTR_e_Alignment valueOf(int value) {
        return valueMap.get(value);
    }

    private final int value;

    GEDI_PRNTR_e_Alignment(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
