// Stand-in for the SUNMI terminal SDK (not served by any registry): the calls the adapters make.
package com.sunmi.pay.hardware.aidlv2.readcard;

import com.sunmi.pay.hardware.aidlv2.bean.ApduRecvV2;
import com.sunmi.pay.hardware.aidlv2.bean.ApduSendV2;

public interface ReadCardOptV2 {

    void cardOff(int p0) throws android.os.RemoteException;

    void cancelCheckCard() throws android.os.RemoteException;

    void checkCard(int p0, CheckCardCallbackV2 p1, int p2) throws android.os.RemoteException;

    int getCardExistStatus(int p0) throws android.os.RemoteException;

    void sleChangeKey(byte[] p0) throws android.os.RemoteException;

    void sleAuthKey(byte[] p0) throws android.os.RemoteException;

    void sleWriteData(int p0, byte[] p1) throws android.os.RemoteException;

    void sleReadData(int p0, int p1, byte[] p2) throws android.os.RemoteException;


    int sleGetRemainAuthCount() throws android.os.RemoteException;

    void sleWriteData(short p0, byte[] p1) throws android.os.RemoteException;

    void sleReadMemoryProtectionStatus(short p0, short p1, byte[] p2) throws android.os.RemoteException;

    void sleReadData(short p0, short p1, byte[] p2) throws android.os.RemoteException;

    void checkCard(int p0, CheckCardCallbackV2.Stub p1, int p2) throws android.os.RemoteException;

    int smartCardExchange(int p0, byte[] p1, byte[] p2) throws android.os.RemoteException;

    int apduCommand(int p0, ApduSendV2 p1, ApduRecvV2 p2) throws android.os.RemoteException;

    int mifareAuth(int p0, byte p1, byte[] p2) throws android.os.RemoteException;

    void mifareIncValue(byte p0, byte[] p1) throws android.os.RemoteException;

    void mifareDecValue(byte p0, byte[] p1) throws android.os.RemoteException;

    int mifareReadBlock(byte p0, byte[] p1) throws android.os.RemoteException;

    int mifareWriteBlock(byte p0, byte[] p1) throws android.os.RemoteException;

    void at24cWriteData(int p0, byte[] p1) throws android.os.RemoteException;

    void at24cReadData(int p0, int p1, byte[] p2) throws android.os.RemoteException;

    void at88scWriteData(int p0, int p1, byte[] p2) throws android.os.RemoteException;

    void at88scReadData(int p0, int p1, int p2, byte[] p3) throws android.os.RemoteException;

    void at88scAuthKey(byte[] p0, int p1, int p2) throws android.os.RemoteException;

    void cardOff(byte p0) throws android.os.RemoteException;


}
