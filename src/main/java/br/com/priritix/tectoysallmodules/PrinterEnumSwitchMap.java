/*
 * Builds four lookup tables that map enum constants to case numbers for switch statements: printer
 * return codes, text styles, alignments and bitmap modes. Each array is sized to its enum's
 * constant count and starts all zero. The static block then writes 1, 2, 3 and so on at the
 * ordinal of each listed constant, in listing order rather than ordinal order. A constant the enum
 * lacks at run time raises NoSuchFieldError, which is caught so the table still loads and that
 * slot stays 0, a value no listed constant receives. The tables are filled once, in source order,
 * when the class initialises.
 */
package br.com.priritix.tectoysallmodules;

import br.com.brariren.printer.enums.EPrinterReturns;
import br.com.calmeza.printer.enums.EPrinterAlignmentSP;
import br.com.calmeza.printer.enums.EPrinterBitmapModeSP;
import br.com.calmeza.printer.enums.EPrinterStyleSP;

/**
 * Tabelas de ordinais usadas pelos switch sobre os enums da impressora.
 */
public abstract class PrinterEnumSwitchMap {
    /**
     * Indexed by the ordinal of the imported br.com.brariren.printer.enums.EPrinterReturns,
     * whatever package the field name spells.
     */
    public static final int[] $SwitchMap$br$com$matriz$printer$enums$EPrinterReturns = new int[EPrinterReturns.values().length];
    /**
     * The other three tables are blank finals, so each is assigned exactly once inside the static
     * block, just before its own entries are written.
     */
    public static final int[] $SwitchMap$br$com$calmeza$printer$enums$EPrinterStyleSP;
    public static final int[] $SwitchMap$br$com$calmeza$printer$enums$EPrinterAlignmentSP;
    public static final int[] $SwitchMap$br$com$calmeza$printer$enums$EPrinterBitmapModeSP;

    static {
        try {
            // Example: if ABNORMAL_COMMUNICATION has ordinal 5, element 5 becomes 1, and a switch
            // reading this table at ordinal 5 takes case 1.
            $SwitchMap$br$com$matriz$printer$enums$EPrinterReturns[EPrinterReturns.ABNORMAL_COMMUNICATION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        // Each entry sits in its own try, so one missing constant does not stop the later writes.
        try {
            $SwitchMap$br$com$matriz$printer$enums$EPrinterReturns[EPrinterReturns.BUSY_PRINTER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$matriz$printer$enums$EPrinterReturns[EPrinterReturns.CUT_JAM_ERROR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$matriz$printer$enums$EPrinterReturns[EPrinterReturns.CUTTER_RECOVERED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$matriz$printer$enums$EPrinterReturns[EPrinterReturns.ERROR_DATA_PACKAGE_TOO_LONG.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$matriz$printer$enums$EPrinterReturns[EPrinterReturns.FONT_ERROR.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$matriz$printer$enums$EPrinterReturns[EPrinterReturns.FORMAT_PRINT_ERROR.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$matriz$printer$enums$EPrinterReturns[EPrinterReturns.GENERIC_ERROR.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$matriz$printer$enums$EPrinterReturns[EPrinterReturns.INVALID_PARAMETER.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$matriz$printer$enums$EPrinterReturns[EPrinterReturns.METHOD_UNAVAILABLE.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$matriz$printer$enums$EPrinterReturns[EPrinterReturns.NO_PERMISSION.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$matriz$printer$enums$EPrinterReturns[EPrinterReturns.NO_PRINTER_BLACK_MARK.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$matriz$printer$enums$EPrinterReturns[EPrinterReturns.NO_PRINTER_DETECTED.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$matriz$printer$enums$EPrinterReturns[EPrinterReturns.NORMALLY.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$matriz$printer$enums$EPrinterReturns[EPrinterReturns.OPEN_THE_LID.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$matriz$printer$enums$EPrinterReturns[EPrinterReturns.OVERHEATED.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$matriz$printer$enums$EPrinterReturns[EPrinterReturns.PREPARING_PRINTER.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$matriz$printer$enums$EPrinterReturns[EPrinterReturns.PRINTING_UNFINISHED.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$matriz$printer$enums$EPrinterReturns[EPrinterReturns.SERVICE_UNAVAILABLE.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$matriz$printer$enums$EPrinterReturns[EPrinterReturns.SUCCESS.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$matriz$printer$enums$EPrinterReturns[EPrinterReturns.UNAVAILABLE_PARAMETER.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$matriz$printer$enums$EPrinterReturns[EPrinterReturns.VOLTAGE_TO_LOW.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            // WITHOUT_PAPER closes the list at 23; any constant of the enum not listed here keeps
            // slot 0.
            $SwitchMap$br$com$matriz$printer$enums$EPrinterReturns[EPrinterReturns.WITHOUT_PAPER.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        // The style table is allocated only after the return-code entries are written; its seven
        // entries run from 1 for BOLD_STYLE to 7 for DOUBLE_HEIGHT.
        $SwitchMap$br$com$calmeza$printer$enums$EPrinterStyleSP = new int[EPrinterStyleSP.values().length];
        try {
            $SwitchMap$br$com$calmeza$printer$enums$EPrinterStyleSP[EPrinterStyleSP.BOLD_STYLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$printer$enums$EPrinterStyleSP[EPrinterStyleSP.ITALIC_STYLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$printer$enums$EPrinterStyleSP[EPrinterStyleSP.INVERTED_WORD_STYLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            // LINE_SPACE and LEFT_SPACE share this table with the on/off styles, so they get cases
            // 4 and 5 like any other style.
            $SwitchMap$br$com$calmeza$printer$enums$EPrinterStyleSP[EPrinterStyleSP.LINE_SPACE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$printer$enums$EPrinterStyleSP[EPrinterStyleSP.LEFT_SPACE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$printer$enums$EPrinterStyleSP[EPrinterStyleSP.DOUBLE_WIDTH.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$printer$enums$EPrinterStyleSP[EPrinterStyleSP.DOUBLE_HEIGHT.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        // Alignment cases are LEFT 1, CENTER 2 and RIGHT 3; the array length follows
        // EPrinterAlignmentSP.values().length, so any further constant stays 0.
        $SwitchMap$br$com$calmeza$printer$enums$EPrinterAlignmentSP = new int[EPrinterAlignmentSP.values().length];
        try {
            $SwitchMap$br$com$calmeza$printer$enums$EPrinterAlignmentSP[EPrinterAlignmentSP.LEFT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$printer$enums$EPrinterAlignmentSP[EPrinterAlignmentSP.CENTER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$printer$enums$EPrinterAlignmentSP[EPrinterAlignmentSP.RIGHT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // Bitmap cases are GRAYSCALE 1, NORMAL 2 and HIGH_INTENSITY_BLACK_WHITE 3, so NORMAL is
        // case 2 whatever its ordinal.
        $SwitchMap$br$com$calmeza$printer$enums$EPrinterBitmapModeSP = new int[EPrinterBitmapModeSP.values().length];
        try {
            $SwitchMap$br$com$calmeza$printer$enums$EPrinterBitmapModeSP[EPrinterBitmapModeSP.GRAYSCALE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$printer$enums$EPrinterBitmapModeSP[EPrinterBitmapModeSP.NORMAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$printer$enums$EPrinterBitmapModeSP[EPrinterBitmapModeSP.HIGH_INTENSITY_BLACK_WHITE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
