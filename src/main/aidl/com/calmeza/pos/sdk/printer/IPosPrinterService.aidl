package com.calmeza.pos.sdk.printer;

import com.calmeza.pos.sdk.printer.IPosPrinter;
import com.calmeza.pos.sdk.printer.PosPrintStateInfo;
import com.calmeza.pos.sdk.printer.PosPrinterInfo;

/**
 * The printer service ("com.pos.service.printer"): its printers, their state, and one IPosPrinter per client.
 */
interface IPosPrinterService {
    int getNumberOfPrinters();
    void getPrinterInfo(int printIndex, out PosPrinterInfo info);
    PosPrintStateInfo getPrintStateInfo(int printerIndex);
    IPosPrinter createPrinter(int printIndex, IBinder callback);
    void removePrinter(IPosPrinter printer, IBinder callback);
}
