/*
 * Implements the SP printer interface on top of SunmiPrinterService. Each method forwards to a
 * service call, either a raw byte command, text, cut, wrap or style key, and turns RemoteException
 * into GENERIC_ERROR. Methods returning a status return it; the others throw SPPrinterException.
 * Cutting is split in two steps: presetCutPaperSP stores a mode in the shared IntHolder, and
 * startSP reads it to decide whether to cut before sending the final feed bytes. Many interface
 * methods are not backed by the service and always throw METHOD_UNAVAILABLE.
 */
package br.com.priritix.tectoysallmodules;

import android.bluetooth.BluetoothDevice;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.RemoteException;
import android.text.TextUtils;

import br.com.calmeza.printer.SPIPrinter;
import br.com.calmeza.printer.SPPrinterException;
import br.com.calmeza.printer.enums.EPrinterAlignmentSP;
import br.com.calmeza.printer.enums.EPrinterBitmapModeSP;
import br.com.calmeza.printer.enums.EPrinterReturnsSP;
import br.com.calmeza.printer.enums.EPrinterStyleSP;

import com.sunmi.peripheral.printer.SunmiPrinterService;

public final class PrinterAdapter
        implements SPIPrinter {

    public final SunmiPrinterService printerService;
    /**
     * Cut mode written by presetCutPaperSP and read by startSP; -1 means startSP does not cut.
     */
    public final IntHolder cutConfig;

    public PrinterAdapter(
            SunmiPrinterService service,
            IntHolder holder) {

        this.printerService = service;
        this.cutConfig = holder;
    }

    @Override
    public int cutPaperSP(
            int cutMode) throws SPPrinterException {

        int result;

        // Modes 0 and 1 both trigger the same immediate cut and return 1. Any other value, such as
        // 2 or -1, returns the INVALID_PARAMETER code instead of throwing.
        if (cutMode >= 0 && cutMode < 2) {

            try {

                printerService.cutPaper(null);

                result = 1;

            } catch (RemoteException exception) {

                throw new SPPrinterException(
                        EPrinterReturnsSP.GENERIC_ERROR);
            }

        } else {

            result =
                    EPrinterReturnsSP.INVALID_PARAMETER.getCod();
        }

        return result;
    }

    /**
     * This and every other method here that only throws METHOD_UNAVAILABLE always fails, so
     * callers need their own fallback.
     */
    @Override
    public void doubleHeightSP(
            boolean enable)
            throws SPPrinterException {

        throw new SPPrinterException(
                EPrinterReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public void doubleWidthSP(
            boolean enable)
            throws SPPrinterException {

        throw new SPPrinterException(
                EPrinterReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public int getCutModeSP()
            throws SPPrinterException {

        throw new SPPrinterException(
                EPrinterReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public int getDotLineSP()
            throws SPPrinterException {

        throw new SPPrinterException(
                EPrinterReturnsSP.METHOD_UNAVAILABLE);
    }

    /**
     * Asks the service for its current state and translates the integer through
     * PrinterExceptionMapper. A RemoteException is returned as GENERIC_ERROR rather than thrown.
     */
    @Override
    public EPrinterReturnsSP getStatusSP() {

        EPrinterReturnsSP result;

        try {

            int code =
                    printerService.updatePrinterState();

            result = PrinterExceptionMapper.fromCode(code);

        } catch (RemoteException exception) {

            result =
                    EPrinterReturnsSP.GENERIC_ERROR;
        }

        return result;
    }

    /**
     * Only checks that a service was supplied; nothing is sent to the printer.
     */
    @Override
    public EPrinterReturnsSP initSP() {

        EPrinterReturnsSP result;

        if (printerService == null) {

            result =
                    EPrinterReturnsSP.SERVICE_UNAVAILABLE;

        } else {

            result =
                    EPrinterReturnsSP.SUCCESS;
        }

        return result;
    }

    @Override
    public void invertSP(
            boolean enable)
            throws SPPrinterException {

        throw new SPPrinterException(
                EPrinterReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public void leftIndentSP(
            int index)
            throws SPPrinterException {

        throw new SPPrinterException(
                EPrinterReturnsSP.METHOD_UNAVAILABLE);
    }

    /**
     * The line count goes to the service unchecked, including zero or negative values.
     */
    @Override
    public void lineWrapSP(
            int lines)
            throws SPPrinterException {

        try {

            printerService.lineWrap(lines, null);

        } catch (RemoteException exception) {

            throw new SPPrinterException(
                    EPrinterReturnsSP.GENERIC_ERROR);
        }
    }

    /**
     * Accepts -1 through 2 and only stores it; the cut happens on the next startSP. Values such as
     * 3 or -2 throw INVALID_PARAMETER and leave the stored mode unchanged.
     */
    @Override
    public void presetCutPaperSP(
            int mode)
            throws SPPrinterException {

        if (mode >= -1 && mode <= 2) {

            cutConfig.value = mode;

        } else {

            throw new SPPrinterException(
                    EPrinterReturnsSP.INVALID_PARAMETER);
        }
    }

    /**
     * Converts the bitmap to raw printer bytes with ReceiptBitmapEncoder and sends them as they
     * are; only RemoteException is translated.
     */
    @Override
    public void printBitmapSP(
            Bitmap bmp)
            throws SPPrinterException {

        try {

            byte[] encoded =
                    ReceiptBitmapEncoder.encodeBitmap(bmp);

            printerService.sendRAWData(encoded, null);

        } catch (RemoteException exception) {

            throw new SPPrinterException(
                    EPrinterReturnsSP.GENERIC_ERROR);
        }
    }

    @Override
    public void printBitmapWithMonoThresholdSP(
            Bitmap bitmap,
            EPrinterBitmapModeSP mode)
            throws SPPrinterException {

        throw new SPPrinterException(
                EPrinterReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public void printStrSP(
            String text,
            String font)
            throws SPPrinterException {

        // TextUtils.isEmpty rejects both null and zero-length text before anything is sent.
        if (TextUtils.isEmpty(text)) {

            throw new SPPrinterException(
                    EPrinterReturnsSP.INVALID_PARAMETER);
        }

        try {

            // A newline is appended so each call ends its own line: "abc" goes out as "abc\n".
            printerService.printText(text + "\n", null);

        } catch (RemoteException exception) {

            throw new SPPrinterException(
                    EPrinterReturnsSP.GENERIC_ERROR);
        }
    }

    @Override
    public void setAlignmentSP(
            EPrinterAlignmentSP alignment)
            throws SPPrinterException {

        // Null is rejected here because switching on a null enum would throw NullPointerException.
        if (alignment == null) {

            throw new SPPrinterException(
                    EPrinterReturnsSP.INVALID_PARAMETER);
        }

        try {

            byte[] command;

            switch (alignment) {

                case LEFT:
                    command = new byte[]{};
                    break;

                case RIGHT:
                    command = new byte[]{};
                    break;

                case CENTER:
                    command = new byte[]{};
                    break;

                default:
                    throw new SPPrinterException(
                            EPrinterReturnsSP.INVALID_PARAMETER);
            }

            printerService.sendRAWData(command, null);

        } catch (RemoteException exception) {

            throw new SPPrinterException(
                    EPrinterReturnsSP.GENERIC_ERROR);
        }
    }

    @Override
    public void setConnectBluetoothDeviceSP(
            BluetoothDevice device,
            Handler handler)
            throws SPPrinterException {

        throw new SPPrinterException(
                EPrinterReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public int setFontPathSP(
            String path)
            throws SPPrinterException {

        throw new SPPrinterException(
                EPrinterReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public EPrinterReturnsSP setGraySP(
            int level) {

        EPrinterReturnsSP result;

        try {

            // Density grows by 5 for every started step of 15
            int value = 0;

            for (int step = 0; step < level; step += 15) {

                value += 5;
            }

            // These bounds override the loop. Level 14 loops once to 5 but is reset to 0 here,
            // level 15 keeps 5, and 200 or more becomes 60. The largest value that reaches the
            // command is 70, from level 199.
            if (level < 15) {

                value = 0;

            } else if (level >= 200) {

                value = 60;
            }

            // The value is split into a high byte and a low byte. Because the value never exceeds
            // 70, the high byte is always 0.
            byte high =
                    (byte) (value >> 8);

            byte low =
                    (byte) value;

            // The computed bytes are placed after the fixed command prefix and sent as raw data.
            byte[] command = {
                    0x1D, 0x28, 0x45,
                    0x04, 0x00, 0x05, 0x05,
                    high, low
            };

            printerService.sendRAWData(command, null);

            result =
                    EPrinterReturnsSP.SUCCESS;

        } catch (RemoteException exception) {

            result =
                    EPrinterReturnsSP.GENERIC_ERROR;
        }

        return result;
    }

    /**
     * Each supported style is translated to the numeric style key the service expects. The service
     * receives 1 to enable the style and 2 to disable it. A null style or any other style throws
     * INVALID_PARAMETER before anything is sent.
     */
    @Override
    public void setPrinterStyleSP(
            EPrinterStyleSP style,
            boolean enable)
            throws SPPrinterException {

        InstanceHolder.getInstance();

        if (style == null) {

            throw new SPPrinterException(
                    EPrinterReturnsSP.INVALID_PARAMETER);
        }

        try {

            int code;

            switch (style) {

                case BOLD_STYLE:
                    code = 1002;
                    break;

                case DOUBLE_WIDTH:
                    code = 1000;
                    break;

                case ITALIC_STYLE:
                    code = 1006;
                    break;

                case DOUBLE_HEIGHT:
                    code = 1001;
                    break;

                case INVERTED_WORD_STYLE:
                    code = 1007;
                    break;

                case INVERTED_STYLE:
                    code = 1004;
                    break;

                default:
                    throw new SPPrinterException(
                            EPrinterReturnsSP.INVALID_PARAMETER);
            }

            printerService.setPrinterStyle(
                    code,
                    enable ? 1 : 2);

        } catch (RemoteException exception) {

            throw new SPPrinterException(
                    EPrinterReturnsSP.GENERIC_ERROR);
        }
    }

    @Override
    public void setSizeSP(
            int size)
            throws SPPrinterException {

        throw new SPPrinterException(
                EPrinterReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public void setSpaceSP(
            int value1,
            int value2)
            throws SPPrinterException {

        throw new SPPrinterException(
                EPrinterReturnsSP.METHOD_UNAVAILABLE);
    }

    /**
     * Applies the mode stored by presetCutPaperSP: any mode other than -1 cuts before the feed
     * bytes are sent. A RemoteException from either call returns GENERIC_ERROR instead of
     * throwing.
     */
    @Override
    public EPrinterReturnsSP startSP() {

        EPrinterReturnsSP result;

        try {

            int mode =
                    cutConfig.value;

            if (mode != -1) {

                printerService.cutPaper(null);
            }

            byte[] feed =
                    new byte[]{};

            printerService.sendRAWData(feed, null);

            result =
                    EPrinterReturnsSP.SUCCESS;

        } catch (RemoteException exception) {

            InstanceHolder.getInstance();

            exception.getMessage();

            result =
                    EPrinterReturnsSP.GENERIC_ERROR;
        }

        return result;
    }

    @Override
    public void stepSP(
            int steps)
            throws SPPrinterException {

        throw new SPPrinterException(
                EPrinterReturnsSP.METHOD_UNAVAILABLE);
    }

    /**
     * Uses the same service call but passes the spacing as the value. Only LEFT_SPACE and
     * LINE_SPACE are accepted. A null style reaches the switch and its NullPointerException
     * propagates unwrapped.
     */
    @Override
    public void setPrinterStyleSP(
            EPrinterStyleSP style,
            int spacing)
            throws SPPrinterException {

        InstanceHolder.getInstance();

        try {

            int code;

            switch (style) {

                case LEFT_SPACE:
                    code = 2004;
                    break;

                case LINE_SPACE:
                    code = 2003;
                    break;

                default:
                    throw new SPPrinterException(
                            EPrinterReturnsSP.INVALID_PARAMETER);
            }

            printerService.setPrinterStyle(code, spacing);

        } catch (RemoteException exception) {

            throw new SPPrinterException(
                    EPrinterReturnsSP.GENERIC_ERROR);
        }
    }
}
