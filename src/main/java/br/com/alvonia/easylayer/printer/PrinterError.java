/*
 * Carries the details of a failed print job to Listener.onPrinterError: the id returned when the
 * job was queued, the GEDI error code value and a readable cause.
 */
package br.com.alvonia.easylayer.printer;

public class PrinterError {
    private int requestId;
    private int code;
    private String cause;

    public PrinterError(int requestId, int code, String cause) {
        this.requestId = requestId;
        this.code = code;
        this.cause = cause;
    }

    public int getRequestId() {
        return requestId;
    }

    public String getCause() {
        return cause;
    }

    public int getCode() {
        return code;
    }
}
