/*
 * Drives a cash drawer through the Sunmi printer service. Status and open count are read directly.
 * Opening is requested with a callback, and its result is read back from a status object after a
 * fixed wait.
 */
package br.com.priritix.tectoysallmodules;

import android.os.RemoteException;
import android.os.SystemClock;

import br.com.calmeza.cashdrawer.SPICashDrawer;

import com.sunmi.peripheral.printer.SunmiPrinterService;

public final class SunmiCashDrawer implements SPICashDrawer {
    public final SunmiPrinterService printer;

    public SunmiCashDrawer(SunmiPrinterService sunmiPrinterService) {
        this.printer = sunmiPrinterService;
    }

    /**
     * Returns 0 when the service reports true, and -1 both for false and for a failed remote call,
     * so callers cannot tell those two apart.
     */
    @Override
    public final int getDrawerStatusSP() {
        SunmiPrinterService sunmiPrinterService = this.printer;
        try {
            if (sunmiPrinterService.getDrawerStatus()) {
                return 0;
            }
            return -1;
        } catch (RemoteException unused) {
            return -1;
        }
    }

    @Override
    public final int getOpenDrawerTimesSP() {
        SunmiPrinterService sunmiPrinterService = this.printer;
        try {
            return sunmiPrinterService.getOpenDrawerTimes();
        } catch (RemoteException unused) {
            return -1;
        }
    }

    /**
     * Blocks the calling thread for one second. A RemoteException skips the wait and returns
     * whatever statusCode holds at that moment.
     */
    @Override
    public final int open() {
        SunmiPrinterService sunmiPrinterService = this.printer;
        PrinterStatus2 printerStatus = new PrinterStatus2(sunmiPrinterService);
        try {
            sunmiPrinterService.openDrawer(new PrintResultCallback2(printerStatus));
        } catch (RemoteException e) {
            return printerStatus.statusCode;
        }
        // Give the callback time to report the result
        SystemClock.sleep(1000);
        int statusCode = printerStatus.statusCode;
        if (statusCode == 0) {
            return 0;
        }
        return statusCode;
    }
}
