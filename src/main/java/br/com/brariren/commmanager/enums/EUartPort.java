/*
 * Identifies each UART port, serial or USB, by name.
 */
package br.com.brariren.commmanager.enums;

public enum EUartPort {

    COM1,

    /**
     * String order puts COM19 before COM2, and reordering changes ordinal().
     */
    COM19,
    COM2,

    FTPIUSB,

    MODEM,
    /**
     * 主板连接的密码键盘
     */
    PINPAD,
    USBCCID,
    USBCOM10,

    /**
     * 标准USB转串口
     */
    USBCOM30,

    /**
     * 母口接入的USB转串口
     */
    USBDEV,
    USBDEV50,

    USBHOST,

    WIFI,
    WIRELESS,

}
