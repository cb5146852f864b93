// Stand-in for the SUNMI pay kernel's comm manager: serial port COM1 with a far end that echoes what it is sent, and the terminal's APN table (kept by the network manager stand-in).
package sunmi.paylib.adapter.spicomm;

import com.sunmi.tmsmaster.aidl.networkmanager.StandInNetworkManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

import sunmi.paylib.adapter.bean.EUartPortSP;
import sunmi.paylib.adapter.bean.SPUartParam;
import sunmi.paylib.adapter.spicomm.apn.SPApnInfo;

public class StandInCommManager implements SPICommManager {
    private final StandInNetworkManager settings;

    public StandInCommManager(StandInNetworkManager settings) {
        this.settings = settings;
    }

    /** A line on COM1; another port has no device (null). */
    @Override
    public SPIComm createUartCommSP(SPUartParam param) {
        return param.getUartPortSP() == EUartPortSP.COM1 ? new StandInUartComm() : null;
    }

    @Override
    public SPIComm getUartCommSP(SPUartParam param) {
        return createUartCommSP(param);
    }

    @Override
    public boolean removeApnSP(String id) {
        return settings.removeApn(id);
    }

    @Override
    public List<SPApnInfo> getApnListSP() {
        List<SPApnInfo> list = new ArrayList<>();
        for (JSONObject record : settings.apns.values()) {
            list.add(new SPApnInfo(record));
        }
        return list;
    }

    @Override
    public List<EUartPortSP> getUartPortListSP() {
        return Collections.singletonList(EUartPortSP.COM1);
    }
}
