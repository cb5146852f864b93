package com.printer.printerservice;

import android.graphics.Bitmap;
import com.printer.printerservice.IPrinterCallback;

/**
 * The terminal's printer service: settings, text and bitmap jobs, raw ESC/POS data and state (0 normal, 1 no paper, 2 too hot, 4 busy); progress comes back through IPrinterCallback.
 */
interface IPrinterService {
    void printerInit(IPrinterCallback callback);
    int printerState(IPrinterCallback callback);
    void sendRAWData(in byte[] data, IPrinterCallback callback);
    void setLineWrapStep(int step, IPrinterCallback callback);
    void printLineWrapWithStart(int lines, IPrinterCallback callback);
    void printWrap(int lines, IPrinterCallback callback);
    void setGray(int gray, IPrinterCallback callback);
    void setFontPath(String path, IPrinterCallback callback);
    void setLetterSpace(float space, IPrinterCallback callback);
    void setPrintEncode(String encode, IPrinterCallback callback);
    void printBitmapWithStart(in Bitmap bitmap, in Map attributes, IPrinterCallback callback);
    void printBitmapWithAttributes(in Bitmap bitmap, in Map attributes, IPrinterCallback callback);
    void printTextWithStart(String text, in Map attributes, IPrinterCallback callback);
    void printTextWithAttributes(String text, in Map attributes, IPrinterCallback callback);
    void printStart(IPrinterCallback callback);
}
