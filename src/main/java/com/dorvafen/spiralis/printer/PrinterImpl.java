/*
 * Forwards each SPIPrinter call to the printer manager that ServiceHelper returns, fetching it
 * anew on every call and logging the method's entry first. One shared instance comes from
 * getInstance, which also keeps the latest Context in a static field. Integer answers from the
 * manager are turned into EPrinterReturnsSP values by getResult and getStatus. Most methods only
 * print the stack trace when the manager throws. Their failure then shows only through a fallback
 * return value, the listener's onError in the callback-based print calls, the GENERIC_ERROR of
 * startSP, or the exception thrown by printBitmapSP.
 */
package com.dorvafen.spiralis.printer;

import android.content.Context;
import android.graphics.Bitmap;

import com.dorvafen.spiralis.printer.enums.EPrinterAlignmentSP;
import com.dorvafen.spiralis.printer.enums.EPrinterBitmapModeSP;
import com.dorvafen.spiralis.printer.enums.EPrinterReturnsSP;
import com.dorvafen.spiralis.printer.enums.EPrinterStyleSP;
import com.dorvafen.spiralis.util.Log;
import com.dorvafen.spiralis.util.ServiceHelper;

public class PrinterImpl implements SPIPrinter {
    /**
     * Static and overwritten by every getInstance call, so it holds the Context passed most
     * recently, not the first one.
     */
    private static Context mContext;
    private final String TAG = getClass().getSimpleName();
    /**
     * Lazily created single instance shared by all callers of getInstance.
     */
    private static PrinterImpl printerImpl;
    /**
     * Last alignment requested through setAlignmentSP, starting as LEFT; it is updated before the
     * manager is called, so it changes even when that call fails.
     */
    private EPrinterAlignmentSP gravity = EPrinterAlignmentSP.LEFT;

    private PrinterImpl() {
    }

    /**
     * Synchronized so that two racing first calls still create only one instance; the Context is
     * replaced on each call, the instance never.
     */
    public static synchronized PrinterImpl getInstance(Context context) {
        if (printerImpl == null)
            printerImpl = new PrinterImpl();
        mContext = context;
        return printerImpl;
    }

    /**
     * Only a manager result of exactly 1 counts as SUCCESS; for example 0, which initSP keeps when
     * its call throws, or -1 both give GENERIC_ERROR.
     */
    private EPrinterReturnsSP getResult(int result) {
        return result == 1 ? EPrinterReturnsSP.SUCCESS : EPrinterReturnsSP.GENERIC_ERROR;
    }

    /**
     * Maps 1 to SUCCESS, 0 to WITHOUT_PAPER and -1 to BUSY_PRINTER; any other code, such as 2,
     * becomes GENERIC_ERROR.
     */
    private EPrinterReturnsSP getStatus(int status) {
        switch (status) {
            case STATUS_OK:
                return EPrinterReturnsSP.SUCCESS;
            case STATUS_NOPAPER:
                return EPrinterReturnsSP.WITHOUT_PAPER;
            case -1:
                return EPrinterReturnsSP.BUSY_PRINTER;
            default:
                return EPrinterReturnsSP.GENERIC_ERROR;
        }
    }


    /**
     * Returns -1 for every mode without contacting the manager.
     */
    @Override
    public int cutPaperSP(int mode) throws SPPrinterException {
        Log.d(TAG, "######cutPaperSP######");
        return -1;
    }


    @Override
    public void doubleHeightSP(boolean isDouble) throws SPPrinterException {
        Log.d(TAG, "######doubleHeightSP######");
        try {
            ServiceHelper.getPrinterManager().doubleHeightSP(isDouble);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void doubleWidthSP(boolean isDouble) throws SPPrinterException {
        Log.d(TAG, "######doubleWidthSP######");
        try {
            ServiceHelper.getPrinterManager().doubleWidthSP(isDouble);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns -1 without asking the manager.
     */
    @Override
    public int getCutModeSP() throws SPPrinterException {
        Log.d(TAG, "######getCutModeSP######");
        return -1;
    }


    @Override
    public int getDotLineSP() throws SPPrinterException {
        Log.d(TAG, "######getDotLineSP######");
        // Starts at 0 so that a manager call that throws yields 0 dot lines instead of an
        // exception.
        int dotLine = 0;
        try {
            dotLine = ServiceHelper.getPrinterManager().getDotLinesp();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dotLine;
    }


    @Override
    public EPrinterReturnsSP getStatusSP() throws SPPrinterException {
        // Falls back to 0 when the manager throws, which getStatus reports as WITHOUT_PAPER rather
        // than as an error.
        int status = 0;
        try {
            status = ServiceHelper.getPrinterManager().getStatusSP();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getStatus(status);
    }


    @Override
    public EPrinterReturnsSP initSP() throws SPPrinterException {
        Log.d(TAG, "######openSP######");
        // Kept at 0 if the call throws, so getResult then returns GENERIC_ERROR.
        int result = 0;
        try {
            result = ServiceHelper.getPrinterManager().initSP();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getResult(result);
    }


    @Override
    public void invertSP(boolean reverse) throws SPPrinterException {
        Log.d(TAG, "######invertSP######");
        try {
            ServiceHelper.getPrinterManager().spInvert(reverse);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Only logs the flag; nothing is sent to the manager.
     */
    @Override
    public void invertWordsSP(boolean v) throws SPPrinterException {
        Log.d(TAG, "######invertWordsSP######");
        Log.d(TAG, "invert:" + v);
    }


    @Override
    public void leftIndentSP(int left) throws SPPrinterException {
        Log.d(TAG, "######leftIndentSP######");
        try {
            ServiceHelper.getPrinterManager().spLeftIndent(left);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void lineWrapSP(int lines) throws SPPrinterException {
        Log.d(TAG, "######lineWrapSP######");
        try {
            ServiceHelper.getPrinterManager().lineWrapSP(lines);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Only logs the mode; no cut is set up on the manager.
     */
    @Override
    public void presetCutPaperSP(int mode) throws SPPrinterException {
        Log.d(TAG, "######presetCutPaperSP######");
        Log.d(TAG, "mode:" + mode);
    }


    @Override
    public void
    printBitmapSP(Bitmap bitmap) throws SPPrinterException {
        Log.d(TAG, "######printBitmapSP######");
        try {
            ServiceHelper.getPrinterManager().printBitmapSP(bitmap);
        } catch (Exception e) {
            // Any exception becomes SERVICE_UNAVAILABLE, as in the listener calls' onError.
            throw new SPPrinterException(EPrinterReturnsSP.SERVICE_UNAVAILABLE.getCod());
        }
    }


    @Override
    public void printBitmapWithMonoThresholdSP(Bitmap bitmap, EPrinterBitmapModeSP mode) throws SPPrinterException {
        Log.d(TAG, "######printBitmapWithMonoThresholdSP######");
        try {
            // mode.name() runs inside the try, so a null mode raises a NullPointerException that
            // is caught and printed like a manager failure; the manager receives the constant's
            // declared name as a string.
            Log.i(TAG, "mode :" + mode.name());
            ServiceHelper.getPrinterManager().printBitmapWithMonoThresholdSP(bitmap, mode.name());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void
    printSP(Bitmap bitmap, final SPPrinterListener listener) {
        Log.d(TAG, "######printSP######");
        try {
            ServiceHelper.getPrinterManager().printSP(bitmap);
            // onSuccess runs only if printSP returns without throwing; a failure goes to onError
            // as SERVICE_UNAVAILABLE.
            listener.onSuccess();
        } catch (Exception e) {
            e.printStackTrace();
            listener.onError(EPrinterReturnsSP.SERVICE_UNAVAILABLE.getCod());
        }
    }

    @Override
    public void
    printStrDirectlySP(String text, SPPrinterListener listener) {
        Log.d(TAG, "######printStrDirectlySP######");
        Log.d(TAG, "printStrDirectlySP text:" + text);

        // The listener must not be null: with a null one, the call to onSuccess or onError throws,
        // the catch then calls onError on it again, and that exception escapes.
        try {
            ServiceHelper.getPrinterManager().printStrDirectlySP(text);
            listener.onSuccess();
        } catch (Exception e) {
            e.printStackTrace();
            listener.onError(EPrinterReturnsSP.SERVICE_UNAVAILABLE.getCod());
        }

    }

    @Override
    public void
    printStrSP(String text, String printerMode) throws SPPrinterException {
        Log.d(TAG, "######printStrSP######");
        // Null or empty text returns before the manager is reached, with only an error log and no
        // exception.
        if (text == null || text.length() == 0) {
            Log.e(TAG, "printer message is null!");
            return;
        }
        try {
            // The manager's return code is only logged; callers of this void method never see it.
            int ret = ServiceHelper.getPrinterManager().printStrSP(text, printerMode);
            Log.d(TAG, "printStrSP ret :" + ret);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void setAlignmentSP(EPrinterAlignmentSP alignment) throws SPPrinterException {
        Log.d(TAG, "######setAlignmentSP######");
        gravity = alignment;
        try {
            // Three separate checks send the matching constant string; a null alignment matches
            // none of them, so nothing is sent while gravity still becomes null.
            if (gravity == EPrinterAlignmentSP.CENTER) {
                ServiceHelper.getPrinterManager().setAlignmentSP(CENTER);
            }
            if (gravity == EPrinterAlignmentSP.LEFT) {
                ServiceHelper.getPrinterManager().setAlignmentSP(LEFT);
            }
            if (gravity == EPrinterAlignmentSP.RIGHT) {
                ServiceHelper.getPrinterManager().setAlignmentSP(RIGHT);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public int setFontPathSP(String fontPath) throws SPPrinterException {
        Log.d(TAG, "######setFontPathSP######");
        Log.d(TAG, "fontPath:" + fontPath);
        try {
            ServiceHelper.getPrinterManager().setFontPathSP(fontPath);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns 0 whether or not the manager call succeeded.
        return 0;
    }


    @Override
    public EPrinterReturnsSP setGraySP(int gray) {
        Log.d(TAG, "######setGraySP######");
        try {
            ServiceHelper.getPrinterManager().setGraySP(gray);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reports SUCCESS even when the manager call threw.
        return EPrinterReturnsSP.SUCCESS;
    }

    @Override
    public void setPrinterStyleSP(EPrinterStyleSP printerStyle, boolean isSetStyle) throws SPPrinterException {
        Log.d(TAG, "######setPrinterStyleSP######");

        try {
            // The style goes to the manager as its enum name; a null style throws inside the try
            // and is only printed.
            ServiceHelper.getPrinterManager().setPrinterStyleSP(printerStyle.name(), isSetStyle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void spaceSetSP(int word, int line) throws SPPrinterException {
        Log.d(TAG, "######spaceSetSP######");
        try {
            // The manager receives line first and word second, the reverse of this method's
            // parameter order.
            ServiceHelper.getPrinterManager().spSpaceSet(line,word);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public EPrinterReturnsSP startSP() throws SPPrinterException {
        Log.d(TAG, "######startSP######");
        try {
            ServiceHelper.getPrinterManager().startPrint();
        } catch (Exception e) {
            e.printStackTrace();
            return EPrinterReturnsSP.GENERIC_ERROR;
        }
        // Returns NORMALLY only once starting the print succeeded.
        return EPrinterReturnsSP.NORMALLY;
    }

    @Override
    public void stepSP(int step) throws SPPrinterException {
        Log.d(TAG, "######stepSP######");
        Log.d(TAG, "pixels:" + step);
        try {
            ServiceHelper.getPrinterManager().stepSP(step);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setPrinterStyleSP(EPrinterStyleSP printerStyle, int size) throws SPPrinterException {
        Log.d(TAG, "######setPrinterStyleSP######");
        try {
            // Passes the style by name as the boolean overload does, but with a size value through
            // setPrinterStyleIntSP.
            ServiceHelper.getPrinterManager().setPrinterStyleIntSP(printerStyle.name(), size);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //Use this method, user can print  and cut paper
    @Override
    public void printSP(Bitmap bitmap, int cutMode, final SPPrinterListener listener) {
        Log.d(TAG, "######printSP######");
        try {
            // The cut mode is passed through unchecked; onSuccess follows only if the call returns
            // normally, onError otherwise.
            ServiceHelper.getPrinterManager().printCutModeSP(bitmap, cutMode);
            listener.onSuccess();
        } catch (Exception e) {
            e.printStackTrace();
            listener.onError(EPrinterReturnsSP.SERVICE_UNAVAILABLE.getCod());
        }
    }

    /**
     * Strings handed to the manager by setAlignmentSP, one for each alignment it recognises.
     */
    private static final String LEFT = "LEFT" ;
    private static final String CENTER = "CENTER";
    private static final String RIGHT = "RIGHT";

    //Printing results status:there is not printing paper
    private static final int STATUS_NOPAPER = 0;
    //Printing results status:printing normal
    private static final int STATUS_OK = 1;
}
