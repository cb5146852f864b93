/*
 * Adapts a Printer to the SPIPrinter interface: each method forwards to the wrapped printer and
 * translates enums between the two sides. A failure arrives as a PrinterException carrying a code,
 * which every method maps to an EPrinterReturnsSP with getEPrinterByCode and then handles in one
 * of three ways: rethrown as SPPrinterException, returned as a code or enum, or wrapped, printed
 * to the stack trace and dropped. Results of start, init, getStatus and setGray pass through
 * PrinterReturnMapper2.toSpReturns. initSP is the only place the connect type is set, and only
 * when the model string contains "T4".
 */
package br.com.priritix.tectoysallmodules;

import android.bluetooth.BluetoothDevice;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;

import br.com.brariren.printer.IPrinter;
import br.com.brariren.printer.PrinterException;
import br.com.brariren.printer.enums.EPrinterAlignment;
import br.com.brariren.printer.enums.EPrinterBitmapMode;
import br.com.brariren.printer.enums.EPrinterStyle;
import br.com.brariren.printer.impl.Printer;
import br.com.calmeza.printer.SPIPrinter;
import br.com.calmeza.printer.SPPrinterException;
import br.com.calmeza.printer.enums.EPrinterAlignmentSP;
import br.com.calmeza.printer.enums.EPrinterBitmapModeSP;
import br.com.calmeza.printer.enums.EPrinterReturnsSP;
import br.com.calmeza.printer.enums.EPrinterStyleSP;

public final class SpPrinterAdapter implements SPIPrinter {

    /**
     * Typed as the IPrinter interface even though the constructor takes only a Printer; final, so
     * one adapter is bound to one printer for its whole life.
     */
    public final IPrinter printer;

    public SpPrinterAdapter(Printer printer) {
        // No null check, so a null printer shows up only on the first forwarded call, as a
        // NullPointerException.
        this.printer = printer;
    }

    @Override
    public final void setSpaceSP(int wordSpace, int lineSpace) {
        try {
            this.printer.spaceSet(wordSpace, lineSpace);
        } catch (PrinterException e) {
            // The SPPrinterException is built only to print its stack trace, so the caller gets a
            // normal return whether or not the spacing was applied; setSizeSP, stepSP,
            // presetCutPaperSP, doubleWidthSP and doubleHeightSP behave the same way.
            SPPrinterException print = new SPPrinterException(EPrinterReturnsSP.getEPrinterByCode(e.getCodeError()));
            print.printStackTrace();
        }
    }

    @Override
    public final void setSizeSP(int fontSize) {
        try {
            // Font size is capped at 100: a request of 150 sends 100, while 100 or less, including
            // 0 and negative sizes, passes through unchanged.
            this.printer.setFontSize(fontSize > 100 ? 100 : fontSize);
        } catch (PrinterException e) {
            SPPrinterException print = new SPPrinterException(EPrinterReturnsSP.getEPrinterByCode(e.getCodeError()));
            print.printStackTrace();
        }
    }

    @Override
    public final void leftIndentSP(int paddingPixel) throws SPPrinterException {
        try {
            this.printer.leftIndent(paddingPixel);
        } catch (PrinterException e) {
            // Unlike the setters above, an indent failure reaches the caller as an
            // SPPrinterException.
            throw new SPPrinterException(EPrinterReturnsSP.getEPrinterByCode(e.getCodeError()));
        }
    }

    @Override
    public final void stepSP(int steps) {
        try {
            this.printer.step(steps);
        } catch (PrinterException e) {
            SPPrinterException print = new SPPrinterException(EPrinterReturnsSP.getEPrinterByCode(e.getCodeError()));
            print.printStackTrace();
        }
    }

    @Override
    public final int getCutModeSP() {
        try {
            return this.printer.getCutMode();
        } catch (PrinterException e) {
            new SPPrinterException(EPrinterReturnsSP.getEPrinterByCode(e.getCodeError())).printStackTrace();
            // On failure the mapped error's getCod() is returned where a cut mode is expected, so
            // callers can tell an error from a valid mode only by its value.
            return EPrinterReturnsSP.getEPrinterByCode(e.getCodeError()).getCod();
        }
    }

    @Override
    public final void presetCutPaperSP(int dotline) {
        try {
            this.printer.presetCutPaper(dotline);
        } catch (PrinterException e) {
            SPPrinterException print = new SPPrinterException(EPrinterReturnsSP.getEPrinterByCode(e.getCodeError()));
            print.printStackTrace();
        }
    }

    @Override
    public final void doubleWidthSP(boolean value) {
        try {
            this.printer.doubleWidth(value);
        } catch (PrinterException e) {
            SPPrinterException print = new SPPrinterException(EPrinterReturnsSP.getEPrinterByCode(e.getCodeError()));
            print.printStackTrace();
        }
    }

    @Override
    public final void doubleHeightSP(boolean value) {
        try {
            this.printer.doubleHeight(value);
        } catch (PrinterException e) {
            SPPrinterException print = new SPPrinterException(EPrinterReturnsSP.getEPrinterByCode(e.getCodeError()));
            print.printStackTrace();
        }
    }

    @Override
    public final int getDotLineSP() {
        try {
            return this.printer.getDotLine();
        } catch (PrinterException e) {
            new SPPrinterException(EPrinterReturnsSP.getEPrinterByCode(e.getCodeError())).printStackTrace();
            // As in getCutModeSP, a failure returns the mapped error code in place of a dot-line
            // count.
            return EPrinterReturnsSP.getEPrinterByCode(e.getCodeError()).getCod();
        }
    }

    @Override
    public final int setFontPathSP(String fontpath) {
        try {
            return this.printer.setFontPath(fontpath);
        } catch (PrinterException e) {
            InstanceHolder.getInstance().getClass();
            // A failure returns the mapped error code without printing a stack trace; on success
            // the printer's own return value passes through unchanged.
            return EPrinterReturnsSP.getEPrinterByCode(e.getCodeError()).getCod();
        }
    }

    @Override
    public final void lineWrapSP(int lines) throws SPPrinterException {
        try {
            this.printer.lineWrap(lines);
        } catch (PrinterException e) {
            InstanceHolder.getInstance().getClass();
            // A line-wrap failure is rethrown, so a caller printing a receipt stops at the first
            // failed feed.
            throw new SPPrinterException(EPrinterReturnsSP.getEPrinterByCode(e.getCodeError()));
        }
    }

    @Override
    public final int cutPaperSP(int mode) {
        try {
            this.printer.cutPaper(mode);
            InstanceHolder.getInstance().getClass();
            // Returns -1 once the printer call completes and -2 if it throws; the PrinterException
            // code is dropped, so callers can tell only success from failure.
            return -1;
        } catch (PrinterException e) {
            InstanceHolder.getInstance().getClass();
            return -2;
        }
    }

    @Override
    public final EPrinterReturnsSP startSP() {
        try {
            // The printer's start result is translated to the SP enum; a thrown failure is mapped
            // from its code instead, so both paths return an EPrinterReturnsSP.
            return PrinterReturnMapper2.toSpReturns(this.printer.start());
        } catch (PrinterException e) {
            InstanceHolder.getInstance().getClass();
            return EPrinterReturnsSP.getEPrinterByCode(e.getCodeError());
        }
    }

    @Override
    public final EPrinterReturnsSP initSP() {
        // Matches any model string with "T4" anywhere in it; on those devices setConnectType(1)
        // runs before init, and if it fails init still runs.
        if (Build.MODEL.contains("T4")) {
            InstanceHolder.getInstance().getClass();
            try {
                this.printer.setConnectType(1);
            } catch (PrinterException e) {
                InstanceHolder.getInstance().getClass();
            }
        }
        try {
            // init's own result, or the mapped code of its exception, is what the caller sees; a
            // setConnectType failure above never reaches the caller.
            return PrinterReturnMapper2.toSpReturns(this.printer.init());
        } catch (PrinterException e2) {
            InstanceHolder.getInstance().getClass();
            return EPrinterReturnsSP.getEPrinterByCode(e2.getCodeError());
        }
    }

    @Override
    public final EPrinterReturnsSP getStatusSP() {
        try {
            return PrinterReturnMapper2.toSpReturns(this.printer.getStatus());
        } catch (PrinterException e) {
            InstanceHolder.getInstance().getClass();
            // The error code takes a round trip: it is mapped to an enum, wrapped in an
            // SPPrinterException, read back with getCodeError and mapped again.
            return EPrinterReturnsSP.getEPrinterByCode(new SPPrinterException(EPrinterReturnsSP.getEPrinterByCode(e.getCodeError())).getCodeError());
        }
    }

    @Override
    public final EPrinterReturnsSP setGraySP(int gray) {
        try {
            // Gray level is passed unchanged, with no range check on this side.
            return PrinterReturnMapper2.toSpReturns(this.printer.setGray(gray));
        } catch (PrinterException e) {
            InstanceHolder.getInstance().getClass();
            return EPrinterReturnsSP.getEPrinterByCode(e.getCodeError());
        }
    }

    @Override
    public final void setPrinterStyleSP(EPrinterStyleSP sPPrinterStyle, boolean enable) throws SPPrinterException {
        EPrinterStyle isp;
        // The boolean overload rejects LEFT_SPACE and LINE_SPACE with INVALID_PARAMETER, since
        // those two take a numeric value through the int overload below.
        if (sPPrinterStyle == EPrinterStyleSP.LEFT_SPACE || sPPrinterStyle == EPrinterStyleSP.LINE_SPACE) {
            throw new SPPrinterException(EPrinterReturnsSP.INVALID_PARAMETER);
        }
        // Names map one to one, except that INVERTED_WORD_STYLE becomes INVERTED_STYLE; a null
        // style passes the comparisons above and then throws NullPointerException here.
        switch (sPPrinterStyle) {
            case DOUBLE_HEIGHT:
                isp = EPrinterStyle.DOUBLE_HEIGHT;
                break;
            case DOUBLE_WIDTH:
                isp = EPrinterStyle.DOUBLE_WIDTH;
                break;
            case LEFT_SPACE:
                isp = EPrinterStyle.LEFT_SPACE;
                break;
            case LINE_SPACE:
                isp = EPrinterStyle.LINE_SPACE;
                break;
            case INVERTED_WORD_STYLE:
                isp = EPrinterStyle.INVERTED_STYLE;
                break;
            case ITALIC_STYLE:
                isp = EPrinterStyle.ITALIC_STYLE;
                break;
            case BOLD_STYLE:
                isp = EPrinterStyle.BOLD_STYLE;
                break;
            default:
                // Any EPrinterStyleSP constant not listed falls here and is turned into
                // INVALID_PARAMETER by the null check that follows.
                isp = null;
                break;
        }
        if (isp == null) {
            throw new SPPrinterException(EPrinterReturnsSP.INVALID_PARAMETER);
        }
        try {
            this.printer.setPrinterStyle(isp, enable);
        } catch (PrinterException e2) {
            InstanceHolder.getInstance().getClass();
            throw new SPPrinterException(EPrinterReturnsSP.getEPrinterByCode(e2.getCodeError()));
        }
    }

    @Override
    public final void setPrinterStyleSP(EPrinterStyleSP sPPrinterStyle, int value) throws SPPrinterException {
        EPrinterStyle isp;
        // The mirror of the check above: only LEFT_SPACE and LINE_SPACE are accepted, and every
        // other style gets INVALID_PARAMETER before the switch runs.
        if (sPPrinterStyle != EPrinterStyleSP.LEFT_SPACE && sPPrinterStyle != EPrinterStyleSP.LINE_SPACE) {
            throw new SPPrinterException(EPrinterReturnsSP.INVALID_PARAMETER);
        }
        switch (sPPrinterStyle) {
            case DOUBLE_HEIGHT:
                isp = EPrinterStyle.DOUBLE_HEIGHT;
                break;
            case DOUBLE_WIDTH:
                isp = EPrinterStyle.DOUBLE_WIDTH;
                break;
            case LEFT_SPACE:
                isp = EPrinterStyle.LEFT_SPACE;
                break;
            case LINE_SPACE:
                isp = EPrinterStyle.LINE_SPACE;
                break;
            case INVERTED_WORD_STYLE:
                isp = EPrinterStyle.INVERTED_STYLE;
                break;
            case ITALIC_STYLE:
                isp = EPrinterStyle.ITALIC_STYLE;
                break;
            case BOLD_STYLE:
                isp = EPrinterStyle.BOLD_STYLE;
                break;
            default:
                isp = null;
                break;
        }
        if (isp == null) {
            throw new SPPrinterException(EPrinterReturnsSP.INVALID_PARAMETER);
        }
        try {
            // The value is passed as given, for example a line space of 30, with no range check on
            // this side.
            this.printer.setPrinterStyle(isp, value);
        } catch (PrinterException e2) {
            InstanceHolder.getInstance().getClass();
            throw new SPPrinterException(EPrinterReturnsSP.getEPrinterByCode(e2.getCodeError()));
        }
    }

    @Override
    public final void setAlignmentSP(EPrinterAlignmentSP sPPrinterAlignment) throws SPPrinterException {
        EPrinterAlignment eAlignment;
        // A null alignment throws NullPointerException at the switch, and any constant not listed
        // becomes INVALID_PARAMETER through the null check below.
        switch (sPPrinterAlignment) {
            case CENTER:
                eAlignment = EPrinterAlignment.CENTER;
                break;
            case RIGHT:
                eAlignment = EPrinterAlignment.RIGHT;
                break;
            case LEFT:
                eAlignment = EPrinterAlignment.LEFT;
                break;
            default:
                eAlignment = null;
                break;
        }
        if (eAlignment == null) {
            throw new SPPrinterException(EPrinterReturnsSP.INVALID_PARAMETER);
        }
        try {
            this.printer.setAlignment(eAlignment);
        } catch (PrinterException e2) {
            InstanceHolder.getInstance().getClass();
            throw new SPPrinterException(EPrinterReturnsSP.getEPrinterByCode(e2.getCodeError()));
        }
    }

    @Override
    public final void printStrSP(String str, String typeface) throws SPPrinterException {
        try {
            // Both the text and the typeface are forwarded as given; a print failure is rethrown
            // with the mapped code.
            this.printer.printStr(str, typeface);
        } catch (PrinterException e) {
            InstanceHolder.getInstance().getClass();
            throw new SPPrinterException(EPrinterReturnsSP.getEPrinterByCode(e.getCodeError()));
        }
    }

    @Override
    public final void printBitmapSP(Bitmap bmp) throws SPPrinterException {
        try {
            this.printer.printBitmap(bmp);
        } catch (PrinterException e) {
            InstanceHolder.getInstance().getClass();
            throw new SPPrinterException(EPrinterReturnsSP.getEPrinterByCode(e.getCodeError()));
        }
    }

    @Override
    public final void printBitmapWithMonoThresholdSP(Bitmap bitmap, EPrinterBitmapModeSP printerBitmapThresholdMode) throws SPPrinterException {
        EPrinterBitmapMode mode2;
        // Unlike the style and alignment mappings, an unlisted mode is not rejected here: mode2
        // stays null and is handed to the printer as it is.
        switch (printerBitmapThresholdMode) {
            case NORMAL:
                mode2 = EPrinterBitmapMode.NORMAL;
                break;
            case GRAYSCALE:
                mode2 = EPrinterBitmapMode.GRAYSCALE;
                break;
            case HIGH_INTENSITY_BLACK_WHITE:
                mode2 = EPrinterBitmapMode.HIGH_INTENSITY_BLACK_WHITE;
                break;
            default:
                mode2 = null;
                break;
        }
        try {
            this.printer.printBitmapWithMonoThreshold(bitmap, mode2);
        } catch (PrinterException e2) {
            InstanceHolder.getInstance().getClass();
            throw new SPPrinterException(EPrinterReturnsSP.getEPrinterByCode(e2.getCodeError()));
        }
    }

    @Override
    public final void invertSP(boolean value) throws SPPrinterException {
        try {
            this.printer.invert(value);
        } catch (PrinterException e) {
            InstanceHolder.getInstance().getClass();
            throw new SPPrinterException(EPrinterReturnsSP.getEPrinterByCode(e.getCodeError()));
        }
    }

    @Override
    public final void setConnectBluetoothDeviceSP(BluetoothDevice device, Handler handler) throws SPPrinterException {
        try {
            // The Handler is passed straight to connectBluetooth; a failure is rethrown without
            // the InstanceHolder call the other rethrowing methods make.
            this.printer.connectBluetooth(device, handler);
        } catch (PrinterException e) {
            throw new SPPrinterException(EPrinterReturnsSP.getEPrinterByCode(e.getCodeError()));
        }
    }
}
