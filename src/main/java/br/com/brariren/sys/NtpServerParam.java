/*
 * Mutable pair of NTP server name and timeout, read by ISys.getNTPServerParam and passed to
 * setNTPServerParam.
 */
package br.com.brariren.sys;

public class NtpServerParam {

    private String ntpServer;
    /**
     * Primitive long, so it reads 0 until set.
     */
    private long timeout;

    public String getNtpServer() {
        return this.ntpServer;
    }

    public long getTimeout() {
        return this.timeout;
    }

    public void setNtpServer(String ntpServer) {
        this.ntpServer = ntpServer;
    }

    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }
}
