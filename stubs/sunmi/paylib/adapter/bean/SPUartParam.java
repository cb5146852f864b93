// Stand-in for the SUNMI pay kernel library (not in the tree): the members the callers use.
package sunmi.paylib.adapter.bean;

import sunmi.paylib.adapter.bean.EUartPortSP;

public class SPUartParam {

    private EUartPortSP uartPortSP;

    public void setUartPortSP(EUartPortSP uartPortSP) {
        this.uartPortSP = uartPortSP;
    }

    private String attrSP;

    public void setAttrSP(String attrSP) {
        this.attrSP = attrSP;
    }

    public EUartPortSP getUartPortSP() {
        return uartPortSP;
    }

    public String getAttrSP() {
        return attrSP;
    }
}
