/*
 * Translates printer SDK int status codes into the EPrinterReturnsSP set, either as the constant's
 * getCod() value or as the constant itself. Both switches list the same codes, with one
 * difference: getPrinterCode also maps 100 to METHOD_UNAVAILABLE. Any unlisted code, in either
 * method, yields GENERIC_ERROR.
 */
package br.com.priritix.tectoysallmodules;

import br.com.calmeza.printer.enums.EPrinterReturnsSP;

public abstract class PrinterCodeMapper {

    /**
     *  Método de conversão do código int para o código de {@link EPrinterReturnsSP}.
     * @param errCode int.
     * @return int correspondente
     */
    public static int getPrinterCode(int errCode) {
        // Positive and negative codes share one table. For example, 2 gives WITHOUT_PAPER, -2
        // gives ERROR_DATA_PACKAGE_TOO_LONG, and 5 falls to the default.
        switch (errCode) {
            case 0:
                return EPrinterReturnsSP.SUCCESS.getCod();

            case -16:
                return EPrinterReturnsSP.PRINTING_UNFINISHED.getCod();

            case 9:
                return EPrinterReturnsSP.VOLTAGE_TO_LOW.getCod();

            case 1:
                return EPrinterReturnsSP.BUSY_PRINTER.getCod();

            case 8:
                return EPrinterReturnsSP.OVERHEATED.getCod();

            // Both -98 and 100 fall through to the same return.
            case -98:
            case 100:
                return EPrinterReturnsSP.METHOD_UNAVAILABLE.getCod();

            case -6:
                return EPrinterReturnsSP.CUT_JAM_ERROR.getCod();

            case -5:
                return EPrinterReturnsSP.OPEN_THE_LID.getCod();

            case -4:
                return EPrinterReturnsSP.FONT_ERROR.getCod();

            case 4:
                return EPrinterReturnsSP.ABNORMAL_COMMUNICATION.getCod();

            case -2:
                return EPrinterReturnsSP.ERROR_DATA_PACKAGE_TOO_LONG.getCod();

            case 3:
                return EPrinterReturnsSP.FORMAT_PRINT_ERROR.getCod();

            case 2:
                return EPrinterReturnsSP.WITHOUT_PAPER.getCod();

            default:
                return EPrinterReturnsSP.GENERIC_ERROR.getCod();
        }
    }

    /**
     *  Método de conversão de int para {@link EPrinterReturnsSP}.
     * @param errCode int.
     * @return {@link EPrinterReturnsSP} correspondente
     */
    public static EPrinterReturnsSP toPrinterReturns(int errCode) {
        // Here 100 reaches the default. So getPrinterCode(100) returns METHOD_UNAVAILABLE's code,
        // while toPrinterReturns(100) returns GENERIC_ERROR.
        switch (errCode) {
            case 0:
                return EPrinterReturnsSP.SUCCESS;

            case -16:
                return EPrinterReturnsSP.PRINTING_UNFINISHED;

            case 9:
                return EPrinterReturnsSP.VOLTAGE_TO_LOW;

            case 1:
                return EPrinterReturnsSP.BUSY_PRINTER;

            case 8:
                return EPrinterReturnsSP.OVERHEATED;

            case -98:
                return EPrinterReturnsSP.METHOD_UNAVAILABLE;

            case -6:
                return EPrinterReturnsSP.CUT_JAM_ERROR;

            case -5:
                return EPrinterReturnsSP.OPEN_THE_LID;

            case -4:
                return EPrinterReturnsSP.FONT_ERROR;

            case 4:
                return EPrinterReturnsSP.ABNORMAL_COMMUNICATION;

            case -2:
                return EPrinterReturnsSP.ERROR_DATA_PACKAGE_TOO_LONG;

            case 3:
                return EPrinterReturnsSP.FORMAT_PRINT_ERROR;

            case 2:
                return EPrinterReturnsSP.WITHOUT_PAPER;

            default:
                return EPrinterReturnsSP.GENERIC_ERROR;
        }
    }
}
