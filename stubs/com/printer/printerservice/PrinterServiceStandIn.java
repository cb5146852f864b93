// Stand-in for the terminal's printer service (IPrinterService): renders jobs to PNG pages, with a settable status.
package com.printer.printerservice;

import android.graphics.Bitmap;
import android.os.RemoteException;

import java.util.Map;

public class PrinterServiceStandIn extends IPrinterService.Stub {
    public static final int STATE_NORMAL = 0;
    public static final int STATE_NO_PAPER = 1;
    public static final int STATE_TOO_HOT = 2;

    public final PaperRoll paper = new PaperRoll("service");
    /** What printerState answers: 0 normal, 1 no paper, 2 too hot, 4 busy. */
    public volatile int state = STATE_NORMAL;
    public int gray;
    public float letterSpace;
    public String fontPath;
    public String encode = "UTF-8";
    private int lineWrapStep = 24;
    private double total;

    private static int intAttr(Map attributes, String key, int def) {
        Object v = attributes == null ? null : attributes.get(key);
        return v instanceof Number ? ((Number) v).intValue() : def;
    }

    @Override
    public void printerInit(IPrinterCallback callback) {
        paper.flush();
        gray = 0;
        letterSpace = 0;
        lineWrapStep = 24;
    }

    @Override
    public int printerState(IPrinterCallback callback) {
        // The state comes only from the settable state field, never from the hardware; the
        // terminal's service reports its real paper and heat status.
        return state;
    }

    @Override
    public void sendRAWData(byte[] data, IPrinterCallback callback) {
        // Raw commands are only recorded and never carried out, so a cut sent here leaves the page
        // as it is, unlike the terminal, which executes them.
        paper.addRaw(data);
    }

    @Override
    public void setLineWrapStep(int step, IPrinterCallback callback) {
        lineWrapStep = step;
    }

    @Override
    public void printLineWrapWithStart(int lines, IPrinterCallback callback) throws RemoteException {
        paper.feed(lines * lineWrapStep);
        printStart(callback);
    }

    @Override
    public void printWrap(int lines, IPrinterCallback callback) {
        paper.feed(lines * lineWrapStep);
    }

    @Override
    public void setGray(int gray, IPrinterCallback callback) {
        // Gray, font path, letter space and encoding are only stored and never change the rendered
        // page, whereas the terminal's printer applies them to what it prints.
        this.gray = gray;
    }

    @Override
    public void setFontPath(String path, IPrinterCallback callback) {
        fontPath = path;
    }

    @Override
    public void setLetterSpace(float space, IPrinterCallback callback) {
        letterSpace = space;
    }

    @Override
    public void setPrintEncode(String encode, IPrinterCallback callback) {
        this.encode = encode;
    }

    @Override
    public void printBitmapWithStart(Bitmap bitmap, Map attributes, IPrinterCallback callback) {
        paper.addBitmap(bitmap, intAttr(attributes, "key_attributes_align", 0));
    }

    @Override
    public void printBitmapWithAttributes(Bitmap bitmap, Map attributes, IPrinterCallback callback) throws RemoteException {
        printBitmapWithStart(bitmap, attributes, callback);
        printStart(callback);
    }

    @Override
    public void printTextWithStart(String text, Map attributes, IPrinterCallback callback) {
        paper.addText(text, intAttr(attributes, "key_attributes_textsize", 24), intAttr(attributes, "key_attributes_align", 0),
                (intAttr(attributes, "key_attributes_typeface", 0) & 1) != 0);
    }

    @Override
    public void printTextWithAttributes(String text, Map attributes, IPrinterCallback callback) throws RemoteException {
        printTextWithStart(text, attributes, callback);
        printStart(callback);
    }

    @Override
    public void printStart(IPrinterCallback callback) throws RemoteException {
        if (state != STATE_NORMAL) {
            if (callback != null) callback.onException(state, state == STATE_NO_PAPER ? "no paper" : "printer not ready");
            return;
        }
        if (callback != null) callback.onStart();
        int dots = paper.flush();
        total += dots;
        if (callback != null) {
            callback.onLength(dots, total);
            callback.onComplete();
        }
    }
}
