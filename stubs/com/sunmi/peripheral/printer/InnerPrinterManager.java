// Stand-in for the SUNMI terminal SDK (not served by any registry): binds the terminal's printer service.
package com.sunmi.peripheral.printer;

import android.content.Context;

import sunmi.paylib.SunmiTerminal;

public class InnerPrinterManager {
    private static InnerPrinterManager instance;

    public static synchronized InnerPrinterManager getInstance() {
        if (instance == null) {
            instance = new InnerPrinterManager();
        }
        return instance;
    }

    /** Connects the callback to the terminal's printer service; false when the terminal has none. */
    public boolean bindService(Context context, InnerPrinterCallback callback) throws InnerPrinterException {
        if (callback == null) {
            throw new InnerPrinterException(-1, "callback is null");
        }
        SunmiPrinterService service = (SunmiPrinterService) SunmiTerminal.services.get(SunmiPrinterService.class);
        if (service == null) {
            return false;
        }
        callback.onConnected(service);
        return true;
    }

    public boolean hasPrinter(SunmiPrinterService service) throws InnerPrinterException {
        return service != null;
    }
}
