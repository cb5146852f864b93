/*
 * Turns a bitmap into a one-bit raster byte stream. Each pixel is reduced to a weighted luminance,
 * and pixels darker than 200 become set bits; rows are packed eight pixels per byte, most
 * significant bit first. The output is a fixed 4-byte header, then the width in bytes and the
 * height as 16-bit little-endian values, then the packed rows.
 */
package br.com.priritix.tectoysallmodules;

import android.graphics.Bitmap;

public abstract class ReceiptBitmapEncoder {

    public static byte[] encodeBitmap(final Bitmap bitmap) {
        final byte[] header = new byte[]{0x1D, 'v', '0', 0x00};

        final int width;
        final int height;
        final int pixels[];
        final int grayPixels[];
        final int left;
        final int top;
        final byte[] imageData;

        final int widthBytes;
        width = bitmap.getWidth();
        height = bitmap.getHeight();
        pixels = new int[width * height];
        grayPixels = new int[width * height];
        left = 0;
        top = 0;
        // Rounds the width up to whole bytes: a width of 10 gives (9 / 8) + 1 = 2 bytes per row.
        widthBytes = ((width - 1) / 8) + 1;
        imageData = new byte[height * widthBytes + 4];

        // Each value is stored low byte first, then high byte; a value above 65535 does not fit in
        // the two bytes.
        imageData[0] = (byte) widthBytes;
        imageData[1] = (byte) (widthBytes >> 8);
        imageData[2] = (byte) height;
        imageData[3] = (byte) (height >> 8);

        bitmap.getPixels(grayPixels, 0, width, left, top, width, height);

        int newByte;
        int i, j;
        int newPixel;

        for (j = 0; j < height; ++j) {
            for (i = 0; i < width; ++i) {
                newPixel = grayPixels[i + j * width];
                // Weights blue 0.114, green 0.587 and red 0.299, and ignores alpha. For example,
                // pure red gives 76, which is under 200 and becomes a set bit, while white gives
                // about 255 and stays 0.
                newPixel = (int) ((newPixel & 0xFF) * 0.114 + (((newPixel & 0xFF00) >> 8) * 0.587 + ((newPixel & 0xFF0000) >> 16) * 0.299));
                pixels[i + j * width] = newPixel < 200 ? 1 : 0;
            }
        }

        for (j = 0; j < height; ++j) {
            for (i = 0; i < width; ++i) {
                newByte = pixels[i + j * width];
                // Pixel i of row j lands in byte i / 8 of that row at bit 7 - i % 8; for i = 9
                // that is the row's second byte, bit 6. Padding bits in a row's last byte stay 0
                // because new arrays start zeroed.
                imageData[4 + widthBytes * j + i / 8] |= (byte) (newByte << 7 - i % 8);
            }
        }

        // Sized for the 4-byte header plus imageData, which already includes its own 4 size bytes.
        final byte[] result = new byte[4 + imageData.length];
        System.arraycopy(header, 0, result, 0, header.length);
        System.arraycopy(imageData, 0, result, header.length, imageData.length);

        return result;
    }
}
