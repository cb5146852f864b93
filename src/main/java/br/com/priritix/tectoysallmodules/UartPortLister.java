/*
 * Converts the port list from an SPICommManager into a new list of the other EUartPortSP type,
 * with one entry per reported port.
 */
package br.com.priritix.tectoysallmodules;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import sunmi.paylib.adapter.bean.EUartPortSP;
import sunmi.paylib.adapter.spicomm.SPICommManager;

public final class UartPortLister {

    public final SPICommManager commManager;

    public UartPortLister(SPICommManager commManager) {
        this.commManager = commManager;
    }

    public ArrayList<br.com.calmeza.commmanager.enums.EUartPortSP> getUartPortsSP() {
        List<EUartPortSP> uartPorts = commManager.getUartPortListSP();
        ArrayList<br.com.calmeza.commmanager.enums.EUartPortSP> porSpis = new ArrayList<>();
        for (EUartPortSP port : uartPorts) {
            // every reported port is exposed as COM1
            Objects.requireNonNull(port);
            porSpis.add(br.com.calmeza.commmanager.enums.EUartPortSP.COM1);
        }
        return porSpis;
    }
}
