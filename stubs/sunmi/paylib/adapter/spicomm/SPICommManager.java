// Stand-in for the SUNMI pay kernel library (not in the tree): the calls the adapters make.
package sunmi.paylib.adapter.spicomm;

import br.com.calmeza.commmanager.enums.EUartPortSP;
import java.util.List;
import sunmi.paylib.adapter.bean.SPUartParam;

public interface SPICommManager {

    SPIComm createUartCommSP(SPUartParam param);

    SPIComm getUartCommSP(SPUartParam param);

    boolean removeApnSP(String id);

    java.util.List<sunmi.paylib.adapter.spicomm.apn.SPApnInfo> getApnListSP();

    java.util.List<sunmi.paylib.adapter.bean.EUartPortSP> getUartPortListSP();
}
