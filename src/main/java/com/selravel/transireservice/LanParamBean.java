package com.selravel.transireservice;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Ethernet settings as the comm service keeps them: DHCP or a static address with gateway, mask and DNS.
 */
public class LanParamBean implements Parcelable {
    private boolean dhcp;
    private String localIp;
    private String gateway;
    private String subnetMask;
    private String dns1;
    private String dns2;

    public LanParamBean() {
    }

    public boolean isDhcp() {
        return dhcp;
    }

    public void setDhcp(boolean dhcp) {
        this.dhcp = dhcp;
    }

    public String getLocalIp() {
        return localIp;
    }

    public void setLocalIp(String localIp) {
        this.localIp = localIp;
    }

    public String getGateway() {
        return gateway;
    }

    public void setGateway(String gateway) {
        this.gateway = gateway;
    }

    public String getSubnetMask() {
        return subnetMask;
    }

    public void setSubnetMask(String subnetMask) {
        this.subnetMask = subnetMask;
    }

    public String getDns1() {
        return dns1;
    }

    public void setDns1(String dns1) {
        this.dns1 = dns1;
    }

    public String getDns2() {
        return dns2;
    }

    public void setDns2(String dns2) {
        this.dns2 = dns2;
    }

    protected LanParamBean(Parcel in) {
        dhcp = in.readInt() != 0;
        localIp = in.readString();
        gateway = in.readString();
        subnetMask = in.readString();
        dns1 = in.readString();
        dns2 = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(dhcp ? 1 : 0);
        dest.writeString(localIp);
        dest.writeString(gateway);
        dest.writeString(subnetMask);
        dest.writeString(dns1);
        dest.writeString(dns2);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LanParamBean> CREATOR = new Creator<LanParamBean>() {
        @Override
        public LanParamBean createFromParcel(Parcel in) {
            return new LanParamBean(in);
        }

        @Override
        public LanParamBean[] newArray(int size) {
            return new LanParamBean[size];
        }
    };
}
