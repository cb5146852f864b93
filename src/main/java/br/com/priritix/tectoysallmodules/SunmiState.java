/*
 * Holds one shared, mutable set of Sunmi handles: the pay kernel, the printer service and the
 * service objects taken from the kernel. getInstance lazily creates the stored instance, and
 * SunmiInitializer fills its fields. All fields are public and unsynchronized, so any holder can
 * read or replace them.
 */
package br.com.priritix.tectoysallmodules;

import com.sunmi.pay.hardware.aidlv2.pinpad.PinPadOptV2;
import com.sunmi.pay.hardware.aidlv2.print.PrinterOptV2;
import com.sunmi.pay.hardware.aidlv2.readcard.ReadCardOptV2;
import com.sunmi.pay.hardware.aidlv2.security.SecurityOptV2;
import com.sunmi.pay.hardware.aidlv2.system.BasicOptV2;
import com.sunmi.peripheral.printer.SunmiPrinterService;
import com.sunmi.tmsmaster.aidl.certificatemanager.ICertificateManager;
import com.sunmi.tmsmaster.aidl.deviceinfo.IDeviceInfo;
import com.sunmi.tmsmaster.aidl.devicemanager.IDeviceManager;
import com.sunmi.tmsmaster.aidl.networkmanager.INetworkManager;
import com.sunmi.tmsmaster.aidl.pm.IServicePreference;
import com.sunmi.tmsmaster.aidl.softwaremanager.ISoftwareManager;
import com.sunmi.tmsmaster.aidl.systemmanager.ISystemManager;
import com.sunmi.tmsmaster.aidl.systemuimanager.ISystemUIManager;

import sunmi.paylib.SunmiCustomApi;
import sunmi.paylib.SunmiPayKernel;
import sunmi.paylib.adapter.spicomm.SPICommManager;
import sunmi.paylib.adapter.spiicc.SPIICC;
import sunmi.paylib.adapter.spiped.SPIPed;
import sunmi.paylib.adapter.spiphonemanager.SPIPhoneManager;

/**
 * Estado global: dispositivos internos + estado de inicialização.
 */
public final class SunmiState {
    /**
     * Public and non-final, so code can replace or null the shared instance directly, without
     * going through getInstance.
     */
    public static SunmiState instance;
    /**
     * Set by SunmiConnectCallback once the pay kernel connects and cleared on disconnect;
     * ensureInitialized starts the kernel only while it is false.
     */
    public boolean initialized;
    /**
     * SunmiInitializer.handleInitStatus writes this on the singleton: the kernel on CONNECTED, and
     * null on DISCONNECTED or ERROR.
     */
    public SunmiPayKernel payKernel;
    /**
     * While this is null, each ensureInitialized call binds the printer service again.
     */
    public SunmiPrinterService printerService;
    /**
     * This field and those below it are copied from payKernel by
     * SunmiInitializer.bindPrinterService, except icc.
     */
    public BasicOptV2 basicOpt;
    public IDeviceInfo deviceInfo;
    public ICertificateManager certificateManager;
    public IDeviceManager deviceManager;
    public IServicePreference servicePreference;
    public SunmiCustomApi customApi;
    public INetworkManager networkManager;
    public ISoftwareManager softwareManager;
    public ISystemManager systemManager;
    public PinPadOptV2 pinPad;
    public ReadCardOptV2 readCard;
    public SecurityOptV2 security;
    public PrinterOptV2 printer;
    public SPIPed ped;
    public SPIICC icc;
    public SPIPhoneManager phoneManager;
    public SPICommManager commManager;
    public ISystemUIManager systemUiManager;

    /**
     * Creates the instance on the first call and logs that creation once; later calls return the
     * same object.
     */
    public static SunmiState getInstance() {  if(instance==null){
        instance = new SunmiState();
        System.out.println("new instace of SunmiState");
    }  return instance; }

    public SunmiPrinterService getPrinterService() {
        return printerService;
    }

    public IServicePreference getServicePreference() {
        return servicePreference;
    }
}
