// Binder interface AidlPrinterListener of the terminal's printer service, written from the calls the easylayer Printer makes; the build runs Debian's aidl on it.
package com.obtatec.cloudpos.aidl.printer;

interface AidlPrinterListener {
    void onError(int errorCode);
    void onPrintFinish();
}
