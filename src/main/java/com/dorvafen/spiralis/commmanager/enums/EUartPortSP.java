/*
 * Lists the serial port choices a SPUartParam can carry, as plain constants without fields.
 */
package com.dorvafen.spiralis.commmanager.enums;

/**
 * @description 串口端口枚举类
 */
public enum EUartPortSP {
    COM1,
    COM19,
    COM2,
    FTPIUSB,
    MODEM,
    PINPAD,
    USBCCID,
    USBCOM10,
    USBCOM30,
    USBDEV,
    USBDEV50,
    USBHOST,
    WIFI,
    WIRELESS,
}
