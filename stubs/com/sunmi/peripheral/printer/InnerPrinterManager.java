// Stand-in for the SUNMI terminal SDK (not served by any registry): the members the callers use.
package com.sunmi.peripheral.printer;

import android.content.Context;

public class InnerPrinterManager {

    public static InnerPrinterManager getInstance() { throw new UnsupportedOperationException("getInstance");
    }


    public void hasPrinter(SunmiPrinterService p0) {
    }

    public void bindService(Context p0, InnerPrinterCallback p1) {
    }
}
