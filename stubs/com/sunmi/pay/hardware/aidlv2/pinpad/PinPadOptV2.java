// Stand-in for the SUNMI terminal SDK (not served by any registry): the calls the adapters make.
package com.sunmi.pay.hardware.aidlv2.pinpad;

public interface PinPadOptV2 {

    int cancelInputPin() throws android.os.RemoteException;
}
