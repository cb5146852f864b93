/*
 * Converts Android bitmaps to 1-bit monochrome data and back. All three conversions pack or unpack
 * rows the same way: each row is padded to whole bytes, one bit per pixel, most significant bit
 * first, with a set bit meaning a black dot. CreateBitmap packs a bitmap and redraws the bits as a
 * black-and-white bitmap, optionally cropped and scaled. CreateRasterBitmap packs it and prepends
 * an 8-byte header with the mode, width and height. rasterToBitmap reads such a header and data
 * back into a bitmap for preview; there is no shared state, since every method is static.
 */
package br.com.brariren.printer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.Log;

public class PrinterHelper {
    private final static String TAG = "PrinterHelper";

    /**
     * 生成Bitmap指令
     */
    public static Bitmap CreateBitmap(Bitmap bitmap, boolean bDoubleWidth, boolean bDoubleHeight, int nMode) {
        try {
            final int nWidth = bitmap.getWidth(); // 得到图片的宽，高
            final int nHeight = bitmap.getHeight();
            Log.i(TAG, "nWidth = " + nWidth);
            Log.i(TAG, "nHeight = " + nHeight);
            // Rounds the width up to a multiple of 8 so each row fills whole bytes, e.g. 10 pixels
            // gives 16 and 2 bytes per line.
            int nRealWidth = (nWidth + 7) / 8 * 8; // 实际应该使用
            Log.i(TAG, "nRealWidth = " + nRealWidth);
            int nBytesPerLine = nRealWidth / 8;
            byte[] bytes = new byte[nBytesPerLine * nHeight];
            int nByteIndex = 0;
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] = 0x00;
            }
            int[] nPixels = new int[nWidth];
            int nBitCount = 0;
            for (int nPixelRow = 0; nPixelRow < nHeight; nPixelRow++) {
                nBitCount = 0;
                // Reads one row of pixels at a time into the reused nPixels buffer.
                bitmap.getPixels(nPixels, 0, nWidth, 0, nPixelRow, nWidth, 1);
                for (int k = 0; k < nWidth; k++) { // 去掉每个像素的alpha通道，得到RGB的值
                    byte b0 = 0x00;
                    nBitCount++;
                    int clr = nPixels[k];
                    // nBitCount runs 1 to 8 within the current byte; the ninth pixel moves to the
                    // next byte, so pixel 0 lands in bit 0x80 and pixel 9 in bit 0x40 of the
                    // second byte.
                    if (nBitCount > 8) {
                        nByteIndex++;
                        nBitCount = 1;
                    }
                    // Only fully opaque white is skipped outright; any other pixel is black when
                    // the average of red, green and blue is below 128, so (100,100,100) averages
                    // 100 and sets the bit while (200,200,200) does not. Alpha is ignored.
                    if (clr != 0xFFFFFFFF) { // 不处理白色
                        b0 = (byte) (0x01 << (8 - nBitCount));
                        int nClrValue = (Color.red(clr) + Color.green(clr) + Color.blue(clr)) / 3;
                        if (nClrValue < 128) {
                            bytes[nByteIndex] |= b0;
                        }
                    }
                }
                // Jumps to the start of the next row, because the last byte of a row was never
                // advanced past and its padding bits stay zero.
                nByteIndex = nBytesPerLine * (nPixelRow + 1);
            }
            Log.i(TAG, "bytes = " + bytesToHexString(bytes));
            int nStartBlockIndex = 0;
            int nEndBlockIndex = nBytesPerLine;
            // When doubling width on an image wider than 24 bytes, keeps only a 24-byte window:
            // mode 2 the rightmost, mode 1 the centre, any other mode the leftmost. With 40 bytes
            // per line, mode 2 gives bytes 16 to 40, mode 1 gives 8 to 32 (start 16/2 = 8, end 40
            // - (16 - 8)), others 0 to 24.
            if (bDoubleWidth && nBytesPerLine > 24) {
                if (nMode == 2) {
                    nStartBlockIndex = nBytesPerLine - 24;
                    nEndBlockIndex = nBytesPerLine;
                } else if (nMode == 1) {
                    nStartBlockIndex = (nBytesPerLine - 24) / 2;
                    nEndBlockIndex = nBytesPerLine - ((nBytesPerLine - 24) - nStartBlockIndex);
                } else {
                    nStartBlockIndex = 0;
                    nEndBlockIndex = 24;
                }
            } else {
                nStartBlockIndex = 0;
                nEndBlockIndex = nBytesPerLine;
            }
            // 生成打印指令
            int nWidthMultiple = 1; // 宽度倍数
            int nHeightMultiple = 1; // 高度倍数
            if (bDoubleWidth && bDoubleHeight) {
                nWidthMultiple = 2;
                nHeightMultiple = 2;
            } else if (bDoubleWidth) {
                nWidthMultiple = 2;
                nHeightMultiple = 1;
            } else if (bDoubleHeight) {
                nWidthMultiple = 1;
                nHeightMultiple = 2;
            } else {
                nWidthMultiple = 1;
                nHeightMultiple = 1;
            }
            int printItemWidth = nEndBlockIndex - nStartBlockIndex;
            Log.i("xzj", "newBitmapWidth = " + printItemWidth);
            // Each kept byte becomes 8 pixels times the width multiple, e.g. 24 bytes doubled
            // gives 384 pixels.
            Bitmap bmResult
                    = Bitmap.createBitmap(printItemWidth * 8 * nWidthMultiple, nHeight * nHeightMultiple, Bitmap.Config.RGB_565);
            nByteIndex = 0;
            int xPos = 0;
            int yPos = 0;
            Canvas canvas = new Canvas(bmResult);
            Paint p = new Paint();
            p.setColor(Color.WHITE);
            // Paints the whole bitmap white first so that only set bits need drawing, as black
            // rectangles of multiple-by-multiple size.
            canvas.drawRect(0, 0, bmResult.getWidth(), bmResult.getHeight(), p);
            p.setColor(Color.BLACK);
            for (int i = 0; i < nHeight; i++) {
                xPos = 0;
                for (int j = nStartBlockIndex; j < nEndBlockIndex; j++) {
                    // nByteIndex marks the start of the row in the packed buffer, and j starts at
                    // the window start so cropped bytes are skipped.
                    byte b = bytes[nByteIndex + j];
                    for (int k = 0; k < 8; k++) {
                        // Tests bits from most significant down, matching the order used when
                        // packing.
                        int b0 = 0x01 << (7 - k);
                        if ((b0 & b) > 0) {
                            canvas.drawRect(xPos, yPos, xPos + nWidthMultiple, yPos + nHeightMultiple, p);
                        }
                        xPos += nWidthMultiple;
                    }
                }
                nByteIndex += nBytesPerLine;
                yPos += nHeightMultiple;
            }
            return bmResult;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 生成Bitmap指令
     */
    public static byte[] CreateRasterBitmap(Bitmap bitmap, boolean bDoubleWidth, boolean bDoubleHeight) {
        // Packs pixels exactly as CreateBitmap does, then builds the raster command from a header
        // and the packed rows.
        try {
            byte[] bytesResult = null;
            int nWidth = bitmap.getWidth(); // 得到图片的宽，高
            int nHeight = bitmap.getHeight();
            int nRealWidth = (nWidth + 7) / 8 * 8; // 实际应该使用
            int nBytesPerLine = nRealWidth / 8;
            byte[] bytes = new byte[nBytesPerLine * nHeight];
            int nByteIndex = 0;
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] = 0x00;
            }
            int[] nPixels = new int[nWidth];
            int nBitCount = 0;
            for (int nPixelRow = 0; nPixelRow < nHeight; nPixelRow++) {
                nBitCount = 0;
                bitmap.getPixels(nPixels, 0, nWidth, 0, nPixelRow, nWidth, 1);
                for (int k = 0; k < nWidth; k++) { // 去掉每个像素的alpha通道，得到RGB的值
                    byte b0 = 0x00;
                    nBitCount++;
                    int clr = nPixels[k];
                    if (nBitCount > 8) {
                        nByteIndex++;
                        nBitCount = 1;
                    }
                    if (clr != 0xFFFFFFFF) { // 不处理白色
                        b0 = (byte) (0x01 << (8 - nBitCount));
                        int nClrValue = (Color.red(clr) + Color.green(clr) + Color.blue(clr)) / 3;
                        if (nClrValue < 128) {
                            bytes[nByteIndex] |= b0;
                        }
                    }
                }
                nByteIndex = nBytesPerLine * (nPixelRow + 1);
            }
            // 生成打印指令
            int[] nPrintCodeParam = new int[8];
            // The header holds three fixed bytes, a mode byte, then width in bytes and height in
            // rows, each split low byte then high byte. With 48 bytes per line and 300 rows: xL
            // 48, xH 0, yL 44, yH 1.
            nPrintCodeParam[0] = 29;
            nPrintCodeParam[1] = 118;
            nPrintCodeParam[2] = 48;
            nPrintCodeParam[3] = 0;
            nPrintCodeParam[4] = nBytesPerLine % 256; // xL
            nPrintCodeParam[5] = nBytesPerLine / 256; // xH
            nPrintCodeParam[6] = nHeight % 256; // yL
            nPrintCodeParam[7] = nHeight / 256; // yH
            // The mode byte is 3 for double width and height, 1 for width only, 2 for height only
            // and 0 otherwise; rasterToBitmap maps these back to the same multiples.
            if (bDoubleWidth && bDoubleHeight) {
                nPrintCodeParam[3] = 3;
            } else if (bDoubleWidth) {
                nPrintCodeParam[3] = 1;
            } else if (bDoubleHeight) {
                nPrintCodeParam[3] = 2;
            } else {
                nPrintCodeParam[3] = 0;
            }
            // The result is the 8 header bytes followed by nBytesPerLine * nHeight data bytes,
            // with no cropping applied.
            bytesResult = new byte[nPrintCodeParam.length + bytes.length];
            for (int i = 0; i < nPrintCodeParam.length; i++) {
                bytesResult[i] = (byte) nPrintCodeParam[i];
            }
            for (int i = 0; i < bytes.length; i++) {
                bytesResult[i + nPrintCodeParam.length] = bytes[i];
            }
            return bytesResult;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 将打印指令转换为bitmap以预览
     */
    public static Bitmap rasterToBitmap(byte[] rasterCMD, int bitmapWidth) {
        // Reads the mode, width and height from offsets 3 to 7, masking with 0xFF so header bytes
        // above 127 are not read as negative.
        int nRasterPrintIndex = rasterCMD[3] & 0xFF;
        int nRasterPrintParamXL = rasterCMD[4] & 0xff;
        int nRasterPrintParamXH = rasterCMD[5] & 0xff;
        int nRasterPrintParamYL = rasterCMD[6] & 0xFF;
        int nRasterPrintParamYH = rasterCMD[7] & 0xFF;
        int nBytesPerLine = nRasterPrintParamXL + nRasterPrintParamXH * 256;
        int nHeight = nRasterPrintParamYL + nRasterPrintParamYH * 256;
        Bitmap bitmap = null;
        int nWidthMultiple = 1; // 宽度倍数
        int nHeightMultiple = 1; // 高度倍数
        // Accepts either mode values 1 to 3, as written by CreateRasterBitmap, or 0x31 to 0x33 for
        // the same doublings.
        if ((nRasterPrintIndex == 0x01) || (nRasterPrintIndex == 0x31)) { // 横向放大
            nWidthMultiple = 2;
            nHeightMultiple = 1;
        } else if ((nRasterPrintIndex == 0x02) || (nRasterPrintIndex == 0x32)) { // 纵向放大
            nWidthMultiple = 1;
            nHeightMultiple = 2;
        } else if ((nRasterPrintIndex == 0x03) || (nRasterPrintIndex == 0x33)) { // 横纵向放大
            nWidthMultiple = 2;
            nHeightMultiple = 2;
        } else {
            nWidthMultiple = 1;
            nHeightMultiple = 1;
        }
        bitmap = Bitmap.createBitmap(nBytesPerLine * 8 * nWidthMultiple, nHeight * nHeightMultiple, Bitmap.Config.RGB_565);
        int nByteIndex = 0;
        int xPos = 0;
        int yPos = 0;
        Canvas canvas = new Canvas(bitmap);
        Paint p = new Paint();
        p.setColor(Color.WHITE);
        canvas.drawRect(0, 0, bitmap.getWidth(), bitmap.getHeight(), p);
        p.setColor(Color.BLACK);
        for (int i = 0; i < nHeight; i++) {
            xPos = 0;
            for (int j = 0; j < nBytesPerLine; j++) {
                // Data starts right after the 8-byte header; the array must hold at least 8 +
                // bytesPerLine * height bytes, and unlike the other two methods nothing here
                // catches an out-of-range index.
                byte b = rasterCMD[8 + nByteIndex + j];
                for (int k = 0; k < 8; k++) {
                    int b0 = 0x01 << (7 - k);
                    if ((b0 & b) > 0) {
                        canvas.drawRect(xPos, yPos, xPos + nWidthMultiple, yPos + nHeightMultiple, p);
                    }
                    xPos += nWidthMultiple;
                }
            }
            nByteIndex += nBytesPerLine;
            yPos += nHeightMultiple;
        }
        return bitmap;
    }

    /**
     * Writes two lowercase hex digits and a space per byte, e.g. {0x0A, (byte) 0xFF} becomes "0a
     * ff ", and returns an empty string for null or empty input.
     */
    private static String bytesToHexString(byte[] src) {
        StringBuilder stringBuilder = new StringBuilder("");
        if (src == null || src.length <= 0) {
            return "";
        }
        for (byte b : src) {
            int v = b & 0xFF;
            String hv = String.format("%02x", new Integer(v));
            stringBuilder.append(hv);
            stringBuilder.append(" ");
        }
        return stringBuilder.toString();
    }
}
