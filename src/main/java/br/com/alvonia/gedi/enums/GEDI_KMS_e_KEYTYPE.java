/*
 * Maps the five key types to codes 0 to 4: plain DES and TDES, their DUKPT variants, and AES.
 * Conversion works both ways for native calls.
 */
package br.com.alvonia.gedi.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * The KMS key types; getValue() is the number the native side uses.
 */
public enum GEDI_KMS_e_KEYTYPE {
    DES(0),
    TDES(1),
    DUKPT_DES(2),
    DUKPT_TDES(3),
    AES(4);

    private static final Map<Integer, GEDI_KMS_e_KEYTYPE> valueMap = new HashMap<>();

    static {
        for (GEDI_KMS_e_KEYTYPE value : values()) {
            valueMap.put(value.value, value);
        }
    }

    /**
     * valueOf(3) returns DUKPT_TDES. The codes run without gaps from 0, so valueOf(n) matches
     * values()[n] for n from 0 to 4 and gives null outside that range.
     */
    public static GEDI_KMS_e_KEYTYPE valueOf(int value) {
        return valueMap.get(value);
    }

    private final int value;

    GEDI_KMS_e_KEYTYPE(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
