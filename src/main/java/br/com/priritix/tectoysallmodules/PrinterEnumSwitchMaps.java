/*
 * Builds three ordinal-to-case-number tables for printer enums: bitmap mode (NORMAL 1, GRAYSCALE
 * 2, HIGH_INTENSITY_BLACK_WHITE 3), style (seven constants numbered 1 to 7 in the order listed)
 * and alignment (LEFT 1, RIGHT 2, CENTER 3). One static initializer fills all three on first class
 * load, and constants not listed stay 0.
 */
package br.com.priritix.tectoysallmodules;

import br.com.calmeza.printer.enums.EPrinterAlignmentSP;
import br.com.calmeza.printer.enums.EPrinterBitmapModeSP;
import br.com.calmeza.printer.enums.EPrinterStyleSP;

public abstract class PrinterEnumSwitchMaps {
    public static final int[] $SwitchMap$br$com$calmeza$printer$enums$EPrinterBitmapModeSP = new int[EPrinterBitmapModeSP.values().length];
    /**
     * These two are blank finals, so each must be assigned exactly once inside the static block
     * below.
     */
    public static final int[] $SwitchMap$br$com$calmeza$printer$enums$EPrinterStyleSP;
    public static final int[] $SwitchMap$br$com$calmeza$printer$enums$EPrinterAlignmentSP;

    static {
        // Each NoSuchFieldError is caught per entry, so a constant missing from the loaded enum
        // skips only its own entry and the other tables still fill.
        try {
            $SwitchMap$br$com$calmeza$printer$enums$EPrinterBitmapModeSP[EPrinterBitmapModeSP.NORMAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$printer$enums$EPrinterBitmapModeSP[EPrinterBitmapModeSP.GRAYSCALE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$printer$enums$EPrinterBitmapModeSP[EPrinterBitmapModeSP.HIGH_INTENSITY_BLACK_WHITE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // This must stay above the style entries, since a blank final cannot be read before it is
        // assigned.
        $SwitchMap$br$com$calmeza$printer$enums$EPrinterStyleSP = new int[EPrinterStyleSP.values().length];
        try {
            $SwitchMap$br$com$calmeza$printer$enums$EPrinterStyleSP[EPrinterStyleSP.BOLD_STYLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$printer$enums$EPrinterStyleSP[EPrinterStyleSP.LEFT_SPACE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$printer$enums$EPrinterStyleSP[EPrinterStyleSP.LINE_SPACE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$printer$enums$EPrinterStyleSP[EPrinterStyleSP.DOUBLE_WIDTH.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$printer$enums$EPrinterStyleSP[EPrinterStyleSP.ITALIC_STYLE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$printer$enums$EPrinterStyleSP[EPrinterStyleSP.DOUBLE_HEIGHT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$printer$enums$EPrinterStyleSP[EPrinterStyleSP.INVERTED_WORD_STYLE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        // The alignment table follows the same rule: it is created before its three entries are
        // written.
        $SwitchMap$br$com$calmeza$printer$enums$EPrinterAlignmentSP = new int[EPrinterAlignmentSP.values().length];
        try {
            $SwitchMap$br$com$calmeza$printer$enums$EPrinterAlignmentSP[EPrinterAlignmentSP.LEFT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$printer$enums$EPrinterAlignmentSP[EPrinterAlignmentSP.RIGHT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$printer$enums$EPrinterAlignmentSP[EPrinterAlignmentSP.CENTER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
