/*
 * Enumerates the four link types a channel can be classed as.
 */
package br.com.brariren.commmanager.enums;

public enum EChannelType {

    /**
     * 蓝牙
     */
    BT,

    /**
     * 以太网
     */
    LAN,

    /**
     * 连接的是在SIM卡
     */
    MOBILE,

    /**
     * WIFI模块
     */
    WIFI

}
