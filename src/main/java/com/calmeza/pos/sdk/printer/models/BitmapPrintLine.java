/*
 * Adds the image to a print line. The type and alignment codes come from PrintLine and are set
 * separately from the bitmap.
 */
package com.calmeza.pos.sdk.printer.models;

import android.graphics.Bitmap;

/**
 * An image line of a POIPrinterManager job.
 */
public class BitmapPrintLine extends PrintLine {
    private Bitmap bitmap;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
