/*
 * Mutable holder pairing an NTP server string with a timeout, used by the system service's NTP set
 * and get calls.
 */
package br.com.calmeza.sys;

public class SPNtpServerParam {

    private String ntpServer;
    /**
     * Defaults to zero until set; no range check is applied.
     */
    private long timeout;

    public String getNtpServer() {
        return ntpServer;
    }

    public void setNtpServer(String ntpServer) {
        this.ntpServer = ntpServer;
    }

    public long getTimeout() {
        return timeout;
    }

    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }
}
