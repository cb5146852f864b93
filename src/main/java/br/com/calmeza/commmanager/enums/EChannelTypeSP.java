/*
 * Four channel kinds: BT, LAN, MOBILE and WIFI, with no attached values.
 */
package br.com.calmeza.commmanager.enums;

public enum  EChannelTypeSP {
    BT,
    LAN,
    MOBILE,
    WIFI,
}
