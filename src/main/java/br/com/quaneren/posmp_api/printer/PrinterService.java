/*
 * Wraps the shared Printer singleton, so creating many PrinterService objects still yields one
 * Printer per process.
 */
package br.com.quaneren.posmp_api.printer;

import android.content.Context;

/**
 * The printer service of SytaDexHelper: the process's remote printer.
 */
public class PrinterService {
    private final Printer printer;

    public PrinterService(Context context) {
        this.printer = Printer.getInstance(context);
    }
}
