/*
 * Serves as the single entry point that hands out each device module. A synchronized lazy
 * singleton stores the Android context, and every getter forwards to the matching module's own
 * getInstance, passing that stored context to all but the chip-card and magnetic-card modules. All
 * getters are instance methods, so callers reach them only through getInstance.
 */
package com.dorvafen.spiralis.dal;

import android.content.Context;

import com.dorvafen.spiralis.comm.CommImpl;
import com.dorvafen.spiralis.comm.SPIComm;
import com.dorvafen.spiralis.commmanager.CommManagerImpl;
import com.dorvafen.spiralis.commmanager.SPICommManager;
import com.dorvafen.spiralis.commmanager.SPUartParam;
import com.dorvafen.spiralis.deviceinfo.DeviceInfoImpl;
import com.dorvafen.spiralis.deviceinfo.SPIDeviceInfo;
import com.dorvafen.spiralis.icc.IccImpl;
import com.dorvafen.spiralis.icc.SPIIcc;
import com.dorvafen.spiralis.mag.MagCardImpl;
import com.dorvafen.spiralis.mag.SPIMag;
import com.dorvafen.spiralis.network.NetworkImpl;
import com.dorvafen.spiralis.network.SPINetwork;
import com.dorvafen.spiralis.ped.PedImpl;
import com.dorvafen.spiralis.ped.SPIPed;
import com.dorvafen.spiralis.ped.enums.EPedTypeSP;
import com.dorvafen.spiralis.phonemanager.PhoneManagerImpl;
import com.dorvafen.spiralis.phonemanager.SPIPhoneManager;
import com.dorvafen.spiralis.picc.PiccImpl;
import com.dorvafen.spiralis.picc.SPIPicc;
import com.dorvafen.spiralis.picc.enums.EPiccTypeSP;
import com.dorvafen.spiralis.printer.PrinterImpl;
import com.dorvafen.spiralis.printer.SPIPrinter;
import com.dorvafen.spiralis.sys.SPISys;
import com.dorvafen.spiralis.sys.SysImpl;

public class SpiDalImpl implements SPIDal {

    private final String TAG = getClass().getSimpleName();
    /**
     * Static, so it is shared by every getter and kept for as long as the singleton lives.
     */
    private static Context mContext;
    private static SpiDalImpl spiDal;

    private SpiDalImpl() {

    }

    /**
     * Only the context from the first call is stored; later calls return the same object and
     * ignore their argument. Synchronization keeps two simultaneous first calls from creating two
     * instances.
     */
    public static synchronized SpiDalImpl getInstance(Context context) {
        if (spiDal == null) {
            mContext = context;
            spiDal = new SpiDalImpl();
        }
        return spiDal;
    }

    @Override
    public SPIComm getSPIComm() throws Exception {
        return CommImpl.getInstance(mContext);
    }

    @Override
    public SPICommManager getSPICommManager() throws Exception {
        return CommManagerImpl.getInstance(mContext);
    }

    @Override
    public SPIComm getSPICommSP(SPUartParam para) throws Exception {
        // Unlike getSPIComm, this asks the communication manager singleton for a channel that
        // matches the given serial settings.
        return CommManagerImpl.getInstance(mContext).getUartCommSP(para);
    }

    @Override
    public SPIDeviceInfo getSPIDeviceInfo() throws Exception {
        return DeviceInfoImpl.getInstance(mContext);
    }

    @Override
    public SPIIcc getSPIIcc() throws Exception {
        // No context is passed here or to the magnetic-card getter below.
        return IccImpl.getInstance();
    }

    @Override
    public SPIMag getSPIMag() throws Exception {
        return MagCardImpl.getInstance();
    }

    @Override
    public SPINetwork getSPINetwork() throws Exception {
        return NetworkImpl.getInstance(mContext);
    }

    @Override
    public SPIPed getSPIPed(EPedTypeSP type) throws Exception {
        return PedImpl.getInstance(mContext);
    }

    @Override
    public SPIPhoneManager getSPIPhoneManager() throws Exception {
        return PhoneManagerImpl.getInstance(mContext);
    }

    @Override
    public SPIPicc getSPIPicc(EPiccTypeSP type) throws Exception {
        return PiccImpl.getInstance(mContext);
    }

    @Override
    public SPIPrinter getSPIPrinter() throws Exception {
        return PrinterImpl.getInstance(mContext);
    }

    @Override
    public SPISys getSPISys() throws Exception {
        return SysImpl.getInstance(mContext);
    }


}
