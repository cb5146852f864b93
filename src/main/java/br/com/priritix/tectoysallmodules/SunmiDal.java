/*
 * Implements SPIDal on the Sunmi services read from SunmiState.getInstance(). Every getter except
 * getBase and getManufacturerObject first calls connector.ensureInitialized(context), then builds
 * a new adapter from SunmiState fields, so nothing but magCache is kept between calls. The first
 * constructor calls initKernel itself on API 24 and above, while the second takes a pay kernel
 * from the caller. Both constructors hand the listener to SunmiInitializer instead of calling it
 * directly, and both bind the printer service.
 */
package br.com.priritix.tectoysallmodules;

import android.content.Context;
import android.os.Build;

import br.com.calmeza.base.SPIBase;
import br.com.calmeza.cashdrawer.SPICashDrawer;
import br.com.calmeza.commmanager.SPICommManager;
import br.com.calmeza.dal.HardwareServiceListenerSP;
import br.com.calmeza.dal.SPIDal;
import br.com.calmeza.deviceinfo.SPIDeviceInfo;
import br.com.calmeza.icc.SPIIcc;
import br.com.calmeza.mag.SPIMag;
import br.com.calmeza.mag.SPTrackData;
import br.com.calmeza.network.SPINetwork;
import br.com.calmeza.ped.SPIPed;
import br.com.calmeza.ped.enums.EPedTypeSP;
import br.com.calmeza.phonemanager.SPIPhoneManager;
import br.com.calmeza.picc.SPIPicc;
import br.com.calmeza.picc.enums.EPiccTypeSP;
import br.com.calmeza.printer.SPIPrinter;
import br.com.calmeza.sys.SPISys;

import com.sunmi.tmsmaster.aidl.networkmanager.INetworkManager;

import java.util.ArrayList;
import java.util.List;

import sunmi.paylib.SunmiPayKernel;

public final class SunmiDal implements SPIDal {

    public final Context context;
    /**
     * One StatusFlags object per SunmiDal, shared by every MagCardAdapter that getSPIMag returns.
     */
    public final StatusFlags magCache;
    /**
     * Receives the listener and this DAL; the constructors and every SPI getter except getBase and
     * getManufacturerObject route their setup calls through it.
     */
    public final SunmiInitializer connector;

    public SunmiDal(Context context, HardwareServiceListenerSP serviceListener) {
        this.context = context;
        InstanceHolder.getInstance();
        this.magCache = new StatusFlags();
        this.connector = new SunmiInitializer(SunmiState.getInstance(), serviceListener, this);

        // initKernel runs only on API 24 (Android N) or newer; on older versions this constructor
        // skips it, but bindPrinterService still runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            connector.initKernel(context);
        } else {
            InstanceHolder.getInstance();
        }

        // This constructor passes false here, while the constructor that receives an existing
        // kernel passes true.
        connector.bindPrinterService(context, false);
    }

    public SunmiDal(Context context, SunmiPayKernel payKernel, HardwareServiceListenerSP serviceListener) {
        this.context = context;
        InstanceHolder.getInstance();
        this.magCache = new StatusFlags();
        this.connector = new SunmiInitializer(SunmiState.getInstance(), serviceListener, this);

        // The supplied kernel is written into SunmiState instead of being started through
        // initKernel, and the getters read it back from there.
        SunmiState.getInstance().payKernel = payKernel;

        connector.bindPrinterService(context, true);
    }

    @Override
    public SPIBase getBase() {
        // Returns an UnsupportedBase without initializing or reading SunmiState.
        return new UnsupportedBase();
    }


    @Override
    public List getManufacturerObject() {
        // The list always has two entries, pay kernel then printer service. No initialization is
        // requested here, so the kernel may be null, as the check below shows, and it is added
        // anyway.
        List<Object> objectList = new ArrayList<>();
        if (SunmiState.getInstance().payKernel == null) InstanceHolder.getInstance();
        objectList.add(SunmiState.getInstance().payKernel);
        objectList.add(SunmiState.getInstance().printerService);
        return objectList;
    }

    @Override
    public SPICashDrawer getSPICashDrawer() {
        connector.ensureInitialized(context);
        // Each call builds a new cash drawer around the current printer service.
        return new SunmiCashDrawer(SunmiState.getInstance().printerService);
    }

    @Override
    public SPICommManager getSPICommManager() {
        connector.ensureInitialized(context);
        return new SunmiCommManagerAdapter(
            SunmiState.getInstance().networkManager,
            SunmiState.getInstance().commManager,
            context
        );
    }

    @Override
    public SPIDeviceInfo getSPIDeviceInfo() {
        connector.ensureInitialized(context);
        return new SunmiDeviceInfo(
            context,
            SunmiState.getInstance().customApi,
            SunmiState.getInstance().deviceInfo,
            SunmiState.getInstance().basicOpt,
            SunmiState.getInstance().servicePreference,
            SunmiState.getInstance().security,
            SunmiState.getInstance().softwareManager
        );
    }

    @Override
    public SPIIcc getSPIIcc() {
        connector.ensureInitialized(context);
        return new SunmiIccCardAdapter(
            SunmiState.getInstance().readCard,
            SunmiState.getInstance().icc
        );
    }

    @Override
    public SPIMag getSPIMag() {
        connector.ensureInitialized(context);
        // Each call gets a fresh SPTrackData while magCache is shared, so track data does not
        // carry over between adapters, but status flags do.
        return new MagCardAdapter(
            new SPTrackData(),
            magCache,
            SunmiState.getInstance().readCard
        );
    }

    @Override
    public SPINetwork getSPINetwork() {
        connector.ensureInitialized(context);
        INetworkManager networkManager = SunmiState.getInstance().networkManager;
        return new SunmiNetworkAdapter(
            SunmiState.getInstance().customApi
        );
    }

    @Override
    public SPIPed getSPIPed(EPedTypeSP type) {
        // The type argument is not read; every PED request gets an adapter over the same security,
        // pin pad and PED services.
        connector.ensureInitialized(context);
        return new SunmiPedAdapter(
            SunmiState.getInstance().security,
            SunmiState.getInstance().pinPad,
            SunmiState.getInstance().ped
        );
    }

    @Override
    public SPIPhoneManager getSPIPhoneManager() {
        connector.ensureInitialized(context);
        return new SunmiPhoneManager(
            SunmiState.getInstance().basicOpt,
            SunmiState.getInstance().networkManager,
            SunmiState.getInstance().phoneManager,
            context
        );
    }

    @Override
    public SPIPicc getSPIPicc(EPiccTypeSP type) {
        // The PICC type is not read either; internal and external requests get the same kind of
        // adapter.
        connector.ensureInitialized(context);
        return new PiccCardAdapter(
            SunmiState.getInstance().readCard,
            SunmiState.getInstance().basicOpt
        );
    }

    @Override
    public SPIPrinter getSPIPrinter() {
        InstanceHolder.getInstance();
        connector.ensureInitialized(context);

        return new SunmiPrinterAdapter(SunmiState.getInstance().printer, SunmiState.getInstance().printerService);
    }

    @Override
    public SPISys getSPISys() {
        connector.ensureInitialized(context);
        // Each call builds a new system adapter from the context and ten SunmiState services,
        // passed in this fixed order.
        return new SystemSPImpl(
            context,
            SunmiState.getInstance().customApi,
            SunmiState.getInstance().basicOpt,
            SunmiState.getInstance().deviceInfo,
            SunmiState.getInstance().softwareManager,
            SunmiState.getInstance().deviceManager,
            SunmiState.getInstance().systemUiManager,
            SunmiState.getInstance().systemManager,
            SunmiState.getInstance().networkManager,
            SunmiState.getInstance().certificateManager,
            SunmiState.getInstance().servicePreference
        );
    }


}
