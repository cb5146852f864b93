// Stand-in for the SUNMI terminal SDK (not served by any registry): the calls the adapters make.
package com.sunmi.pay.hardware.aidlv2.system;

import android.os.Bundle;

/**
 * Only declares the calls; unlike the SDK's AIDL interface, which extends android.os.IInterface
 * and has a Stub for binding, it has no binder plumbing.
 */
public interface BasicOptV2 {

    String getCpuUsage() throws android.os.RemoteException;

    String getCpuTemperature() throws android.os.RemoteException;

    int setPreferredNetworkMode(int p0, int p1) throws android.os.RemoteException;

    void ledStatusOnDeviceEx(int p0, int p1, int p2, int p3) throws android.os.RemoteException;

    int ledStatusOnDevice(int p0, int p1) throws android.os.RemoteException;

    String getSysParam(String p0) throws android.os.RemoteException;

    int getCardUsageCount(int p0, boolean p1) throws android.os.RemoteException;

    int setAirplaneMode(boolean p0) throws android.os.RemoteException;

    void setDataRoamingEnable(int p0, boolean p1) throws android.os.RemoteException;

    void buzzerOnDevice(int p0, int p1, int p2, int p3) throws android.os.RemoteException;

    int clearScheduleReboot() throws android.os.RemoteException;

    void setHideNavigationBarItems(int p0) throws android.os.RemoteException;

    void setStatusBarDropDownMode(int p0) throws android.os.RemoteException;

    void customizeFunctionKey(Bundle p0) throws android.os.RemoteException;

    int getPedMode() throws android.os.RemoteException;

    void sysGetRandom(byte[] p0, int p1) throws android.os.RemoteException;

    int setLMKPackage(String p0) throws android.os.RemoteException;

    int removeLMKPackage(String p0) throws android.os.RemoteException;

    int allowDynamicPermission(String p0) throws android.os.RemoteException;

    int setScheduleReboot(int p0, int p1, int p2, int p3) throws android.os.RemoteException;

    int sysSetWakeup(int p0, int p1, Object p2) throws android.os.RemoteException;

    void setNavigationBarVisibility(int p0) throws android.os.RemoteException;
}
