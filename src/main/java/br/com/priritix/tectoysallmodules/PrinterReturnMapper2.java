/*
 * Converts the EPrinterReturns printer status enum into the EPrinterReturnsSP constant with the
 * same name, using one case per constant. Each call first passes the input to InstanceHolder's d
 * method and then switches on it. There is no default branch, so a value with no case returns
 * null.
 */
package br.com.priritix.tectoysallmodules;

import br.com.brariren.printer.enums.EPrinterReturns;
import br.com.calmeza.printer.enums.EPrinterReturnsSP;

public abstract class PrinterReturnMapper2 {

    /**
     *  Método de conversão da abstração de {@link EPrinterReturns} para {@link EPrinterReturnsSP}.
     * @param errCode {@link EPrinterReturns}.
     * @return {@link EPrinterReturnsSP} correspondente
     */
    public static EPrinterReturnsSP toSpReturns(EPrinterReturns errCode) {
        // The d call runs before the switch, so a null errCode still reaches it. The switch then
        // throws NullPointerException for null.
        InstanceHolder.getInstance().d("EPrinterReturns errCode: %s", errCode);

        // Case labels are unqualified constant names, as Java requires in an enum switch. Each
        // case returns the target constant of the identical name, for example NORMALLY to
        // EPrinterReturnsSP.NORMALLY.
        switch (errCode) {
            case ABNORMAL_COMMUNICATION:
                return EPrinterReturnsSP.ABNORMAL_COMMUNICATION;
            case BUSY_PRINTER:
                return EPrinterReturnsSP.BUSY_PRINTER;
            case CUT_JAM_ERROR:
                return EPrinterReturnsSP.CUT_JAM_ERROR;
            case CUTTER_RECOVERED:
                return EPrinterReturnsSP.CUTTER_RECOVERED;
            case ERROR_DATA_PACKAGE_TOO_LONG:
                return EPrinterReturnsSP.ERROR_DATA_PACKAGE_TOO_LONG;
            case FONT_ERROR:
                return EPrinterReturnsSP.FONT_ERROR;
            case FORMAT_PRINT_ERROR:
                return EPrinterReturnsSP.FORMAT_PRINT_ERROR;
            case GENERIC_ERROR:
                return EPrinterReturnsSP.GENERIC_ERROR;
            case INVALID_PARAMETER:
                return EPrinterReturnsSP.INVALID_PARAMETER;
            case METHOD_UNAVAILABLE:
                return EPrinterReturnsSP.METHOD_UNAVAILABLE;
            case NO_PERMISSION:
                return EPrinterReturnsSP.NO_PERMISSION;
            case NO_PRINTER_BLACK_MARK:
                return EPrinterReturnsSP.NO_PRINTER_BLACK_MARK;
            case NO_PRINTER_DETECTED:
                return EPrinterReturnsSP.NO_PRINTER_DETECTED;
            case NORMALLY:
                return EPrinterReturnsSP.NORMALLY;
            case OPEN_THE_LID:
                return EPrinterReturnsSP.OPEN_THE_LID;
            case OVERHEATED:
                return EPrinterReturnsSP.OVERHEATED;
            case PREPARING_PRINTER:
                return EPrinterReturnsSP.PREPARING_PRINTER;
            case PRINTING_UNFINISHED:
                return EPrinterReturnsSP.PRINTING_UNFINISHED;
            case SERVICE_UNAVAILABLE:
                return EPrinterReturnsSP.SERVICE_UNAVAILABLE;
            case SUCCESS:
                return EPrinterReturnsSP.SUCCESS;
            case UNAVAILABLE_PARAMETER:
                return EPrinterReturnsSP.UNAVAILABLE_PARAMETER;
            case VOLTAGE_TO_LOW:
                return EPrinterReturnsSP.VOLTAGE_TO_LOW;
            case WITHOUT_PAPER:
                return EPrinterReturnsSP.WITHOUT_PAPER;

        }
        // Reached only when errCode matches none of the cases above, so callers must handle a null
        // result.
        return null;
    }
}
