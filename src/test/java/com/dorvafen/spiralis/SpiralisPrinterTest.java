/*
 * Checks one print job end to end on SpiralisService. Text and a thresholded grey ramp are queued
 * through SPIPrinter and started, and then the service's recorded text and saved PNG receipt are
 * inspected. Setting the service's printerStatus to 0 then makes the printer report no paper, and
 * each listener-based print call must report SERVICE_UNAVAILABLE. printerStatus is set back to 1
 * at the end because the service is shared through SpiralisTerminal.
 */
package com.dorvafen.spiralis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.dorvafen.spiralis.printer.SPIPrinter;
import com.dorvafen.spiralis.printer.SPPrinterListener;
import com.dorvafen.spiralis.printer.enums.EPrinterAlignmentSP;
import com.dorvafen.spiralis.printer.enums.EPrinterBitmapModeSP;
import com.dorvafen.spiralis.printer.enums.EPrinterReturnsSP;
import com.dorvafen.spiralis.service.SpiralisService;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Printing through SPIPrinter onto the Spiralis printer service. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SpiralisPrinterTest {

    @Test
    public void printsTextAndThresholdedBitmapThenReportsPaperOut() throws Exception {
        SPIPrinter printer = SpiralisTerminal.dal().getSPIPrinter();
        SpiralisService service = SpiralisTerminal.service();
        service.printerStatus = 1;

        assertEquals(EPrinterReturnsSP.SUCCESS, printer.initSP());
        printer.setAlignmentSP(EPrinterAlignmentSP.CENTER);
        printer.printStrSP("RECIBO 0042", "TEXT");
        // a grey ramp: with the high-intensity threshold every pixel prints pure black or white
        Bitmap ramp = Bitmap.createBitmap(256, 16, Bitmap.Config.ARGB_8888);
        // Each column x gets grey level x in all three channels, so the 256 columns run from black
        // at 0 to white at 255, over 16 rows.
        for (int x = 0; x < 256; x++) {
            for (int y = 0; y < 16; y++) {
                ramp.setPixel(x, y, Color.rgb(x, x, x));
            }
        }
        printer.printBitmapWithMonoThresholdSP(ramp, EPrinterBitmapModeSP.HIGH_INTENSITY_BLACK_WHITE);
        printer.lineWrapSP(2);
        // The test expects cutPaperSP to return -1 here, while the job still starts normally
        // below.
        assertEquals(-1, printer.cutPaperSP(0));
        assertEquals(EPrinterReturnsSP.NORMALLY, printer.startSP());

        assertTrue(service.printedText.contains("RECIBO 0042"));
        byte[] png = Files.readAllBytes(service.lastReceipt.toPath());
        Bitmap receipt = BitmapFactory.decodeByteArray(png, 0, png.length);
        // The expected height is 28 + 16 + 2 * 28 = 100 pixels: 28 for the text line, 16 for the
        // bitmap rows and 28 for each of the two lines from lineWrapSP(2).
        assertEquals(28 + 16 + 2 * 28, receipt.getHeight());
        // Row 28 + 8 is the middle of the bitmap band. Column 150 (grey 150) must come out black
        // and column 220 white, so the high-intensity threshold lies between those two levels.
        assertEquals(Color.BLACK, receipt.getPixel(150, 28 + 8));
        assertEquals(Color.WHITE, receipt.getPixel(220, 28 + 8));

        service.printerStatus = 0;
        assertEquals(EPrinterReturnsSP.WITHOUT_PAPER, printer.getStatusSP());
        // the listener calls hear of the failed print through onError
        List<Integer> codes = new ArrayList<>();
        SPPrinterListener listener = new SPPrinterListener() {
            @Override public void onError(int code) { codes.add(code); }
            @Override public void onSuccess() { codes.add(0); }
        };
        // Three different print calls each must reach onError with the unavailable code. None may
        // reach onSuccess, which would add 0 to the list.
        printer.printSP(ramp, listener);
        printer.printSP(ramp, 0, listener);
        printer.printStrDirectlySP("RECIBO 0043", listener);
        int unavailable = EPrinterReturnsSP.SERVICE_UNAVAILABLE.getCod();
        assertEquals(Arrays.asList(unavailable, unavailable, unavailable), codes);
        service.printerStatus = 1;
    }
}
