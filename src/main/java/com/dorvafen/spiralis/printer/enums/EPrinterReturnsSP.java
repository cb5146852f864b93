/*
 * Result codes for printer and service operations, each pairing a numeric code with a readable
 * English message, both fixed at construction and exposed through getters. Constants are declared
 * out of numeric order: for example, OVERHEATED (-8) comes after NO_PRINTER_DETECTED (-15).
 * Callers should therefore compare getCod values rather than ordinal positions.
 */
package com.dorvafen.spiralis.printer.enums;

/**
 * Internal returns
 */
public enum EPrinterReturnsSP {
    /**
     * Every constant except SUCCESS carries a negative code, NORMALLY included; SUCCESS alone is
     * 0.
     */
    NORMALLY                (-1,"Printer OK"),
    WITHOUT_PAPER           (-2,"Printer no detect paper"),
    VOLTAGE_TO_LOW          (-3,"Battery is low"),
    NO_PRINTER_DETECTED     (-15,"Any printer was detected"),
    OVERHEATED              (-8,"Printer is overheated"),
    CUT_JAM_ERROR           (-9,"The paper cutter is abnormal"),
    PREPARING_PRINTER       (-4,"Preparing to print"),
    PRINTING_UNFINISHED     (-10,"Printing did not complete the last print"),
    ABNORMAL_COMMUNICATION  (-11,"Abnormal Communication with the printer"),
    NO_PRINTER_BLACK_MARK   (-16,"No black mark has been detected"),
    CUTTER_RECOVERED        (-17,"The paper cutter has been recovered"),
    OPEN_THE_LID            (-18,"Open the lid"),
    ERROR_DATA_PACKAGE_TOO_LONG (-19,"Data package is too long"),
    FONT_ERROR              (-20,"The printer has not installed font library"),
    FORMAT_PRINT_ERROR      (-21,"The format of print data packet error"),
    BUSY_PRINTER            (-12,"Printer is busy"),
    GENERIC_ERROR           (-99,"Somethings is wrong with the module"),
    SERVICE_UNAVAILABLE     (-50,"The service hasn't started or it's unavailable"),
    METHOD_UNAVAILABLE      (-98,"Method not available to the manufacturer"),
    INVALID_PARAMETER       (-100,"Used parameter is invalid"),
    UNAVAILABLE_PARAMETER   (-101,"Used parameter is not available for the device"),
    NO_PERMISSION           (-102,"Without permission to this operation"),
    SUCCESS                 (0,"Task OK");

    /**
     * All 23 codes are distinct, so a numeric code maps back to at most one constant.
     */
    private final int cod;
    /**
     * Message paired with cod, set once in the constructor and never changed.
     */
    private final String retString;

    EPrinterReturnsSP(int cod, String retString) {
        this.cod = cod;
        this.retString = retString;
    }

    public int getCod() {
        return cod;
    }

    public String getRetString() {
        return retString;
    }

}
