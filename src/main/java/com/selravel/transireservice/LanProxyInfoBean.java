package com.selravel.transireservice;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Ethernet proxy as the comm service keeps it: host and port, or a PAC URL, and the hosts that bypass it.
 */
public class LanProxyInfoBean implements Parcelable {
    private String host;
    private String pac;
    private String exclusionList;
    private String port;
    private int type;

    public LanProxyInfoBean() {
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getPac() {
        return pac;
    }

    public void setPac(String pac) {
        this.pac = pac;
    }

    public String getExclusionList() {
        return exclusionList;
    }

    public void setExclusionList(String exclusionList) {
        this.exclusionList = exclusionList;
    }

    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    protected LanProxyInfoBean(Parcel in) {
        host = in.readString();
        pac = in.readString();
        exclusionList = in.readString();
        port = in.readString();
        type = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(host);
        dest.writeString(pac);
        dest.writeString(exclusionList);
        dest.writeString(port);
        dest.writeInt(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LanProxyInfoBean> CREATOR = new Creator<LanProxyInfoBean>() {
        @Override
        public LanProxyInfoBean createFromParcel(Parcel in) {
            return new LanProxyInfoBean(in);
        }

        @Override
        public LanProxyInfoBean[] newArray(int size) {
            return new LanProxyInfoBean[size];
        }
    };
}
