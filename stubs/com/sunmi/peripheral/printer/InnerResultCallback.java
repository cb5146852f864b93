// Stand-in for the SUNMI terminal SDK (not served by any registry): the members the callers use.
package com.sunmi.peripheral.printer;

public abstract class InnerResultCallback {

    public abstract void onPrintResult(int code, String msg);

    public abstract void onRaiseException(int code, String msg);

    public abstract void onReturnString(String info);

    public abstract void onRunResult(boolean isSuccess);
}
