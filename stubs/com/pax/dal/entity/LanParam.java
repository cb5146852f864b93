// Stand-in for the PAX terminal SDK (not served by any registry): the members the callers use.
package com.pax.dal.entity;

public class LanParam {

    public boolean isDhcp() {
        return dhcp;
    }

    public String getDns1() {
        return dns1;
    }

    public String getDns2() {
        return dns2;
    }

    public String getGateway() {
        return gateway;
    }

    public String getLocalIp() {
        return localIp;
    }

    public String getSubnetMask() {
        return subnetMask;
    }

    private boolean dhcp;

    public void setDhcp(boolean dhcp) {
        this.dhcp = dhcp;
    }

    private String dns1;

    public void setDns1(String dns1) {
        this.dns1 = dns1;
    }

    private String dns2;

    public void setDns2(String dns2) {
        this.dns2 = dns2;
    }

    private String gateway;

    public void setGateway(String gateway) {
        this.gateway = gateway;
    }

    private String localIp;

    public void setLocalIp(String localIp) {
        this.localIp = localIp;
    }

    private String subnetMask;

    public void setSubnetMask(String subnetMask) {
        this.subnetMask = subnetMask;
    }
}
