/*
 * Maps seven density steps to codes, from LIGHTEST at 0 to DARKEST at 6. A larger code means
 * darker print, and MEDIUM sits at the midpoint, 3.
 */
package br.com.alvonia.gedi.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * The print density (gray level) steps; getValue() is the number the native side uses.
 */
public enum GEDI_PRNTR_e_PrintDensity {
    LIGHTEST(0),
    LIGHTER(1),
    LIGHT(2),
    MEDIUM(3),
    DARK(4),
    DARKER(5),
    DARKEST(6);

    private static final Map<Integer, GEDI_PRNTR_e_PrintDensity> valueMap = new HashMap<>();

    static {
        for (GEDI_PRNTR_e_PrintDensity value : values()) {
            valueMap.put(value.value, value);
        }
    }

    /**
     * valueOf(4) returns DARK. Codes outside 0 to 6 return null, so a caller gets no default step.
     */
    public static GEDI_PRNTR_e_PrintDensity valueOf(int value) {
        return valueMap.get(value);
    }

    private final int value;

    GEDI_PRNTR_e_PrintDensity(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
