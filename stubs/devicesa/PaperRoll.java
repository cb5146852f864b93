// Stand-in for a terminal's paper roll: stacks what a stand-in printer is sent and saves it as a PNG under target/.
package devicesa;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PaperRoll {
    /** Folder the printed images go to (system property devicesa.paper.dir, default target/printed). */
    public static File dir() {
        return new File(System.getProperty("devicesa.paper.dir", "target/printed"));
    }

    private final String name;
    private final int width;
    private final List<Bitmap> lines = new ArrayList<>();
    private int feedPixels;
    private int jobs;
    /** Set by a test to make the printer report it has no paper. */
    public volatile boolean outOfPaper;
    /** Paper used, in dots (pixel rows of the saved images; 8 dots per mm). */
    public long usedDots;

    public PaperRoll(String name, int width) {
        this.name = name;
        this.width = width;
    }

    public synchronized void add(Bitmap bitmap) {
        lines.add(bitmap);
    }

    public synchronized void addText(String text, float size, int align) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(size);
        int height = (int) Math.ceil(size * 1.3f);
        Bitmap line = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(line);
        canvas.drawColor(Color.WHITE);
        float w = paint.measureText(text);
        float x = align == 1 ? (width - w) / 2 : align == 2 ? width - w : 0;
        canvas.drawText(text, Math.max(0, x), size, paint);
        lines.add(line);
    }

    public synchronized void feed(int pixels) {
        feedPixels += pixels;
        lines.add(Bitmap.createBitmap(width, Math.max(1, pixels), Bitmap.Config.ARGB_8888));
    }

    /** Draws everything sent since the last job onto one image, saves it and starts a new job; returns the file. */
    public synchronized File flush() throws IOException {
        int height = 0;
        for (Bitmap b : lines) height += b.getHeight();
        Bitmap paper = Bitmap.createBitmap(width, Math.max(1, height), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(paper);
        canvas.drawColor(Color.WHITE);
        int y = 0;
        for (Bitmap b : lines) {
            canvas.drawBitmap(b, 0, y, null);
            y += b.getHeight();
        }
        usedDots += height;
        lines.clear();
        File dir = dir();
        dir.mkdirs();
        File file = new File(dir, name + "-" + (++jobs) + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            paper.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Drops what was sent since the last job (a job the printer refuses). */
    public synchronized void discard() {
        lines.clear();
    }

    /** Height in pixels of what is waiting to be printed. */
    public synchronized int pending() {
        int height = 0;
        for (Bitmap b : lines) height += b.getHeight();
        return height;
    }

    public File last() {
        return new File(dir(), name + "-" + jobs + ".png");
    }
}
