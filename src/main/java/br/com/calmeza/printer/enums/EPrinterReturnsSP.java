/*
 * Holds each printer outcome as a code and message pair, and getEPrinterByCode maps a code back to
 * its constant. Zero means success and all others are negative. Device statuses take -1 to -21 out
 * of order, with -5 to -7, -13 and -14 unused. Shared module errors take -50 and -98 to -103.
 * These are the enum's own codes, not the raw device numbers that SPPrinterUtil translates from.
 */
package br.com.calmeza.printer.enums;

public enum EPrinterReturnsSP {
    /**
     * NORMALLY reports a healthy printer yet uses -1, so only SUCCESS has code 0, and a negative
     * code alone does not separate faults from normal status.
     */
    NORMALLY(-1, "Printer OK"),
    WITHOUT_PAPER(-2, "Printer no detect paper"),
    VOLTAGE_TO_LOW(-3, "Battery is low"),
    NO_PRINTER_DETECTED(-15, "Any printer was detected"),
    OVERHEATED(-8, "Printer is overheated"),
    CUT_JAM_ERROR(-9, "The paper cutter is abnormal"),
    PREPARING_PRINTER(-4, "Preparing to print"),
    PRINTING_UNFINISHED(-10, "Printing did not complete the last print"),
    ABNORMAL_COMMUNICATION(-11, "Abnormal Communication with the printer"),
    NO_PRINTER_BLACK_MARK(-16, "No black mark has been detected"),
    CUTTER_RECOVERED(-17, "The paper cutter has been recovered"),
    OPEN_THE_LID(-18, "Open the lid"),
    ERROR_DATA_PACKAGE_TOO_LONG(-19, "Data package is too long"),
    FONT_ERROR(-20, "The printer has not installed font library"),
    FORMAT_PRINT_ERROR(-21, "The format of print data packet error"),
    BUSY_PRINTER(-12, "Printer is busy"),

    /// Error
    GENERIC_ERROR(-99, "Somethings is wrong with the module"),
    SERVICE_UNAVAILABLE(-50, "The service hasn't started or it's unavailable"),
    METHOD_UNAVAILABLE(-98, "Method not available to the manufacturer/model"),
    INVALID_PARAMETER(-100, "Used parameter is invalid"),
    UNAVAILABLE_PARAMETER(-101, "Used parameter is not available for the device"),
    NO_PERMISSION(-102, "Without permission to this operation"),
    DEPRECATED(-103, "This method/parameter is deprecated"),

    /// Success
    SUCCESS(0, "Task OK");

    /**
     * Every code is distinct, which lets getEPrinterByCode return a single match.
     */
    private final int cod;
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

    // Falls back to GENERIC_ERROR for unknown codes
    public static EPrinterReturnsSP getEPrinterByCode(int code) {
        // Scans values() in declaration order and returns the first constant whose code matches,
        // so -8 gives OVERHEATED after a linear pass over the 24 constants.
        for(EPrinterReturnsSP ePrinterReturnsSP : values()) {
            if (ePrinterReturnsSP.getCod() == code)
                return ePrinterReturnsSP;
        }

        // An explicit -99 also lands on GENERIC_ERROR, so the result alone cannot tell an unknown
        // code from a real generic error.
        return GENERIC_ERROR;
    }
}
