/*
 * Prints a drawn receipt through posmp_api's Printer against the service held in
 * PrinterHost.SERVICE and decodes the PNG files that the service writes, to check their sizes.
 * PrinterHost.register has to run before Printer.getInstance, and the main looper has to be idled
 * before the connection exists. A PrinterListener.Stub appends every outcome to one list, so the
 * order of successes and error codes can be asserted at the end.
 */
package br.com.quaneren.posmp_api.printer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import br.com.quaneren.sytaDexService.printer.StandInPrinterService;

/** A bitmap printed through posmp_api's Printer reaches the printer service; out of paper comes back as error 1, the retry prints it once, and a print before the service connects comes back as error 0. A bitmap is cut into PNG strips. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PosmpPrinterTest {

    @Test
    public void printsBitmapAndReportsOutOfPaper() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StandInPrinterService service = PrinterHost.SERVICE;
        PrinterHost.register(app);

        Printer printer = Printer.getInstance(app);
        // Idling runs the queued connection, and the service's mode reads 7 only after that.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(7, service.mode);

        Bitmap receipt = Bitmap.createBitmap(300, 120, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(receipt);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint();
        // No colour is set, so the text is drawn in Paint's default black.
        paint.setTextSize(28);
        canvas.drawText("TOTAL R$ 12,34", 10, 60, paint);

        List<String> results = new ArrayList<>();
        // Each callback appends one entry, so the final list gives both the count and the order of
        // outcomes.
        PrinterListener listener = new PrinterListener.Stub() {
            @Override public void onFinish() { results.add("finish"); }
            @Override public void onError(int errno) { results.add("error " + errno); }
        };
        printer.open();
        printer.print(receipt, listener);
        File printed = service.paper.last();
        assertTrue(printed.getName().startsWith("posmp-"));
        assertTrue(printed.isFile());
        byte[] png = java.nio.file.Files.readAllBytes(printed.toPath());
        Bitmap image = BitmapFactory.decodeByteArray(png, 0, png.length);
        // The decoded file is 380 pixels wide against the 300-pixel source, while its height of
        // 120 is kept.
        assertEquals(380, image.getWidth());
        assertEquals(120, image.getHeight());

        service.paper.outOfPaper = true;
        try {
            printer.print(receipt, listener);
        } finally {
            // The flag is cleared in finally so that the retry finds paper even if the refused
            // print throws.
            service.paper.outOfPaper = false;
        }
        // the refused job is dropped: the retry prints the receipt once
        printer.print(receipt, listener);
        png = java.nio.file.Files.readAllBytes(service.paper.last().toPath());
        // A height of 120 means the file holds the receipt once.
        assertEquals(120, BitmapFactory.decodeByteArray(png, 0, png.length).getHeight());
        assertEquals(List.of("finish", "error 1", "finish"), results);

        // the service connection arrives only when the main looper runs
        new ServicePrinter(app).print(receipt, listener);
        assertEquals(List.of("finish", "error 1", "finish", "error 0"), results);
    }

    @Test
    public void slicesImmutableBitmapOfOneStrip() throws Exception {
        // The bitmap built from an int array is immutable and, being all-zero, fully transparent.
        // Its 120 rows fit in a single strip, which decodes back to a height of 120.
        List<byte[]> chunks = BitmapSlicer.toPngChunks(Bitmap.createBitmap(new int[300 * 120], 300, 120, Bitmap.Config.ARGB_8888));
        assertEquals(1, chunks.size());
        assertEquals(120, BitmapFactory.decodeByteArray(chunks.get(0), 0, chunks.get(0).length).getHeight());
    }
}
