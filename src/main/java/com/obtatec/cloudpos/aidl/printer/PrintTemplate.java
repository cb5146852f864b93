package com.obtatec.cloudpos.aidl.printer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays text and picture units out, one under the other, on a paper-wide bitmap that the printer
 * prints in one go (AidlPrinter.addRuiImage).
 */
public class PrintTemplate {
    /** Printable width in dots. */
    public static final int PAPER_WIDTH = 384;
    private static PrintTemplate instance;
    private final List<Object> units = new ArrayList<>();

    public static synchronized PrintTemplate getInstance() {
        if (instance == null) {
            instance = new PrintTemplate();
        }
        return instance;
    }

    public void init(Context context) {
        clear();
    }

    public void clear() {
        units.clear();
    }

    public void add(TextUnit unit) {
        units.add(unit);
    }

    public void add(ImageUnit unit) {
        units.add(unit);
    }

    public Bitmap getPrintBitmap() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        int height = 0;
        for (Object unit : units) {
            height += heightOf(unit, paint);
        }
        Bitmap paper = Bitmap.createBitmap(PAPER_WIDTH, Math.max(1, height), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(paper);
        canvas.drawColor(Color.WHITE);
        int y = 0;
        for (Object unit : units) {
            if (unit instanceof TextUnit) {
                TextUnit text = (TextUnit) unit;
                paint.setTextSize(text.textSize);
                for (String line : text.text.split("\n", -1)) {
                    canvas.drawText(line, 0, y - paint.ascent(), paint);
                    y += lineHeight(paint);
                }
                y -= lineHeight(paint);
            } else {
                ImageUnit image = (ImageUnit) unit;
                int left = image.margins.left;
                int free = PAPER_WIDTH - image.margins.left - image.margins.right - image.width;
                if (image.align == Align.CENTER) {
                    left += free / 2;
                } else if (image.align == Align.RIGHT) {
                    left += free;
                }
                Bitmap scaled = Bitmap.createScaledBitmap(image.bitmap, Math.max(1, image.width), Math.max(1, image.height), true);
                canvas.drawBitmap(scaled, left, y + image.margins.top, null);
            }
            y += unit instanceof TextUnit ? lineHeight(paint) : 0;
            if (unit instanceof ImageUnit) {
                ImageUnit image = (ImageUnit) unit;
                y += image.margins.top + image.height + image.margins.bottom;
            }
        }
        return paper;
    }

    private static int heightOf(Object unit, Paint paint) {
        if (unit instanceof TextUnit) {
            TextUnit text = (TextUnit) unit;
            paint.setTextSize(text.textSize);
            return lineHeight(paint) * text.text.split("\n", -1).length;
        }
        ImageUnit image = (ImageUnit) unit;
        return image.margins.top + image.height + image.margins.bottom;
    }

    private static int lineHeight(Paint paint) {
        return (int) Math.ceil(paint.descent() - paint.ascent());
    }
}
