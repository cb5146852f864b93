/*
 * Plain holder for LAN proxy settings: host, port, PAC location and exclusion list as unchecked
 * strings, plus an int type that is 0 until set.
 */
package br.com.brariren.commmanager;

public class LanProxyInfo {

    private String mExclusionList;

    private String mHost;

    private String mPac;

    private String mPort;

    private int mType;

    public String getExclusionList() {
        return mExclusionList;
    }

    public void setExclusionList(String exclusionList) {
        mExclusionList = exclusionList;
    }

    public String getHost() {
        return mHost;
    }

    public void setHost(String host) {
        mHost = host;
    }

    public String getPac() {
        return mPac;
    }

    public void setPac(String pac) {
        mPac = pac;
    }

    public String getPort() {
        return mPort;
    }

    public void setPort(String port) {
        mPort = port;
    }

    /**
     * Returns whatever int was set; no values for it are defined here.
     */
    public int getType() {
        return mType;
    }

    public void setType(int type) {
        mType = type;
    }
}
