/*
 * Maps the encrypt and decrypt directions for KMS requests to codes 0 and 1. It is separate from
 * GEDI_CRYPT_e_Op, although the two use the same codes.
 */
package br.com.alvonia.gedi.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * The KMS cipher direction; getValue() is the number the native side uses.
 */
public enum GEDI_KMS_e_OP {
    ENCRYPT(0),
    DECRYPT(1);

    private static final Map<Integer, GEDI_KMS_e_OP> valueMap = new HashMap<>();

    static {
        for (GEDI_KMS_e_OP value : values()) {
            valueMap.put(value.value, value);
        }
    }

    /**
     * valueOf(0) returns ENCRYPT; codes other than 0 and 1 return null.
     */
    public static GEDI_KMS_e_OP valueOf(int value) {
        return valueMap.get(value);
    }

    private final int value;

    GEDI_KMS_e_OP(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
