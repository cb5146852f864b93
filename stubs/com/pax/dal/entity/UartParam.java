// Stand-in for the PAX terminal SDK (not served by any registry): the members the callers use.
package com.pax.dal.entity;

public class UartParam {

    private String attr;

    public void setAttr(String attr) {
        this.attr = attr;
    }

    private EUartPort port;

    public void setPort(EUartPort port) {
        this.port = port;
    }

    public String getAttr() {
        return attr;
    }

    public EUartPort getPort() {
        return port;
    }
}
