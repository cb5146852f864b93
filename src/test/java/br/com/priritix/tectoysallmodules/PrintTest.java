/*
 * Prints one receipt bitmap through NeptuneDal, SunmiDal and SpDal and checks the ReceiptPaper
 * that the printer module records into: the saved file, the last receipt image, the cut count and
 * the paper-out flag. connect turns a dal constructor into a connected SPIDal by waiting for
 * onServiceConnected. printReceipt runs the print sequence and returns the final status. blackDots
 * proves that drawn text reached the image. PaxTerminal.modules, SunmiTerminal.services and
 * SunmiState.instance are static and shared, so they are reset before every test.
 */
package br.com.priritix.tectoysallmodules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import br.com.calmeza.dal.HardwareServiceListenerSP;
import br.com.calmeza.dal.SPIDal;
import br.com.calmeza.printer.SPIPrinter;
import br.com.calmeza.printer.SPPrinterException;
import br.com.calmeza.printer.enums.EPrinterBitmapModeSP;
import br.com.calmeza.printer.enums.EPrinterReturnsSP;

import com.pax.dal.PaxTerminal;
import com.pax.dal.StandInPrinter;
import com.sunmi.peripheral.printer.SunmiPrinterService;
import com.sunmi.peripheral.printer.StandInPrinterService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowBuild;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import sunmi.paylib.SunmiTerminal;
import standin.printer.ReceiptPaper;

/** A receipt printed the way the payment kit prints it, on the PAX and the two SUNMI back ends. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PrintTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void freshTerminal() {
        // Without this reset, a module, service or state object left by an earlier test would be
        // reused and its paper would already carry prints and flags.
        PaxTerminal.modules.clear();
        SunmiTerminal.services.clear();
        SunmiState.instance = null;
    }

    /**
     * open builds the dal from the given listener, and its return value is ignored. The
     * AtomicReference carries the dal handed to onServiceConnected back to the waiting thread, and
     * the latch lets the wait succeed however the connection is delivered.
     */
    static SPIDal connect(java.util.function.Function<HardwareServiceListenerSP, Object> open) throws Exception {
        CountDownLatch connected = new CountDownLatch(1);
        AtomicReference<SPIDal> dal = new AtomicReference<>();
        open.apply(new HardwareServiceListenerSP() {
            @Override
            public void onServiceConnected(SPIDal spiDal) {
                dal.set(spiDal);
                connected.countDown();
            }

            @Override
            public void onServiceDisconnected() {
            }
        });
        // The assert fails if no connection arrives within 10 seconds, rather than returning a
        // null dal.
        assertTrue("service connected", connected.await(10, TimeUnit.SECONDS));
        return dal.get();
    }

    /** The payment kit's sequence (CalmezaPrinterWrapper): init, wrap, bitmap (plain where mono is not offered), wrap, cut, start, status. */
    static EPrinterReturnsSP printReceipt(SPIPrinter printer) throws Exception {
        // The canvas is white, so the only pure black pixels are those of the text drawn on it.
        Bitmap receipt = Bitmap.createBitmap(300, 120, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(receipt);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setTextSize(28);
        canvas.drawText("TOTAL R$ 12,34", 10, 60, paint);
        printer.initSP();
        printer.lineWrapSP(1);
        try {
            printer.printBitmapWithMonoThresholdSP(receipt, EPrinterBitmapModeSP.HIGH_INTENSITY_BLACK_WHITE);
        } catch (SPPrinterException e) {
            printer.printBitmapSP(receipt);
        }
        printer.lineWrapSP(3);
        // A value of -1 stands for no cut. It stays -1 when getCutModeSP throws, and any value of
        // 0 or more is passed on as the cut mode.
        int cutMode = -1;
        try {
            cutMode = printer.getCutModeSP();
        } catch (SPPrinterException e) {
            // no cutter
        }
        if (cutMode > -1) {
            printer.cutPaperSP(cutMode);
        }
        // startSP sends the buffered job, and the status read afterwards is what each test
        // asserts: SUCCESS on NeptuneDal, NORMALLY on the other two.
        printer.startSP();
        return printer.getStatusSP();
    }

    /**
     * Counts only pixels exactly equal to opaque black, 0xFF000000, so grey anti-aliased edges are
     * not counted; an all-white bitmap gives 0.
     */
    static int blackDots(Bitmap bitmap) {
        int[] px = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(px, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        int black = 0;
        for (int p : px) {
            if (p == Color.BLACK) black++;
        }
        return black;
    }

    @Test
    public void printsOnNeptuneDal() throws Exception {
        SPIDal dal = connect(listener -> new NeptuneDal(context, listener));
        assertEquals(EPrinterReturnsSP.SUCCESS, printReceipt(dal.getSPIPrinter()));
        ReceiptPaper paper = ((StandInPrinter) PaxTerminal.module(com.pax.dal.IPrinter.class)).paper;
        assertTrue(paper.lastFile.exists());
        assertTrue("the receipt's text is on the paper", blackDots(paper.lastReceipt) > 0);
        // Exactly one cut shows that getCutModeSP returned a mode of 0 or more and that cutPaperSP
        // ran once.
        assertEquals(1, paper.cuts);

        // The flag is set after the receipt is printed, so startSP and getStatusSP must both now
        // report WITHOUT_PAPER.
        paper.paperOut = true;
        assertEquals(EPrinterReturnsSP.WITHOUT_PAPER, dal.getSPIPrinter().startSP());
        assertEquals(EPrinterReturnsSP.WITHOUT_PAPER, dal.getSPIPrinter().getStatusSP());
    }

    @Test
    public void printsOnSunmiDal() throws Exception {
        // The model is set before the dal is built, as each test does for its own back end.
        ShadowBuild.setModel("P2");
        SPIDal dal = connect(listener -> new SunmiDal(context, listener));
        SPIPrinter printer = dal.getSPIPrinter();
        assertEquals(EPrinterReturnsSP.NORMALLY, printReceipt(printer));
        ReceiptPaper paper = ((StandInPrinterService) SunmiTerminal.service(SunmiPrinterService.class)).paper;
        assertNotNull(paper.lastFile);
        assertTrue(blackDots(paper.lastReceipt) > 0);
        // a print job's worker thread ends with the job
        SunmiPrinterWrapper job = new SunmiPrinterWrapper(SunmiTerminal.service(SunmiPrinterService.class));
        assertEquals(EPrinterReturnsSP.SUCCESS, job.exitPrinterBuffer());
        assertTrue(job.executor.isShutdown());

        paper.paperOut = true;
        assertEquals(EPrinterReturnsSP.WITHOUT_PAPER, printer.startSP());
        assertEquals(EPrinterReturnsSP.WITHOUT_PAPER, printer.getStatusSP());
        // no printer service: the buffer is not flushed and the call answers at once
        assertEquals(EPrinterReturnsSP.SERVICE_UNAVAILABLE,
                CompletableFuture.supplyAsync(() -> new SunmiPrinterWrapper(null).exitPrinterBuffer()).get(5, TimeUnit.SECONDS));
    }

    @Test
    public void printsOnSpDal() throws Exception {
        ShadowBuild.setModel("V2");
        SPIDal dal = connect(listener -> new SpDal(context, listener));
        // SpDal reports NORMALLY as the final status, like SunmiDal.
        assertEquals(EPrinterReturnsSP.NORMALLY, printReceipt(dal.getSPIPrinter()));
        ReceiptPaper paper = ((StandInPrinterService) SunmiTerminal.service(SunmiPrinterService.class)).paper;
        assertTrue("the raster image sent as ESC/POS is on the paper", blackDots(paper.lastReceipt) > 0);
    }
}
