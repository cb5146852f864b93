/*
 * Mutable holder pairing an NTP server name with a timeout value. The name stays null and the
 * timeout zero until their setters are called.
 */
package com.dorvafen.spiralis.sys;

/**
 * Ntp server param.
 */

public class SPNtpServerParam {

    private String ntpServer;	// ntp服务器
    private long   timeout;     // 超时时间

    public String getNtpServer() {
        return ntpServer;
    }

    public long getTimeout() {
        return timeout;
    }

    public void setNtpServer(String ntpServer) {
        this.ntpServer = ntpServer;
    }

    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }
}
