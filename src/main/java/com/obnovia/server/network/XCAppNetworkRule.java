/*
 * Describes one rule that ties a package name and an IP address string to an allow flag, and
 * converts to and from a Parcel and a JSONObject with the keys pkgName, ipAddr and allow.
 * getRuleKey builds a JSON string from the package and IP only, so two rules that differ just in
 * the flag share a key; the storage class uses that key to find and replace such rules.
 */
package com.obnovia.server.network;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class XCAppNetworkRule implements Parcelable {

    private static final String TAG = "XCAppNetworkRule";

    private static final String KEY_PKG_NAME = "pkgName";
    private static final String KEY_IP_ADDRESS = "ipAddr";
    private static final String KEY_ALLOW = "allow";

    //应用网络规则
    private String mIpAddress;

    //应用包名
    private String mAppPkgName;

    //是否允许
    private Boolean mAllow;

    protected XCAppNetworkRule(Parcel in){
        mIpAddress = in.readString();
        mAppPkgName = in.readString();
        // Reads must follow the order of writeToParcel: IP address, package name, then flag.
        mAllow = in.readBoolean();
    }

    public XCAppNetworkRule(String ipAddress, String pkgName, boolean allow){
        mIpAddress = ipAddress;
        mAppPkgName = pkgName;
        mAllow = allow;
    }

    public XCAppNetworkRule(JSONObject jsonObject){
        // Any failure, such as a missing key, is printed and swallowed, which leaves unassigned
        // fields null; the keys are read as package, then IP, then flag.
        try {
            mAppPkgName = jsonObject.getString(KEY_PKG_NAME);
            mIpAddress = jsonObject.getString(KEY_IP_ADDRESS);
            mAllow = jsonObject.getBoolean(KEY_ALLOW);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static final Parcelable.Creator<XCAppNetworkRule> CREATOR = new Parcelable.Creator<XCAppNetworkRule>() {
        @Override
        public XCAppNetworkRule createFromParcel(Parcel in) {
            return new XCAppNetworkRule(in);
        }

        @Override
        public XCAppNetworkRule[] newArray(int size) {
            return new XCAppNetworkRule[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mIpAddress);
        dest.writeString(mAppPkgName);
        dest.writeBoolean(mAllow);
    }

    public String getIpAddress(){
        return mIpAddress;
    }

    public String getAppPkgName(){
        return mAppPkgName;
    }

    public Boolean isAllow(){
        return mAllow;
    }

    public String getRuleKey(){
        // Example: package A and IP X give the string of an object with pkgName A and ipAddr X;
        // the allow flag is not part of the key.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(KEY_PKG_NAME,mAppPkgName);
            jsonObject.put(KEY_IP_ADDRESS,mIpAddress);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    public JSONObject getJSON(){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(KEY_PKG_NAME,mAppPkgName);
            jsonObject.put(KEY_IP_ADDRESS,mIpAddress);
            jsonObject.put(KEY_ALLOW,mAllow);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}
