package com.dorvafen.spiralis.printer;

/**
 * Callback for the asynchronous print calls; PrinterImpl invokes onSuccess, or onError with
 * the failure's code.
 */
public interface SPPrinterListener {

    void onError(int code);

    void onSuccess();

}
