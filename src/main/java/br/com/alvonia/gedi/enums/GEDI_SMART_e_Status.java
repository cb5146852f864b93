/*
 * Maps card presence in a slot to codes, ABSENT as 0 and PRESENT as 1; ISMART.Status returns this
 * type, and the map converts a code back.
 */
package br.com.alvonia.gedi.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * The presence of a card in a slot; getValue() is the number the native side uses.
 */
public enum GEDI_SMART_e_Status {
    ABSENT(0),
    PRESENT(1);

    private static final Map<Integer, GEDI_SMART_e_Status> valueMap = new HashMap<>();

    static {
        for (GEDI_SMART_e_Status value : values()) {
            valueMap.put(value.value, value);
        }
    }

    /**
     * Any code other than 0 or 1 returns null, which is a third result besides absent and present.
     */
    public static GEDI_SMART_e_Status valueOf(int value) {
        return valueMap.get(value);
    }

    private final int value;

    GEDI_SMART_e_Status(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
