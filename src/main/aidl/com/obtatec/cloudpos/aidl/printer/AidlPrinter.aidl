// Binder interface AidlPrinter of the terminal's printer service, written from the calls the easylayer Printer makes; the build runs Debian's aidl on it.
package com.obtatec.cloudpos.aidl.printer;

interface AidlPrinter {
    void open();
    void close();
    int getPrinterState();
    void setPrinterGray(int gray);
    void addRuiImage(in android.graphics.Bitmap image, int offset);
    void printRuiQueue(com.obtatec.cloudpos.aidl.printer.AidlPrinterListener listener);
    void cuttingPaper(in com.obtatec.cloudpos.aidl.printer.PrintCuttingMode mode);
}
