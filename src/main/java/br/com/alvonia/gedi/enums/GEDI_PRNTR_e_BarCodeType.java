/*
 * Maps seventeen printable bar code symbologies to codes 0 to 16 in declaration order, so
 * getValue() matches ordinal(). The map turns a code back into its constant.
 */
package br.com.alvonia.gedi.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * The bar code symbologies the printer draws; getValue() is the number the native side uses.
 */
public enum GEDI_PRNTR_e_BarCodeType {
    AZTEC(0),
    CODABAR(1),
    CODE_39(2),
    CODE_93(3),
    CODE_128(4),
    DATA_MATRIX(5),
    EAN_8(6),
    EAN_13(7),
    ITF(8),
    MAXICODE(9),
    PDF_417(10),
    QR_CODE(11),
    RSS_14(12),
    RSS_EXPANDED(13),
    UPC_A(14),
    UPC_E(15),
    UPC_EAN_EXTENSION(16);

    private static final Map<Integer, GEDI_PRNTR_e_BarCodeType> valueMap = new HashMap<>();

    static {
        for (GEDI_PRNTR_e_BarCodeType value : values()) {
            valueMap.put(value.value, value);
        }
    }

    /**
     * valueOf(11) returns QR_CODE and valueOf(16) returns UPC_EAN_EXTENSION; 17 or any negative
     * code returns null.
     */
    public static GEDI_PRNTR_e_BarCodeType valueOf(int value) {
        return valueMap.get(value);
    }

    private final int value;

    GEDI_PRNTR_e_BarCodeType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
