/*
 * Drives the easylayer Printer against StandInAidlPrinter, bound as the printer service of a
 * device reported as an Alvonia M8. It builds the printer on a worker thread, prints text, a bar
 * code and an XML receipt, and checks how Image.returnBitmapHalfCheck splits a bitmap 700 pixels
 * tall. It then simulates an empty roll. Each print call is answered through the listener, which
 * pushes "ok" or "error" plus the cause onto results, and the test pairs each single print with
 * one next call that takes that answer.
 */
package repackage.br.com.alvonia.easylayer.printer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowBuild;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import com.obtatec.cloudpos.deviceservice.StandInAidlPrinter;

/** The other easylayer family on an Alvonia device prints text, bar codes and the XML receipt through AidlPrinter. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CloudposPrintingTest {
    /**
     * Filled by the listener and drained by next and by the loop after printXml; a blocking queue
     * lets the callbacks arrive from any thread.
     */
    private final LinkedBlockingQueue<String> results = new LinkedBlockingQueue<>();

    /**
     * Waits up to 15 s for the next result, idling the main looper before each 20 ms poll so that
     * work posted there can run and deliver the callback. If nothing arrives, it fails the test
     * with "no printer callback".
     */
    private String next() throws InterruptedException {
        String r = null;
        for (long end = System.currentTimeMillis() + 15000; r == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            r = results.poll(20, TimeUnit.MILLISECONDS);
        }
        assertNotNull("no printer callback", r);
        return r;
    }

    @Test
    public void printsTextBarcodeAndReceipt() throws Exception {
        // The reported manufacturer and model make the code under test see an Alvonia M8.
        ShadowBuild.setManufacturer("ALVONIA");
        ShadowBuild.setModel("M8");
        Application app = RuntimeEnvironment.getApplication();
        StandInAidlPrinter device = new StandInAidlPrinter();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(DeviceServiceManager.PRINTER_SERVICE_ACTION).setPackage(DeviceServiceManager.PRINTER_SERVICE_PACKAGE),
                new ComponentName(DeviceServiceManager.PRINTER_SERVICE_PACKAGE, "PrinterService"), device);
        Printer.Listener listener = new Printer.Listener() {
            @Override public void onPrinterSuccessful(int requestId) { results.add("ok"); }
            @Override public void onPrinterError(PrinterError e) { results.add("error " + e.getCause()); }
        };
        // PrinterManager builds it off the main thread: the service connects there meanwhile.
        Future<Printer> building = Executors.newSingleThreadExecutor().submit(() -> Printer.getInstance(app, listener));
        // Idling the main looper while waiting lets the service connection reach the builder. get
        // below rethrows any failure of the build, wrapped in an ExecutionException.
        while (!building.isDone()) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        Printer printer = building.get();
        assertNotNull(printer);

        printer.printText("PEDIDO 42");
        assertEquals("ok", next());
        printer.printBarcode(new BarcodeFormat(BarcodeType.CODE_128, BarcodeFormat.Size.FULL_PAPER), "7891234567895");
        assertEquals("ok", next());
        Receipt receipt = new Receipt();
        receipt.setNameFantasy("Padaria Central");
        receipt.setValueTotal("R$ 12,34");
        receipt.setListItens(List.of("Cafe", "Pao"));
        receipt.setListValueItens(List.of("4,00", "8,34"));
        printer.printXml(receipt);
        // The receipt is printed in strips, one request each.
        assertEquals("ok", next());
        // Drains the remaining strip results. Each must be "ok", and the loop ends once 2 s pass
        // with no new one, so the number of strips is not fixed here.
        for (String r; (r = results.poll(2, TimeUnit.SECONDS)) != null; ) {
            assertEquals("ok", r);
        }
        assertTrue(device.paper.last().isFile());
        // A receipt of exactly two strips keeps its last one.
        assertEquals(List.of(350, 350), Image.returnBitmapHalfCheck(Bitmap.createBitmap(1, 700, Bitmap.Config.ARGB_8888)));

        // Simulates an empty roll: the status query is expected to report it, and the next print
        // is expected to fail with the printing-error message. The flag is set back afterwards.
        device.paper.outOfPaper = true;
        assertEquals(repackage.br.com.alvonia.easylayer.utils.Status.OUT_OF_PAPER, printer.getStatus());
        printer.printText("sem papel");
        assertTrue(next().startsWith("error Erro durante a impress"));
        device.paper.outOfPaper = false;
    }
}
