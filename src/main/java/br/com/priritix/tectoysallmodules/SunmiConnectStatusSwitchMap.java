/*
 * Maps sunmi EConnectStatusSP ordinals to case numbers CONNECTED 1, CONNECTING 2 and DISCONNECTED
 * 3. This is the reverse of the IComm table's order, so the two arrays cannot stand in for each
 * other.
 */
package br.com.priritix.tectoysallmodules;

import sunmi.paylib.adapter.bean.EConnectStatusSP;

public abstract class SunmiConnectStatusSwitchMap {
    public static final int[] $SwitchMap$sunmi$paylib$adapter$bean$EConnectStatusSP = new int[EConnectStatusSP.values().length];

    static {
        try {
            $SwitchMap$sunmi$paylib$adapter$bean$EConnectStatusSP[EConnectStatusSP.CONNECTED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$sunmi$paylib$adapter$bean$EConnectStatusSP[EConnectStatusSP.CONNECTING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$sunmi$paylib$adapter$bean$EConnectStatusSP[EConnectStatusSP.DISCONNECTED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
