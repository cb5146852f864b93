/*
 * Describes a receipt as an ordered list of rows, each holding cells that carry text with a size
 * and style or a bitmap, plus an alignment and a weight. Rows are created with addRow and filled
 * with addText or addImage, which both return a Row.
 */
package br.com.quaneren.posmp_api;

import android.graphics.Bitmap;

import java.util.List;

/**
 * A receipt to render as rows of cells (text or image); ReceiptRenderer draws it to a bitmap.
 */
public interface ImageSource {
    List<Row> getRows();

    Row addRow();

    /** Default top margin between rows. */
    int c();

    String getFontPath();

    interface Row {
        List<Cell> getCells();

        /** Top margin of this row; 0xFFFF means use the default. */
        int a();

        Row addImage(Bitmap bitmap);

        Row addText(String text, int textSize);

        interface Cell {
            Alignment2 getAlignment();

            Bitmap getBitmap();

            String getText2();

            float getWeight();

            int getTextSize2();

            /** Bit 0 bold, bit 1 italic. */
            int getStyle();
        }
    }

    enum Alignment2 {
        LEFT, CENTER, RIGHT
    }
}
