// Stand-in for the SUNMI terminal SDK (not served by any registry): the members the callers use.
package com.sunmi.tmsmaster.aidl.networkmanager;

public class ApnModel {
    public String id;
    public String apn;

}
