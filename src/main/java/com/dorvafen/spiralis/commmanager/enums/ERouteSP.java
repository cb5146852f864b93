/*
 * Lists three routing choices as plain constants with no fields or methods.
 */
package com.dorvafen.spiralis.commmanager.enums;

/**
 * @description 路由
 */
public enum ERouteSP {
    ETHERNET,
    MOBILE,
    WIFI,
}
