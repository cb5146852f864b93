/*
 * Fourteen port names kept in sorted order; inserting one shifts later ordinals.
 */
package br.com.calmeza.commmanager.enums;

public enum EUartPortSP {
    COM1,
    COM19,
    COM2,
    FTDIUSB,
    MODEM,
    PINPAD,
    USBCCID,
    USBCOM10,
    USBCOM30,
    USBDEV,
    USBDEV50,
    USBHOST,
    WIFI,
    WIRELESS
}
