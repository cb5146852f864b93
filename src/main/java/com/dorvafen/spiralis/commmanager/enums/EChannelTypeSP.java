/*
 * Lists four channel kinds as plain constants with no fields or methods.
 */
package com.dorvafen.spiralis.commmanager.enums;

/**
 * @description 通道类型
 */
public enum EChannelTypeSP {
    BT,
    LAN,
    MOBILE,
    WIFI,
}
