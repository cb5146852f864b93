package br.com.alvonia.easylayer.printer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import br.com.alvonia.gedi.GediTerminal;
import repackage.br.com.alvonia.easylayer.printer.BarcodeFormat;
import repackage.br.com.alvonia.easylayer.printer.BarcodeType;

/** The easylayer Printer on a GPOS7 prints through GEDI onto the base service's printer. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GediPrintingTest {
    /**
     * Callback lines, oldest first; a blocking queue lets next() wait on them.
     */
    private final LinkedBlockingQueue<String> results = new LinkedBlockingQueue<>();

    private final Printer.Listener listener = new Printer.Listener() {
        @Override public void onPrinterSuccessful(int requestId) { results.add("ok " + requestId); }
        @Override public void onPrinterError(PrinterError e) { results.add("error " + e.getCode() + " " + e.getCause()); }
    };

    /** The next callback; the main looper runs meanwhile, its clock going on (the HTML renderer works there with delays). */
    private String next() throws InterruptedException {
        String r = null;
        // Allows up to 15 seconds of wall time, in rounds of 20 ms of looper time and at most 20
        // ms of waiting each.
        for (long end = System.currentTimeMillis() + 15000; r == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            r = results.poll(20, TimeUnit.MILLISECONDS);
        }
        assertNotNull("no printer callback", r);
        return r;
    }

    @Test
    public void printsTextImageBarcodeAndReportsPaper() throws Exception {
        GediTerminal.start();
        Printer printer = Printer.getInstance(RuntimeEnvironment.getApplication(), listener);
        assertNotNull(printer);
        // The folder checked below for the printed page images.
        File dir = devicesa.PaperRoll.dir();

        int text = printer.printText("TOTAL R$ 12,34");
        assertEquals("ok " + text, next());
        Bitmap logo = Bitmap.createBitmap(200, 60, Bitmap.Config.ARGB_8888);
        new Canvas(logo).drawColor(Color.BLACK);
        int image = printer.printImageAutoResize(logo);
        assertEquals("ok " + image, next());
        int code = printer.printBarcode(new BarcodeFormat(BarcodeType.QR_CODE, BarcodeFormat.Size.HALF_PAPER), "https://pay.example/123");
        assertEquals("ok " + code, next());
        // After three print jobs, the image named for the third job must exist in that folder.
        assertTrue(new File(dir, "gedi-3.png").isFile());

        assertEquals(Status.OK, printer.getStatus());
        assertTrue(printer.getPaperUsage() > 0);
        // Resetting the counter brings the usage back to exactly 0.
        printer.resetPaperUsage();
        assertEquals(0, printer.getPaperUsage());

        GediTerminal.base.paper.outOfPaper = true;
        try {
            assertEquals(Status.OUT_OF_PAPER, printer.getStatus());
            int failed = printer.printText("sem papel");
            // The request id is removed from the callback line before comparing; what remains is
            // the error code and the out-of-paper description.
            assertEquals("error 11103 Printer is out of paper", next().replace(" " + failed, "").replaceFirst("^error", "error"));
        } finally {
            GediTerminal.base.paper.outOfPaper = false;
        }
    }

    /** HTML and tables render through Html2Bitmap's WebView (the test shadow finishes and draws the page). */
    @Test
    @Config(shadows = ShadowPageWebView.class)
    public void printsHtmlAndTable() throws Exception {
        GediTerminal.start();
        Printer printer = Printer.getInstance(RuntimeEnvironment.getApplication(), listener);
        int html = printer.printHtml(RuntimeEnvironment.getApplication(), "<h1>PEDIDO 42</h1><p>TOTAL <b>R$ 12,34</b></p>");
        assertEquals("ok " + html, next());
        // The newest page image, kept to show that the table adds another.
        File page = GediTerminal.base.paper.last();
        assertTrue(page.isFile());
        int table = printer.printTable(RuntimeEnvironment.getApplication(), List.of("Item", "Valor"),
                List.of(List.of("Cafe", "4,00"), List.of("Pao", "8,34")));
        assertEquals("ok " + table, next());
        // A different newest page shows that the table was printed as a page of its own.
        assertNotEquals(page, GediTerminal.base.paper.last());
    }
}
