/*
 * Plain holder for LAN settings: a DHCP flag plus local IP, gateway, subnet mask and two DNS
 * servers as strings. Setters store values unchecked, and a new instance has DHCP off and every
 * address null.
 */
package br.com.brariren.commmanager;

public class LanParam {

    private boolean mDhcp;

    private String mDns1;

    private String mDns2;

    private String mGateway;

    private String mLocalIp;

    private String mSubnetMask;

    public boolean isDhcp() {
        return mDhcp;
    }

    public void setDhcp(boolean dhcp) {
        mDhcp = dhcp;
    }

    public String getLocalIp() {
        return mLocalIp;
    }

    public void setLocalIp(String localIp) {
        mLocalIp = localIp;
    }

    public String getGateway() {
        return mGateway;
    }

    public void setGateway(String gateway) {
        mGateway = gateway;
    }

    public String getSubnetMask() {
        return mSubnetMask;
    }

    public void setSubnetMask(String subnetMask) {
        mSubnetMask = subnetMask;
    }

    public String getDns1() {
        return mDns1;
    }

    public void setDns1(String dns1) {
        mDns1 = dns1;
    }

    public String getDns2() {
        return mDns2;
    }

    public void setDns2(String dns2) {
        mDns2 = dns2;
    }
}
