/*
 * Cuts a bitmap into horizontal strips of at most 256 rows and encodes each strip as PNG bytes,
 * returned in order from top to bottom. toPngChunks slices first, recycles the source unless the
 * first strip is that same object, and then encodes each strip; encodePng recycles every strip
 * after compressing it. As a result, the caller's bitmap must not be used after the call.
 */
package br.com.quaneren.posmp_api.printer;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

class BitmapSlicer {

    /**
     * Height of each strip; the last strip takes whatever rows remain.
     */
    private static final int MAX_SLICE_HEIGHT = 256;
    private static final int SLICE_HEIGHT_STEP = 0;

    public static List<byte[]> toPngChunks(Bitmap bitmap) throws Exception {

        if (bitmap == null) {
            throw new Exception("The printing bitmap is null");
        }
        List<BitmapSlice> slices = sliceBitmap(bitmap, MAX_SLICE_HEIGHT, SLICE_HEIGHT_STEP);
        // A single strip cut from a whole immutable bitmap is that bitmap itself; encodePng
        // recycles it then.
        if (slices.get(0).bitmap != bitmap) {
            recycleBitmap(bitmap);
        }

        List<byte[]> chunks = new ArrayList<byte[]>();
        for (BitmapSlice slice : slices) {
            byte[] chunk = encodePng(slice);
            chunks.add(chunk);
        }
        return chunks;
    }

    private static void recycleBitmap(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    private static byte[] encodePng(BitmapSlice slice) {
        Bitmap bitmap = slice.bitmap;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
        byte[] pngBytes = outputStream.toByteArray();
        // Each strip is freed as soon as its bytes exist, so the loop in toPngChunks never holds
        // more than one strip's encoding work at a time.
        recycleBitmap(bitmap);
        return pngBytes;
    }

    /**
     * Walks down the image, clipping the final strip to the remaining rows. For example, with a
     * height of 600 and a slice height of 256, the tops are 0, 256 and 512, and the heights are
     * 256, 256 and 88. Because the test uses >=, a height of 512 gives exactly two full strips.
     * Indexes start at 1.
     */
    private static List<BitmapSlice> sliceBitmap(Bitmap bitmap, int sliceHeight, int heightStep) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        ArrayList<BitmapSlice> slices = new ArrayList<BitmapSlice>();
        int index = 1;
        int top = 0;
        while (top < height) {
            if (top + sliceHeight >= height) {
                sliceHeight = height - top;
            }
            Bitmap sliceBitmap = Bitmap.createBitmap(bitmap, 0, top, width, sliceHeight);
            slices.add(new BitmapSlice(index, sliceBitmap));
            top += sliceHeight;
            sliceHeight += heightStep;
            index++;
        }
        return slices;
    }
}
