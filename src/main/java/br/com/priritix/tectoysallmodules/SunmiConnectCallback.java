package br.com.priritix.tectoysallmodules;

import android.content.Context;
import android.os.Build;

import java.util.concurrent.CompletableFuture;

import sunmi.paylib.SunmiPayKernel;
import sunmi.paylib.adapter.spiicc.SPIICC;

/**
 * Receives the Sunmi pay kernel's connect and disconnect events, copies the kernel's service
 * handles into the shared services holder, and completes the future the binder waits on.
 */
public final class SunmiConnectCallback implements SunmiPayKernel.ConnectCallback {

    public final SunmiInitializer serviceBinding;
    public final Context context;
    public final CompletableFuture<ConnectionState> future;

    public SunmiConnectCallback(SunmiInitializer serviceBinding, Context context, CompletableFuture<ConnectionState> connectionStateCompletableFuture) {
        this.serviceBinding = serviceBinding;
        this.context = context;
        this.future = connectionStateCompletableFuture;
    }

    /**
     * Handles must be copied before initialized is set and the listener and future are signalled,
     * so anyone woken by those sees every service ready.
     */
    @Override
    public final void onConnectPaySDK() {
        // Models whose name starts with "P" need the custom API initialized first
        if (Build.MODEL.substring(0, 1).contains("P")) {
            // Runs before customApi is copied below, so the stored handle is already initialized
            // on these models.
            this.serviceBinding.payKernel.mSunmiCustomApi.init(this.context);
        }

        this.serviceBinding.services.basicOpt = this.serviceBinding.payKernel.mBasicOptV2;
        this.serviceBinding.services.deviceInfo = this.serviceBinding.payKernel.mIDeviceInfo;
        this.serviceBinding.services.certificateManager = this.serviceBinding.payKernel.mICertificateManager;
        this.serviceBinding.services.deviceManager = this.serviceBinding.payKernel.mIDeviceManager;
        this.serviceBinding.services.servicePreference = this.serviceBinding.payKernel.mIServicePreference;
        this.serviceBinding.services.customApi = this.serviceBinding.payKernel.mSunmiCustomApi;
        this.serviceBinding.services.networkManager = this.serviceBinding.payKernel.mINetworkManager;
        this.serviceBinding.services.softwareManager = this.serviceBinding.payKernel.mISoftwareManager;
        this.serviceBinding.services.systemManager = this.serviceBinding.payKernel.mISystemManager;
        this.serviceBinding.services.systemUiManager = this.serviceBinding.payKernel.mISystemUIManager;
        this.serviceBinding.services.pinPad = this.serviceBinding.payKernel.mPinPadOptV2;
        this.serviceBinding.services.readCard = this.serviceBinding.payKernel.mReadCardOptV2;
        this.serviceBinding.services.security = this.serviceBinding.payKernel.mSecurityOptV2;
        this.serviceBinding.services.printer = this.serviceBinding.payKernel.mPrinterOptV2;
        this.serviceBinding.services.phoneManager = this.serviceBinding.payKernel.mSPIPhoneManager;
        this.serviceBinding.services.commManager = this.serviceBinding.payKernel.mSPICommManager;
        this.serviceBinding.services.ped = this.serviceBinding.payKernel.mSPIPed;
        // The ICC handle comes from the SPIICC singleton, not from the kernel, unlike the others.
        this.serviceBinding.services.icc = SPIICC.getInstance();

        // Set only after all handles are assigned; checks against this flag rely on that order.
        this.serviceBinding.services.initialized = true;
        this.serviceBinding.listener.onServiceConnected(this.serviceBinding.connectedService);
        // A CompletableFuture completes only once; if it was already completed, this call has no
        // effect on waiters.
        this.future.complete(ConnectionState.CONNECTED);
        ErrorLogger.getInstance();
    }


    /**
     * Clears the copied handles and signals the listener and future with the disconnected state.
     */
    @Override
    public final void onDisconnectPaySDK() {
        this.serviceBinding.services.basicOpt = null;
        this.serviceBinding.services.deviceInfo = null;
        this.serviceBinding.services.certificateManager = null;
        this.serviceBinding.services.deviceManager = null;
        this.serviceBinding.services.servicePreference = null;
        this.serviceBinding.services.customApi = null;
        this.serviceBinding.services.networkManager = null;
        this.serviceBinding.services.softwareManager = null;
        this.serviceBinding.services.systemManager = null;
        this.serviceBinding.services.systemUiManager = null;
        this.serviceBinding.services.pinPad = null;
        this.serviceBinding.services.readCard = null;
        this.serviceBinding.services.security = null;
        this.serviceBinding.services.printer = null;
        // phoneManager, commManager, ped and icc are not cleared here and keep their last values
        // after disconnect.
        this.serviceBinding.services.initialized = false;
        this.serviceBinding.listener.onServiceDisconnected();
        this.future.complete(ConnectionState.DISCONNECTED);
        ErrorLogger.getInstance();
    }
}
