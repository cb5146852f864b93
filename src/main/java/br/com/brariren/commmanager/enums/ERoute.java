/*
 * Three network routes, unlike EChannelType, which also covers Bluetooth.
 */
package br.com.brariren.commmanager.enums;

public enum ERoute {
    ETHERNET,
    MOBILE,
    WIFI
}
