// Stand-in for the SUNMI terminal SDK (not served by any registry): the calls the adapters make.
package com.sunmi.pay.hardware.aidlv2.security;

import android.os.Bundle;

/**
 * Only declares the calls; unlike the SDK's AIDL interface, which extends android.os.IInterface
 * and carries a Stub for binding to the service, it has no binder plumbing.
 */
public interface SecurityOptV2 {

    int deleteKey(int p0, int p1) throws android.os.RemoteException;

    void removeRSAKey(int p0) throws android.os.RemoteException;

    int dukptCurrentKSN(int p0, byte[] p1) throws android.os.RemoteException;

    int getKeyCheckValue(int p0, int p1, byte[] p2) throws android.os.RemoteException;

    int sm2DecryptData(byte p0, byte[] p1, byte[] p2) throws android.os.RemoteException;

    int sm2EncryptData(byte p0, byte[] p1, byte[] p2) throws android.os.RemoteException;

    void sm2Sign(byte p0, byte p1, byte[] p2, byte[] p3, byte[] p4) throws android.os.RemoteException;

    int sm2VerifySign(byte p0, byte[] p1, byte[] p2, byte[] p3) throws android.os.RemoteException;

    int dataEncryptDukpt(byte p0, byte[] p1, int p2, byte[] p3, byte[] p4) throws android.os.RemoteException;

    int dataDecryptDukpt(byte p0, byte[] p1, int p2, byte[] p3, byte[] p4) throws android.os.RemoteException;

    int deleteKey(int p0, byte p1) throws android.os.RemoteException;

    int generateRSAKeys(byte p0, byte p1, short p2, String p3) throws android.os.RemoteException;

    int dukptCurrentKSN(byte p0, byte[] p1) throws android.os.RemoteException;

    int dukptIncreaseKSN(byte p0) throws android.os.RemoteException;

    int injectSM2Key(byte p0, Bundle p1) throws android.os.RemoteException;

    int dataDecryptDukptEx(int p0, int p1, byte[] p2, int p3, byte[] p4, byte[] p5) throws android.os.RemoteException;

    int dataEncryptDukptEx(int p0, int p1, byte[] p2, int p3, byte[] p4, byte[] p5) throws android.os.RemoteException;

    int dataDecrypt(int p0, byte[] p1, int p2, byte[] p3, byte[] p4) throws android.os.RemoteException;

    int dataEncrypt(int p0, byte[] p1, int p2, byte[] p3, byte[] p4) throws android.os.RemoteException;

    int calcMacDukptExtended(Bundle p0, byte[] p1) throws android.os.RemoteException;

    int calcMacEx(byte p0, int p1, int p2, Object p3, byte[] p4, byte[] p5) throws android.os.RemoteException;
}
