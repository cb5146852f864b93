// Stand-in for the POS SDK printer service ("com.pos.service.printer"): one printer that renders to PNG pages, paper and head temperature settable.
package com.calmeza.pos.service;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.IBinder;
import android.os.RemoteException;

import com.calmeza.pos.sdk.printer.IPosPrinter;
import com.calmeza.pos.sdk.printer.IPosPrinterListener;
import com.calmeza.pos.sdk.printer.IPosPrinterService;
import com.calmeza.pos.sdk.printer.PosPrintData;
import com.calmeza.pos.sdk.printer.PosPrintStateInfo;
import com.calmeza.pos.sdk.printer.PosPrinterInfo;
import com.calmeza.pos.sdk.utils.PosParameters;
import com.printer.printerservice.PaperRoll;

import java.util.List;

public class PosPrinterServiceStandIn extends IPosPrinterService.Stub {
    public final PaperRoll paper = new PaperRoll("possdk");
    public volatile boolean havePaper = true;
    /** Head temperature in degrees Celsius. */
    public volatile int temperature = 35;
    private int totalDots;
    private int beforeDots;
    private int state;

    @Override
    public int getNumberOfPrinters() {
        return 1;
    }

    @Override
    public void getPrinterInfo(int printIndex, PosPrinterInfo info) {
        info.mHavePaper = havePaper ? 1 : 0;
        info.mTemperature = temperature;
    }

    @Override
    public PosPrintStateInfo getPrintStateInfo(int printerIndex) {
        PosPrintStateInfo info = new PosPrintStateInfo();
        info.mState = state;
        info.mPrintedLines = totalDots;
        return info;
    }

    @Override
    public IPosPrinter createPrinter(int printIndex, IBinder callback) {
        return printIndex == 0 ? new Printer() : null;
    }

    @Override
    public void removePrinter(IPosPrinter printer, IBinder callback) {
    }

    private class Printer extends IPosPrinter.Stub {
        private IPosPrinterListener listener;
        private final PosParameters params = new PosParameters();

        private int print0() throws RemoteException {
            if (!havePaper) {
                if (listener != null) listener.onError(-2, 0);
                return -2;
            }
            if (temperature > 65) {
                if (listener != null) listener.onError(-3, temperature);
                return -3;
            }
            state = 1;
            beforeDots = totalDots;
            totalDots += paper.flush();
            state = 0;
            if (listener != null) listener.onInfo(0, totalDots - beforeDots);
            return 0;
        }

        private int size() {
            int s = params.getInt("font-size");
            return s > 0 ? s : 24;
        }

        @Override public void registerListener(IPosPrinterListener l) { listener = l; }
        @Override public void unregisterListener(IPosPrinterListener l) { if (listener == l) listener = null; }
        @Override public void release() { paper.flush(); }
        @Override public void setParameters(String p) {
            PosParameters in = new PosParameters();
            in.unflatten(p);
            for (String kv : in.flatten().split(";")) {
                int i = kv.indexOf('=');
                if (i > 0) params.set(kv.substring(0, i), kv.substring(i + 1));
            }
        }
        @Override public String getParameters() { return params.flatten(); }
        @Override public void getPrintStateInfo(PosPrintStateInfo info) { info.mState = state; info.mPrintedLines = totalDots; }
        @Override public int setCursor(int x, int y) { return 0; }
        @Override public int addTextToCache(String t, int l, int r) { paper.addText(t, size(), Math.max(0, params.getInt("print-align")), false); return 0; }
        @Override public int addTextToCurCache(String t) { return addTextToCache(t, 0, 0); }
        @Override public int addBmpToCache(String path, int l, int r) {
            Bitmap b = BitmapFactory.decodeFile(path);
            if (b == null) return -1;
            paper.addBitmap(b, 0);
            return 0;
        }
        @Override public int addBmpToCurCache(String path) { return addBmpToCache(path, 0, 0); }
        @Override public int cleanCache() { paper.flush(); return 0; }
        @Override public int print() throws RemoteException { return print0(); }
        @Override public int printText(String t) throws RemoteException { addTextToCurCache(t); return print0(); }
        @Override public int printBmp(String path) throws RemoteException { return addBmpToCurCache(path) == 0 ? print0() : -1; }
        @Override public int setPrintCtrlFeed(int type, int feed, int flag) { paper.feed(feed); return 0; }
        @Override public int addRawDataToCache(byte[] b) { paper.addRaw(b); return 0; }
        @Override public int printRawData(byte[] b) throws RemoteException { paper.addRaw(b); return print0(); }
        @Override public int getBeforePixLineCnt() { return beforeDots; }
        @Override public int getTotalPixLineCnt() { return totalDots; }
        @Override public long getCurrentEndPrintTime() { return System.currentTimeMillis(); }
        @Override public int addBitmapToCache(Bitmap b) { if (b == null) return -1; paper.addBitmap(b, 0); return 0; }
        @Override public int printBitmap(Bitmap b) throws RemoteException { return addBitmapToCache(b) == 0 ? print0() : -1; }
        @Override public int addBatchDataToCache(List<PosPrintData> list) {
            for (PosPrintData d : list) {
                if (d.mText != null) addTextToCurCache(d.mText);
                if (d.mBitmap != null) addBitmapToCache(d.mBitmap);
                if (d.mImagePath != null) addBmpToCurCache(d.mImagePath);
            }
            return 0;
        }
        @Override public int printBatchData(List<PosPrintData> list) throws RemoteException { addBatchDataToCache(list); return print0(); }
    }
}
