/*
 * Implements SPIDal by fetching each hardware module from the DAL that
 * SpiralisUser.getInstance().getSPDal(context) returns and wrapping it in an adapter for the
 * calling side. Each getter keeps the raw module in a field after its first successful fetch and
 * reuses it later, but builds a new wrapper on every call. The constructor hands this adapter to
 * the given listener at once, and context is assigned first so that getters called from that
 * callback can already reach the DAL. getBase and getSPICashDrawer always throw.
 */
package br.com.priritix.tectoysallmodules;

import android.content.Context;

import br.com.calmeza.base.SPIBase;
import br.com.calmeza.cashdrawer.SPICashDrawer;
import br.com.calmeza.dal.HardwareServiceListenerSP;
import br.com.calmeza.dal.SPIDal;
import br.com.calmeza.ped.enums.EPedTypeSP;
import br.com.calmeza.picc.enums.EPiccTypeSP;

import com.dorvafen.spiralis.SpiralisUser;
import com.dorvafen.spiralis.commmanager.SPICommManager;
import com.dorvafen.spiralis.deviceinfo.SPIDeviceInfo;
import com.dorvafen.spiralis.icc.SPIIcc;
import com.dorvafen.spiralis.mag.SPIMag;
import com.dorvafen.spiralis.network.SPINetwork;
import com.dorvafen.spiralis.ped.SPIPed;
import com.dorvafen.spiralis.phonemanager.SPIPhoneManager;
import com.dorvafen.spiralis.picc.SPIPicc;
import com.dorvafen.spiralis.printer.SPIPrinter;
import com.dorvafen.spiralis.sys.SPISys;

import java.util.ArrayList;
import java.util.List;

public final class SpiralisDalAdapter implements SPIDal {
    public final Context context;
    public SPICommManager commManager;
    public SPIDeviceInfo deviceInfo;
    public SPIIcc icc;
    public SPIMag mag;
    /**
     * Created once and handed to every MagAdapter this class returns, so all of them share one set
     * of status flags.
     */
    public StatusFlags magSession;
    public SPINetwork network;
    public SPIPed ped;
    public SPIPhoneManager phoneManager;
    public SPIPicc picc;
    public SPIPrinter printer;
    public SPISys sys;

    public SpiralisDalAdapter(Context context, final HardwareServiceListenerSP hardwareServiceListenerSPFather) {
        this.context = context;
        if (hardwareServiceListenerSPFather != null) {
            // The callback fires inside the constructor, before the InstanceHolder call below; a
            // null listener simply skips the notification.
            hardwareServiceListenerSPFather.onServiceConnected(this);
        }
        InstanceHolder.getInstance().getClass();

    }

    @Override
    public final List getManufacturerObject() {
        // Each call fetches the DAL again and returns it in a new list with one element.
        ArrayList<Object> arrayList = new ArrayList<>();
        arrayList.add(SpiralisUser.getInstance().getSPDal(context));
        return arrayList;
    }

    @Override
    public final SPIBase getBase() throws Exception {
        // Base and cash drawer are not offered; callers get a plain Exception whose fixed message
        // says the module is unavailable.
        throw new Exception("Módulo não disponivel");
    }

    @Override
    public final SPICashDrawer getSPICashDrawer() throws Exception {
        throw new Exception("Módulo não disponivel");
    }

    @Override
    public final br.com.calmeza.commmanager.SPICommManager getSPICommManager() throws Exception {
        if (commManager == null) {
            // The raw module is fetched once and cached; the CalmezaCommManagerAdapter around it
            // is new on every call, so wrappers never share their own state.
            commManager = SpiralisUser.getInstance().getSPDal(context).getSPICommManager();
        }
        return new CalmezaCommManagerAdapter(commManager, context);
    }

    @Override
    public final br.com.calmeza.deviceinfo.SPIDeviceInfo getSPIDeviceInfo() throws Exception {
        if (deviceInfo == null) {
            deviceInfo = SpiralisUser.getInstance().getSPDal(context).getSPIDeviceInfo();
        }
        return new FallbackDeviceInfo(deviceInfo, context);
    }

    @Override
    public final br.com.calmeza.icc.SPIIcc getSPIIcc() throws Exception {
        if (icc == null) {
            icc = SpiralisUser.getInstance().getSPDal(context).getSPIIcc();
        }
        return new IccSpAdapter(icc);
    }

    @Override
    public final br.com.calmeza.mag.SPIMag getSPIMag() throws Exception {
        if (mag == null) {
            mag = SpiralisUser.getInstance().getSPDal(context).getSPIMag();
        }

        // Both the raw module and the session are created lazily, each on its own first call, and
        // reused afterwards.
        if (magSession == null) {
            magSession = new StatusFlags();
        }
        return new MagAdapter(mag, magSession);
    }

    @Override
    public final br.com.calmeza.network.SPINetwork getSPINetwork() throws Exception {
        if (network == null) {
            network = SpiralisUser.getInstance().getSPDal(context).getSPINetwork();
        }
        return new SpNetworkAdapter(network);
    }

    @Override
    public final br.com.calmeza.ped.SPIPed getSPIPed(EPedTypeSP sPPedType) throws Exception {
        com.dorvafen.spiralis.ped.enums.EPedTypeSP ePedType;
        // The type argument matters only while nothing is cached: if the first call asks for
        // INTERNAL, a later call asking for EXTERNAL_TYPEA still gets the INTERNAL ped. A null
        // type throws NullPointerException at the switch, but only on that first fetch.
        if (ped == null) {
            com.dorvafen.spiralis.dal.SPIDal spiralisDal = SpiralisUser.getInstance().getSPDal(context);
            switch (sPPedType) {
                case EXTERNAL_TYPEB:
                    ePedType = com.dorvafen.spiralis.ped.enums.EPedTypeSP.EXTERNAL_TYPEB;
                    break;
                case EXTERNAL_TYPEA:
                    ePedType = com.dorvafen.spiralis.ped.enums.EPedTypeSP.EXTERNAL_TYPEA;
                    break;
                case INTERNAL:
                    ePedType = com.dorvafen.spiralis.ped.enums.EPedTypeSP.INTERNAL;
                    break;
                case EXTERNAL_TYPEC:
                    ePedType = com.dorvafen.spiralis.ped.enums.EPedTypeSP.EXTERNAL_TYPEC;
                    break;
                default:
                    // An unsupported type throws before anything is cached, so a later call with a
                    // valid type can still fetch the module.
                    throw new Exception("Parâmetro Inválido");
            }
            ped = spiralisDal.getSPIPed(ePedType);
        }
        return new PedWrapper(ped);
    }

    @Override
    public final br.com.calmeza.phonemanager.SPIPhoneManager getSPIPhoneManager() throws Exception {
        if (phoneManager == null) {
            phoneManager = SpiralisUser.getInstance().getSPDal(context).getSPIPhoneManager();
        }
        return new PhoneManagerWrapper(phoneManager);
    }

    @Override
    public final br.com.calmeza.picc.SPIPicc getSPIPicc(EPiccTypeSP sPPiccType) throws Exception {
        com.dorvafen.spiralis.picc.enums.EPiccTypeSP ePiccType;
        // The same caching rule as getSPIPed applies: the first successfully fetched PICC type is
        // kept whatever type later calls pass.
        if (picc == null) {
            com.dorvafen.spiralis.dal.SPIDal spiralisDal = SpiralisUser.getInstance().getSPDal(context);
            switch (sPPiccType) {
                case EXTERNAL:
                    ePiccType = com.dorvafen.spiralis.picc.enums.EPiccTypeSP.EXTERNAL;
                    break;
                case INTERNAL:
                    ePiccType = com.dorvafen.spiralis.picc.enums.EPiccTypeSP.INTERNAL;
                    break;
                default:
                    throw new Exception("Parâmetro Inválido");
            }
            picc = spiralisDal.getSPIPicc(ePiccType);
        }
        return new PiccAdapter3(picc);
    }

    @Override
    public final br.com.calmeza.printer.SPIPrinter getSPIPrinter() throws Exception {
        if (printer == null) {
            printer = SpiralisUser.getInstance().getSPDal(context).getSPIPrinter();
        }
        // The wrapper here is PrinterAdapter2, built anew on each call around the one cached
        // printer.
        return new PrinterAdapter2(printer);
    }

    @Override
    public final br.com.calmeza.sys.SPISys getSPISys() throws Exception {
        if (sys == null) {
            sys = SpiralisUser.getInstance().getSPDal(context).getSPISys();
        }
        return new CalmezaSysAdapter(sys, context);
    }
}
