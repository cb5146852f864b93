// Stand-in for the SUNMI terminal SDK (not served by any registry): the calls the adapters make.
package com.sunmi.tmsmaster.aidl.deviceinfo;

public interface IDeviceInfo {

    String getROMVersion() throws android.os.RemoteException;

    String getFirmwareVersion() throws android.os.RemoteException;

    String getHardwareVersion() throws android.os.RemoteException;

    String getModel() throws android.os.RemoteException;

    String getSerialNo() throws android.os.RemoteException;

    String getIMEI() throws android.os.RemoteException;
}
