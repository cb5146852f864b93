/*
 * Lists the three modules whose version can be queried, coded 0 to 2, and converts between the
 * constants and those codes.
 */
package br.com.alvonia.gedi.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * The modules whose version can be read; getValue() is the number the native side uses.
 */
public enum GEDI_INFO_e_Module {
    EMV_L1(0),
    PCI(1),
    HW(2);

    private static final Map<Integer, GEDI_INFO_e_Module> valueMap = new HashMap<>();

    static {
        // The codes are unique, so each put adds a new entry; a duplicate code would let the later
        // constant overwrite the earlier one in the map.
        for (GEDI_INFO_e_Module value : values()) {
            valueMap.put(value.value, value);
        }
    }

    public static GEDI_INFO_e_Module valueOf(int value) {
        return valueMap.get(value);
    }

    private final int value;

    GEDI_INFO_e_Module(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
