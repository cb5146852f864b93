/*
 * Maps IComm.EConnectStatus ordinals to case numbers: DISCONNECTED 1, CONNECTING 2, CONNECTED 3,
 * and 0 for any other constant. A constant absent at run time only leaves its entry unset.
 */
package br.com.priritix.tectoysallmodules;

import com.pax.dal.IComm;

public abstract class ConnectStatusSwitchMap3 {
    public static final int[] $SwitchMap$com$pax$dal$IComm$EConnectStatus = new int[IComm.EConnectStatus.values().length];

    static {
        try {
            $SwitchMap$com$pax$dal$IComm$EConnectStatus[IComm.EConnectStatus.DISCONNECTED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$pax$dal$IComm$EConnectStatus[IComm.EConnectStatus.CONNECTING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$pax$dal$IComm$EConnectStatus[IComm.EConnectStatus.CONNECTED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
