/*
 * Translates printer failures into EPrinterReturnsSP values in three ways. fromCode maps numeric
 * status codes and logs each code as verbose. fromRemoteException and fromException compare the
 * exception message against two fixed "does not support this method" texts. The class is abstract
 * and has only static methods, so it is used without creating instances.
 */
package br.com.priritix.tectoysallmodules;

import android.os.RemoteException;

import br.com.calmeza.printer.SPPrinterException;
import br.com.calmeza.printer.enums.EPrinterReturnsSP;

import java.util.Objects;

public abstract class PrinterExceptionMapper {
    public static EPrinterReturnsSP fromCode(int code) {
        InstanceHolder.getInstance().v("PrinterExceptionMapper", "error code: " + code);
        // Codes 0 to 9, -98, -50 and 505 have their own values. Any other code, such as 10 or -1,
        // falls to GENERIC_ERROR.
        switch (code) {
            case 0:
                return EPrinterReturnsSP.SUCCESS;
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
            case -98:
                return EPrinterReturnsSP.METHOD_UNAVAILABLE;
            case -50:
                return EPrinterReturnsSP.SERVICE_UNAVAILABLE;
            case 505:
                return EPrinterReturnsSP.NO_PRINTER_DETECTED;
            default:
                return EPrinterReturnsSP.GENERIC_ERROR;
        }
    }

    public static EPrinterReturnsSP fromRemoteException(RemoteException e) {
        // A RemoteException with no message is treated as an empty message.
        String faultMessage = Objects.toString(e.getMessage(), "");

        // Uses exact, case-sensitive equality, so a message with extra text or other wording maps
        // to GENERIC_ERROR.
        if (faultMessage.equals("this model does not support this method!") ||
                faultMessage.equals("this version does not support this method!")) {
            return EPrinterReturnsSP.METHOD_UNAVAILABLE;
        }

        return EPrinterReturnsSP.GENERIC_ERROR;
    }

    public static SPPrinterException fromException(Exception e) {
        // Same message matching as fromRemoteException, but wraps the result in an exception; a
        // null message becomes GENERIC_ERROR.
        String faultMessage = Objects.toString(e.getMessage(), "");

        if (faultMessage.equals("this model does not support this method!") ||
                faultMessage.equals("this version does not support this method!")) {
            // The exception is returned, not thrown, so the caller must throw it.
            return new SPPrinterException(EPrinterReturnsSP.METHOD_UNAVAILABLE);
        }

        return new SPPrinterException(EPrinterReturnsSP.GENERIC_ERROR);
    }
}
