/*
 * Maps the contactless card types to and from the native integer codes 0 to 3. ERR is one of those
 * codes, not a separate failure path.
 */
package br.com.alvonia.gedi.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * The contactless card types found by polling; getValue() is the number the native side uses.
 */
public enum GEDI_CL_e_ISO_Type {
    A_3(0),
    A_4(1),
    B(2),
    ERR(3);

    private static final Map<Integer, GEDI_CL_e_ISO_Type> valueMap = new HashMap<>();

    static {
        for (GEDI_CL_e_ISO_Type value : values()) {
            valueMap.put(value.value, value);
        }
    }

    /**
     * Looks the code up in the valueMap built by the static block. valueOf(2) gives B, while any
     * code outside 0 to 3 gives null, not ERR.
     */
    public static GEDI_CL_e_ISO_Type valueOf(int value) {
        return valueMap.get(value);
    }

    private final int value;

    GEDI_CL_e_ISO_Type(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
