/*
 * Maps the two Mifare key types to the native codes 0 and 1, with a reverse lookup table filled
 * once when the enum class initializes.
 */
package br.com.alvonia.gedi.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * The Mifare key types; getValue() is the number the native side uses.
 */
public enum GEDI_CL_e_MF_KeyType {
    KEY_A(0),
    KEY_B(1);

    private static final Map<Integer, GEDI_CL_e_MF_KeyType> valueMap = new HashMap<>();

    static {
        for (GEDI_CL_e_MF_KeyType value : values()) {
            valueMap.put(value.value, value);
        }
    }

    /**
     * valueOf(1) returns KEY_B; any code other than 0 or 1 returns null, so callers must check the
     * result before using it.
     */
    public static GEDI_CL_e_MF_KeyType valueOf(int value) {
        return valueMap.get(value);
    }

    private final int value;

    GEDI_CL_e_MF_KeyType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
