/*
 * Maps the four PIN block formats to native codes; each code equals the format's trailing number,
 * from ISO9564_0 as 0 to ISO9564_3 as 3. Lookup works both ways.
 */
package br.com.alvonia.gedi.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * The PIN block formats; getValue() is the number the native side uses.
 */
public enum GEDI_KMS_e_BLOCKTYPE {
    ISO9564_0(0),
    ISO9564_1(1),
    ISO9564_2(2),
    ISO9564_3(3);

    private static final Map<Integer, GEDI_KMS_e_BLOCKTYPE> valueMap = new HashMap<>();

    static {
        for (GEDI_KMS_e_BLOCKTYPE value : values()) {
            valueMap.put(value.value, value);
        }
    }

    /**
     * valueOf(3) returns ISO9564_3, and valueOf(4) returns null, so an unexpected code shows up as
     * null rather than as an exception.
     */
    public static GEDI_KMS_e_BLOCKTYPE valueOf(int value) {
        return valueMap.get(value);
    }

    private final int value;

    GEDI_KMS_e_BLOCKTYPE(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
