/*
 * Carries the encryption and decryption directions as native codes 0 and 1. getValue converts
 * outward and valueOf(int) converts back.
 */
package br.com.alvonia.gedi.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * The cipher direction; getValue() is the number the native side uses.
 */
public enum GEDI_CRYPT_e_Op {
    ENCRYPTION(0),
    DECRYPTION(1);

    private static final Map<Integer, GEDI_CRYPT_e_Op> valueMap = new HashMap<>();

    static {
        // Runs once at class initialization, after the constants exist, so the map ends up holding
        // every constant keyed by its code.
        for (GEDI_CRYPT_e_Op value : values()) {
            valueMap.put(value.value, value);
        }
    }

    public static GEDI_CRYPT_e_Op valueOf(int value) {
        return valueMap.get(value);
    }

    private final int value;

    GEDI_CRYPT_e_Op(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
