/*
 * Maps four printer states to codes: OK at 0, and overheat, out of paper and unknown error at 1 to
 * 3. Conversion works both ways.
 */
package br.com.alvonia.gedi.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * The printer states; getValue() is the number the native side uses.
 */
public enum GEDI_PRNTR_e_Status {
    OK(0),
    OVERHEAT(1),
    OUT_OF_PAPER(2),
    UNKNOWN_ERROR(3);

    private static final Map<Integer, GEDI_PRNTR_e_Status> valueMap = new HashMap<>();

    static {
        for (GEDI_PRNTR_e_Status value : values()) {
            valueMap.put(value.value, value);
        }
    }

    /**
     * valueOf(2) returns OUT_OF_PAPER. An unmapped code returns null, which is a different result
     * from UNKNOWN_ERROR.
     */
    public static GEDI_PRNTR_e_Status valueOf(int value) {
        return valueMap.get(value);
    }

    private final int value;

    GEDI_PRNTR_e_Status(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
