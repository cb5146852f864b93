/*
 * Maps nine contactless LED identifiers to codes 0 to 8: four numbered LEDs at 0 to 3, four
 * colours at 4 to 7, and ALL at 8.
 */
package br.com.alvonia.gedi.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * The the contactless LEDs, by number or colour; getValue() is the number the native side uses.
 */
public enum GEDI_LED_e_Id {
    GEDI_LED_ID_CONTACTLESS_1(0),
    GEDI_LED_ID_CONTACTLESS_2(1),
    GEDI_LED_ID_CONTACTLESS_3(2),
    GEDI_LED_ID_CONTACTLESS_4(3),
    GEDI_LED_ID_CONTACTLESS_BLUE(4),
    GEDI_LED_ID_CONTACTLESS_RED(5),
    GEDI_LED_ID_CONTACTLESS_GREEN(6),
    GEDI_LED_ID_CONTACTLESS_ORANGE(7),
    GEDI_LED_ID_CONTACTLESS_ALL(8);

    private static final Map<Integer, GEDI_LED_e_Id> valueMap = new HashMap<>();

    static {
        for (GEDI_LED_e_Id value : values()) {
            valueMap.put(value.value, value);
        }
    }

    /**
     * valueOf(5) returns GEDI_LED_ID_CONTACTLESS_RED. A numbered LED and a colour are different
     * constants with different codes, so the map never merges them, and codes above 8 give null.
     */
    public static GEDI_LED_e_Id valueOf(int value) {
        return valueMap.get(value);
    }

    private final int value;

    GEDI_LED_e_Id(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
