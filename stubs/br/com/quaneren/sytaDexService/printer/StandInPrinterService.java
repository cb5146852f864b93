// Stand-in for the terminal's remote printer service (IPrinterService): decodes the JPEG it is sent onto a PaperRoll image.
package br.com.quaneren.sytaDexService.printer;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.RemoteException;

import java.io.IOException;

import br.com.quaneren.posmp_api.printer.IPrinterCommands;
import br.com.quaneren.posmp_api.printer.IPrinterService;
import br.com.quaneren.posmp_api.printer.PrinterListener;
import devicesa.PaperRoll;

/**
 * Keeps a sent JPEG only if it decodes to the Bundle's width and height; printWithCallback flushes
 * the PaperRoll, or reports 0xf0 when out of paper, 1 when nothing is queued, 2 on a flush
 * failure.
 */
public class StandInPrinterService extends IPrinterService.IPrinterServiceStub {
    /** Error code the service reports when the paper is out. */
    public static final int OUT_OF_PAPER = 0xf0;
    public final PaperRoll paper = new PaperRoll("posmp", 380);
    public int mode;

    private final IPrinterCommands.Stub commands = new IPrinterCommands.Stub() {
        @Override
        public void setMode(int m) {
            mode = m;
        }

        @Override
        public void printBitmap(Bundle format, byte[] jpeg) {
            Bitmap bitmap = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
            if (bitmap != null && bitmap.getWidth() == format.getInt("width") && bitmap.getHeight() == format.getInt("height")) {
                paper.add(bitmap);
            }
        }

        @Override
        public void printWithCallback(PrinterListener listener) throws RemoteException {
            if (paper.outOfPaper) {
                paper.discard();
                listener.onError(OUT_OF_PAPER);
                return;
            }
            if (paper.pending() == 0) {
                listener.onError(1);
                return;
            }
            try {
                paper.flush();
                listener.onFinish();
            } catch (IOException e) {
                listener.onError(2);
            }
        }
    };

    @Override
    public IPrinterCommands getPrinterCommands() {
        return commands;
    }
}
