/*
 * Builds a print job as an ordered list of text lines, image lines and blank heights, then prints
 * it as one image. beginPrint renders the list into a single page exactly PAPER_WIDTH dots wide,
 * applies any stored gray level, and prints on printer 0. It then reports through the listener and
 * records the printer's line counters. The font, spacing and gray settings apply to every later
 * print. The list stays until cleanCache empties it, so printing twice repeats the same lines.
 */
package com.calmeza.pos.sdk.printer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.calmeza.pos.sdk.PosLog;
import com.calmeza.pos.sdk.printer.models.BitmapPrintLine;
import com.calmeza.pos.sdk.printer.models.PrintLine;
import com.calmeza.pos.sdk.printer.models.TextPrintLine;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Line-based printing over PosPrinter: text and image lines are laid out on a page as wide as
 * the paper and sent to printer 0 as one bitmap.
 */
public class POIPrinterManager {
    private static final String TAG = "POIPrinterManager";
    /** Dots across a 58 mm paper roll. */
    public static final int PAPER_WIDTH = 384;

    public interface IPrinterListener {
        void onStart();

        void onFinish();

        void onError(int errorCode, String detail);
    }

    private final Context mContext;
    /**
     * Holds PrintLine objects and Integer blank heights in the order they were added; render tells
     * them apart by type.
     */
    private final List<Object> mLines = new ArrayList<>();
    /**
     * A negative value leaves the printer's own gray setting untouched.
     */
    private int mGray = -1;
    private int mLineSpace;
    private int mBlankViewPixel = 1;
    private Typeface mTypeface = Typeface.DEFAULT;
    private int mPrinterLength;
    private int mBeforePrinterLength;

    public POIPrinterManager(Context context) {
        mContext = context;
    }

    public void cleanCache() {
        mLines.clear();
    }

    public void setPrintGray(int gray) {
        mGray = gray;
    }

    public void setLineSpace(int space) {
        mLineSpace = space;
    }

    public void setPrintFont(String path) {
        // When the path is null or not a file, the previous typeface is kept.
        if (path != null && new File(path).isFile()) {
            mTypeface = Typeface.createFromFile(path);
        } else {
            PosLog.e(TAG, "setPrintFont:: no font file " + path);
        }
    }

    public void addPrintLine(PrintLine line) {
        if (line != null) mLines.add(line);
    }

    public void setBlankViewPixel(int pixel) {
        mBlankViewPixel = pixel;
    }

    public void addBlankView(int count) {
        // The height is fixed when the blank is added. For example, 3 blanks at 8 dots each store
        // 24, and changing the pixel size later does not alter it.
        mLines.add(Integer.valueOf(count * mBlankViewPixel));
    }

    /** Dots printed in all, after the last job. */
    public int getPrinterLength() {
        return mPrinterLength;
    }

    /** Dots printed in all, before the last job. */
    public int getBeforePrinterLength() {
        return mBeforePrinterLength;
    }

    public void beginPrint(IPrinterListener listener) {
        // onStart always comes first, even when no printer is found and onError(-1) follows at
        // once.
        if (listener != null) listener.onStart();
        PosPrinter printer = PosPrinter.getNumberOfPrinters() > 0 ? PosPrinter.open(0) : null;
        if (printer == null) {
            if (listener != null) listener.onError(-1, "no printer");
            return;
        }
        try {
            if (mGray >= 0) {
                PosPrinter.Parameters params = printer.getParameters();
                if (params != null) {
                    params.setPrintGray(mGray);
                    printer.setParameters(params);
                }
            }
            int ret = printer.printBitmap(render());
            // The counters are read whatever the print result, and release runs in finally even
            // when rendering or printing throws.
            mBeforePrinterLength = printer.getBeforePixLineCnt();
            mPrinterLength = printer.getTotalPixLineCnt();
            if (listener != null) {
                if (ret == 0) listener.onFinish();
                else listener.onError(ret, "print failed");
            }
        } finally {
            printer.release();
        }
    }

    private Bitmap render() {
        List<Bitmap> parts = new ArrayList<>();
        // Works in two passes. The first renders every line and sums the heights, adding
        // mLineSpace after each one, including the last; the second stacks the lines. For example,
        // lines of 30 and 20 dots with spacing 4 give a 58-dot page, with the second line at y 34.
        // Lines that render to null are skipped and add no spacing, and an empty list still yields
        // a 1-dot white page.
        int height = 0;
        for (Object o : mLines) {
            Bitmap part;
            if (o instanceof Integer) {
                part = Bitmap.createBitmap(PAPER_WIDTH, Math.max(1, (Integer) o), Bitmap.Config.ARGB_8888);
                part.eraseColor(Color.WHITE);
            } else if (o instanceof TextPrintLine) {
                part = renderText((TextPrintLine) o);
            } else {
                part = renderBitmap((BitmapPrintLine) o);
            }
            if (part == null) continue;
            parts.add(part);
            height += part.getHeight() + mLineSpace;
        }
        Bitmap page = Bitmap.createBitmap(PAPER_WIDTH, Math.max(1, height), Bitmap.Config.ARGB_8888);
        page.eraseColor(Color.WHITE);
        Canvas canvas = new Canvas(page);
        int y = 0;
        for (Bitmap part : parts) {
            canvas.drawBitmap(part, 0, y, null);
            y += part.getHeight() + mLineSpace;
        }
        return page;
    }

    private Bitmap renderText(TextPrintLine line) {
        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        // Inverted lines print white text on a black strip the full paper width.
        paint.setColor(line.isInvert() ? Color.WHITE : Color.BLACK);
        paint.setTextSize(line.getSize());
        paint.setTypeface(mTypeface);
        paint.setFakeBoldText(line.isBold());
        paint.setTextSkewX(line.isItalic() ? -0.25f : 0f);
        paint.setTextScaleX(line.getTextScaleX());
        paint.setLetterSpacing(line.getLetterSpacing());
        // Text wraps within the paper width less the left padding, kept at 1 dot or more. Position
        // 1 centres it, 2 aligns it to the opposite side, and any other value aligns it to the
        // start.
        int width = Math.max(1, PAPER_WIDTH - line.getPaddingLeft());
        Layout.Alignment align = line.getPosition() == 1 ? Layout.Alignment.ALIGN_CENTER
                : line.getPosition() == 2 ? Layout.Alignment.ALIGN_OPPOSITE : Layout.Alignment.ALIGN_NORMAL;
        String text = line.getContent() == null ? "" : line.getContent();
        StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), paint, width).setAlignment(align).build();
        Bitmap bmp = Bitmap.createBitmap(PAPER_WIDTH, Math.max(1, layout.getHeight()), Bitmap.Config.ARGB_8888);
        bmp.eraseColor(line.isInvert() ? Color.BLACK : Color.WHITE);
        Canvas canvas = new Canvas(bmp);
        if (line.isMirrorInvertY()) {
            // Scaling by -1 about the vertical centre turns the line upside down within its own
            // strip. The padding shift comes after, so it still moves the text right.
            canvas.scale(1f, -1f, 0, bmp.getHeight() / 2f);
        }
        canvas.translate(line.getPaddingLeft(), 0);
        layout.draw(canvas);
        return bmp;
    }

    private Bitmap renderBitmap(BitmapPrintLine line) {
        Bitmap src = line.getBitmap();
        if (src == null) return null;
        // Only images wider than the paper are scaled, keeping the aspect ratio: e.g. 768 by 200
        // becomes 384 by 100. Narrower images keep their size.
        if (src.getWidth() > PAPER_WIDTH) {
            float scale = (float) PAPER_WIDTH / src.getWidth();
            Matrix m = new Matrix();
            m.postScale(scale, scale);
            src = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), m, true);
        }
        Bitmap bmp = Bitmap.createBitmap(PAPER_WIDTH, src.getHeight(), Bitmap.Config.ARGB_8888);
        bmp.eraseColor(Color.WHITE);
        // Position 1 centres the image and 2 right-aligns it; e.g. a centred 200-dot image starts
        // at x 92.
        int x = line.getPosition() == 1 ? (PAPER_WIDTH - src.getWidth()) / 2
                : line.getPosition() == 2 ? PAPER_WIDTH - src.getWidth() : 0;
        new Canvas(bmp).drawBitmap(src, x, 0, null);
        return bmp;
    }
}
