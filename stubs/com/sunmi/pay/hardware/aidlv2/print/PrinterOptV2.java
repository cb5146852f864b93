// Stand-in for the SUNMI terminal SDK (not served by any registry): the calls the adapters make.
package com.sunmi.pay.hardware.aidlv2.print;

public interface PrinterOptV2 {

    void setGrayLevel(int p0) throws android.os.RemoteException;
}
