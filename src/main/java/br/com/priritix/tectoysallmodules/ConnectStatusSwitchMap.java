/*
 * Maps each EConnectStatus constant, by its ordinal, to a fixed number: CONNECTED 1, CONNECTING 2,
 * DISCONNECTED 3, and 0 for any other constant.
 */
package br.com.priritix.tectoysallmodules;

import br.com.brariren.comm.enums.EConnectStatus;

public abstract class ConnectStatusSwitchMap {
    public static final int[] $SwitchMap$br$com$matriz$comm$enums$EConnectStatus = new int[EConnectStatus.values().length];

    static {
        // Each store has its own try, so if the loaded enum lacks a constant, only that slot stays
        // 0.
        try {
            $SwitchMap$br$com$matriz$comm$enums$EConnectStatus[EConnectStatus.CONNECTED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$br$com$matriz$comm$enums$EConnectStatus[EConnectStatus.CONNECTING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$br$com$matriz$comm$enums$EConnectStatus[EConnectStatus.DISCONNECTED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
