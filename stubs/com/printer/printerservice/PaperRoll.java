// Stand-in for a terminal's thermal printer head: stacks what it is sent into one page and saves each job as a PNG.
package com.printer.printerservice;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PaperRoll {
    /** Dots across the paper. */
    public static final int WIDTH = 384;
    /** Folder of the printed pages; the system property "printer.out.dir" overrides it. */
    public static String outDir() {
        return System.getProperty("printer.out.dir", "target/printer-out");
    }

    private final String name;
    private final List<Bitmap> lines = new ArrayList<>();
    private final List<byte[]> raw = new ArrayList<>();
    private int jobs;
    /** The last page saved, and its file. */
    public Bitmap lastPage;
    public File lastFile;
    /** Every raw command received (e.g. a cut), in order. */
    public final List<byte[]> rawSent = new ArrayList<>();
    /** Every text printed, in order. */
    public final List<String> printedText = new ArrayList<>();
    private final List<String> text = new ArrayList<>();

    public PaperRoll(String name) {
        this.name = name;
    }

    public synchronized void addText(String s, int size, int align, boolean bold) {
        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(size <= 0 ? 24 : size);
        paint.setFakeBoldText(bold);
        Layout.Alignment a = align == 1 ? Layout.Alignment.ALIGN_CENTER
                : align == 2 ? Layout.Alignment.ALIGN_OPPOSITE : Layout.Alignment.ALIGN_NORMAL;
        StaticLayout layout = StaticLayout.Builder.obtain(s, 0, s.length(), paint, WIDTH).setAlignment(a).build();
        Bitmap b = Bitmap.createBitmap(WIDTH, Math.max(1, layout.getHeight()), Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.WHITE);
        layout.draw(new Canvas(b));
        lines.add(b);
        text.add(s);
    }

    public synchronized void addBitmap(Bitmap src, int align) {
        Bitmap b = Bitmap.createBitmap(WIDTH, src.getHeight(), Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.WHITE);
        int w = Math.min(WIDTH, src.getWidth());
        int x = align == 1 ? (WIDTH - w) / 2 : align == 2 ? WIDTH - w : 0;
        new Canvas(b).drawBitmap(src, x, 0, null);
        lines.add(b);
    }

    public synchronized void feed(int dots) {
        if (dots <= 0) return;
        Bitmap b = Bitmap.createBitmap(WIDTH, dots, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.WHITE);
        lines.add(b);
    }

    public synchronized void addRaw(byte[] data) {
        raw.add(data);
        rawSent.add(data);
    }

    public synchronized boolean isEmpty() {
        return lines.isEmpty() && raw.isEmpty();
    }

    /** Height in dots of what is queued. */
    public synchronized int queuedDots() {
        int h = 0;
        for (Bitmap b : lines) h += b.getHeight();
        return h;
    }

    /** Stacks the queued lines into one page, saves it and clears the queue; returns its height in dots. */
    public synchronized int flush() {
        int h = queuedDots();
        raw.clear();
        printedText.addAll(text);
        text.clear();
        if (h == 0) {
            lines.clear();
            return 0;
        }
        Bitmap page = Bitmap.createBitmap(WIDTH, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(page);
        int y = 0;
        for (Bitmap b : lines) {
            c.drawBitmap(b, 0, y, null);
            y += b.getHeight();
        }
        lines.clear();
        lastPage = page;
        File dir = new File(outDir());
        dir.mkdirs();
        lastFile = new File(dir, name + "-" + (++jobs) + ".png");
        try (FileOutputStream out = new FileOutputStream(lastFile)) {
            page.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            lastFile = null;
        }
        return h;
    }
}
