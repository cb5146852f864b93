/*
 * Maps two engineering modules to the codes 0 and 1 for native calls. getValue yields the code,
 * and valueOf(int) recovers the constant or null.
 */
package br.com.alvonia.gedi.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * The engineering modules whose version can be read; getValue() is the number the native side uses.
 */
public enum GEDI_INFO_e_ModuleEng {
    CL_KO(0),
    CLVWM_MP(1);

    private static final Map<Integer, GEDI_INFO_e_ModuleEng> valueMap = new HashMap<>();

    static {
        for (GEDI_INFO_e_ModuleEng value : values()) {
            valueMap.put(value.value, value);
        }
    }

    /**
     * valueOf(1) returns CLVWM_MP. The map is only read after class initialization, so concurrent
     * lookups need no locking.
     */
    public static GEDI_INFO_e_ModuleEng valueOf(int value) {
        return valueMap.get(value);
    }

    private final int value;

    GEDI_INFO_e_ModuleEng(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
