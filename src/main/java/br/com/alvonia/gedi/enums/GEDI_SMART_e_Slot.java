/*
 * Maps five smart card slots to codes, with the user card at 0 and SAM_1 to SAM_4 at 1 to 4, so
 * each SAM's code equals its number.
 */
package br.com.alvonia.gedi.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * The smart card slots: the user card and the SAMs; getValue() is the number the native side uses.
 */
public enum GEDI_SMART_e_Slot {
    USER(0),
    SAM_1(1),
    SAM_2(2),
    SAM_3(3),
    SAM_4(4);

    private static final Map<Integer, GEDI_SMART_e_Slot> valueMap = new HashMap<>();

    static {
        for (GEDI_SMART_e_Slot value : values()) {
            valueMap.put(value.value, value);
        }
    }

    /**
     * valueOf(0) returns USER; codes above 4 or below 0 return null.
     */
    public static GEDI_SMART_e_Slot valueOf(int value) {
        return valueMap.get(value);
    }

    private final int value;

    GEDI_SMART_e_Slot(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
