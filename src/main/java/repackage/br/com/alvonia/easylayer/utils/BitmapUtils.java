/*
 * Rotates a bitmap into a new bitmap.
 */
package repackage.br.com.alvonia.easylayer.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * Bitmap helpers.
 */
public class BitmapUtils {

    /** The bitmap turned by the given degrees (clockwise). */
    public static Bitmap rotationBitmap(Bitmap bitmap, float degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // The result takes the size of the rotated bounding box, so a 200×60 bitmap turned 90
        // degrees comes back 60×200; the filter flag smooths the resampled pixels.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
