// Stand-in for the SUNMI pay kernel library (not in the tree): the calls the adapters make.
package sunmi.paylib.adapter.spicomm;

import br.com.calmeza.commmanager.enums.EUartPortSP;
import java.util.List;
import sunmi.paylib.adapter.bean.SPUartParam;

public interface SPICommManager {

    void createUartCommSP(SPUartParam p0);

    void getUartCommSP(SPUartParam p0);

    boolean removeApnSP(String p0);

    void getApnListSP();

    List<EUartPortSP> getUartPortListSP();
}
