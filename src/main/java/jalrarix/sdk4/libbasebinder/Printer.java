/*
 * Client-side printer API that sends each of its operations to the remote BaseService obtained
 * through the binder pool. The constructor first makes sure the shared BinderClient singleton is
 * bound, blocking until connected. It then asks the pool for binder code -1 and stores the proxy
 * in the static mService, which every instance and BinderPoolConnection share. Most methods only
 * turn enum arguments into their integer codes and forward them. Some add fixed arguments instead:
 * a UTF-8 charset, 384-dot PDF417 sizes, or externalPrintCommand codes. printString measures text
 * locally to derive a spacing value before forwarding.
 */
package jalrarix.sdk4.libbasebinder;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.RemoteException;
import android.util.Log;

import gedi.BaseService;
import gedi.SdkInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class Printer extends BinderClient {
    /**
     * Used by printString as the divisor for the measured text width. The same 384 also appears as
     * a literal default size in printPDF417.
     */
    public static final int PAPER_WIDTH = 384;
    static final String TAG = "Printer";

    /**
     * mFont is the code sent to the service, and printString also switches on it locally; there,
     * SONG and DEFAULT both stay on Typeface.DEFAULT.
     */
    public enum Font {
        DEFAULT(0),
        MONOSPACE(1),
        SERIF(2),
        SANS_SERIF(3),
        DEFAULT_BOLD(4),
        SONG(5);

        private final int mFont;

        private Font(int font) {
            mFont = font;
        }
    }

    /**
     * mAlign values 0 to 2 are the alignment codes passed to the service; Printer reads the
     * private field directly.
     */
    public enum Align {
        LEFT(0),
        CENTER(1),
        RIGHT(2);

        private int mAlign;

        private Align(int align) {
            mAlign = align;
        }
    }

    /**
     * Each code equals the constant's declaration position, 0 to 16, and printBarCodeBase sends it
     * as the symbology type.
     */
    public enum BarcodeType {
        AZTEC(0),
        CODABAR(1),
        CODE_39(2),
        CODE_93(3),
        CODE_128(4),
        DATA_MATRIX(5),
        EAN_8(6),
        EAN_13(7),
        ITF(8),
        MAXICODE(9),
        PDF_417(10),
        QR_CODE(11),
        RSS_14(12),
        RSS_EXPANDED(13),
        UPC_A(14),
        UPC_E(15),
        UPC_EAN_EXTENSION(16);

        private int mType;

        private BarcodeType(int type) {
            mType = type;
        }
    }

    /**
     * Values start at 2 rather than at the ordinal, so callers must send mValue and not ordinal();
     * SMALL sends 2.
     */
    public enum BarcodeWidth {
        SMALL(2),
        NORMAL(3),
        LARGE(4),
        HUGE(5);

        private final int mValue;

        private BarcodeWidth(int value) {
            mValue = value;
        }
    }

    private String pkgName = "";

    /**
     * The implicit super() runs BinderClient's public no-arg constructor, which does not bind, so
     * the connection comes from the singleton that getInstance creates. The assignment writes the
     * static mService. If no pool is connected, queryBinder returns null and that null is what
     * asInterface receives.
     */
    public Printer(Context context) {
        getInstance(context);
        this.mService = BaseService.Stub.asInterface(queryBinder(-1));
    }

    public int getPrinterStatus(int[] status) throws RemoteException {
        return mService.getPrinterStatus(status);
    }

    public int printBarCode(String data, int symbology, boolean showText) throws RemoteException {
        return mService.printBarCode(data, symbology, showText);
    }

    public int printQRCode(String data) throws RemoteException {
        return mService.printQRCode(data);
    }

    public int setPrintLineSpacing(int spacing) throws RemoteException {
        return mService.setPrintLineSpacing(spacing);
    }

    public void enableCustomFont(boolean isEnable) throws RemoteException {
        // A new byte array starts as zero, so false sends 0 and true sends 1. This is the same
        // one-byte flag that setPrintFontType sends.
        byte[] flag = new byte[1];
        if (isEnable)
            flag[0] = 1;
        mService.setCustomFontEnabled(flag);
    }

    public int startUSBPrint() throws RemoteException {
        // Sends the same command codes as startBlueToothPrint and finishBlueToothPrint (2 to
        // start, 10 to finish), so the service gets identical calls from both.
        return mService.externalPrintCommand(2, null);
    }

    public int finishUSBPrint() throws RemoteException {
        return mService.externalPrintCommand(10, null);
    }

    public int cutPaper() throws RemoteException {
        return mService.cutPaper();
    }

    public int print2StringInLine(String leftString, String rightString, float interval, Font font, int size, Align align, boolean isBold, boolean isItalic, boolean isUnderLine) throws RemoteException {
        // Both the Font and the Align enums are reduced to their integer codes before forwarding.
        return mService.print2StringInLine(leftString, rightString, interval, font.mFont, size, align.mAlign, isBold, isItalic, isUnderLine);
    }

    public int Get_ClearPrinterMileage(int printerType, byte[] result) throws RemoteException {
        return mService.getClearPrinterMileage(printerType, result);
    }

    public int setGrayLevel(int percentage) throws RemoteException {
        return mService.setGrayLevel(percentage);
    }

    public int bluetoothPrintInit(BluetoothDevice bluetoothDevice) throws RemoteException {
        return mService.bluetoothPrintInit(bluetoothDevice);
    }

    public int setPrintType(int type) throws RemoteException {
        return mService.setPrintType(type);
    }

    public int printString(final String value, int fontSize, Align align, boolean isBold, boolean isItalic) throws RemoteException {
        return mService.printString(value, fontSize, align.mAlign, isBold, isItalic);
    }

    public int printQRCode(final String qrCode, final int margin, Align align) throws RemoteException {
        // The charset is always UTF-8. The variant below adds autoTrim and uses printQRCodeExt.
        return mService.printQRCodeWithCharset(qrCode, "UTF-8", margin, align.mAlign);
    }

    public int printQRCode(final String qrCode, final int margin, final Align align, boolean autoTrim) throws RemoteException {
        return mService.printQRCodeExt(qrCode, "UTF-8", margin, align.mAlign, autoTrim);
    }

    public int printQRCode(String data, int margin) throws RemoteException {
        // The same call as the margin and Align overload, with the alignment fixed to CENTER.
        return mService.printQRCodeWithCharset(data, "UTF-8", margin, Align.CENTER.mAlign);
    }

    public int printImage(Bitmap bitmap, int leftDistance, Align align) throws RemoteException {
        return mService.printImage(bitmap, leftDistance, align.mAlign);
    }

    public int printImageBase(Bitmap bitmap, int width, int height, Align align, int gamma) throws RemoteException {
        return mService.printImageBase(bitmap, width, height, align.mAlign, gamma);
    }

    public int setPrintPaperType(int paperType) throws RemoteException {
        return mService.setPrintPaperType(paperType);
    }

    public int escposBlueToothPrint(byte[] data) throws RemoteException {
        return mService.escposBlueToothPrint(data);
    }

    public int printPDF417(String data) throws RemoteException {
        // Both sizes default to 384 and alignment to CENTER.
        return mService.printPDF417(data, 384, 384, Align.CENTER.mAlign);
    }

    public int printPDF417(String data, int align) throws RemoteException {
        // The int argument goes into the last printPDF417Ext position, the one the Align-and-gamma
        // overload fills with gamma. The Align position stays CENTER.
        return mService.printPDF417Ext(data, 384, 384, Align.CENTER.mAlign, align);
    }

    public int printPDF417(String data, int width, int height) throws RemoteException {
        return mService.printPDF417(data, width, height, Align.CENTER.mAlign);
    }

    public int printPDF417(String data, int width, int height, int align) throws RemoteException {
        // As above, the int goes into printPDF417Ext's last position, and the Align position is
        // fixed to CENTER.
        return mService.printPDF417Ext(data, width, height, Align.CENTER.mAlign, align);
    }

    public int printPDF417(String data, int width, int height, Align align) throws RemoteException {
        return mService.printPDF417(data, width, height, align.mAlign);
    }

    public int printPDF417(String data, int width, int height, Align align, int gamma) throws RemoteException {
        return mService.printPDF417Ext(data, width, height, align.mAlign, gamma);
    }

    public int clearPrintDataCache() throws RemoteException {
        return mService.clearPrintDataCache();
    }

    public int SDK_Printer_Test() throws RemoteException {
        return mService.printerSelfTest();
    }

    public int printPhoto(Bitmap bitmap, int width, int height, Align align, int gamma) throws
            RemoteException {
        return mService.printPhoto(bitmap, width, height, align.mAlign, gamma);
    }

    public int startBlueToothPrint() throws RemoteException {
        return mService.externalPrintCommand(2, null);
    }

    public int finishBlueToothPrint() throws RemoteException {
        return mService.externalPrintCommand(10, null);
    }

    public void CheckBlueToothPrintStatus() throws RemoteException {
        // Status checks for Bluetooth and USB both send code 12 and discard the returned value.
        mService.externalPrintCommand(12, null);
    }

    public void CheckUSBPrintStatus() throws RemoteException {
        mService.externalPrintCommand(12, null);
    }

    public int printInit() throws RemoteException {
        return mService.printInit();
    }

    public int printFinish() throws RemoteException {
        return mService.printFinish();
    }

    public int printStringExt(String str, int i, float h, float w, Font font, int align, Align
            leftDisrtance, boolean mixFontPrint, boolean gamma, boolean isItalic) throws
            RemoteException {
        // Font and the Align named leftDisrtance are converted to codes, while the int align is
        // passed through unchanged.
        return mService.printStringExt(str, i, h, w, font.mFont, align, leftDisrtance.mAlign, mixFontPrint,
                gamma, isItalic);
    }

    public int printStringWithScaleX(String data, int fontSize, float interval, float scaleX, float
            scaleY, Font font, int
                                             style, Align align, boolean isBold, boolean isItalic, boolean isUnderline) throws RemoteException {
        return mService.printStringWithScaleX(data, fontSize, interval, scaleX, scaleY, font.mFont, style, align.mAlign, isBold, isItalic, isUnderline);
    }

    public int printBarCodeBase(String data, BarcodeType type, BarcodeWidth width, int height, int
            leftDistance) throws RemoteException {
        return mService.printBarCodeBase(data, type.mType, width.mValue, height, leftDistance);
    }

    public int initBlueToothPrint(SdkInterface listener) throws RemoteException {
        // Bluetooth initialisation uses code 1 and USB initialisation uses code 4; both pass the
        // listener, while the other commands pass null.
        return mService.externalPrintCommand(1, listener);
    }

    public int printPaper(int n) throws RemoteException {
        return mService.printPaper(n);
    }

    public int printPaper_trade(int n, int type) throws RemoteException {
        return mService.printPaperTrade(n, type);
    }

    public int printStringBase(String data, int size, float curveHeight, float curveWidth, int align, Align leftDistance, boolean bold, boolean italic, boolean underline) throws RemoteException {
        return mService.printStringBase(data, size, curveHeight, curveWidth, align, leftDistance.mAlign, bold, italic, underline);
    }

    public int initUSBPrint(SdkInterface listener) throws RemoteException {
        return mService.externalPrintCommand(4, listener);
    }

    /**
     * Static, so it uses whatever mService was last set by a connection or a Printer constructor,
     * and it only works after one of those has run.
     */
    public static int printMultiseriateString(int[] Items, String[] Buffer, int BufferCount, Align align, boolean bAutoNewLine, boolean bPrint) throws RemoteException {
        return mService.printMultiseriateString(Items, Buffer, BufferCount, align.mAlign, bAutoNewLine, bPrint);
    }

    /**
     * Copies the named asset into a fixed file on external storage, then sends flag 1. An empty
     * name sends 0 and leaves the file alone. An IOException thrown during the copy propagates
     * before the service is called.
     */
    public void setPrintFontType(Context context, String assetName) throws IOException, RemoteException {
        byte[] flag = new byte[1];
        if (!("".equals(assetName))) {
            InputStream is = context.getAssets().open(new File(assetName).getPath());
            File file = new File("/sdcard/FontType.TTF");
            FileOutputStream fos = new FileOutputStream(file);
            byte[] buffer = new byte[1024];
            int byteCount = 0;
            while ((byteCount = is.read(buffer)) != -1) {
                // If a bulk read returns 0 bytes, one single-byte read() is done so the loop still
                // advances; -1 from that read ends the copy.
                if (byteCount == 0) {
                    byteCount = is.read();
                    if (byteCount < 0) {
                        break;
                    }
                    fos.write(byteCount);
                } else {
                    fos.write(buffer, 0, byteCount);
                }
            } // 写到本地
            fos.close();
            flag[0] = 1;
        } else {
            flag[0] = 0;
        }
        mService.setCustomFontEnabled(flag);
    }

    public int printString(String text, int leftDistance, Align align, boolean shouldScaleX, boolean shouldScaleY, boolean isUnderLine) throws RemoteException {
        // Forwards to printStringScaled, which takes scale flags in place of font and size.
        return mService.printStringScaled(text, leftDistance, align.mAlign, shouldScaleX, shouldScaleY, isUnderLine);
    }

    public int printString(String text, Font font, int size, Align align, boolean bold, boolean italic, boolean underline, boolean stretch) throws RemoteException {
        // With stretch set, LEFT and RIGHT are swapped and CENTER is left as is; the
        // seven-argument printString then does the work.
        if (stretch) {
            if (Align.RIGHT == align)
                align = Align.LEFT;
            else if (Align.LEFT == align)
                align = Align.RIGHT;
        }
        return printString(text, font, size, align, bold, italic, underline);
    }


    /**
     * @param size         字体大小
     * @param align        Align.LEFT(0),居左对齐
     *                     Align.CENTER(1),居中对齐
     *                     Align.RIGHT(2),居右对齐
     * @param bold         是否加粗
     */

    public int printString(String text, Font font, int size, Align align, boolean bold, boolean italic, boolean underline) throws RemoteException {
        // The paint is given the requested size, weight, skew and underline so that measureText
        // below reports the width of this styled text.
        final android.text.TextPaint paint = new android.text.TextPaint();
        paint.setTextSize(size);
        if (bold) {
            paint.setFakeBoldText(true);
        }
        if (italic) {
            // Fake italic: a horizontal skew of -0.5 on the glyphs.
            paint.setTextSkewX(-0.5f);
        }
        if (underline) {
            // setFlags replaces every paint flag, so the underline flag is the only one set
            // afterwards.
            paint.setFlags(Paint.UNDERLINE_TEXT_FLAG);
        }
        Typeface typeface = Typeface.DEFAULT;
        // Only codes 1 to 4 pick a different typeface; codes 0 and 5 keep Typeface.DEFAULT.
        switch (font.mFont) {
            case 1:
                typeface = Typeface.MONOSPACE;
                break;
            case 2:
                typeface = Typeface.SERIF;
                break;
            case 3:
                typeface = Typeface.SANS_SERIF;
                break;
            case 4:
                typeface = Typeface.DEFAULT_BOLD;
                break;
            default:
        }
        paint.setTypeface(typeface);
        float contentSize = paint.measureText(text);
        float lineSpacing = 1f;
        // Text no wider than 384 gets spacing 1.
        if (contentSize <= PAPER_WIDTH) {
            lineSpacing = 1f;
        } else {
            // The division is done on ints before the result becomes a float. Width 900 gives
            // 900/384 = 2, and the remainder 132 adds 1.5, so spacing is 3.5. Width 768 gives
            // exactly 2.0, because the remainder is 0.
            lineSpacing = ((int) contentSize) / PAPER_WIDTH;
            if (contentSize % PAPER_WIDTH > 0)
                lineSpacing += 1.5;
        }
        Log.d("send--BasePrint", "fontSize==" + size + "\ncontentSize==" + contentSize + "\nlineSpacing==" + lineSpacing + "\nalign==" + align + "\nisBold==" + bold + "\nisItalic==" + italic);
        // Compared with the public printStringExt wrapper, lineSpacing fills the w position and
        // size fills the int align position. The alignment code takes the position the wrapper
        // fills from leftDisrtance.
        return mService.printStringExt(text, 0, 0f, lineSpacing, font.mFont, size, align.mAlign, bold, italic, underline);
    }


}
