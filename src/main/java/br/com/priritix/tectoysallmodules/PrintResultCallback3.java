/*
 * Receives the InnerResultCallback printer callbacks (print result, returned string, raised
 * exception, run result), and in each one only calls InstanceHolder.getInstance().getClass(),
 * leaving the codes, messages and flags passed in unused.
 */
package br.com.priritix.tectoysallmodules;

import com.sunmi.peripheral.printer.InnerResultCallback;

public final class PrintResultCallback3 extends InnerResultCallback {
    @Override // com.sunmi.peripheral.printer.InnerResultCallback
    public final void onPrintResult(int code, String msg) {
        InstanceHolder.getInstance().getClass();
    }

    @Override
    public final void onReturnString(String info) {
        InstanceHolder.getInstance().getClass();
    }

    @Override
    public final void onRaiseException(int code, String msg) {
        InstanceHolder.getInstance().getClass();

    }

    @Override
    public final void onRunResult(boolean isSuccess) {
        InstanceHolder.getInstance().getClass();
    }
}
