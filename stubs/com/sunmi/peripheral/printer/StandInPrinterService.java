// Stand-in for the SUNMI terminal's printer service: prints on a ReceiptPaper (saved under target/ at each cut or buffer commit) and reports state 1, or 4 without paper.
package com.sunmi.peripheral.printer;

import android.graphics.Bitmap;
import android.os.RemoteException;

import standin.printer.ReceiptPaper;

public class StandInPrinterService implements SunmiPrinterService {
    public final ReceiptPaper paper = new ReceiptPaper("sunmi");
    private boolean buffered;
    public int drawerOpenings;

    private int state() {
        return paper.paperOut ? 4 : 1;
    }

    /** Without buffering the receipt is torn off at the cut; in buffer mode when the buffer is left. */
    private void done(InnerResultCallback callback) throws RemoteException {
        if (callback != null) {
            callback.onRunResult(true);
        }
    }

    @Override
    public int updatePrinterState() {
        return state();
    }

    @Override
    public void printerInit(InnerResultCallback callback) throws RemoteException {
        paper.clear();
        if (callback != null) {
            callback.onRunResult(true);
        }
    }

    @Override
    public void enterPrinterBuffer(boolean clean) {
        if (clean) {
            paper.clear();
        }
        buffered = true;
    }

    @Override
    public void exitPrinterBufferWithCallback(boolean commit, InnerResultCallback callback) throws RemoteException {
        buffered = false;
        if (paper.paperOut) {
            callback.onPrintResult(state(), "out of paper");
            return;
        }
        if (commit) {
            paper.eject();
        } else {
            paper.clear();
        }
        callback.onPrintResult(0, "ok");
    }

    @Override
    public void cutPaper(InnerResultCallback callback) throws RemoteException {
        if (!buffered) {
            paper.eject();
        }
        paper.cut();
        if (callback != null) {
            callback.onRunResult(true);
        }
    }

    @Override
    public void lineWrap(int lines, InnerResultCallback callback) throws RemoteException {
        paper.feed(lines * paper.textSize);
        done(callback);
    }

    @Override
    public void sendRAWData(byte[] data, InnerResultCallback callback) throws RemoteException {
        paper.raw(data);
        done(callback);
    }

    @Override
    public void printText(String text, InnerResultCallback callback) throws RemoteException {
        paper.text(text.endsWith("\n") ? text.substring(0, text.length() - 1) : text);
        done(callback);
    }

    @Override
    public void printBitmap(Bitmap bitmap, InnerResultCallback callback) throws RemoteException {
        paper.bitmap(bitmap);
        done(callback);
    }

    /** Type 0 prints as is, 1 in black and white, 2 in grey levels (printed as is here). */
    @Override
    public void printBitmapCustom(Bitmap bitmap, int type, InnerResultCallback callback) throws RemoteException {
        if (type == 1) {
            paper.mono(bitmap, 128);
        } else {
            paper.bitmap(bitmap);
        }
        done(callback);
    }

    /**
     * Does nothing, where the terminal's service applies the style to what it prints next.
     */
    @Override
    public void setPrinterStyle(int key, int value) {
    }

    /**
     * Alignment is ignored here; on the terminal it places the text that follows.
     */
    @Override
    public void setAlignment(int alignment, InnerResultCallback callback) {
    }

    @Override
    public void setFontName(String typeface, InnerResultCallback callback) {
    }

    @Override
    public void setFontSize(int size, InnerResultCallback callback) {
        paper.textSize = size;
    }

    /**
     * True once any opening was counted, not whether the drawer is open now as on the terminal.
     */
    @Override
    public boolean getDrawerStatus() {
        return drawerOpenings > 0;
    }

    @Override
    public int getOpenDrawerTimes() {
        return drawerOpenings;
    }

    @Override
    public void openDrawer(InnerResultCallback callback) throws RemoteException {
        drawerOpenings++;
        if (callback != null) {
            callback.onRunResult(true);
            callback.onPrintResult(0, "drawer opened");
        }
    }
}
