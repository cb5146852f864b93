/*
 * Prepares images for a receipt printer by moving Android bitmaps to and from interleaved ARGB
 * byte arrays, with four entries per pixel (alpha, red, green, blue) in row-major order. It also
 * reduces pixels to gray or black and white, and cuts tall bitmaps into strips of at most 350
 * rows. printImage walks a gray image in 512-row chunks and packs each chunk into one shared bit
 * buffer through convertToBits. printPartial then turns that buffer into ESC/POS command bytes.
 */
package repackage.br.com.alvonia.easylayer.printer;

import android.graphics.Bitmap;

import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Image {

    private static final int IMAGE_ARGB_CHANNELS = 4;
    /**
     * Widest raster row in dots; printImage allots 576 / 8 = 72 buffer entries per row.
     */
    private static final int ESCPOS_MAX_DOT_WIDTH = 576;
    private static final int ESCPOS_CHUNK_DOT_HEIGHT = 512;
    private static final int XML_CROP_LIMIT = 350;
    private static int count;

    /**
     * Splits the padding that rounds w up to a multiple of 32 into a left and a right share, with
     * any odd dot going right. For w = 100 the remainder is 4, so 28 splits as 14 and 14. For w =
     * 101 it splits 13 and 14, and exact multiples give 0 and 0.
     */
    private static int[] calcPadding(int w, int maxWidth, int alpha) {
        int temp = w % 32;
        int[] re = new int[2];
        int lPad = 0, rPad = 0;
        if (temp != 0) {
            temp = 32 - temp;
            lPad = temp / 2;
            rPad = lPad + ((temp % 2 == 0) ? 0 : 1);
        }
        re[0] = lPad;
        re[1] = rPad;
        return re;
    }

    /**
     * Sets the bit at offset when bitVal is positive and clears it otherwise. Offset 7 is the top
     * bit, so the first pixel of each group of eight lands in the highest bit.
     */
    private static int setBit(int bite, int offset, int bitVal) {
        if (bitVal > 0) {
            return (bite | (1 << offset));
        } else {
            return (bite & (~(1 << offset)));
        }
    }

    /**
     * Packs imageH rows of gray values, starting at pixels[cursor], into bits with eight pixels
     * per entry. calcPadding widens each row with blank columns on both sides, and its padding for
     * imageH is added as blank rows below the image only. A pixel's bit is 1 when its value is
     * under threshold, or at or over it when invert is set. Every bit in the padded area is
     * written, because the buffer is reused across chunks. Returns the padded width and height.
     */
    private static int[] convertToBits(int[] bits, int[] pixels, int cursor, final int imageW, int imageH, final int threshold, boolean invert) {
        final int imageHadLPad, imageHadRPad, imageHadTPad, imageHadBPad, whitePixelW, whitePixelH;
        int[] padW = calcPadding(imageW, 0, 0);
        imageHadLPad = padW[0];
        imageHadRPad = padW[1];
        int[] padH = calcPadding(imageH, 0, 0);
        imageHadTPad = padH[0];
        imageHadBPad = padH[1];
        whitePixelW = imageHadLPad + imageW + imageHadRPad;
        whitePixelH = imageHadTPad + imageHadBPad;
        int offsetY, offsetX, pixIdx, binIdx;
        boolean fillWhite;
        for (int y = 0; y < imageH; y++) {
            for (int x = 0; x < whitePixelW; x++) {
                pixIdx = x + (y * whitePixelW);
                binIdx = pixIdx / 8;
                offsetY = imageW * y;
                if (x < imageHadLPad || x >= imageHadLPad + imageW) {
                    bits[binIdx] = setBit(bits[binIdx], 7 - (pixIdx % 8), 0);
                    continue;
                }
                offsetX = cursor + (x - imageHadLPad) + offsetY;
                // Padding columns are left blank; reads past the image end are clamped to its
                // last pixel, so the final chunk repeats that pixel rather than overflowing.
                if (offsetX >= pixels.length) {
                    offsetX = pixels.length - 1;
                }
                // Only the low byte is read, matching the 0 to 255 gray values toPrintable
                // produces.
                int clr = pixels[offsetX] & 0x000000ff;
                fillWhite = invert ? (clr >= threshold) : (clr < threshold);
                bits[binIdx] = setBit(bits[binIdx], 7 - (pixIdx % 8), fillWhite ? 1 : 0);
            }
        }

        // add white
        for (int y = 0; y < whitePixelH; y++) {
            for (int x = 0; x < whitePixelW; x++) {
                pixIdx = imageH * whitePixelW + (x + (y * whitePixelW));
                binIdx = pixIdx / 8;
                bits[binIdx] = setBit(bits[binIdx], 7 - (pixIdx % 8), 0);
            }
        }
        return new int[]{whitePixelW, imageH + whitePixelH};
    }

    /**
     * Builds ESC a followed by 0, 1 or 2 for the alignment. Then comes GS v 0 with mode 0, the
     * width in bytes and the height in rows (each little-endian), and (w / 8) * h data bytes taken
     * from the low eight bits of each entry. Since w is a multiple of 32, w / 8 is exact: 576
     * gives bytes 72 and 0.
     */
    private static void printPartial(int[] data, int w, int h, Alignment alignment) {

        List<Character> cmdList = new ArrayList<>(Arrays.asList(new Character[]{(char) 0x1b, 'a'}));

        switch (alignment) {
            case CENTER: {
                cmdList.add((char) 0x01);
                break;
            }
            case RIGHT: {
                cmdList.add((char) 0x02);
                break;
            }
            case LEFT: {
                cmdList.add((char) 0x00);
                break;
            }
        }

        List<Character> png = new ArrayList<>(Arrays.asList(new Character[]{(char) 0x1d, (char) 0x76, 0x30, (char) 0x00}));

        List<Character> pngCmd = new ArrayList<>();
        pngCmd.add((char) ((w / 8) & 0xff));
        pngCmd.add((char) (((w / 8) >> 8) & 0xff));
        pngCmd.add((char) (h & 0xff));
        pngCmd.add((char) ((h >> 8) & 0xff));

        List<Character> dataB = new ArrayList<>();
        for (int i = 0; i < 0 + (w / 8) * h; i++) {
            char c = (char) (data[i] & 0xFF);
            dataB.add(c);
        }
        // The command bytes are assembled here but not sent anywhere.
    }


    /**
     * Averages red, green and blue of each four-entry pixel into a gray value (200, 100 and 30
     * give 110) and returns the values row-major. It also writes 255 into every alpha slot of the
     * caller's array.
     */
    public static int[] toPrintable(final int[] imgARGBData, final int w, final int h) {
        int[] result = new int[w * h];
        int redI, greenI, blueI, alphaI, clrI;
        int red, green, blue, alpha;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                clrI = x + (y * w);
                alphaI = clrI * IMAGE_ARGB_CHANNELS;
                redI = alphaI + 1;
                greenI = alphaI + 2;
                blueI = alphaI + 3;
                alpha = 255;
                red = imgARGBData[redI];
                green = imgARGBData[greenI];
                blue = imgARGBData[blueI];
                int avg = (red + green + blue) / 3;
                alpha = 0x00000000 | (alpha & 0x000000FF);

                imgARGBData[alphaI] = alpha;

                result[x + (y * w)] = avg & 0xFF;
            }
        }
        return result;
    }

    /**
     * Thresholds in place and returns the same array. An average at or above threshold becomes 0,
     * otherwise 255, swapped when invert is set, and alpha becomes 255. Masking with 0xFF reads
     * byte 200 as 200, not -56. With threshold 128, gray 90 becomes 255 and gray 200 becomes 0.
     */
    public static byte[] toMonochromatic(byte[] inputPixels, int inputWidth, int inputHeight, int threshold, boolean invert) {
        int result;
        for (int y = 0; y < inputHeight; y++) {
            for (int x = 0; x < inputWidth; x++) {
                // Indices of the pixel's alpha, red, green and blue channels.
                int aIndex = (inputWidth * y + x) * IMAGE_ARGB_CHANNELS;
                int rIndex = aIndex + 1;
                int gIndex = aIndex + 2;
                int bIndex = aIndex + 3;

                final int avePixel = ((0xFF & (int) inputPixels[rIndex])
                        + (0xFF & (int) inputPixels[gIndex]) + (0xFF & (int) inputPixels[bIndex])) / 3;

                if (invert) {
                    result = avePixel < threshold ? 0 : 255;
                } else {
                    result = avePixel >= threshold ? 0 : 255;
                }
                inputPixels[aIndex] = (byte) 0xFF;
                inputPixels[rIndex] = (byte) result;
                inputPixels[gIndex] = (byte) result;
                inputPixels[bIndex] = (byte) result;
            }
        }
        return inputPixels;
    }

    /**
     * For h = 1100 there are 3 chunks of 512, 512 and 76 rows, and convertToBits pads the last to
     * 96. cursor advances 512 * w values per chunk. The buffer holds the padded full height (1120)
     * times 72 entries, which is enough while a chunk's padded width stays at or below 576.
     */
    public static void printImage(int[] imgBWData, int w, int h, Alignment alignment, int threshold, boolean invert) {
        int cursor = 0;
        int[] padH = calcPadding(h, 0, 0);
        int bitWidth = padH[0] + h + padH[1];
        int[] bits = new int[bitWidth * (ESCPOS_MAX_DOT_WIDTH / 8)];
        int yChunk = h > ESCPOS_CHUNK_DOT_HEIGHT ? (h / ESCPOS_CHUNK_DOT_HEIGHT) + ((h % ESCPOS_CHUNK_DOT_HEIGHT != 0) ? 1 : 0) : 1;
        for (int i = 0; i < yChunk; i++) {
            int partH = (i + 1) * ESCPOS_CHUNK_DOT_HEIGHT <= h ? ESCPOS_CHUNK_DOT_HEIGHT : h - (i * ESCPOS_CHUNK_DOT_HEIGHT);
            int[] convertedResult = convertToBits(bits, imgBWData, cursor, w, partH, threshold, invert);
            printPartial(bits, convertedResult[0], convertedResult[1], alignment);
            cursor = cursor + ESCPOS_CHUNK_DOT_HEIGHT * w;
        }
        List<Character> cmdList = new ArrayList<>();
        cmdList.add('\f');
    }

    /**
     * getPixels yields packed ARGB ints, and each is split into four bytes, so the result holds 4
     * * width * height bytes.
     */
    public static byte[] convertBitmapToARGB(Bitmap scaleBitmapImage) {
        int[] allpixels = new int[scaleBitmapImage.getHeight() * scaleBitmapImage.getWidth()];
        byte[] printPoint = new byte[allpixels.length * 4];
        byte alpha;
        int p = 0;
        scaleBitmapImage.getPixels(allpixels, 0, scaleBitmapImage.getWidth(), 0, 0, scaleBitmapImage.getWidth(), scaleBitmapImage.getHeight());
        for (int pixel : allpixels) {
            alpha = (byte) ((pixel >> 24) & 0xFF);
            printPoint[p++] = alpha;
            printPoint[p++] = (byte) ((pixel >> 16) & 0xFF);
            printPoint[p++] = (byte) ((pixel >> 8) & 0xFF);
            printPoint[p++] = (byte) (pixel & 0xFF);
        }
        return printPoint;
    }

    /**
     * Byte 0 goes to bits 24 to 31, byte 3 to bits 16 to 23, byte 2 to bits 8 to 15 and byte 1 to
     * bits 0 to 7. Shifting by 24 drops byte 0's sign extension, so it needs no mask. argb should
     * hold 4 * width * height bytes to fill the bitmap.
     */
    public static Bitmap convertARGBToBitmap(int width, int height, byte[] argb) {
        Bitmap bitmap;
        int neededLength = argb.length / 4;
        int[] allpixels = new int[neededLength];
        int i;
        for (i = 0; i < neededLength; i++) {
            byte alpha = argb[i * 4];
            byte green = argb[i * 4 + 1];
            byte blue = argb[i * 4 + 2];
            byte red = argb[i * 4 + 3];
            allpixels[i] = ((alpha << 24) | ((red & 0xFF) << 16) | ((blue & 0xFF) << 8) | (green & 0xFF));
        }
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.copyPixelsFromBuffer(IntBuffer.wrap(allpixels));
        return bitmap;
    }

    /**
     * A bitmap over 350 rows is cut top to bottom into strips sized by returnBitmapHalfCheck.
     * Otherwise the list holds the original bitmap itself.
     */
    public static ArrayList<Bitmap> croppedImage(Bitmap imgToCheck) {
        ArrayList<Bitmap> bitmapArrayList = new ArrayList<>();
        int offSetY = 0;
        if (imgToCheck.getHeight() > XML_CROP_LIMIT) {
            Bitmap bitmap;
            for (Integer cropValue : returnBitmapHalfCheck(imgToCheck)) {
                bitmap = Bitmap.createBitmap(imgToCheck, 0, offSetY, imgToCheck.getWidth(), cropValue);
                offSetY += cropValue;
                bitmapArrayList.add(bitmap);
            }
        } else {
            bitmapArrayList.add(imgToCheck);
        }
        return bitmapArrayList;
    }

    /**
     * Splits a height into 350-row pieces ending with the remainder: 800 gives 350, 350, 100 and
     * 700 gives 350, 350. Heights of 350 or less give an empty list.
     */
    public static ArrayList<Integer> returnBitmapHalfCheck(Bitmap imgToCheck) {

        int bitmapCount = imgToCheck.getHeight();
        ArrayList<Integer> bitmapArrayList = new ArrayList<>();

        while (bitmapCount > XML_CROP_LIMIT) {
            bitmapCount -= XML_CROP_LIMIT;
            bitmapArrayList.add(XML_CROP_LIMIT);
            if (bitmapCount <= XML_CROP_LIMIT) {
                bitmapArrayList.add(bitmapCount);
            }
        }
        return bitmapArrayList;
    }
}
