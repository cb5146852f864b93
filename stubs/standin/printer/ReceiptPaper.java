// Stand-in for a terminal's thermal printer head: what the printer stand-ins print lands here and is saved as an image.
package standin.printer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ReceiptPaper {
    /** Printable width of a 58 mm head, in dots. */
    public static final int WIDTH = 384;

    private final String name;
    private final List<Bitmap> parts = new ArrayList<>();
    private int receipts;
    public int cuts;
    public int textSize = 24;
    public boolean paperOut;
    /** The last receipt printed and the file it was saved to. */
    public Bitmap lastReceipt;
    public File lastFile;
    /** Every text line printed, in order. */
    public final List<String> lines = new ArrayList<>();

    public ReceiptPaper(String name) {
        this.name = name;
    }

    public void clear() {
        parts.clear();
    }

    public void text(String text) {
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setTextSize(textSize);
        for (String line : text.split("\n", -1)) {
            lines.add(line);
            Bitmap bmp = blank(textSize + 4);
            new Canvas(bmp).drawText(line, 0, textSize, paint);
            parts.add(bmp);
        }
    }

    public void bitmap(Bitmap bitmap) {
        parts.add(bitmap.getWidth() > WIDTH
                ? Bitmap.createScaledBitmap(bitmap, WIDTH, bitmap.getHeight() * WIDTH / bitmap.getWidth(), false)
                : bitmap.copy(Bitmap.Config.ARGB_8888, false));
    }

    /** Prints the bitmap in black and white: a dot is black where the luminance is below the threshold. */
    public void mono(Bitmap bitmap, int threshold) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] px = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
        for (int i = 0; i < px.length; i++) {
            int c = px[i];
            int lum = (Color.red(c) * 299 + Color.green(c) * 587 + Color.blue(c) * 114) / 1000;
            px[i] = lum < threshold ? Color.BLACK : Color.WHITE;
        }
        bitmap(Bitmap.createBitmap(px, w, h, Bitmap.Config.ARGB_8888));
    }

    public void feed(int dots) {
        if (dots > 0) {
            parts.add(blank(dots));
        }
    }

    /** Reads ESC/POS data: raster images (GS v 0) and line feeds; other commands are skipped. */
    public void raw(byte[] data) {
        int i = 0;
        while (i < data.length) {
            if (data[i] == 0x1D && i + 7 < data.length && data[i + 1] == 'v' && data[i + 2] == '0') {
                int wBytes = (data[i + 4] & 0xFF) | (data[i + 5] & 0xFF) << 8;
                int h = (data[i + 6] & 0xFF) | (data[i + 7] & 0xFF) << 8;
                int start = i + 8;
                int[] px = new int[wBytes * 8 * h];
                for (int y = 0; y < h; y++) {
                    for (int x = 0; x < wBytes * 8; x++) {
                        int k = start + y * wBytes + x / 8;
                        boolean black = k < data.length && (data[k] >> (7 - x % 8) & 1) == 1;
                        px[y * wBytes * 8 + x] = black ? Color.BLACK : Color.WHITE;
                    }
                }
                if (wBytes > 0 && h > 0) {
                    bitmap(Bitmap.createBitmap(px, wBytes * 8, h, Bitmap.Config.ARGB_8888));
                }
                i = start + wBytes * h;
            } else {
                if (data[i] == '\n') {
                    feed(textSize);
                }
                i++;
            }
        }
    }

    public void cut() {
        cuts++;
    }

    /** Puts what was printed since the last eject on one image, saves it under target/ and starts a new one. */
    public Bitmap eject() {
        int height = 0;
        for (Bitmap part : parts) {
            height += part.getHeight();
        }
        Bitmap receipt = Bitmap.createBitmap(WIDTH, Math.max(height, 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(receipt);
        canvas.drawColor(Color.WHITE);
        int y = 0;
        for (Bitmap part : parts) {
            canvas.drawBitmap(part, 0, y, null);
            y += part.getHeight();
        }
        parts.clear();
        File dir = new File(System.getProperty("standin.printer.dir", "target/printer"));
        dir.mkdirs();
        File file = new File(dir, name + "-" + (++receipts) + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            receipt.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        lastReceipt = receipt;
        lastFile = file;
        return receipt;
    }

    private static Bitmap blank(int height) {
        Bitmap bmp = Bitmap.createBitmap(WIDTH, height, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(Color.WHITE);
        return bmp;
    }
}
