package br.com.priritix.tectoysallmodules;

import com.sunmi.peripheral.printer.SunmiPrinterService;

public final class PrinterStatus2 {
    /**
     * Stays -1 because the constructor reads nothing from the service.
     */
    public int statusCode = -1;

    // The printer state is not read at construction.
    public PrinterStatus2(SunmiPrinterService service) {
    }
}
