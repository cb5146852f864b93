/*
 * Pairs a serial port choice with its attribute string. Both start null and the setters store
 * values unchanged, so the colon-separated attribute text is never parsed or checked here.
 */
package br.com.calmeza.commmanager;

import br.com.calmeza.commmanager.enums.EUartPortSP;

/**
 * Serial port settings: the port and its attributes (Ospeed:Ispeed:Cflag:Iflag:Oflag).
 */
public class SPUartParam {
    private String attrSP;
    private EUartPortSP uartPortSP;

    public String getAttrSP() {
        return attrSP;
    }

    public void setAttrSP(String attrSP) {
        this.attrSP = attrSP;
    }

    public EUartPortSP getUartPortSP() {
        return uartPortSP;
    }

    public void setUartPortSP(EUartPortSP uartPortSP) {
        this.uartPortSP = uartPortSP;
    }
}
