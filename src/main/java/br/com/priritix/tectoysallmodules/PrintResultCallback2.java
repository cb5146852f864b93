package br.com.priritix.tectoysallmodules;

import com.sunmi.peripheral.printer.InnerResultCallback;

/**
 * Classe que recebe o callback da impressora e informa o resultado ao
 * {@link PrinterStatus2} pai.
 */
public final class PrintResultCallback2 extends InnerResultCallback {

    /**
     * Receives only the print result code; the other callbacks are ignored.
     */
    public final PrinterStatus2 target;

    public PrintResultCallback2(PrinterStatus2 target) {
        this.target = target;
    }

    @Override public void onRunResult(boolean isSuccess) { /* não usado */ }

    @Override public void onReturnString(String result) { /* não usado */ }

    @Override
    public void onRaiseException(int code, String msg) { /* não usado */ }

    @Override
    public void onPrintResult(int code, String msg) {
        // Only the code is kept; msg is dropped, and the write comes from the printer service
        // thread.
        target.statusCode = code;
    }
}
