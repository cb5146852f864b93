package br.com.brariren.comm.enums;

/**
 * Connection state reported to callers, mapped from the raw UART status codes by
 * UartComm.getConnectStatus().
 */
public enum EConnectStatus {
    /** 连接成功，可以正常收发数据*/
    CONNECTED,
    /** 正连接中*/
    CONNECTING,
    /** 已断开 ： 设备未打开或已关闭，收发数据失败*/
    DISCONNECTED
}
