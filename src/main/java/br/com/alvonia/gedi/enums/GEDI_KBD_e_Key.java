/*
 * Maps the keypad keys to native codes, with NONE at code 0, so each digit key's code is one more
 * than its digit. Enter, cancel, clear and asterisk follow at codes 11 to 14.
 */
package br.com.alvonia.gedi.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * The keys of the PIN keypad; getValue() is the number the native side uses.
 */
public enum GEDI_KBD_e_Key {
    NONE(0),
    NUM0(1),
    NUM1(2),
    NUM2(3),
    NUM3(4),
    NUM4(5),
    NUM5(6),
    NUM6(7),
    NUM7(8),
    NUM8(9),
    NUM9(10),
    ENTER(11),
    CANCEL(12),
    CLEAR(13),
    ASTERISK(14);

    private static final Map<Integer, GEDI_KBD_e_Key> valueMap = new HashMap<>();

    static {
        for (GEDI_KBD_e_Key value : values()) {
            valueMap.put(value.value, value);
        }
    }

    /**
     * For example, valueOf(6) returns NUM5 and valueOf(0) returns NONE. Codes above 14 or below 0
     * return null rather than NONE.
     */
    public static GEDI_KBD_e_Key valueOf(int value) {
        return valueMap.get(value);
    }

    private final int value;

    GEDI_KBD_e_Key(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
