// Stand-in for the PAX terminal SDK (not served by any registry): the members the callers use.
package com.pax.dal.entity;

public class NtpServerParam {

    public String getNtp_server() {
        return ntp_server;
    }

    public long getNtp_timeout() {
        return ntp_timeout;
    }

    private String ntp_server;

    public void setNtp_server(String ntp_server) {
        this.ntp_server = ntp_server;
    }

    private long ntp_timeout;

    public void setNtp_timeout(long ntp_timeout) {
        this.ntp_timeout = ntp_timeout;
    }
}
