/*
 * Receives printer results and hands the outcome to the SunmiPrinterWrapper it was built with.
 * Each outcome sets the wrapper's success flag and then counts down its latch, so a thread waiting
 * on that latch can continue.
 */
package br.com.priritix.tectoysallmodules;

import com.sunmi.peripheral.printer.InnerResultCallback;

public final class PrintResultCallback extends InnerResultCallback {

    public final SunmiPrinterWrapper task;

    public PrintResultCallback(SunmiPrinterWrapper task) {
        this.task = task;
    }

    @Override
    public final void onPrintResult(int code, String msg) {
        InstanceHolder.getInstance().getClass();
        // Only code 0 counts as success; any other code stores false. Both paths set the flag
        // before countDown, so a waiter released by the latch sees the value.
        if (code == 0) {
            task.success = true;
            task.latch.countDown();
        } else {
            task.success = false;
            task.latch.countDown();
        }
    }

    @Override
    public final void onRaiseException(int code, String msg) {
        InstanceHolder.getInstance().getClass();
        task.success = false;
        task.latch.countDown();
    }

    /**
     * Neither this method nor onRunResult touches the latch, so a waiter is released only by
     * onPrintResult or onRaiseException.
     */
    @Override
    public final void onReturnString(String info) {
        InstanceHolder.getInstance().getClass();
    }

    @Override
    public final void onRunResult(boolean isSuccess) {
        InstanceHolder.getInstance().getClass();
    }
}
