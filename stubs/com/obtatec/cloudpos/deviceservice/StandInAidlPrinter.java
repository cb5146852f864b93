// Stand-in for the terminal's cloudpos printer service (AidlPrinter): queues the images it is sent and prints them onto a PaperRoll image; cuts are counted.
package com.obtatec.cloudpos.deviceservice;

import android.graphics.Bitmap;
import android.os.RemoteException;

import com.obtatec.cloudpos.aidl.printer.AidlPrinter;
import com.obtatec.cloudpos.aidl.printer.AidlPrinterListener;
import com.obtatec.cloudpos.aidl.printer.PrintCuttingMode;

import java.util.ArrayList;
import java.util.List;

import devicesa.PaperRoll;

public class StandInAidlPrinter extends AidlPrinter.Stub {
    /** Printer states (getPrinterState) and the error code printRuiQueue reports without paper. */
    public static final int STATE_OK = 0, STATE_OUT_OF_PAPER = 1, ERROR_OUT_OF_PAPER = 0xF0;
    public final PaperRoll paper = new PaperRoll("cloudpos", 384);
    public final List<PrintCuttingMode> cuts = new ArrayList<>();
    public boolean open;
    public int gray;

    @Override
    public void open() {
        open = true;
    }

    @Override
    public void close() {
        open = false;
    }

    @Override
    public int getPrinterState() {
        return paper.outOfPaper ? STATE_OUT_OF_PAPER : STATE_OK;
    }

    @Override
    public void setPrinterGray(int gray) {
        this.gray = gray;
    }

    @Override
    public void addRuiImage(Bitmap image, int offset) {
        if (open && image != null) {
            paper.add(image);
        }
    }

    @Override
    public void printRuiQueue(AidlPrinterListener listener) throws RemoteException {
        if (paper.outOfPaper) {
            listener.onError(ERROR_OUT_OF_PAPER);
            return;
        }
        try {
            paper.flush();
            listener.onPrintFinish();
        } catch (Exception e) {
            listener.onError(-1);
        }
    }

    @Override
    public void cuttingPaper(PrintCuttingMode mode) {
        cuts.add(mode);
    }
}
