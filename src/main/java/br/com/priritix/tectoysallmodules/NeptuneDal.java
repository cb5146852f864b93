/*
 * Implements SPIDal on top of the PAX DAL from NeptuneLiteUser.getInstance().getDal(context),
 * wrapping each PAX module in an adapter for the internal SPI types. Most getters build their
 * adapter once, store it in a public field and return that same object on later calls. getSPIPed
 * caches one adapter at a time, keyed by PED type. getBase, getSPIMag and getSPIPicc build a new
 * wrapper on every call, and the last two reuse a cached state object. The constructor enables
 * info collection unless the model is A930, then notifies the optional listener that the service
 * is connected.
 */
package br.com.priritix.tectoysallmodules;

import android.content.Context;
import android.os.Build;

import br.com.calmeza.base.SPIBase;
import br.com.calmeza.cashdrawer.SPICashDrawer;
import br.com.calmeza.commmanager.SPCommManagerException;
import br.com.calmeza.commmanager.SPICommManager;
import br.com.calmeza.commmanager.enums.ECommManagerReturnsSP;
import br.com.calmeza.dal.HardwareServiceListenerSP;
import br.com.calmeza.dal.SPIDal;
import br.com.calmeza.deviceinfo.SPIDeviceInfo;
import br.com.calmeza.icc.SPIIcc;
import br.com.calmeza.mag.SPIMag;
import br.com.calmeza.network.SPINetwork;
import br.com.calmeza.ped.SPIPed;
import br.com.calmeza.ped.enums.EPedTypeSP;
import br.com.calmeza.phonemanager.SPIPhoneManager;
import br.com.calmeza.picc.SPIPicc;
import br.com.calmeza.picc.enums.EPiccTypeSP;
import br.com.calmeza.printer.SPIPrinter;
import br.com.calmeza.sys.SPISys;

import com.pax.dal.IBase;
import com.pax.dal.ICashDrawer;
import com.pax.dal.IDAL;
import com.pax.dal.IDalCommManager;
import com.pax.dal.IDeviceInfo;
import com.pax.dal.IIcc;
import com.pax.dal.IMag;
import com.pax.dal.INetwork;
import com.pax.dal.IPed;
import com.pax.dal.IPhoneManager;
import com.pax.dal.IPicc;
import com.pax.dal.IPrinter;
import com.pax.dal.ISys;
import com.pax.dal.entity.EPedType;
import com.pax.dal.entity.EPiccType;
import com.pax.neptunelite.api.NeptuneLiteUser;

import java.util.ArrayList;
import java.util.List;

public final class NeptuneDal implements SPIDal {

    public final Context context;
    /**
     * One StatusFlags object is shared by every MagReaderAdapter this DAL returns, so flag state
     * carries over between getSPIMag calls.
     */
    public StatusFlags magCache;
    /**
     * One ResultHolder is shared by every PiccAdapter returned, whichever PICC type was requested.
     */
    public ResultHolder piccCache;
    public DeviceInfoImpl2 deviceInfo;
    public PrinterImpl2 printer;
    public CashDrawerAdapter cashDrawer;
    public DalCommManagerAdapter commManager;
    public PhoneManagerAdapter phoneManager;
    public SysSpAdapter sys;
    public PaxNetworkAdapter network;
    public PedDeviceAdapter ped;
    public IccAdapter icc;
    /**
     * The PAX magnetic reader is fetched on the first getSPIMag call and reused afterwards.
     */
    public IMag mag;
    /**
     * Records the PED type the cached ped adapter was built for; getSPIPed compares against it by
     * identity.
     */
    private EPedType pedCacheType;

    /**
     * context is assigned before the listener callback, so any getter called from
     * onServiceConnected already has it.
     */
    public NeptuneDal(Context context, HardwareServiceListenerSP serviceListener) {
        this.context = context;
        InstanceHolder.getInstance();

        // O modelo A930 não ativa a coleta de informações.
        if (!Build.MODEL.equals("A930")) {
            // A failure while enabling info collection is caught, so construction and the listener
            // callback still go ahead.
            try {
                NeptuneLiteUser.getInstance().getDal(context).getSys().setInfoCollect(true);
            } catch (Exception e) {
                InstanceHolder.getInstance();
                e.getMessage();
            }
        }

        // A null listener is allowed; otherwise the callback runs synchronously, before the
        // constructor returns.
        if (serviceListener != null) {
            serviceListener.onServiceConnected(this);
        }
    }



    @Override
    public SPIBase getBase() {
        // A new BaseAdapter2 is built on every call. A null base triggers one more fetch, and if
        // that is still null, the adapter receives null.
        IBase spiBase = NeptuneLiteUser.getInstance().getDal(context).getBase();

        if (spiBase == null) {
            spiBase = NeptuneLiteUser.getInstance().getDal(context).getBase();
        }

        return new BaseAdapter2(spiBase);
    }

    @Override
    public List getManufacturerObject() {
        // Returns a one-element list holding the PAX IDAL itself.
        IDAL spiBase = NeptuneLiteUser.getInstance().getDal(context);

        List<Object> objectList = new ArrayList<>();

        objectList.add(spiBase);

        return objectList;
    }

    @Override
    public SPICashDrawer getSPICashDrawer() {
        // The PAX cash drawer is fetched on every call, but only the first fetch is wrapped; later
        // calls return that cached adapter.
        ICashDrawer spiCashDrawer = NeptuneLiteUser.getInstance().getDal(context).getCashDrawer();

        if (cashDrawer == null) {
            cashDrawer = new CashDrawerAdapter(spiCashDrawer);
        }

        return cashDrawer;
    }

    @Override
    public SPICommManager getSPICommManager() {
        // Caches the same way as getSPICashDrawer: the adapter is built from the first fetch, and
        // the context is passed along with it.
        IDalCommManager commImpl = NeptuneLiteUser.getInstance().getDal(context).getCommManager();

        if (commManager == null) {
            commManager = new DalCommManagerAdapter(commImpl, context);
        }

        return commManager;
    }

    @Override
    public SPIDeviceInfo getSPIDeviceInfo() {
        // All four PAX providers are fetched on each call, but only the first call's set reaches
        // DeviceInfoImpl2, and the PED passed in is always the internal one.
        IPed pedprov = NeptuneLiteUser.getInstance().getDal(context).getPed(EPedType.INTERNAL);
        IDeviceInfo deviceInfoProv = NeptuneLiteUser.getInstance().getDal(context).getDeviceInfo();
        ISys sysProv = NeptuneLiteUser.getInstance().getDal(context).getSys();
        IPhoneManager phoneProv = NeptuneLiteUser.getInstance().getDal(context).getPhoneManager();

        if (deviceInfo == null) {
            deviceInfo = new DeviceInfoImpl2(deviceInfoProv,sysProv, context, phoneProv, pedprov);
        }

        return deviceInfo;
    }

    @Override
    public SPIIcc getSPIIcc() {
        IIcc iccProv = NeptuneLiteUser.getInstance().getDal(context).getIcc();

        if(icc == null) {
            icc = new IccAdapter(iccProv);
        }

        return icc;
    }

    @Override
    public SPIMag getSPIMag() {

        // The PAX reader and the flags object are cached, but each call wraps them in a new
        // MagReaderAdapter, so every returned adapter shares the same reader and StatusFlags.
        if (mag == null) {
            mag = NeptuneLiteUser.getInstance().getDal(context).getMag();
        }

        if (magCache == null) {
            magCache = new StatusFlags();
        }

        return new MagReaderAdapter(mag, magCache);
    }

    @Override
    public SPINetwork getSPINetwork() {
        INetwork networkProv = NeptuneLiteUser.getInstance().getDal(context).getNetwork();

        if (network == null) {
            network = new PaxNetworkAdapter(networkProv, context);
        }
        return network;
    }

    @Override
    public SPIPed getSPIPed(EPedTypeSP type) {
        try {
            // getDal runs before the null check, so its failures surface first; both kinds of
            // failure pass through the catch below.
            IDAL dal = NeptuneLiteUser.getInstance().getDal(context);

            // A null type ends in an SPCommManagerException with INVALID_PARAMETER, which
            // sneakyThrow rethrows unchanged.
            if (type == null) {
                throw new SPCommManagerException(ECommManagerReturnsSP.INVALID_PARAMETER);
            }

            // Tipo PAX com o mesmo nome; null se não houver correspondente.
            EPedType pedType = null;
            // Matching is by exact constant name; for example, a type named INTERNAL selects
            // EPedType.INTERNAL.
            for (EPedType candidate : EPedType.values()) {
                if (candidate.name().equals(type.name())) {
                    pedType = candidate;
                    break;
                }
            }

            // When no name matches, pedType is null and is passed to getPed as it is.
            IPed pedProv = dal.getPed(pedType);

            // The cached adapter belongs to the last PED type requested. A call with a different
            // type replaces it with an adapter for that type.
            if (ped == null || pedCacheType != pedType) {
                // Example: requesting INTERNAL, INTERNAL, then another type, then INTERNAL again
                // builds three adapters, because only the second call reuses the cached one.
                ped = new PedDeviceAdapter(pedProv);
                pedCacheType = pedType;
            }

            return ped;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public SPIPhoneManager getSPIPhoneManager() {
        IPhoneManager reference = NeptuneLiteUser.getInstance().getDal(context).getPhoneManager();

        if (phoneManager == null) {
            phoneManager = new PhoneManagerAdapter(reference);
        }
        return phoneManager;
    }

    @Override
    public SPIPicc getSPIPicc(EPiccTypeSP type) {
        // EXTERNAL selects the external PAX PICC; any other value, including null, selects the
        // internal one. Each call builds a new PiccAdapter around the shared piccCache.
        IPicc spiPiccProv = NeptuneLiteUser.getInstance().getDal(context).getPicc(type == EPiccTypeSP.EXTERNAL ? EPiccType.EXTERNAL: EPiccType.INTERNAL);

        if(piccCache == null) {
            piccCache = new ResultHolder();
        }

        return new PiccAdapter(spiPiccProv, piccCache);
    }

    @Override
    public SPIPrinter getSPIPrinter() {
        IPrinter printerProv = NeptuneLiteUser.getInstance().getDal(context).getPrinter();

        if (printer == null) {
            printer = new PrinterImpl2(printerProv);
        }

        return printer;
    }

    @Override
    public SPISys getSPISys() {
        // Caches the same way as getSPICashDrawer; the adapter is built from the first fetch
        // together with the context.
        ISys sysProv = NeptuneLiteUser.getInstance().getDal(context).getSys();

        if (sys == null) {
            sys = new SysSpAdapter(context, sysProv);
        }

        return sys;
    }

    // Relança exceções verificadas sem declará-las.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as it is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...), and the
        // method never returns.
        throw (T) thrown;
    }

}
