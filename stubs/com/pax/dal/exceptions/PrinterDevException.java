// Stand-in for the vendor DAL's printer exception (not served by any registry): an error code and its message.
package com.pax.dal.exceptions;

public class PrinterDevException extends Exception {
    private final int errCode;

    public PrinterDevException(int errCode, String message) {
        super(message);
        this.errCode = errCode;
    }

    public int getErrCode() {
        return errCode;
    }
}
