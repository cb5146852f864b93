/*
 * Link states; CommImpl.getConnectStatusSP returns only CONNECTED or DISCONNECTED, never
 * CONNECTING.
 */
package com.dorvafen.spiralis.comm.enums;

public enum EConnectStatusSP {

    DISCONNECTED,
    /**
     * 连接中
     */
    CONNECTING,
    /**
     * 已连接
     */
    CONNECTED
}
