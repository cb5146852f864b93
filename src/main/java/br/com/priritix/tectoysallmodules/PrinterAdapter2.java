/*
 * Adapts one printer interface to another by forwarding each call to the wrapped delegate printer,
 * converting arguments on the way in and results on the way out. Enum arguments are converted by
 * matching constant names in a switch, some numbers are clamped, and a null encoding gets a
 * default. Any delegate exception is caught and rethrown as this side's SPPrinterException,
 * carrying a return code looked up from the delegate's numeric error code, so callers see only one
 * exception type. Null or empty inputs are rejected with INVALID_PARAMETER before the delegate is
 * called. The adapter keeps no state besides the delegate, so any required call order is the
 * delegate's.
 */
package br.com.priritix.tectoysallmodules;

import android.bluetooth.BluetoothDevice;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;

import br.com.calmeza.printer.SPIPrinter;
import br.com.calmeza.printer.SPPrinterException;
import br.com.calmeza.printer.enums.EPrinterAlignmentSP;
import br.com.calmeza.printer.enums.EPrinterBitmapModeSP;
import br.com.calmeza.printer.enums.EPrinterReturnsSP;
import br.com.calmeza.printer.enums.EPrinterStyleSP;

/**
 * Adapter that implements the Calmeza SPIPrinter by delegating
 * to the DorvaFen SPIPrinter.
 */
public final class PrinterAdapter2 implements SPIPrinter {
    // --------------------------------------------------------------------
    // Fields
    // --------------------------------------------------------------------
    public final com.dorvafen.spiralis.printer.SPIPrinter delegate;


    // --------------------------------------------------------------------
    // Constructor & Methods
    // --------------------------------------------------------------------
    public PrinterAdapter2(com.dorvafen.spiralis.printer.SPIPrinter delegate) {
        // The delegate is stored as given with no null check; a null delegate surfaces as a
        // NullPointerException on the first forwarded call, which the SPPrinterException catch
        // blocks do not intercept.
        this.delegate = delegate;
    }

    @Override
    public final int cutPaperSP(int cutPaper)
            throws SPPrinterException {

        try {
            // Whatever the delegate does with cutPaper, the only outcomes here are the fixed
            // success value below or a translated exception.
            this.delegate.cutPaperSP(cutPaper);

            // Success is reported as -1
            InstanceHolder.getInstance();

            return -1;

        } catch (com.dorvafen.spiralis.printer.SPPrinterException ex) {
            InstanceHolder.getInstance();

            // The delegate's numeric error code is turned into this side's enum by
            // PrinterReturnLookup.fromCode; the same translate-and-rethrow block recurs in every
            // forwarding method, so a change to error mapping belongs in that lookup rather than
            // in each catch.
            final EPrinterReturnsSP returnValue
                    = PrinterReturnLookup.fromCode(ex.getCodeError());

            // Only the translated return code travels upward; the delegate exception is not
            // attached as a cause, so its message and stack stop here.
            throw new SPPrinterException(returnValue);
        }
    }

    @Override
    public final void doubleHeightSP(boolean doubleHeight)
            throws SPPrinterException {

        try {
            // The flag is passed through unchanged; setPrinterStyleSP with DOUBLE_HEIGHT reaches
            // the same styling through the style-based route.
            this.delegate.doubleHeightSP(doubleHeight);

        } catch (com.dorvafen.spiralis.printer.SPPrinterException ex) {
            InstanceHolder.getInstance();

            final EPrinterReturnsSP returnValue
                    = PrinterReturnLookup.fromCode(ex.getCodeError());

            throw new SPPrinterException(returnValue);
        }
    }

    @Override
    public final void doubleWidthSP(boolean doubleWidth)
            throws SPPrinterException {

        try {
            this.delegate.doubleWidthSP(doubleWidth);

        } catch (com.dorvafen.spiralis.printer.SPPrinterException ex) {
            InstanceHolder.getInstance();

            final EPrinterReturnsSP returnValue
                    = PrinterReturnLookup.fromCode(ex.getCodeError());

            throw new SPPrinterException(returnValue);
        }
    }

    @Override
    public final int getCutModeSP()
            throws SPPrinterException {

        try {
            // The delegate's int is returned as is, with no translation of what the value means.
            return this.delegate.getCutModeSP();

        } catch (com.dorvafen.spiralis.printer.SPPrinterException ex) {
            InstanceHolder.getInstance();

            final EPrinterReturnsSP returnValue
                    = PrinterReturnLookup.fromCode(ex.getCodeError());

            throw new SPPrinterException(returnValue);
        }
    }

    @Override
    public final int getDotLineSP()
            throws SPPrinterException {

        try {
            // As with the cut mode, the delegate's value is returned untouched.
            return this.delegate.getDotLineSP();

        } catch (com.dorvafen.spiralis.printer.SPPrinterException ex) {
            InstanceHolder.getInstance();

            final EPrinterReturnsSP returnValue
                    = PrinterReturnLookup.fromCode(ex.getCodeError());

            throw new SPPrinterException(returnValue);
        }
    }

    @Override
    public final EPrinterReturnsSP getStatusSP()
            throws SPPrinterException {

        try {
            // Status-returning methods share this shape: call the delegate, reject a null result,
            // then map the delegate's enum to this side's enum.
            final com.dorvafen.spiralis.printer.enums.EPrinterReturnsSP result
                    = this.delegate.getStatusSP();

            // A null status has no mapping, so it becomes a GENERIC_ERROR exception instead of a
            // null return; it is thrown inside the try, but the catch only handles the delegate's
            // exception class from the other package, so this exception passes straight to the
            // caller.
            if (result == null) {
                InstanceHolder.getInstance();

                throw new SPPrinterException(EPrinterReturnsSP.GENERIC_ERROR);
            }

            // PrinterReturnMapper.toCalmezaReturn converts the delegate's status constant into
            // this side's EPrinterReturnsSP.
            return PrinterReturnMapper.toCalmezaReturn(result);

        } catch (com.dorvafen.spiralis.printer.SPPrinterException ex) {
            InstanceHolder.getInstance();

            final EPrinterReturnsSP returnValue
                    = PrinterReturnLookup.fromCode(ex.getCodeError());

            throw new SPPrinterException(returnValue);
        }
    }

    @Override
    public final EPrinterReturnsSP initSP()
            throws SPPrinterException {

        try {
            final com.dorvafen.spiralis.printer.enums.EPrinterReturnsSP result
                    = this.delegate.initSP();

            if (result == null) {
                InstanceHolder.getInstance();

                throw new SPPrinterException(EPrinterReturnsSP.GENERIC_ERROR);
            }

            return PrinterReturnMapper.toCalmezaReturn(result);

        } catch (com.dorvafen.spiralis.printer.SPPrinterException ex) {
            InstanceHolder.getInstance();

            final EPrinterReturnsSP returnValue
                    = PrinterReturnLookup.fromCode(ex.getCodeError());

            throw new SPPrinterException(returnValue);
        }
    }

    @Override
    public final void invertSP(boolean invert)
            throws SPPrinterException {

        try {
            this.delegate.invertSP(invert);

        } catch (com.dorvafen.spiralis.printer.SPPrinterException ex) {
            InstanceHolder.getInstance();

            final EPrinterReturnsSP returnValue
                    = PrinterReturnLookup.fromCode(ex.getCodeError());

            throw new SPPrinterException(returnValue);
        }
    }

    @Override
    public final void leftIndentSP(int leftIndent)
            throws SPPrinterException {

        try {
            // Indent is clamped into 0..300 before forwarding: -5 becomes 0, 120 stays 120, 450
            // becomes 300.
            this.delegate
                    .leftIndentSP(leftIndent <= 300 ? Math.max(leftIndent, 0) : 300);

        } catch (com.dorvafen.spiralis.printer.SPPrinterException ex) {
            InstanceHolder.getInstance();

            final EPrinterReturnsSP returnValue
                    = PrinterReturnLookup.fromCode(ex.getCodeError());

            throw new SPPrinterException(returnValue);
        }
    }

    @Override
    public final void lineWrapSP(int lineWrap)
            throws SPPrinterException {

        try {
            // Unlike indent and gray, the wrap count is forwarded without any range check.
            this.delegate.lineWrapSP(lineWrap);

        } catch (com.dorvafen.spiralis.printer.SPPrinterException ex) {
            InstanceHolder.getInstance();

            final EPrinterReturnsSP returnValue
                    = PrinterReturnLookup.fromCode(ex.getCodeError());

            throw new SPPrinterException(returnValue);
        }
    }

    @Override
    public final void presetCutPaperSP(int cutMode)
            throws SPPrinterException {

        try {
            // The cut mode is forwarded as a raw int; its valid values are whatever the delegate
            // accepts.
            this.delegate.presetCutPaperSP(cutMode);

        } catch (com.dorvafen.spiralis.printer.SPPrinterException ex) {
            InstanceHolder.getInstance();

            final EPrinterReturnsSP returnValue
                    = PrinterReturnLookup.fromCode(ex.getCodeError());

            throw new SPPrinterException(returnValue);
        }
    }

    @Override
    public final void printBitmapSP(Bitmap bmp)
            throws SPPrinterException {

        // A null bitmap is rejected here with INVALID_PARAMETER, so the delegate never sees it.
        if (bmp == null) {
            throw new SPPrinterException(EPrinterReturnsSP.INVALID_PARAMETER);
        }

        try {
            this.delegate.printBitmapSP(bmp);

        } catch (com.dorvafen.spiralis.printer.SPPrinterException ex) {
            InstanceHolder.getInstance();

            final EPrinterReturnsSP returnValue
                    = PrinterReturnLookup.fromCode(ex.getCodeError());

            throw new SPPrinterException(returnValue);
        }
    }

    @Override
    public final void printBitmapWithMonoThresholdSP(Bitmap bitmap, EPrinterBitmapModeSP mode)
            throws SPPrinterException {

        // Both arguments are checked first; a null mode would otherwise throw a
        // NullPointerException from the switch below.
        if (bitmap == null || mode == null) {
            throw new SPPrinterException(EPrinterReturnsSP.INVALID_PARAMETER);
        }

        try {
            // The converted mode starts as null and is set only by a matching case, so the value
            // handed to the delegate depends on the three cases listed.
            com.dorvafen.spiralis.printer.enums.EPrinterBitmapModeSP convertedMode = null;
            final EPrinterBitmapModeSP localMode = mode;
            switch (localMode) {
                case NORMAL: {
                    convertedMode = com.dorvafen.spiralis.printer.enums.EPrinterBitmapModeSP.NORMAL;
                    break;
                }
                case GRAYSCALE: {
                    convertedMode = com.dorvafen.spiralis.printer.enums.EPrinterBitmapModeSP.GRAYSCALE;
                    break;
                }
                case HIGH_INTENSITY_BLACK_WHITE: {
                    convertedMode = com.dorvafen.spiralis.printer.enums.EPrinterBitmapModeSP.HIGH_INTENSITY_BLACK_WHITE;
                    break;
                }
            }

            this.delegate.printBitmapWithMonoThresholdSP(bitmap, convertedMode);

        } catch (com.dorvafen.spiralis.printer.SPPrinterException ex) {
            InstanceHolder.getInstance();

            final EPrinterReturnsSP returnValue
                    = PrinterReturnLookup.fromCode(ex.getCodeError());

            throw new SPPrinterException(returnValue);
        }
    }

    @Override
    public final void printStrSP(String str, String encoding)
            throws SPPrinterException {

        // TextUtils.isEmpty is true for both null and "", so either one is rejected; a string
        // holding only spaces still passes through to the delegate.
        if (TextUtils.isEmpty(str)) {
            throw new SPPrinterException(EPrinterReturnsSP.INVALID_PARAMETER);
        }

        try {
            // Only a null encoding is replaced with "UTF-8"; an empty encoding string is forwarded
            // as given.
            this.delegate
                    .printStrSP(str, encoding == null ? "UTF-8" : encoding);

        } catch (com.dorvafen.spiralis.printer.SPPrinterException ex) {
            InstanceHolder.getInstance();

            final EPrinterReturnsSP returnValue
                    = PrinterReturnLookup.fromCode(ex.getCodeError());

            throw new SPPrinterException(returnValue);
        }
    }

    @Override
    public final void setAlignmentSP(EPrinterAlignmentSP alignment)
            throws SPPrinterException {

        // Checked before the switch, because switching on a null enum would throw a
        // NullPointerException.
        if (alignment == null) {
            throw new SPPrinterException(EPrinterReturnsSP.INVALID_PARAMETER);
        }

        try {
            com.dorvafen.spiralis.printer.enums.EPrinterAlignmentSP convertedAlignment = null;
            final EPrinterAlignmentSP localAlignment = alignment;
            // Alignment is converted by constant name: LEFT, RIGHT and CENTER map to the
            // delegate's constants of the same names.
            switch (localAlignment) {
                case LEFT: {
                    convertedAlignment = com.dorvafen.spiralis.printer.enums.EPrinterAlignmentSP.LEFT;
                    break;
                }
                case RIGHT: {
                    convertedAlignment = com.dorvafen.spiralis.printer.enums.EPrinterAlignmentSP.RIGHT;
                    break;
                }
                case CENTER: {
                    convertedAlignment = com.dorvafen.spiralis.printer.enums.EPrinterAlignmentSP.CENTER;
                    break;
                }
            }

            this.delegate.setAlignmentSP(convertedAlignment);

        } catch (com.dorvafen.spiralis.printer.SPPrinterException ex) {
            InstanceHolder.getInstance();

            final EPrinterReturnsSP returnValue
                    = PrinterReturnLookup.fromCode(ex.getCodeError());

            throw new SPPrinterException(returnValue);
        }
    }

    @Override
    public final void setConnectBluetoothDeviceSP(BluetoothDevice device, Handler handler)
            throws SPPrinterException {

        // Throws METHOD_UNAVAILABLE on every call without looking at its arguments, so null device
        // or handler values give the same result.
        throw new SPPrinterException(EPrinterReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public final int setFontPathSP(String path)
            throws SPPrinterException {

        // A null or empty font path is rejected before the delegate is asked to load it.
        if (TextUtils.isEmpty(path)) {
            throw new SPPrinterException(EPrinterReturnsSP.INVALID_PARAMETER);
        }

        try {
            // The delegate's int result is returned unchanged to the caller.
            return this.delegate.setFontPathSP(path);

        } catch (com.dorvafen.spiralis.printer.SPPrinterException ex) {
            InstanceHolder.getInstance();

            final EPrinterReturnsSP returnValue
                    = PrinterReturnLookup.fromCode(ex.getCodeError());

            throw new SPPrinterException(returnValue);
        }
    }

    @Override
    public final EPrinterReturnsSP setGraySP(int gray) {

        try {
            // Gray is clamped into 0..200 before forwarding: 250 becomes 200, -1 becomes 0, 120
            // stays 120.
            return PrinterReturnMapper.toCalmezaReturn(this.delegate
                    .setGraySP(gray <= 200 ? Math.max(gray, 0) : 200));

        } catch (Exception ex) {
            // Any Exception, including runtime ones from the delegate or the mapper, turns into a
            // GENERIC_ERROR return value, so this method reports failure through its result
            // instead of throwing.
            InstanceHolder.getInstance();

            return EPrinterReturnsSP.GENERIC_ERROR;
        }
    }

    @Override
    public final void setPrinterStyleSP(EPrinterStyleSP style, boolean enabled)
            throws SPPrinterException {

        // This overload takes an on/off flag, so the two styles that carry a numeric value,
        // LEFT_SPACE and LINE_SPACE, are rejected here and are handled by the int overload; null
        // is rejected too.
        if (style == null || style == EPrinterStyleSP.LEFT_SPACE
                || style == EPrinterStyleSP.LINE_SPACE) {
            throw new SPPrinterException(EPrinterReturnsSP.INVALID_PARAMETER);
        }

        try {
            com.dorvafen.spiralis.printer.enums.EPrinterStyleSP convertedStyle = null;
            final EPrinterStyleSP localStyle = style;
            switch (localStyle) {
                case BOLD_STYLE: {
                    convertedStyle = com.dorvafen.spiralis.printer.enums.EPrinterStyleSP.BOLD_STYLE;
                    break;
                }
                case LEFT_SPACE: {
                    convertedStyle = com.dorvafen.spiralis.printer.enums.EPrinterStyleSP.LEFT_SPACE;
                    break;
                }
                case LINE_SPACE: {
                    convertedStyle = com.dorvafen.spiralis.printer.enums.EPrinterStyleSP.LINE_SPACE;
                    break;
                }
                case DOUBLE_WIDTH: {
                    convertedStyle = com.dorvafen.spiralis.printer.enums.EPrinterStyleSP.DOUBLE_WIDTH;
                    break;
                }
                case ITALIC_STYLE: {
                    convertedStyle = com.dorvafen.spiralis.printer.enums.EPrinterStyleSP.ITALIC_STYLE;
                    break;
                }
                case DOUBLE_HEIGHT: {
                    convertedStyle = com.dorvafen.spiralis.printer.enums.EPrinterStyleSP.DOUBLE_HEIGHT;
                    break;
                }
                case INVERTED_WORD_STYLE: {
                    convertedStyle = com.dorvafen.spiralis.printer.enums.EPrinterStyleSP.INVERTED_WORD_STYLE;
                    break;
                }
                default:
                    // Any style without a case above ends here with INVALID_PARAMETER; since this
                    // is this side's exception class, the catch below lets it through.
                    throw new SPPrinterException(EPrinterReturnsSP.INVALID_PARAMETER);
            }

            this.delegate.setPrinterStyleSP(convertedStyle, enabled);

        } catch (com.dorvafen.spiralis.printer.SPPrinterException ex) {
            InstanceHolder.getInstance();

            final EPrinterReturnsSP returnValue
                    = PrinterReturnLookup.fromCode(ex.getCodeError());

            throw new SPPrinterException(returnValue);
        }
    }

    @Override
    public final void setPrinterStyleSP(EPrinterStyleSP style, int value) {

        try {
            // This is the reverse of the boolean overload: only LEFT_SPACE and LINE_SPACE pass.
            // For example, BOLD_STYLE with 5 fails with INVALID_PARAMETER. A null style also fails
            // here, because null equals neither constant, so the switch never sees null.
            if (style != EPrinterStyleSP.LEFT_SPACE && style != EPrinterStyleSP.LINE_SPACE) {
                throw new SPPrinterException(EPrinterReturnsSP.INVALID_PARAMETER);
            }

            try {
                com.dorvafen.spiralis.printer.enums.EPrinterStyleSP convertedStyle = null;
                final EPrinterStyleSP localStyle = style;
                switch (localStyle) {
                    case BOLD_STYLE: {
                        convertedStyle = com.dorvafen.spiralis.printer.enums.EPrinterStyleSP.BOLD_STYLE;
                        break;
                    }
                    case LEFT_SPACE: {
                        convertedStyle = com.dorvafen.spiralis.printer.enums.EPrinterStyleSP.LEFT_SPACE;
                        break;
                    }
                    case LINE_SPACE: {
                        convertedStyle = com.dorvafen.spiralis.printer.enums.EPrinterStyleSP.LINE_SPACE;
                        break;
                    }
                    case DOUBLE_WIDTH: {
                        convertedStyle = com.dorvafen.spiralis.printer.enums.EPrinterStyleSP.DOUBLE_WIDTH;
                        break;
                    }
                    case ITALIC_STYLE: {
                        convertedStyle = com.dorvafen.spiralis.printer.enums.EPrinterStyleSP.ITALIC_STYLE;
                        break;
                    }
                    case DOUBLE_HEIGHT: {
                        convertedStyle = com.dorvafen.spiralis.printer.enums.EPrinterStyleSP.DOUBLE_HEIGHT;
                        break;
                    }
                    case INVERTED_WORD_STYLE: {
                        convertedStyle = com.dorvafen.spiralis.printer.enums.EPrinterStyleSP.INVERTED_WORD_STYLE;
                        break;
                    }
                    default:
                        throw new SPPrinterException(EPrinterReturnsSP.INVALID_PARAMETER);
                }

                // The numeric value is forwarded without clamping, unlike leftIndentSP, which
                // limits its indent to 0..300.
                this.delegate.setPrinterStyleSP(convertedStyle, value);

            } catch (com.dorvafen.spiralis.printer.SPPrinterException ex) {
                InstanceHolder.getInstance();

                final EPrinterReturnsSP returnValue
                        = PrinterReturnLookup.fromCode(ex.getCodeError());

                throw new SPPrinterException(returnValue);
            }
        } catch (Throwable thrown) {
            // The method declares no checked exceptions, so every throwable, including the
            // INVALID_PARAMETER guard and translated delegate errors, is handed to sneakyThrow and
            // rethrown unchanged; callers still receive SPPrinterException at runtime even though
            // the signature does not show it.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void setSizeSP(int size)
            throws SPPrinterException {

        Math.min(size, 100);

        // Every call ends with METHOD_UNAVAILABLE, whatever the size.
        throw new SPPrinterException(EPrinterReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public final void setSpaceSP(int wordSpace, int lineSpace)
            throws SPPrinterException {

        try {
            // Forwarded to the delegate's spaceSetSP, whose name differs from this method's; both
            // spacings go through without range checks.
            this.delegate.spaceSetSP(wordSpace, lineSpace);

        } catch (com.dorvafen.spiralis.printer.SPPrinterException ex) {
            InstanceHolder.getInstance();

            final EPrinterReturnsSP returnValue
                    = PrinterReturnLookup.fromCode(ex.getCodeError());

            throw new SPPrinterException(returnValue);
        }
    }

    @Override
    public final EPrinterReturnsSP startSP()
            throws SPPrinterException {

        try {
            // startSP follows the same pattern as initSP and getStatusSP: a null result becomes
            // GENERIC_ERROR and any other result is mapped.
            final com.dorvafen.spiralis.printer.enums.EPrinterReturnsSP result
                    = this.delegate.startSP();

            if (result == null) {
                InstanceHolder.getInstance();

                throw new SPPrinterException(EPrinterReturnsSP.GENERIC_ERROR);
            }

            return PrinterReturnMapper.toCalmezaReturn(result);

        } catch (com.dorvafen.spiralis.printer.SPPrinterException ex) {
            InstanceHolder.getInstance();

            final EPrinterReturnsSP returnValue
                    = PrinterReturnLookup.fromCode(ex.getCodeError());

            throw new SPPrinterException(returnValue);
        }
    }

    @Override
    public final void stepSP(int step)
            throws SPPrinterException {

        try {
            // The step count is forwarded as given, with no range check.
            this.delegate.stepSP(step);

        } catch (com.dorvafen.spiralis.printer.SPPrinterException ex) {
            InstanceHolder.getInstance();

            final EPrinterReturnsSP returnValue
                    = PrinterReturnLookup.fromCode(ex.getCodeError());

            throw new SPPrinterException(returnValue);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the throwable is rethrown as is
        // without wrapping; the RuntimeException return type lets callers write throw
        // sneakyThrow(x) so the compiler treats the branch as ending.
        throw (T) thrown;
    }

}
