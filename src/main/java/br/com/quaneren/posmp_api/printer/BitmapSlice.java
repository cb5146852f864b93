/*
 * Both fields are final, so a slice never changes after construction; only this package can create
 * or read one.
 */
package br.com.quaneren.posmp_api.printer;

import android.graphics.Bitmap;

/**
 * One horizontal strip of a bitmap and its position (1-based) in the sequence.
 */
class BitmapSlice {
    final int index;
    final Bitmap bitmap;

    BitmapSlice(int index, Bitmap bitmap) {
        this.index = index;
        this.bitmap = bitmap;
    }
}
