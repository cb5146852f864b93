/*
 * Maps the ECB and CBC cipher modes to codes 0 and 1 for the key management calls; a static map
 * converts a code back to its constant.
 */
package br.com.alvonia.gedi.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * The KMS block cipher modes; getValue() is the number the native side uses.
 */
public enum GEDI_KMS_e_EncMode {
    ECB(0),
    CBC(1);

    private static final Map<Integer, GEDI_KMS_e_EncMode> valueMap = new HashMap<>();

    static {
        for (GEDI_KMS_e_EncMode value : values()) {
            valueMap.put(value.value, value);
        }
    }

    /**
     * Returns null for codes other than 0 and 1. The built-in valueOf(String) still resolves names
     * such as "CBC".
     */
    public static GEDI_KMS_e_EncMode valueOf(int value) {
        return valueMap.get(value);
    }

    private final int value;

    GEDI_KMS_e_EncMode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
