package br.com.priritix.tectoysallmodules;

import com.sunmi.peripheral.printer.InnerResultCallback;

/**
 * Print callback that ignores every result it receives.
 */
public final class PrintResultCallback4 extends InnerResultCallback {
    @Override
    public final void onReturnString(String result) {
        // Every callback result is ignored; the only action is calling InstanceHolder.getInstance().
        InstanceHolder.getInstance();
    }

    @Override
    public final void onRunResult(boolean success) {
        InstanceHolder.getInstance();
    }

    @Override
    public final void onPrintResult(int code, String message) {
        InstanceHolder.getInstance();
    }

    @Override
    public final void onRaiseException(int code, String message) {
        InstanceHolder.getInstance();
    }
}
