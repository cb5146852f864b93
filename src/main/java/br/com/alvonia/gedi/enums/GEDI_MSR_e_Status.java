/*
 * Maps the four outcomes of reading one magnetic track to native codes, with SUCCESS as code 0 and
 * the kinds of failure at 1 to 3. Lookup works both ways.
 */
package br.com.alvonia.gedi.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * The result of reading one magnetic track; getValue() is the number the native side uses.
 */
public enum GEDI_MSR_e_Status {
    SUCCESS(0),
    NO_DATA(1),
    ABSENT_TRACK(2),
    UNKNOWN_CHAR(3);

    private static final Map<Integer, GEDI_MSR_e_Status> valueMap = new HashMap<>();

    static {
        for (GEDI_MSR_e_Status value : values()) {
            valueMap.put(value.value, value);
        }
    }

    /**
     * valueOf(0) returns SUCCESS. A code the map lacks returns null, which callers must not treat
     * as success.
     */
    public static GEDI_MSR_e_Status valueOf(int value) {
        return valueMap.get(value);
    }

    private final int value;

    GEDI_MSR_e_Status(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
