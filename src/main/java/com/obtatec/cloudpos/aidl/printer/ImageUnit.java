package com.obtatec.cloudpos.aidl.printer;

import android.graphics.Bitmap;
import android.graphics.Rect;

/**
 * A picture for a PrintTemplate, drawn at width x height with the margins of the rect (left, top,
 * right, bottom) and the given alignment.
 */
public class ImageUnit {
    final Rect margins;
    Align align = Align.LEFT;
    final Bitmap bitmap;
    final int width;
    final int height;

    public ImageUnit(Rect margins, Bitmap bitmap, int width, int height) {
        this.margins = margins;
        this.bitmap = bitmap;
        this.width = width;
        this.height = height;
    }

    public ImageUnit(Rect margins, Align align, Bitmap bitmap, int width, int height) {
        this(margins, bitmap, width, height);
        this.align = align;
    }

    public void setAlign(Align align) {
        this.align = align;
    }
}
