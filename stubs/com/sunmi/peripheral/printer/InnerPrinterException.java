// Stand-in for the SUNMI terminal SDK (not served by any registry): a device error with its code.
package com.sunmi.peripheral.printer;

public class InnerPrinterException extends Exception {
    private final int errCode;

    public InnerPrinterException(int errCode, String errMsg) {
        super(errMsg);
        this.errCode = errCode;
    }

    public int getErrCode() {
        return errCode;
    }
}
