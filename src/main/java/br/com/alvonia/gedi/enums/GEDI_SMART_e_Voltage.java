/*
 * Maps three card supply voltages to codes: 5 V at 0, 3 V at 1 and 1.8 V at 2, so the code rises
 * as the voltage falls.
 */
package br.com.alvonia.gedi.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * The card supply voltage; getValue() is the number the native side uses.
 */
public enum GEDI_SMART_e_Voltage {
    V_5(0),
    V_3(1),
    V_1_8(2);

    private static final Map<Integer, GEDI_SMART_e_Voltage> valueMap = new HashMap<>();

    static {
        for (GEDI_SMART_e_Voltage value : values()) {
            valueMap.put(value.value, value);
        }
    }

    /**
     * ISMART.ResetEMV and WarmResetEMV take these constants. valueOf(2) returns V_1_8, and
     * unmapped codes return null.
     */
    public static GEDI_SMART_e_Voltage valueOf(int value) {
        return valueMap.get(value);
    }

    private final int value;

    GEDI_SMART_e_Voltage(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
