/*
 * Receives connect and disconnect notifications from SunmiPayKernel and mirrors them into the
 * shared state held by a SunmiInitializer. On connect it copies each service handle from the
 * kernel into that state, marks the state initialized, notifies the initializer's listener and
 * completes the future with CONNECTED. On disconnect it nulls service handles, marks the state
 * uninitialized, notifies the listener and completes the future with DISCONNECTED. The future is
 * supplied at construction, so one instance reports the outcome of a single connection attempt.
 */
package br.com.priritix.tectoysallmodules;

import android.content.Context;
import android.os.Build;

import java.util.concurrent.CompletableFuture;

import sunmi.paylib.SunmiPayKernel;
import sunmi.paylib.adapter.spiicc.SPIICC;

public final class SunmiConnectCallback implements SunmiPayKernel.ConnectCallback {

    /**
     * Supplies the kernel (payKernel), the state to fill, the listener and the dal object passed
     * to that listener; every read and write in this class goes through it.
     */
    public final SunmiInitializer serviceBinding;
    public final Context context;
    /**
     * CompletableFuture.complete only takes effect the first time, so whichever of connect or
     * disconnect fires first fixes the result, and a later call leaves it unchanged.
     */
    public final CompletableFuture<ConnectionState> future;

    public SunmiConnectCallback(SunmiInitializer serviceBinding, Context context, CompletableFuture<ConnectionState> connectionStateCompletableFuture) {
        this.serviceBinding = serviceBinding;
        this.context = context;
        this.future = connectionStateCompletableFuture;
    }

    @Override
    public final void onConnectPaySDK() {
        // Models whose name starts with "P" need the custom API initialized first
        if (Build.MODEL.substring(0, 1).contains("P")) {
            this.serviceBinding.payKernel.mSunmiCustomApi.init(this.context);
        }

        // The state is fully populated before initialized is set and before the listener and
        // future are told, so code woken by either one finds every handle in place.
        this.serviceBinding.state.basicOpt = this.serviceBinding.payKernel.mBasicOptV2;
        this.serviceBinding.state.deviceInfo = this.serviceBinding.payKernel.mIDeviceInfo;
        this.serviceBinding.state.certificateManager = this.serviceBinding.payKernel.mICertificateManager;
        this.serviceBinding.state.deviceManager = this.serviceBinding.payKernel.mIDeviceManager;
        this.serviceBinding.state.servicePreference = this.serviceBinding.payKernel.mIServicePreference;
        this.serviceBinding.state.customApi = this.serviceBinding.payKernel.mSunmiCustomApi;
        this.serviceBinding.state.networkManager = this.serviceBinding.payKernel.mINetworkManager;
        this.serviceBinding.state.softwareManager = this.serviceBinding.payKernel.mISoftwareManager;
        this.serviceBinding.state.systemManager = this.serviceBinding.payKernel.mISystemManager;
        this.serviceBinding.state.systemUiManager = this.serviceBinding.payKernel.mISystemUIManager;
        this.serviceBinding.state.pinPad = this.serviceBinding.payKernel.mPinPadOptV2;
        this.serviceBinding.state.readCard = this.serviceBinding.payKernel.mReadCardOptV2;
        this.serviceBinding.state.security = this.serviceBinding.payKernel.mSecurityOptV2;
        this.serviceBinding.state.printer = this.serviceBinding.payKernel.mPrinterOptV2;
        this.serviceBinding.state.phoneManager = this.serviceBinding.payKernel.mSPIPhoneManager;
        this.serviceBinding.state.commManager = this.serviceBinding.payKernel.mSPICommManager;
        this.serviceBinding.state.ped = this.serviceBinding.payKernel.mSPIPed;
        // The IC card handle comes from the SPIICC singleton, not from the kernel.
        this.serviceBinding.state.icc = SPIICC.getInstance();

        this.serviceBinding.state.initialized = true;
        this.serviceBinding.listener.onServiceConnected(this.serviceBinding.dal);
        this.future.complete(ConnectionState.CONNECTED);
        InstanceHolder.getInstance();
    }


    @Override
    public final void onDisconnectPaySDK() {
        this.serviceBinding.state.basicOpt = null;
        this.serviceBinding.state.deviceInfo = null;
        this.serviceBinding.state.certificateManager = null;
        this.serviceBinding.state.deviceManager = null;
        this.serviceBinding.state.servicePreference = null;
        this.serviceBinding.state.customApi = null;
        this.serviceBinding.state.networkManager = null;
        this.serviceBinding.state.softwareManager = null;
        this.serviceBinding.state.systemManager = null;
        this.serviceBinding.state.systemUiManager = null;
        this.serviceBinding.state.pinPad = null;
        this.serviceBinding.state.readCard = null;
        this.serviceBinding.state.security = null;
        this.serviceBinding.state.printer = null;
        // initialized is set to false before the listener is called, so the listener already sees
        // the service as down.
        this.serviceBinding.state.initialized = false;
        this.serviceBinding.listener.onServiceDisconnected();
        this.future.complete(ConnectionState.DISCONNECTED);
        InstanceHolder.getInstance();
    }
}
