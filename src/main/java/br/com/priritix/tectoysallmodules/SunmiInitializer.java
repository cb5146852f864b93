/*
 * Starts the Sunmi payment kernel and printer service, and fills the shared SunmiState with the
 * kernel's service handles. ensureInitialized is the entry point. It starts the kernel on a
 * background thread when the state is not initialized, binds the printer service when none is
 * stored, and then blocks for half a second. The connection result reaches handleInitStatus
 * through a CompletableFuture handed to SunmiConnectCallback, and handleInitStatus updates the
 * SunmiState singleton.
 */
package br.com.priritix.tectoysallmodules;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;

import br.com.calmeza.dal.HardwareServiceListenerSP;
import br.com.calmeza.dal.SPIDal;

import com.sunmi.peripheral.printer.InnerPrinterException;
import com.sunmi.peripheral.printer.InnerPrinterManager;

import java.util.concurrent.CompletableFuture;

import sunmi.paylib.SunmiPayKernel;

public final class SunmiInitializer {
    public final SunmiState state;
    /**
     * Not final, because initKernel assigns it; a CONNECTED result copies it into the singleton.
     */
    public SunmiPayKernel payKernel;
    public final HardwareServiceListenerSP listener;
    public final SPIDal dal;

    public SunmiInitializer(SunmiState state, HardwareServiceListenerSP listener, SPIDal dal) {
        this.state = state;
        this.listener = listener;
        this.dal = dal;
    }

    public final void ensureInitialized(Context context) {
        InstanceHolder.getInstance();
        if (!state.initialized) {
            // initKernel uses CompletableFuture, which needs API level 24, so older devices skip
            // the kernel start and go straight to printer binding.
            if (Build.VERSION.SDK_INT >= 24) initKernel(context);
            InstanceHolder.getInstance();
        }

        if (state.printerService == null) {
            bindPrinterService(context, false);
            InstanceHolder.getInstance();
        }
        // Sleeps 500 ms on the calling thread on every call, even when both steps above were
        // skipped.
        SystemClock.sleep(500);
    }

    public final void initKernel(Context ctx) {
        InstanceHolder.getInstance();
        CompletableFuture<ConnectionState> fut = new CompletableFuture<>();

        payKernel = SunmiPayKernel.getInstance();
        // initPaySDK runs on a new thread, so initKernel returns at once; the callback receives
        // the future to report the connection result.
        new Thread(() -> payKernel.initPaySDK(ctx, new SunmiConnectCallback(this, ctx, fut))).start();

        // handleInitStatus runs only once the future completes; if it never completes, no kernel
        // is stored.
        fut.thenAccept(this::handleInitStatus);
    }

    public final void handleInitStatus(ConnectionState state) {
        // The parameter shadows the state field, so results go to SunmiState.getInstance(), which
        // need not be the injected state object.
        switch (state) {
            case CONNECTED:
                System.out.println("payKernel is null " + (payKernel == null));
                SunmiState.getInstance().payKernel = payKernel;
                break;
            case DISCONNECTED:
            case ERROR:
                SunmiState.getInstance().payKernel = null;
                break;
        }
    }

    public final void bindPrinterService(Context ctx, boolean notifyClient) {
        InstanceHolder.getInstance();
        // Kernel handles are copied only when the injected state already holds a kernel, and icc
        // is not filled here. The printer bind below runs either way.
        if (state.payKernel != null) {
            state.basicOpt = state.payKernel.mBasicOptV2;
            state.deviceInfo = state.payKernel.mIDeviceInfo;
            state.certificateManager = state.payKernel.mICertificateManager;
            state.deviceManager = state.payKernel.mIDeviceManager;
            state.servicePreference = state.payKernel.mIServicePreference;
            state.customApi = state.payKernel.mSunmiCustomApi;
            state.networkManager = state.payKernel.mINetworkManager;
            state.softwareManager = state.payKernel.mISoftwareManager;
            state.systemManager = state.payKernel.mISystemManager;
            state.systemUiManager = state.payKernel.mISystemUIManager;
            state.pinPad = state.payKernel.mPinPadOptV2;
            state.readCard = state.payKernel.mReadCardOptV2;
            state.security = state.payKernel.mSecurityOptV2;
            state.printer = state.payKernel.mPrinterOptV2;
            state.phoneManager = state.payKernel.mSPIPhoneManager;
            state.commManager = state.payKernel.mSPICommManager;
            state.ped = state.payKernel.mSPIPed;

            InstanceHolder.getInstance();
        } else {
            InstanceHolder.getInstance();
        }

        try {
            InnerPrinterManager.getInstance().bindService(ctx, new PrinterServiceCallback(this, notifyClient));
        } catch (InnerPrinterException e) {
            InstanceHolder.getInstance();
        }
    }
}
