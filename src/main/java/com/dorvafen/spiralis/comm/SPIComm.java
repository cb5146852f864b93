package com.dorvafen.spiralis.comm;

import com.dorvafen.spiralis.comm.enums.EConnectStatusSP;

/**
 * Byte-oriented link between the terminal and an external device.
 */
public interface SPIComm {

    /**
     * 终端与设备建立连接
     * @throws SPCommException
     */
    void connectSP() throws SPCommException;
    /**
     * 取消接收数据
     * @throws SPCommException
     */
    void cancelRecvSP() throws SPCommException;
    /**
     * 终端与设备建立断开
     * @throws SPCommException
     */
    void disconnectSP() throws SPCommException;
    /**
     * 获取设备连接状态
     * @return EConnectStatusSP接口返回枚举
     */
    EConnectStatusSP getConnectStatusSP();
    /**
     * 获取连接超时时间
     * @return 超时时间
     */
    int getConnectTimeoutSP();
    /**
     * 获取设置的接收数据超时时间
     * @return 超时时间，以毫秒为单位
     */
    int getRecvTimeoutSP();
    /**
     * 获取设置的发送数据超时时间
     * @return 超时时间
     */
    int getSendTimeoutSP();
    /**
     * 非阻塞接收数据
     * @return 接收数据
     * @throws SPCommException
     */
    byte[] recvNonBlockingSP() throws SPCommException;
    /**
     * 阻塞接收数据
     * @param expLen 期望接收的数据长度
     * @return 接收数据
     * @throws SPCommException
     */
    byte[] recvSP(int expLen) throws SPCommException;
    /**
     * 重置收发状态
     */
    void resetSP();
    /**
     * 发送数据
     * @param dat 发送数据
     * @throws SPCommException
     */
    void sendSP(byte[] dat) throws SPCommException;
    /**
     * 设置连接超时时间
     * @param timeout 连接超时时间
     */
    void setConnectTimeoutSP(int timeout);
    /**
     * 接口用于设置接收数据超时时间
     * @param timeout 超时时间，以毫秒为单位
     */
    void setRecvTimeoutSP(int timeout);
    /**
     * 设置发送数据超时时间
     * @param timeout 发送超时时间
     */
    void setSendTimeoutSP(int timeout);
}
