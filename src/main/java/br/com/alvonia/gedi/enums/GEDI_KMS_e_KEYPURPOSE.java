/*
 * Maps the three key purposes, data, PIN and authentication, to codes 0 to 2. Together with a key
 * type and an index, the purpose names a key in the IKMS calls.
 */
package br.com.alvonia.gedi.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * The KMS key purposes; getValue() is the number the native side uses.
 */
public enum GEDI_KMS_e_KEYPURPOSE {
    DATA(0),
    PIN(1),
    AUTH(2);

    private static final Map<Integer, GEDI_KMS_e_KEYPURPOSE> valueMap = new HashMap<>();

    static {
        for (GEDI_KMS_e_KEYPURPOSE value : values()) {
            valueMap.put(value.value, value);
        }
    }

    /**
     * valueOf(1) returns PIN; any unmapped code returns null.
     */
    public static GEDI_KMS_e_KEYPURPOSE valueOf(int value) {
        return valueMap.get(value);
    }

    private final int value;

    GEDI_KMS_e_KEYPURPOSE(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
