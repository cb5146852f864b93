/*
 * Holds the device path and attribute string used to build a UART IComm, plus a port value.
 */
package br.com.brariren.commmanager;

import br.com.brariren.commmanager.enums.EUartPort;

public class UartParam {

    /**
     * Null until set. XCUartComm splits it as "baud,bits,parity,stop".
     */
    private String attr;

    private String devPath = "dev/ttyGS0";

    private EUartPort uartPort;

    public void setDevPath(String devPath) {
        // Paths not starting with "dev/ttyGS" are ignored and the previous value is kept. For
        // example, "dev/ttyGS1" is stored but "/dev/ttyGS1" is not, because of the leading slash.
        // A null path throws NullPointerException.
        if (devPath.startsWith("dev/ttyGS")) {
            this.devPath = devPath;
        }
    }

    public String getDevPath() {
        return this.devPath;
    }

    public String getAttr() {
        return this.attr;
    }

    public EUartPort getUartPort() {
        return uartPort;
    }

    public void setAttr(String attr) {
        this.attr = attr;
    }

    public void setUartPort(EUartPort uartPort) {
        this.uartPort = uartPort;
    }
}
