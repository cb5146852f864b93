/*
 * Holds a table, filled once when the class initializes, that turns an EConnectStatusSP constant's
 * ordinal into a fixed case number: 1, 2 and 3 for the three listed statuses, and 0 for any other
 * constant.
 */
package br.com.priritix.tectoysallmodules;

import com.dorvafen.spiralis.comm.enums.EConnectStatusSP;

// Maps EConnectStatusSP ordinals to the case indices used by switch statements.
public abstract class ConnectStatusSwitchMap2
{
    /**
     * Sized from values().length so every ordinal of the loaded enum is a valid index.
     */
    public static final int[] connectStatusOrdinalMap = new int[EConnectStatusSP.values().length];

    static
    {
        try { connectStatusOrdinalMap[EConnectStatusSP.DISCONNECTED.ordinal()] = 1; }
        catch (NoSuchFieldError ignore) { }

        try { connectStatusOrdinalMap[EConnectStatusSP.CONNECTING.ordinal()] = 2; }
        catch (NoSuchFieldError ignore) { }

        try { connectStatusOrdinalMap[EConnectStatusSP.CONNECTED.ordinal()] = 3; }
        catch (NoSuchFieldError ignore) { }
    }
}
