/*
 * Builds four static int tables, one each for the Wi-Fi sleep policy, route, channel type and UART
 * port enums. Each table is indexed by a constant's ordinal and holds a small 1-based case number
 * for that constant. A lookup of table[value.ordinal()] therefore gives a number that can be
 * switched on, and that number depends on the constant's name rather than on its declared
 * position. The static initializer fills all four tables once, when the class is first loaded, and
 * nothing in this file writes to them after that.
 */
package br.com.priritix.tectoysallmodules;

import br.com.calmeza.commmanager.enums.EChannelTypeSP;
import br.com.calmeza.commmanager.enums.ERouteSP;
import br.com.calmeza.commmanager.enums.EUartPortSP;
import br.com.calmeza.commmanager.enums.EWifiSleepPolicySP;

// Ordinal lookup tables for switches over the comm manager enums
public abstract class EnumSwitchMaps {
    /**
     * Sized from values().length so that every ordinal of the enum loaded at run time is a valid
     * index. Any constant not assigned below keeps the default 0, which matches no case number.
     */
    public static final int[] $SwitchMap$br$com$calmeza$commmanager$enums$EWifiSleepPolicySP = new int[EWifiSleepPolicySP.values().length];
    /**
     * These three are assigned in the static block, each just before its own entries are filled.
     */
    public static final int[] $SwitchMap$br$com$calmeza$commmanager$enums$ERouteSP;
    public static final int[] $SwitchMap$br$com$calmeza$commmanager$enums$EChannelTypeSP;
    public static final int[] $SwitchMap$br$com$calmeza$commmanager$enums$EUartPortSP;

    static {
        // Each assignment sits in its own try. If the enum loaded at run time lacks a named
        // constant, the NoSuchFieldError is swallowed and that slot stays 0, while the remaining
        // entries and class initialization still go ahead. For example, if ONLY_PLUGGED_IN were
        // absent, NEVER and KEEP_ON_ALWAYS would still map to 1 and 2.
        try {
            $SwitchMap$br$com$calmeza$commmanager$enums$EWifiSleepPolicySP[EWifiSleepPolicySP.NEVER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$commmanager$enums$EWifiSleepPolicySP[EWifiSleepPolicySP.KEEP_ON_ALWAYS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$commmanager$enums$EWifiSleepPolicySP[EWifiSleepPolicySP.ONLY_PLUGGED_IN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // Route numbering runs MOBILE 1, WIFI 2, ETHERNET 3 whatever their ordinals are; if
        // ETHERNET had ordinal 0, slot 0 would hold 3.
        $SwitchMap$br$com$calmeza$commmanager$enums$ERouteSP = new int[ERouteSP.values().length];
        try {
            $SwitchMap$br$com$calmeza$commmanager$enums$ERouteSP[ERouteSP.MOBILE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$commmanager$enums$ERouteSP[ERouteSP.WIFI.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$commmanager$enums$ERouteSP[ERouteSP.ETHERNET.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // Channel type numbering is separate from route numbering: MOBILE is 1 in the route table
        // but 4 here, because each table counts from 1 in its own order.
        $SwitchMap$br$com$calmeza$commmanager$enums$EChannelTypeSP = new int[EChannelTypeSP.values().length];
        try {
            $SwitchMap$br$com$calmeza$commmanager$enums$EChannelTypeSP[EChannelTypeSP.WIFI.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$commmanager$enums$EChannelTypeSP[EChannelTypeSP.BT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$commmanager$enums$EChannelTypeSP[EChannelTypeSP.LAN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$commmanager$enums$EChannelTypeSP[EChannelTypeSP.MOBILE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // The UART port table has the most entries, numbered 1 through 14 in the order assigned
        // below.
        $SwitchMap$br$com$calmeza$commmanager$enums$EUartPortSP = new int[EUartPortSP.values().length];
        try {
            $SwitchMap$br$com$calmeza$commmanager$enums$EUartPortSP[EUartPortSP.WIFI.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$commmanager$enums$EUartPortSP[EUartPortSP.MODEM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$commmanager$enums$EUartPortSP[EUartPortSP.COM1.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$commmanager$enums$EUartPortSP[EUartPortSP.COM2.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$commmanager$enums$EUartPortSP[EUartPortSP.PINPAD.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$commmanager$enums$EUartPortSP[EUartPortSP.COM19.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$commmanager$enums$EUartPortSP[EUartPortSP.USBDEV.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$commmanager$enums$EUartPortSP[EUartPortSP.FTDIUSB.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$commmanager$enums$EUartPortSP[EUartPortSP.USBCCID.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$commmanager$enums$EUartPortSP[EUartPortSP.USBHOST.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$commmanager$enums$EUartPortSP[EUartPortSP.USBCOM10.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$commmanager$enums$EUartPortSP[EUartPortSP.USBCOM30.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$commmanager$enums$EUartPortSP[EUartPortSP.USBDEV50.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$calmeza$commmanager$enums$EUartPortSP[EUartPortSP.WIRELESS.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
    }
}
