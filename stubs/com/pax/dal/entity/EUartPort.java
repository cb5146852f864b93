// Stand-in for the PAX terminal SDK (not served by any registry): the values the adapters use.
package com.pax.dal.entity;

public enum EUartPort {
    COM1, USBCOM10, COM2, MODEM, PINPAD, USBDEV, FTDIUSB, USBCCID, USBHOST, COM19, USBCOM30, USBDEV50, WIRELESS, WIFI;
}
