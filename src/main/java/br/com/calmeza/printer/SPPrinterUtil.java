/*
 * Translates raw integer status codes into this module's printer return values. convertCodeToEnum
 * returns the matching EPrinterReturnsSP constant. convertCode uses the same thirteen-case table
 * and returns that constant's code, so convertCode(x) always equals convertCodeToEnum(x).getCod().
 * Any code outside the table falls through to GENERIC_ERROR. The class is package-private, so only
 * this package can call it.
 */
package br.com.calmeza.printer;

import br.com.calmeza.printer.enums.EPrinterReturnsSP;

class SPPrinterUtil {

    protected static EPrinterReturnsSP convertCodeToEnum(int code){
        // Raw codes 1 to 9 are remapped to negative enum codes in no sorted order: raw 4 gives
        // WITHOUT_PAPER (-2), raw 2 gives PREPARING_PRINTER (-4) and raw 3 gives
        // ABNORMAL_COMMUNICATION (-11).
        switch(code) {
            case 1:
                return EPrinterReturnsSP.NORMALLY;
            case 2:
                return EPrinterReturnsSP.PREPARING_PRINTER;
            case 3:
                return EPrinterReturnsSP.ABNORMAL_COMMUNICATION;
            case 4:
                return EPrinterReturnsSP.WITHOUT_PAPER;
            case 5:
                return EPrinterReturnsSP.OVERHEATED;
            case 6:
                return EPrinterReturnsSP.OPEN_THE_LID;
            case 7:
                return EPrinterReturnsSP.CUT_JAM_ERROR;
            case 8:
                return EPrinterReturnsSP.CUTTER_RECOVERED;
            case 9:
                return EPrinterReturnsSP.NO_PRINTER_BLACK_MARK;
            // Raw 0, -50 and -98 already equal the codes of SUCCESS, SERVICE_UNAVAILABLE and
            // METHOD_UNAVAILABLE, so their value passes through unchanged.
            case 0:
                return EPrinterReturnsSP.SUCCESS;
            case -50:
                return EPrinterReturnsSP.SERVICE_UNAVAILABLE;
            case -98:
                return EPrinterReturnsSP.METHOD_UNAVAILABLE;
            case 505:
                return EPrinterReturnsSP.NO_PRINTER_DETECTED;
        }

        // Any unlisted code reaches this line. Passing an already converted code such as -1
        // returns GENERIC_ERROR (-99), not NORMALLY. Constants outside the table, such as
        // VOLTAGE_TO_LOW or BUSY_PRINTER, are never returned.
        return EPrinterReturnsSP.GENERIC_ERROR;
    }
    /**
     * This table must stay in step with convertCodeToEnum because it gives the same answers as
     * ints; for example, raw 5 gives -8 and raw 505 gives -15.
     */
    protected static int convertCode(int code){
        switch(code) {
            case 1:
                return EPrinterReturnsSP.NORMALLY.getCod();
            case 2:
                return EPrinterReturnsSP.PREPARING_PRINTER.getCod();
            case 3:
                return EPrinterReturnsSP.ABNORMAL_COMMUNICATION.getCod();
            case 4:
                return EPrinterReturnsSP.WITHOUT_PAPER.getCod();
            case 5:
                return EPrinterReturnsSP.OVERHEATED.getCod();
            case 6:
                return EPrinterReturnsSP.OPEN_THE_LID.getCod();
            case 7:
                return EPrinterReturnsSP.CUT_JAM_ERROR.getCod();
            case 8:
                return EPrinterReturnsSP.CUTTER_RECOVERED.getCod();
            case 9:
                return EPrinterReturnsSP.NO_PRINTER_BLACK_MARK.getCod();
            case 0:
                return EPrinterReturnsSP.SUCCESS.getCod();
            case -50:
                return EPrinterReturnsSP.SERVICE_UNAVAILABLE.getCod();
            case -98:
                return EPrinterReturnsSP.METHOD_UNAVAILABLE.getCod();
            case 505:
                return EPrinterReturnsSP.NO_PRINTER_DETECTED.getCod();
        }

        return EPrinterReturnsSP.GENERIC_ERROR.getCod();
    }
}
