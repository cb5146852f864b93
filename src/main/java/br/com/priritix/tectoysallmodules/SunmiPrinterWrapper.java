package br.com.priritix.tectoysallmodules;

import android.os.Build;
import android.os.RemoteException;

import br.com.calmeza.printer.SPPrinterException;
import br.com.calmeza.printer.enums.EPrinterReturnsSP;

import com.sunmi.peripheral.printer.SunmiPrinterService;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class SunmiPrinterWrapper {

    public final SunmiPrinterService printerService;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public boolean success = false;
    public final CountDownLatch latch = new CountDownLatch(1);

    public SunmiPrinterWrapper(SunmiPrinterService printerService) {
        this.printerService = printerService;
    }

    /**
     * <p>
     *     Finaliza as operacoes de impressao na fila de impressao e realiza a impressao em si
     * </p>
     *
     * */
    public final EPrinterReturnsSP exitPrinterBuffer() {
        // Below API 24 no printing is attempted and the call logs and returns GENERIC_ERROR.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //Api level 24+
            try {
                boolean needPaper = false;
                try {
                    if (printerService == null) {
                        throw new SPPrinterException(EPrinterReturnsSP.SERVICE_UNAVAILABLE);
                    } else {
                        // Printer state 4 is taken to mean out of paper, which short-circuits to
                        // WITHOUT_PAPER without flushing the buffer.
                        if (printerService.updatePrinterState() == 4) {
                            needPaper = true;
                        }
                    }
                } catch (SPPrinterException | RemoteException ex) {
                    // A missing service or RemoteException during the state check is mapped and
                    // returned without attempting the flush.
                    return ex instanceof SPPrinterException
                            ? EPrinterReturnsSP.getEPrinterByCode(((SPPrinterException) ex).getCodeError())
                            : PrinterExceptionMapper.fromRemoteException((RemoteException) ex);
                }

                if (needPaper) return EPrinterReturnsSP.WITHOUT_PAPER;

                // The callback sets the result flag and releases the latch
                Callable<Void> callable = () -> {
                    printerService.exitPrinterBufferWithCallback(true, new PrintResultCallback(SunmiPrinterWrapper.this));
                    return null;
                };

                // The flush runs on the single-thread executor while this thread blocks until the
                // callback counts down the latch.
                executor.submit(callable).get();
                // The latch has a count of one and is never reset, and the executor is shut down
                // when the call ends, so an instance serves one print job; a later call's flush
                // is refused and answers GENERIC_ERROR. This wait has no timeout.
                latch.await();

                // success is written by the callback; it is read only after the latch is released.
                return success
                        ? EPrinterReturnsSP.SUCCESS
                        : EPrinterReturnsSP.GENERIC_ERROR;
            } catch (Exception ex) {
                InstanceHolder.getInstance().e(ex.getMessage());
                return EPrinterReturnsSP.GENERIC_ERROR;
            } finally {
                // Each print job has its own wrapper, so its worker thread ends with the job.
                executor.shutdown();
            }
        } else {
            InstanceHolder.getInstance().e();
            return EPrinterReturnsSP.GENERIC_ERROR;
        }
    }

}
