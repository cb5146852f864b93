/*
 * Five lookup tables, one per SDK enum, turn each constant's ordinal into a small case number so a
 * switch can branch on the number. Each array is sized from values().length when the class loads,
 * so its length matches the enum actually present at run time. Slots that are never written stay
 * 0, which is not a case number. Each write sits in its own try, so a constant missing from the
 * loaded enum skips only that one entry.
 */
package br.com.priritix.tectoysallmodules;

import br.com.calmeza.commmanager.enums.EUartPortSP;
import br.com.calmeza.picc.enums.EDetectModeSP;
import br.com.calmeza.picc.enums.EM1KeyTypeSP;
import br.com.calmeza.picc.enums.EM1OperateTypeSP;
import br.com.calmeza.picc.enums.EPiccRemoveModeSP;

/**
 * Tabelas de ordinais usadas pelos switches sobre os enums do SDK.
 * Cada posição recebe o número do case correspondente; constantes
 * ausentes em tempo de execução são ignoradas.
 */
public abstract class EnumSwitchMaps2 {
    /**
     * This array is created in its own initializer, so it exists before the static block writes
     * into it. The other four arrays are blank finals and must each be assigned exactly once
     * inside the block, before their first write.
     */
    public static final int[] UART_PORT_SWITCH_MAP = new int[EUartPortSP.values().length];
    public static final int[] PICC_REMOVE_MODE_SWITCH_MAP;
    public static final int[] DETECT_MODE_SWITCH_MAP;
    public static final int[] M1_OPERATE_TYPE_SWITCH_MAP;
    public static final int[] M1_KEY_TYPE_SWITCH_MAP;

    static {
        try {
            // Numbering starts at 1 so that 0 can mean unmapped; for example, if USBDEV has
            // ordinal 0, slot 0 holds 1.
            UART_PORT_SWITCH_MAP[EUartPortSP.USBDEV.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            UART_PORT_SWITCH_MAP[EUartPortSP.WIRELESS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            UART_PORT_SWITCH_MAP[EUartPortSP.USBDEV50.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            UART_PORT_SWITCH_MAP[EUartPortSP.USBCOM30.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            UART_PORT_SWITCH_MAP[EUartPortSP.USBCOM10.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            UART_PORT_SWITCH_MAP[EUartPortSP.USBHOST.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            UART_PORT_SWITCH_MAP[EUartPortSP.USBCCID.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            UART_PORT_SWITCH_MAP[EUartPortSP.PINPAD.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            UART_PORT_SWITCH_MAP[EUartPortSP.MODEM.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            UART_PORT_SWITCH_MAP[EUartPortSP.COM19.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            UART_PORT_SWITCH_MAP[EUartPortSP.COM2.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            UART_PORT_SWITCH_MAP[EUartPortSP.COM1.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            UART_PORT_SWITCH_MAP[EUartPortSP.WIFI.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            // FTDIUSB gets a case number like the other ports, but PiccConverter.convertUartPort
            // answers this port with an SPPiccException instead of a port.
            UART_PORT_SWITCH_MAP[EUartPortSP.FTDIUSB.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        // This must come before the tries below, because the field is final and has no value until
        // this line.
        PICC_REMOVE_MODE_SWITCH_MAP = new int[EPiccRemoveModeSP.values().length];
        try {
            PICC_REMOVE_MODE_SWITCH_MAP[EPiccRemoveModeSP.REMOVE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            PICC_REMOVE_MODE_SWITCH_MAP[EPiccRemoveModeSP.EMV.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            PICC_REMOVE_MODE_SWITCH_MAP[EPiccRemoveModeSP.HALT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        DETECT_MODE_SWITCH_MAP = new int[EDetectModeSP.values().length];
        try {
            DETECT_MODE_SWITCH_MAP[EDetectModeSP.EMV_AB.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            DETECT_MODE_SWITCH_MAP[EDetectModeSP.ONLY_A.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            DETECT_MODE_SWITCH_MAP[EDetectModeSP.ONLY_B.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            DETECT_MODE_SWITCH_MAP[EDetectModeSP.ONLY_M.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            DETECT_MODE_SWITCH_MAP[EDetectModeSP.ISO14443_AB.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        // Only these three operate types are numbered; any other EM1OperateTypeSP constant keeps
        // 0.
        M1_OPERATE_TYPE_SWITCH_MAP = new int[EM1OperateTypeSP.values().length];
        try {
            M1_OPERATE_TYPE_SWITCH_MAP[EM1OperateTypeSP.BACKUP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            M1_OPERATE_TYPE_SWITCH_MAP[EM1OperateTypeSP.DECREMENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            M1_OPERATE_TYPE_SWITCH_MAP[EM1OperateTypeSP.INCREMENT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // Key types A and B get 1 and 2; the array length still follows the loaded enum.
        M1_KEY_TYPE_SWITCH_MAP = new int[EM1KeyTypeSP.values().length];
        try {
            M1_KEY_TYPE_SWITCH_MAP[EM1KeyTypeSP.TYPE_A.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            M1_KEY_TYPE_SWITCH_MAP[EM1KeyTypeSP.TYPE_B.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
