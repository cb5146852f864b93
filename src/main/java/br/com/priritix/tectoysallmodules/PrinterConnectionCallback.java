/*
 * Receives the printer service's connect and disconnect events and keeps the shared SunmiState
 * printerService field in step with them. On connect the field is set to the given service, even
 * when it is null. It then asks InnerPrinterManager whether that service has a printer, ignores
 * the answer and only logs an InnerPrinterException. On disconnect the field is cleared.
 */
package br.com.priritix.tectoysallmodules;

import com.sunmi.peripheral.printer.InnerPrinterCallback;
import com.sunmi.peripheral.printer.InnerPrinterException;
import com.sunmi.peripheral.printer.InnerPrinterManager;
import com.sunmi.peripheral.printer.SunmiPrinterService;

/**
 * Callback de conexão com o serviço de impressão da Sunmi.
 */
public final class PrinterConnectionCallback extends InnerPrinterCallback {

    public final PrinterBinder listener;

    public PrinterConnectionCallback(PrinterBinder listener) {
        this.listener = listener;
    }

    @Override
    public void onConnected(SunmiPrinterService service) {
        if (service == null) {
            InstanceHolder.getInstance();
        }
        InstanceHolder.getInstance();
        SunmiState.getInstance().printerService = service;
        try {
            InnerPrinterManager.getInstance().hasPrinter(service);
        } catch (InnerPrinterException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDisconnected() {
        SunmiState.getInstance().printerService = null;
        InstanceHolder.getInstance();
    }
}
