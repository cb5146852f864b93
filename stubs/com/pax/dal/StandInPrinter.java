// Stand-in for the PAX terminal's printer: prints on a ReceiptPaper (saved under target/) and reports status 0, or 2 without paper.
package com.pax.dal;

import android.graphics.Bitmap;

import com.pax.dal.exceptions.PrinterDevException;

import standin.printer.ReceiptPaper;

public class StandInPrinter implements IPrinter {
    public final ReceiptPaper paper = new ReceiptPaper("pax");
    private int cutMode;

    private int status() {
        return paper.paperOut ? 2 : 0;
    }

    @Override
    public void init() {
        paper.clear();
    }

    @Override
    public void cutPaper(int mode) throws PrinterDevException {
        // The mode passed here and the one preset are both ignored.
        if (paper.paperOut) {
            throw new PrinterDevException(2, "out of paper");
        }
        paper.cut();
    }

    @Override
    public void presetCutPaper(int mode) {
        cutMode = mode;
    }

    @Override
    public int getCutMode() {
        return cutMode;
    }

    @Override
    public int getDotLine() {
        return ReceiptPaper.WIDTH;
    }

    @Override
    public int getStatus() {
        return status();
    }

    @Override
    public void doubleHeight(boolean ascii, boolean local) {
        paper.textSize = ascii ? 48 : 24;
    }

    /**
     * This body is empty, like the other format setters below, so width, inversion, indent, font,
     * gray, size and spacing leave the paper unchanged.
     */
    @Override
    public void doubleWidth(boolean ascii, boolean local) {
    }

    @Override
    public void invert(boolean invert) {
    }

    @Override
    public void leftIndent(int indent) {
    }

    @Override
    public void printStr(String text, String charset) {
        paper.text(text.endsWith("\n") ? text.substring(0, text.length() - 1) : text);
    }

    @Override
    public void printBitmap(Bitmap bitmap) {
        paper.bitmap(bitmap);
    }

    @Override
    public void printBitmapWithMonoThreshold(Bitmap bitmap, int threshold) {
        paper.mono(bitmap, threshold);
    }

    @Override
    public void setFontPath(String path) {
    }

    @Override
    public void setGray(int level) {
    }

    @Override
    public void setPrinterSize(int size) {
    }

    @Override
    public void spaceSet(byte wordSpace, byte lineSpace) {
    }

    @Override
    public int start() {
        if (status() != 0) {
            return status();
        }
        paper.eject();
        return 0;
    }

    @Override
    public void step(int dots) {
        paper.feed(dots);
    }
}
