/*
 * Encodes text with zxing into a bit matrix, then turns each set module into a black pixel and
 * each clear module into a white pixel of a new ARGB bitmap. createQRImage builds on createBarcode
 * and can paint a logo over the middle of the code.
 */
package repackage.br.com.alvonia.easylayer.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.EnumMap;
import java.util.Map;

/**
 * Draws bar codes and QR codes (zxing) as black-on-white bitmaps of the given size.
 */
public class CodeUtil {

    /**
     * Returns null, after printing the stack trace, when zxing cannot encode the contents in that
     * format or size, so callers must check for null.
     */
    public static Bitmap createBarcode(BarcodeFormat format, String contents, int width, int height) {
        try {
            return toBitmap(new MultiFormatWriter().encode(contents, format, width, height, hints()));
        } catch (WriterException | IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** A QR code; a logo, when given, is drawn at its centre at a fifth of its width. */
    public static Bitmap createQRImage(String contents, int width, int height, Bitmap logo) {
        Bitmap qr = createBarcode(BarcodeFormat.QR_CODE, contents, width, height);
        if (qr != null && logo != null) {
            int size = width / 5;
            // The logo keeps its aspect ratio: at width 300 it becomes 60 wide, and a 200×60 logo
            // becomes 60×18; Math.max keeps the division away from zero.
            Bitmap scaled = Bitmap.createScaledBitmap(logo, size, size * logo.getHeight() / Math.max(1, logo.getWidth()), true);
            // Centred on the requested size, e.g. (300 − 60) / 2 = 120 from the left edge.
            new Canvas(qr).drawBitmap(scaled, (width - scaled.getWidth()) / 2f, (height - scaled.getHeight()) / 2f, null);
        }
        return qr;
    }

    private static Map<EncodeHintType, Object> hints() {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // No quiet zone is added, so the code fills the whole requested area.
        hints.put(EncodeHintType.MARGIN, 0);
        return hints;
    }

    private static Bitmap toBitmap(BitMatrix matrix) {
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Row-major order: in a matrix 3 wide, module (x=1, y=2) lands at index 2·3+1 = 7.
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
