// Stand-in for the SUNMI terminal SDK (not served by any registry): the members the callers use.
package com.sunmi.peripheral.printer;

public abstract class InnerPrinterCallback {

    public abstract void onConnected(SunmiPrinterService service);

    public abstract void onDisconnected();
}
