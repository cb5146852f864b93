/*
 * Maps the two storage areas, PRIVATE as code 0 and PUBLIC as code 1, and converts in both
 * directions through getValue and valueOf(int).
 */
package br.com.alvonia.gedi.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * The file storage areas; getValue() is the number the native side uses.
 */
public enum GEDI_FS_e_Storage {
    PRIVATE(0),
    PUBLIC(1);

    private static final Map<Integer, GEDI_FS_e_Storage> valueMap = new HashMap<>();

    static {
        for (GEDI_FS_e_Storage value : values()) {
            valueMap.put(value.value, value);
        }
    }

    /**
     * This int overload sits beside the built-in valueOf(String). valueOf(0) gives PRIVATE, and
     * unknown codes give null.
     */
    public static GEDI_FS_e_Storage valueOf(int value) {
        return valueMap.get(value);
    }

    private final int value;

    GEDI_FS_e_Storage(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
