package br.com.quaneren.posmp_api.printer;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Splits a bitmap into horizontal strips and encodes each one as PNG bytes, recycling the source
 * and every strip.
 */
class BitmapSlicer {

    private static final int MAX_SLICE_HEIGHT = 256;
    private static final int SLICE_HEIGHT_STEP = 0;

    /**
     * The caller's bitmap is recycled here and must not be used afterwards.
     */
    public static List<byte[]> toPngChunks(Bitmap b) throws Exception {

        if (b == null) {
            throw new Exception("The printing bitmap is null");
        }
        List<BitmapSlice> slices = sliceBitmap(b, MAX_SLICE_HEIGHT, SLICE_HEIGHT_STEP);
        recycleBitmap(b);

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
        int i = bitmap.getWidth();
        int k = bitmap.getHeight();
        // The pixel array is filled but never read; the PNG comes from compress() alone.
        int[] pixels = new int[i * k];
        bitmap.getPixels(pixels, 0, i, 0, 0, i, k);
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
        byte[] pngBytes = outputStream.toByteArray();
        recycleBitmap(bitmap);
        return pngBytes;
    }

    private static List<BitmapSlice> sliceBitmap(Bitmap bitmap, int sliceHeight, int heightStep) {
        int i = bitmap.getWidth();
        int j = bitmap.getHeight();
        ArrayList<BitmapSlice> slices = new ArrayList<BitmapSlice>();
        int k = 1;
        int l = 0;
        while (l < j) {
            // The last strip is cut to the rows left over, e.g. height 600 gives strips of 256,
            // 256 and 88.
            if (l + sliceHeight >= j) {
                sliceHeight = j - l;
            }
            Bitmap sliceBitmap = Bitmap.createBitmap(bitmap, 0, l, i, sliceHeight);
            slices.add(new BitmapSlice(k, sliceBitmap));
            l += sliceHeight;
            // A step of 0 keeps every strip at the same height.
            sliceHeight += heightStep;
            k++;
        }
        return slices;
    }
}
