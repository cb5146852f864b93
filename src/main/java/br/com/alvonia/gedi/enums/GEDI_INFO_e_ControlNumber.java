/*
 * Maps three control numbers, the serial number, the chassis and the seal, to codes 0 to 2 for the
 * native layer, with a static map for reverse lookup.
 */
package br.com.alvonia.gedi.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * The the device control numbers; getValue() is the number the native side uses.
 */
public enum GEDI_INFO_e_ControlNumber {
    SN(0),
    CHASSIS(1),
    SEAL(2);

    private static final Map<Integer, GEDI_INFO_e_ControlNumber> valueMap = new HashMap<>();

    static {
        for (GEDI_INFO_e_ControlNumber value : values()) {
            valueMap.put(value.value, value);
        }
    }

    /**
     * valueOf(2) returns SEAL; a negative or larger code returns null because HashMap.get finds no
     * entry.
     */
    public static GEDI_INFO_e_ControlNumber valueOf(int value) {
        return valueMap.get(value);
    }

    private final int value;

    GEDI_INFO_e_ControlNumber(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
