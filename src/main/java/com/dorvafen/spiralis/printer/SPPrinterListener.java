package com.dorvafen.spiralis.printer;

/**
 * Callback for the asynchronous print calls; PrinterImpl only ever invokes onSuccess.
 */
public interface SPPrinterListener {

    void onError(int code);

    void onSuccess();

}
