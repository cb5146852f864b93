/*
 * Renders barcode content into a bitmap and wraps it in a centered printer ImageUnit. The
 * constructor does all the work at once. The format's type picks a rendering path through
 * CodeUtil, and getBarcodeType maps that type onto the ZXing enum for the generic path. An
 * optional 180-degree rotation follows, and getImageUnit then returns the finished unit.
 */
package repackage.br.com.alvonia.easylayer.utils;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Rect;

import com.obtatec.cloudpos.aidl.printer.Align;
import com.obtatec.cloudpos.aidl.printer.ImageUnit;

import repackage.br.com.alvonia.easylayer.printer.BarcodeFormat;

public class BarCodeConfig {
    private SharedPreferences sPreferences = null;
    public int offset = 0;
    public int id;
    public Bitmap bitmap;
    public int width;
    public int height;
    private ImageUnit img;

    public BarCodeConfig(String contents, BarcodeFormat barCodeFormat, int width, int height, Boolean isShow) {
        initBarCodeConfig(contents, barCodeFormat, width, height, isShow);
    }

    private void initBarCodeConfig(String contents, BarcodeFormat barCodeFormat, int width, int height, Boolean isShow) {
        // QR codes use a dedicated renderer, and the other listed types share createBarcode.
        // UPC_E, CODE_93, RSS_14, RSS_EXPANDED and MAXICODE throw NotSupportedException before any
        // bitmap is made, although getBarcodeType does map several of them.
        switch (barCodeFormat.getBarCodeType()) {
            case EAN_13:
            case EAN_8:
            case UPC_A:
            case CODE_39:
            case CODE_128:
            case CODABAR:
            case ITF:
            case DATA_MATRIX:
            case PDF_417:
            case AZTEC:
                this.bitmap = CodeUtil.createBarcode(getBarcodeType(barCodeFormat), contents, width, height);
                break;
            case QR_CODE:
                this.bitmap = CodeUtil.createQRImage(contents, width, height, null);
                break;
            case UPC_E:
            case CODE_93:
            case RSS_14:
            case RSS_EXPANDED:
            case MAXICODE:
                throw new NotSupportedException("Feature not supported");
            default:
                break;
        }

        // isShow is a boxed Boolean, so it is unboxed here, and a null value throws
        // NullPointerException. The rotation replaces the rendered bitmap, so the ImageUnit below
        // receives the flipped image.
        if (isShow) {
            this.bitmap = BitmapUtils.rotationBitmap(this.bitmap,180);
        }

        // Rect arguments are left, top, right, bottom, so only the bottom edge carries the
        // format's white space. The unit keeps the requested width and height instead of the
        // bitmap's own size.
        Rect rect = new Rect(0, 0, 0, barCodeFormat.getWhiteSpace());
        img = new ImageUnit(rect, Align.CENTER, bitmap, width, height);
    }

    /**
     * This is called only from the createBarcode branch. The null it returns for QR_CODE and for
     * unmatched types therefore never reaches that renderer.
     */
    private com.google.zxing.BarcodeFormat getBarcodeType(BarcodeFormat barcodeType) {
        switch (barcodeType.getBarCodeType()) {
            case AZTEC:
                return com.google.zxing.BarcodeFormat.AZTEC;
            case CODABAR:
                return com.google.zxing.BarcodeFormat.CODABAR;
            case CODE_39:
                return com.google.zxing.BarcodeFormat.CODE_39;
            case CODE_128:
                return com.google.zxing.BarcodeFormat.CODE_128;
            case DATA_MATRIX:
                return com.google.zxing.BarcodeFormat.DATA_MATRIX;
            case EAN_8:
                return com.google.zxing.BarcodeFormat.EAN_8;
            case EAN_13:
                return com.google.zxing.BarcodeFormat.EAN_13;
            case ITF:
                return com.google.zxing.BarcodeFormat.ITF;
            case UPC_A:
                return com.google.zxing.BarcodeFormat.UPC_A;
            case PDF_417:
                return com.google.zxing.BarcodeFormat.PDF_417;
            case QR_CODE:
                return null;
            case MAXICODE:
                return com.google.zxing.BarcodeFormat.MAXICODE;
            case CODE_93:
                return com.google.zxing.BarcodeFormat.CODE_93;
            case UPC_E:
                return com.google.zxing.BarcodeFormat.UPC_E;
            default:
                break;
        }
        return null;
    }

    public ImageUnit getImageUnit() {
        return img;
    }

}
