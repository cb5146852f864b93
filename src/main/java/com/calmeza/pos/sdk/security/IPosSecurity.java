/*
 * Carries a set of security-device calls across a binder boundary: key writing, PIN blocks, MACs,
 * DUKPT, RSA, the Gm group, key-entry storage, unlocking and keyboard switches, going by their
 * names. The service side subclasses Stub. Its onTransact checks the interface token, reads the
 * arguments in a fixed order, calls the abstract method and writes back a no-exception header, the
 * result and each output buffer behind a presence flag. Proxy is the client side: it writes the
 * same fields in the same order and reads the reply back into the caller's PosByteArray objects. A
 * static fallback, installed once, takes over whenever the remote reports a transaction code as
 * unhandled.
 */
package com.calmeza.pos.sdk.security;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.calmeza.pos.sdk.utils.PosByteArray;

/**
 * Every method can throw RemoteException because a Proxy call crosses a process boundary. Every
 * int result is the service method's return value, passed back unchanged. PosByteArray parameters
 * are output-only across the binder: the Proxy never writes their contents into the request, and
 * after the call it fills them from the reply.
 */
public interface IPosSecurity extends IInterface {
    /**
     * The listener travels as its binder, or as a null binder when listener is null. The Stub
     * converts it back with IPosSecurityListener.Stub.asInterface before handing it to the
     * implementation.
     */
    void registerListener(IPosSecurityListener listener) throws RemoteException;
    /**
     * Marshalled exactly like registerListener, only under its own transaction code. The reply
     * carries nothing beyond the exception header.
     */
    void unregisterListener(IPosSecurityListener listener) throws RemoteException;

    /* ===== PED 基础 ===== */
    int PedCalDes(int keyType, int mode, byte[] data, PosByteArray out) throws RemoteException;
    /**
     * Either argument may be null. Each is sent behind an int flag: 0 for null, or 1 followed by
     * the object's own parcel form. The Stub either rebuilds the object through its CREATOR or
     * passes null.
     */
    int PedWriteKey(PedKeyInfo keyInfo, PedKcvInfo kcvInfo) throws RemoteException;
    /**
     * Sent in declaration order: the three ints, then the tpk and tdk arrays, then kcvInfo behind
     * its presence flag. Only the int result comes back, so kcvInfo is not updated by the call.
     */
    int PedWriteTIK(int tpkId, int tdkType, int tdkId, byte[] tpk, byte[] tdk,
                    PedKcvInfo kcvInfo) throws RemoteException;
    /**
     * The listener is a raw IBinder, written and read unchanged, so the service gets a handle it
     * can call back on. The synchronous reply holds only the int result, so this call returns no
     * PIN data through pan or psamData.
     */
    int PedGetPinBlock(int inputParam, int format, int retType,
                       byte[] pan, String psamData, IBinder listener) throws RemoteException;
    /**
     * Only the listener binder goes into the request, and only the int result comes back.
     */
    int PedTestPinBlock(IBinder listener) throws RemoteException;
    /**
     * The Proxy reads out from the reply after the call. Whatever out held before is never sent,
     * so it cannot serve as an input.
     */
    int PedGetMac(int keyID, int macMode, byte[] data, PosByteArray out) throws RemoteException;
    /**
     * Two output buffers come back in a fixed order, macKSN first and then out, each behind a flag
     * of 1. The Stub writes them in this order and the Proxy reads them in this order.
     */
    int PedGetMacDukpt(int macMode, int macDataLen, byte[] data, PosByteArray macKSN, PosByteArray out) throws RemoteException;
    /**
     * kcvInfo is an input sent behind a 0/1 presence flag; only out is filled from the reply. The
     * Stub reads the second int into a variable named keyId, while the Proxy and the Default class
     * name that parameter mode.
     */
    int PedGetKcv(int keyType, int keyId, PedKcvInfo kcvInfo, PosByteArray out) throws RemoteException;
    /**
     * pin is written as a Parcel string, so a null pin arrives as null. It precedes the listener
     * binder, which is always written last.
     */
    int PedVerifyPlainPin(int mode, int retrytime, int randnum, String pin, IBinder listener) throws RemoteException;
    /**
     * pedRsaPinKey sits between the information string and the listener. It is sent behind the
     * same 0/1 presence flag used for the other parcelable arguments, so null is allowed.
     */
    int PedVerifyCipherPin(int mode, int retrytime, int randnum, String information, PedRsaPinKey pedRsaPinKey, IBinder listener) throws RemoteException;
    /**
     * Two ints and the key array go out in this order, and only the int result returns. In Proxy
     * and Default the parameters are named keytype, gid and key, and they fill the same positions.
     */
    int PedWriteKeyVar(int keyType, int keyId, byte[] keyData) throws RemoteException;
    /**
     * Both ints are forwarded in the same order. Neither side checks that they relate to each
     * other.
     */
    int PedSetIntervalTime(int startime, int Stoptime) throws RemoteException;
    /**
     * The tag array is the whole request after the token; a null array is sent as null.
     */
    int PedSetKeyTag(byte[] tag) throws RemoteException;
    /**
     * Takes no arguments, so the request is just the interface token. The reply is the int result.
     */
    int PedErase() throws RemoteException;
    /**
     * Three ints are sent and one int comes back; nothing else is returned.
     */
    int PedGetRsaKey(int KeyType, int KeyID, int Index) throws RemoteException;
    /**
     * KeyInforLen travels as its own int, separate from the RsaKeyStruct array, so the marshalling
     * does not tie it to the array's actual length.
     */
    int PedWriteRsaKey(int KeyInforLen, byte[] RsaKeyStruct, byte[] STcrc32) throws RemoteException;
    /**
     * Only KeyId is sent. Three buffers come back in the order modul, exp, crc32, and each one
     * must be a non-null object supplied by the caller.
     */
    int PedReadRsaKey(int KeyId, PosByteArray modul, PosByteArray exp, PosByteArray crc32) throws RemoteException;
    /**
     * datain is an input. RSAOut is filled from the single buffer that follows the int result in
     * the reply.
     */
    int PedCalcRsa(int KeyType, int KeyID, byte[] datain,
                   PosByteArray RSAOut) throws RemoteException;
    /**
     * The tpk array is written between tdkType and tdkId rather than after all the ints. Both
     * sides depend on this mixed order.
     */
    int PedWriteProtectKey(int keyType, int tpkId, int tdkType, byte[] tpk, int tdkId, int tdkIndex) throws RemoteException;
    /**
     * KSN is an input array placed between keyID and mode. Two outputs come back, out first and
     * ksnOut second, which is the reverse of PedGetMacDukpt's order of KSN buffer then data
     * buffer.
     */
    int PedDukptDes(int MasterKeyID, int keyID, byte[] KSN, int mode, byte[] data, PosByteArray out, PosByteArray ksnOut) throws RemoteException;
    /**
     * Only the id is sent; KSN receives the reply buffer.
     */
    int PedGetDukptKsn(int MasterKeyID, PosByteArray KSN) throws RemoteException;
    /**
     * Sends one int, the id, and returns one int.
     */
    int PedDukptIncreaseKsn(int MasterKeyID) throws RemoteException;
    /**
     * Only the requested length is sent. Random is filled with whatever the service put in its
     * buffer, whatever its size.
     */
    int PedGetRandom(int RandomLen, PosByteArray Random) throws RemoteException;
    /**
     * Pinout is written into the request like any other input array, and nothing is read back into
     * it. The reply holds only the int result, so the caller's Pinout array is not changed by a
     * remote call.
     */
    int PedGetPsamPinBlock(int KeyType, int KeyID, int PanLen, byte[] PAN, String information,
                           byte[] Pinout, IBinder listener) throws RemoteException;
    /**
     * One opcode int in, one int result out.
     */
    int PedKeyManage(int OpCode) throws RemoteException;
    /**
     * Sends only the listener binder. The Stub hands that same binder to the implementation, which
     * can then compare it with the one given to a PIN request.
     */
    int PedCancelPinBlock(IBinder listener) throws RemoteException;
    /**
     * The alias is written as a string. The int result is the only thing returned.
     */
    int PedDeleteKeyEntry(String alias) throws RemoteException;
    /**
     * The array comes back through writeStringArray and createStringArray. A null array from the
     * service stays null, and an empty array stays empty.
     */
    String[] PedListKeyEntry(String alias) throws RemoteException;
    /**
     * Returned as a long, so the Stub's writeLong and the Proxy's readLong must stay paired. An
     * int read here would misalign the reply.
     */
    long PedGetKeyEntrySize(String alias) throws RemoteException;

    /* ===== PED 密钥布局 / keylayout ===== */
    int PedSetKeyLayout(byte[] Input, int ulInputLen) throws RemoteException;

    /* ===== SYS ===== */
    int SysSensorCheck(byte[] sFlag, PosByteArray senorStatus) throws RemoteException;
    /**
     * Length is a PosByteArray output refilled from the reply like the other buffers; its contents
     * are not sent.
     */
    int SysActSecurityFun(byte[] Data, PosByteArray Length) throws RemoteException;
    /**
     * index and the listener binder go out; only the int result comes back.
     */
    int SysHwSelfCheck(int index, IBinder listener) throws RemoteException;
    /**
     * The boolean is encoded as int 1 or 0. Being void, the method gets back only the exception
     * header.
     */
    void SysSetAppServiceState(boolean bActivate, IBinder listener) throws RemoteException;
    /**
     * Decoded on the Proxy side as true for any nonzero int.
     */
    boolean SysGetAppServiceState() throws RemoteException;
    /**
     * Void: sends one int and reads back only the exception header.
     */
    void SysSetWriteKeyResult(int nValue) throws RemoteException;
    /**
     * Takes no arguments; the result is a single int.
     */
    int SysGetWriteKeyResult() throws RemoteException;

    /* ===== 国密 ===== */
    int GmTransmitData(byte[] request, PosByteArray result) throws RemoteException;
    /**
     * Both arrays are inputs sent in this order. Cipher is filled from the reply.
     */
    int GmSM2Encrypt(byte[] plain, byte[] pwd, PosByteArray Cipher) throws RemoteException;
    /**
     * The same layout as GmSM2Encrypt, with Plaintext as the returned buffer.
     */
    int GmSM2Decrypt(byte[] cipher, byte[] pwd, PosByteArray Plaintext) throws RemoteException;
    /**
     * UserId goes before Digest, and Signature is the output buffer.
     */
    int GmSM2Sign(byte[] UserId, byte[] Digest, PosByteArray Signature) throws RemoteException;
    /**
     * Three input arrays and an int result; no buffer is returned.
     */
    int GmSM2Verify(byte[] PublicKey, byte[] DigestIn, byte[] Signature) throws RemoteException;
    /**
     * Three input arrays are sent in declaration order, and digest is filled from the reply.
     */
    int GmSM2Digest(byte[] Plaintext, byte[] UserId, byte[] PublicKey,
                    PosByteArray digest) throws RemoteException;
    /**
     * One input array and one output buffer.
     */
    int GmSM3Digest(byte[] Plaintext, PosByteArray digest) throws RemoteException;
    /**
     * Returned with writeString and readString, so a null version survives as null.
     */
    String GmGetVersion() throws RemoteException;

    /* ===== 密钥数据流 ===== */
    int PedSetKeyEntry(String alias, byte[] data) throws RemoteException;
    /**
     * The alias is sent and data is refilled from the reply; data's existing contents are never
     * sent.
     */
    int PedGetKeyEntry(String alias, PosByteArray data) throws RemoteException;

    /* ===== 解锁 ===== */
    int SysUnlock() throws RemoteException;
    /**
     * nType is sent, and Data receives the reply buffer.
     */
    int SysRemoteUnlockReq(int nType, PosByteArray Data) throws RemoteException;
    /**
     * nSize is sent as its own int alongside the array, with no check against the array's length.
     */
    int SysRemoteUnlockRsp(int nSize, byte[] Data) throws RemoteException;

    /* ===== 写密钥结果 ===== */
    void PedSetWriteKeyResult(int dst, int result) throws RemoteException;
    /**
     * dst is sent, and the int result is returned.
     */
    int PedGetWriteKeyResult(int dst) throws RemoteException;
    /**
     * Rebuilt on the client with createTypedArray and PedKeyInfo.CREATOR. A null array from the
     * service comes back as null.
     */
    PedKeyInfo[] PedGetWriteKeyInfo() throws RemoteException;

    /* ===== 补充类 ===== */
    int PedCalcDesEx(int opMode, byte[] keyIn, byte[] dataIn, byte[] IV, PosByteArray out) throws RemoteException;
    /**
     * inData is an input; outData is refilled from the reply.
     */
    int GmGetInfo(byte[] inData, PosByteArray outData) throws RemoteException;
    /**
     * One int in, one int out.
     */
    int KeyboardSwitchClearFunction(int nEnable) throws RemoteException;
    /**
     * Same layout as KeyboardSwitchClearFunction under its own code.
     */
    int KeyboardSwitchEscFunction(int nEnable) throws RemoteException;

    /**
     * A service extends Stub, implements every interface method and hands this object out as its
     * binder. Incoming transactions are then routed to those methods by onTransact. The static
     * helpers also give clients a way to turn a received IBinder into an IPosSecurity.
     */
    abstract class Stub extends Binder implements IPosSecurity {
        /**
         * The token written first in every request and checked with enforceInterface in every
         * dispatched case. Client and service must use exactly this string, or each call fails
         * that check.
         */
        private static final String DESCRIPTOR = "com.calmeza.pos.sdk.security.IPosSecurity";
        /**
         * attachInterface registers this object under DESCRIPTOR. queryLocalInterface in the same
         * process then returns the object itself instead of a Proxy.
         */
        public Stub() { this.attachInterface(this, DESCRIPTOR); }
        /**
         * Returns null for a null binder. If the binder belongs to this process, it returns the
         * local object, so calls become direct method calls: arrays and out buffers are shared
         * with the implementation, with no Parcel in between. Otherwise it returns a new Proxy
         * wrapping the binder.
         */
        public static IPosSecurity asInterface(IBinder b) {
            if (b == null) return null;
            IInterface iface = b.queryLocalInterface(DESCRIPTOR);
            if (iface instanceof IPosSecurity) return (IPosSecurity) iface;
            return new Proxy(b);
        }
        /**
         * The Stub is its own binder, so passing it to another process hands out this object.
         */
        @Override public IBinder asBinder() { return this; }

        /**
         * Each code is FIRST_CALL_TRANSACTION, which is 1, plus a fixed offset, so
         * registerListener is code 1 and PedCalDes is code 3. Client and service must share this
         * table exactly. Renumbering any entry makes a peer built with the old table dispatch to
         * the wrong method.
         */
        static final int TRANSACTION_registerListener          = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_unregisterListener        = IBinder.FIRST_CALL_TRANSACTION + 1;

        /**
         * Offsets run in their own order, which differs from the method order in the interface.
         * For example, PedGetKcv is offset 11 while PedVerifyPlainPin is offset 9, so adding a
         * method means taking a new offset, not shifting existing ones.
         */
        static final int TRANSACTION_PedCalDes                 = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_PedWriteKey               = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_PedWriteTIK               = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_PedGetPinBlock            = IBinder.FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_PedTestPinBlock           = IBinder.FIRST_CALL_TRANSACTION + 6;
        static final int TRANSACTION_PedGetMac                 = IBinder.FIRST_CALL_TRANSACTION + 7;
        static final int TRANSACTION_PedGetMacDukpt            = IBinder.FIRST_CALL_TRANSACTION + 8;
        static final int TRANSACTION_PedVerifyPlainPin         = IBinder.FIRST_CALL_TRANSACTION + 9;
        static final int TRANSACTION_PedVerifyCipherPin        = IBinder.FIRST_CALL_TRANSACTION + 10;
        static final int TRANSACTION_PedGetKcv                 = IBinder.FIRST_CALL_TRANSACTION + 11;
        static final int TRANSACTION_PedWriteKeyVar            = IBinder.FIRST_CALL_TRANSACTION + 12;
        static final int TRANSACTION_PedSetIntervalTime        = IBinder.FIRST_CALL_TRANSACTION + 13;
        static final int TRANSACTION_PedSetKeyTag              = IBinder.FIRST_CALL_TRANSACTION + 14;
        static final int TRANSACTION_PedErase                  = IBinder.FIRST_CALL_TRANSACTION + 15;
        static final int TRANSACTION_PedGetRsaKey              = IBinder.FIRST_CALL_TRANSACTION + 16;
        static final int TRANSACTION_PedWriteRsaKey            = IBinder.FIRST_CALL_TRANSACTION + 17;
        static final int TRANSACTION_PedReadRsaKey             = IBinder.FIRST_CALL_TRANSACTION + 18;
        static final int TRANSACTION_PedCalcRsa                = IBinder.FIRST_CALL_TRANSACTION + 19;
        static final int TRANSACTION_PedWriteProtectKey        = IBinder.FIRST_CALL_TRANSACTION + 20;
        static final int TRANSACTION_PedDukptDes               = IBinder.FIRST_CALL_TRANSACTION + 21;
        static final int TRANSACTION_PedGetDukptKsn            = IBinder.FIRST_CALL_TRANSACTION + 22;
        static final int TRANSACTION_PedDukptIncreaseKsn       = IBinder.FIRST_CALL_TRANSACTION + 23;
        static final int TRANSACTION_PedGetRandom              = IBinder.FIRST_CALL_TRANSACTION + 24;
        static final int TRANSACTION_PedGetPsamPinBlock        = IBinder.FIRST_CALL_TRANSACTION + 25;
        static final int TRANSACTION_PedKeyManage              = IBinder.FIRST_CALL_TRANSACTION + 26;
        static final int TRANSACTION_PedCancelPinBlock         = IBinder.FIRST_CALL_TRANSACTION + 27;

        /**
         * PedSetKeyLayout takes offset 28, directly after the PED block.
         */
        static final int TRANSACTION_PedSetKeyLayout           = IBinder.FIRST_CALL_TRANSACTION + 28;

        /**
         * The Sys group uses offsets 29 through 35.
         */
        static final int TRANSACTION_SysSensorCheck            = IBinder.FIRST_CALL_TRANSACTION + 29;
        static final int TRANSACTION_SysActSecurityFun         = IBinder.FIRST_CALL_TRANSACTION + 30;
        static final int TRANSACTION_SysHwSelfCheck            = IBinder.FIRST_CALL_TRANSACTION + 31;
        static final int TRANSACTION_SysSetAppServiceState     = IBinder.FIRST_CALL_TRANSACTION + 32;
        static final int TRANSACTION_SysGetAppServiceState     = IBinder.FIRST_CALL_TRANSACTION + 33;
        static final int TRANSACTION_SysSetWriteKeyResult      = IBinder.FIRST_CALL_TRANSACTION + 34;
        static final int TRANSACTION_SysGetWriteKeyResult      = IBinder.FIRST_CALL_TRANSACTION + 35;

        /**
         * The Gm group uses offsets 36 through 43.
         */
        static final int TRANSACTION_GmTransmitData            = IBinder.FIRST_CALL_TRANSACTION + 36;
        static final int TRANSACTION_GmSM2Encrypt              = IBinder.FIRST_CALL_TRANSACTION + 37;
        static final int TRANSACTION_GmSM2Decrypt              = IBinder.FIRST_CALL_TRANSACTION + 38;
        static final int TRANSACTION_GmSM2Sign                 = IBinder.FIRST_CALL_TRANSACTION + 39;
        static final int TRANSACTION_GmSM2Verify               = IBinder.FIRST_CALL_TRANSACTION + 40;
        static final int TRANSACTION_GmSM2Digest               = IBinder.FIRST_CALL_TRANSACTION + 41;
        static final int TRANSACTION_GmSM3Digest               = IBinder.FIRST_CALL_TRANSACTION + 42;
        static final int TRANSACTION_GmGetVersion              = IBinder.FIRST_CALL_TRANSACTION + 43;

        /**
         * The key-entry pair uses offsets 44 and 45. The delete and list calls sit further down at
         * 49 and 50, even though the interface declares them with the PED block.
         */
        static final int TRANSACTION_PedSetKeyEntry            = IBinder.FIRST_CALL_TRANSACTION + 44;
        static final int TRANSACTION_PedGetKeyEntry            = IBinder.FIRST_CALL_TRANSACTION + 45;

        /**
         * The unlock calls are 46 to 48. Offsets 49 and 50, which follow them, belong to key-entry
         * delete and list.
         */
        static final int TRANSACTION_SysUnlock                 = IBinder.FIRST_CALL_TRANSACTION + 46;
        static final int TRANSACTION_SysRemoteUnlockReq        = IBinder.FIRST_CALL_TRANSACTION + 47;
        static final int TRANSACTION_SysRemoteUnlockRsp        = IBinder.FIRST_CALL_TRANSACTION + 48;
        static final int TRANSACTION_PedDeleteKeyEntry         = IBinder.FIRST_CALL_TRANSACTION + 49;
        static final int TRANSACTION_PedListKeyEntry           = IBinder.FIRST_CALL_TRANSACTION + 50;

        /**
         * Offsets 51 to 56 mix key-entry size, Gm info, write-key results and the extended DES
         * call.
         */
        static final int TRANSACTION_PedGetKeyEntrySize        = IBinder.FIRST_CALL_TRANSACTION + 51;
        static final int TRANSACTION_GmGetInfo                 = IBinder.FIRST_CALL_TRANSACTION + 52;
        static final int TRANSACTION_PedSetWriteKeyResult      = IBinder.FIRST_CALL_TRANSACTION + 53;
        static final int TRANSACTION_PedGetWriteKeyResult      = IBinder.FIRST_CALL_TRANSACTION + 54;
        static final int TRANSACTION_PedGetWriteKeyInfo        = IBinder.FIRST_CALL_TRANSACTION + 55;
        static final int TRANSACTION_PedCalcDesEx              = IBinder.FIRST_CALL_TRANSACTION + 56;

        /**
         * The two keyboard switches hold the highest offsets, 57 and 58, so the highest code in
         * use is 59.
         */
        static final int TRANSACTION_KeyboardSwitchClearFunction = IBinder.FIRST_CALL_TRANSACTION + 57;
        static final int TRANSACTION_KeyboardSwitchEscFunction   = IBinder.FIRST_CALL_TRANSACTION + 58;

        /**
         * Runs in the service for each incoming call. Every case reads fields in exactly the order
         * the matching Proxy method wrote them, calls the implementation, then writes
         * writeNoException followed by the results. Returning true marks the code as handled.
         * Unknown codes go to super.onTransact, and the Proxy treats the false that comes back as
         * the trigger for its fallback.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Answers the framework's interface query with the descriptor. It does not call
                // enforceInterface, unlike every other case.
                case IBinder.INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_registerListener:
                    // enforceInterface throws SecurityException when the request's leading token
                    // is not DESCRIPTOR, before any argument is consumed.
                    data.enforceInterface(DESCRIPTOR);
                    // The listener is read as a strong binder and wrapped before the call. A void
                    // method gets back only the no-exception header.
                    registerListener(IPosSecurityListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_unregisterListener:
                    data.enforceInterface(DESCRIPTOR);
                    unregisterListener(IPosSecurityListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                // The output buffer is created here, empty, because the Proxy never sends one. The
                // implementation fills it, and it is serialized after the int result.
                case TRANSACTION_PedCalDes: {
                    data.enforceInterface(DESCRIPTOR);
                    int keyType = data.readInt();
                    int mode = data.readInt();
                    // createByteArray returns null when the Proxy wrote a null array, so
                    // implementations must handle a null input.
                    byte[] input = data.createByteArray();
                    PosByteArray out = new PosByteArray();
                    int result = PedCalDes(keyType, mode, input, out);
                    reply.writeNoException();
                    reply.writeInt(result);
                    // A presence flag of 1, then the buffer, written with
                    // PARCELABLE_WRITE_RETURN_VALUE. The flag is always 1 here, so the Proxy
                    // always calls readFromParcel for this slot.
                    reply.writeInt(1);
                    out.writeToParcel(reply, 1);
                    return true;
                }
                case TRANSACTION_PedWriteKey: {
                    data.enforceInterface(DESCRIPTOR);
                    // Each readInt consumes the presence flag placed ahead of its object. Reading
                    // the two objects in the other order would misalign every field that follows.
                    PedKeyInfo keyInfo = data.readInt() != 0 ? PedKeyInfo.CREATOR.createFromParcel(data) : null;
                    PedKcvInfo kcvInfo = data.readInt() != 0 ? PedKcvInfo.CREATOR.createFromParcel(data) : null;
                    int result = PedWriteKey(keyInfo, kcvInfo);
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case TRANSACTION_PedWriteTIK: {
                    data.enforceInterface(DESCRIPTOR);
                    int tpkId = data.readInt();
                    int tdkType = data.readInt();
                    int tdkId = data.readInt();
                    byte[] tpk = data.createByteArray();
                    byte[] tdk = data.createByteArray();
                    // kcvInfo comes after both arrays, matching the Proxy's write order.
                    PedKcvInfo kcvInfo = data.readInt() != 0 ? PedKcvInfo.CREATOR.createFromParcel(data) : null;
                    int result = PedWriteTIK(tpkId, tdkType, tdkId, tpk, tdk, kcvInfo);
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case TRANSACTION_PedGetPinBlock: {
                    data.enforceInterface(DESCRIPTOR);
                    int inputParam = data.readInt();
                    int format = data.readInt();
                    int retType = data.readInt();
                    byte[] pan = data.createByteArray();
                    String psamData = data.readString();
                    // The listener is kept as a raw IBinder and passed to the implementation
                    // without wrapping.
                    IBinder listener = data.readStrongBinder();
                    int result = PedGetPinBlock(inputParam, format, retType, pan, psamData, listener);
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case TRANSACTION_PedTestPinBlock: {
                    data.enforceInterface(DESCRIPTOR);
                    // The only argument is a binder, read inline.
                    int result = PedTestPinBlock(data.readStrongBinder());
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case TRANSACTION_PedGetMac: {
                    data.enforceInterface(DESCRIPTOR);
                    int keyID = data.readInt();
                    int macMode = data.readInt();
                    byte[] input = data.createByteArray();
                    // A fresh buffer for the MAC output; only the int result and this buffer are
                    // written back.
                    PosByteArray out = new PosByteArray();
                    int result = PedGetMac(keyID, macMode, input, out);
                    reply.writeNoException();
                    reply.writeInt(result);
                    reply.writeInt(1);
                    out.writeToParcel(reply, 1);
                    return true;
                }
                case TRANSACTION_PedGetMacDukpt: {
                    data.enforceInterface(DESCRIPTOR);
                    int macMode = data.readInt();
                    int macDataLen = data.readInt();
                    byte[] input = data.createByteArray();
                    // Two fresh output buffers. For example, the reply for this case is: 0 (no
                    // exception), the result int, 1, macKSN, 1, out.
                    PosByteArray macKSN = new PosByteArray();
                    PosByteArray out = new PosByteArray();
                    int result = PedGetMacDukpt(macMode, macDataLen, input, macKSN, out);
                    reply.writeNoException();
                    reply.writeInt(result);
                    // macKSN is written first, and the Proxy reads its first buffer into macKSN.
                    reply.writeInt(1);
                    macKSN.writeToParcel(reply, 1);
                    // The second flag and buffer carry out.
                    reply.writeInt(1);
                    out.writeToParcel(reply, 1);
                    return true;
                }
                case TRANSACTION_PedVerifyPlainPin: {
                    data.enforceInterface(DESCRIPTOR);
                    int mode = data.readInt();
                    int retrytime = data.readInt();
                    int randnum = data.readInt();
                    String pin = data.readString();
                    IBinder listener = data.readStrongBinder();
                    int result = PedVerifyPlainPin(mode, retrytime, randnum, pin, listener);
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case TRANSACTION_PedVerifyCipherPin: {
                    data.enforceInterface(DESCRIPTOR);
                    int mode = data.readInt();
                    int retrytime = data.readInt();
                    int randnum = data.readInt();
                    String information = data.readString();
                    // The RSA PIN key is read between the information string and the listener
                    // binder. Its presence flag decides whether CREATOR runs.
                    PedRsaPinKey pedRsaPinKey = data.readInt() != 0 ? PedRsaPinKey.CREATOR.createFromParcel(data) : null;
                    IBinder listener = data.readStrongBinder();
                    int result = PedVerifyCipherPin(mode, retrytime, randnum, information, pedRsaPinKey, listener);
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case TRANSACTION_PedGetKcv: {
                    data.enforceInterface(DESCRIPTOR);
                    int keyType = data.readInt();
                    int keyId = data.readInt();
                    // The kcv info is optional input. The second int, read as keyId, sits in the
                    // slot where the Proxy wrote its parameter named mode.
                    PedKcvInfo kcvInfo = data.readInt() != 0 ? PedKcvInfo.CREATOR.createFromParcel(data) : null;
                    PosByteArray out = new PosByteArray();
                    int result = PedGetKcv(keyType, keyId, kcvInfo, out);
                    reply.writeNoException();
                    reply.writeInt(result);
                    reply.writeInt(1);
                    out.writeToParcel(reply, 1);
                    return true;
                }
                // Key data arrives after the two ints; only the int result is returned.
                case TRANSACTION_PedWriteKeyVar: {
                    data.enforceInterface(DESCRIPTOR);
                    int keyType = data.readInt();
                    int keyId = data.readInt();
                    byte[] keyData = data.createByteArray();
                    int result = PedWriteKeyVar(keyType, keyId, keyData);
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                // Both ints are forwarded in order; the local stoptime holds what the interface
                // calls Stoptime.
                case TRANSACTION_PedSetIntervalTime: {
                    data.enforceInterface(DESCRIPTOR);
                    int startime = data.readInt();
                    int stoptime = data.readInt();
                    int result = PedSetIntervalTime(startime, stoptime);
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                // The tag array is read inline and passed straight through.
                case TRANSACTION_PedSetKeyTag: {
                    data.enforceInterface(DESCRIPTOR);
                    int result = PedSetKeyTag(data.createByteArray());
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                // No arguments follow the token.
                case TRANSACTION_PedErase: {
                    data.enforceInterface(DESCRIPTOR);
                    int result = PedErase();
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                // Three ints are read in order; the reply is just the result.
                case TRANSACTION_PedGetRsaKey: {
                    data.enforceInterface(DESCRIPTOR);
                    int keyType = data.readInt();
                    int keyId = data.readInt();
                    int index = data.readInt();
                    int result = PedGetRsaKey(keyType, keyId, index);
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                // The length int is read before the two arrays, matching the Proxy's order.
                case TRANSACTION_PedWriteRsaKey: {
                    data.enforceInterface(DESCRIPTOR);
                    int keyInforLen = data.readInt();
                    byte[] rsaKeyStruct = data.createByteArray();
                    byte[] stCrc32 = data.createByteArray();
                    int result = PedWriteRsaKey(keyInforLen, rsaKeyStruct, stCrc32);
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case TRANSACTION_PedReadRsaKey: {
                    data.enforceInterface(DESCRIPTOR);
                    int keyId = data.readInt();
                    // Three empty buffers that the implementation fills.
                    PosByteArray modul = new PosByteArray();
                    PosByteArray exp = new PosByteArray();
                    PosByteArray crc32 = new PosByteArray();
                    int result = PedReadRsaKey(keyId, modul, exp, crc32);
                    reply.writeNoException();
                    reply.writeInt(result);
                    // The reply holds three flag-and-buffer pairs in the order modul, exp, crc32;
                    // the Proxy reads them in that same order.
                    reply.writeInt(1);
                    modul.writeToParcel(reply, 1);
                    reply.writeInt(1);
                    exp.writeToParcel(reply, 1);
                    reply.writeInt(1);
                    crc32.writeToParcel(reply, 1);
                    return true;
                }
                // One input array and one output buffer.
                case TRANSACTION_PedCalcRsa: {
                    data.enforceInterface(DESCRIPTOR);
                    int keyType = data.readInt();
                    int keyId = data.readInt();
                    byte[] datain = data.createByteArray();
                    PosByteArray rsaOut = new PosByteArray();
                    int result = PedCalcRsa(keyType, keyId, datain, rsaOut);
                    reply.writeNoException();
                    reply.writeInt(result);
                    reply.writeInt(1);
                    rsaOut.writeToParcel(reply, 1);
                    return true;
                }
                // The field order here (int, int, int, array, int, int) must mirror the Proxy's
                // writes exactly.
                case TRANSACTION_PedWriteProtectKey: {
                    data.enforceInterface(DESCRIPTOR);
                    int keyType = data.readInt();
                    int tpkId = data.readInt();
                    int tdkType = data.readInt();
                    // tpk is read before tdkId and tdkIndex because the Proxy writes it in that
                    // position.
                    byte[] tpk = data.createByteArray();
                    int tdkId = data.readInt();
                    int tdkIndex = data.readInt();
                    int result = PedWriteProtectKey(keyType, tpkId, tdkType, tpk, tdkId, tdkIndex);
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                // Fields are read as masterKeyId, keyID, ksn array, mode, data array.
                case TRANSACTION_PedDukptDes: {
                    data.enforceInterface(DESCRIPTOR);
                    int masterKeyId = data.readInt();
                    int keyID = data.readInt();
                    byte[] ksn = data.createByteArray();
                    int mode = data.readInt();
                    byte[] input = data.createByteArray();
                    PosByteArray out = new PosByteArray();
                    PosByteArray ksnOut = new PosByteArray();
                    int result = PedDukptDes(masterKeyId, keyID, ksn, mode, input, out, ksnOut);
                    reply.writeNoException();
                    reply.writeInt(result);
                    // out is written before ksnOut, the reverse of PedGetMacDukpt's order, and the
                    // Proxy reads them in matching order.
                    reply.writeInt(1);
                    out.writeToParcel(reply, 1);
                    reply.writeInt(1);
                    ksnOut.writeToParcel(reply, 1);
                    return true;
                }
                // Only the id is read; ksn is an empty buffer for the implementation to fill.
                case TRANSACTION_PedGetDukptKsn: {
                    data.enforceInterface(DESCRIPTOR);
                    int masterKeyId = data.readInt();
                    PosByteArray ksn = new PosByteArray();
                    int result = PedGetDukptKsn(masterKeyId, ksn);
                    reply.writeNoException();
                    reply.writeInt(result);
                    reply.writeInt(1);
                    ksn.writeToParcel(reply, 1);
                    return true;
                }
                // The id is read inline as the only argument.
                case TRANSACTION_PedDukptIncreaseKsn: {
                    data.enforceInterface(DESCRIPTOR);
                    int result = PedDukptIncreaseKsn(data.readInt());
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                // The requested length goes to the implementation, which decides how much to put
                // in random.
                case TRANSACTION_PedGetRandom: {
                    data.enforceInterface(DESCRIPTOR);
                    int randomLen = data.readInt();
                    PosByteArray random = new PosByteArray();
                    int result = PedGetRandom(randomLen, random);
                    reply.writeNoException();
                    reply.writeInt(result);
                    reply.writeInt(1);
                    random.writeToParcel(reply, 1);
                    return true;
                }
                // pinout is read as an input array, and no buffer is returned for it.
                case TRANSACTION_PedGetPsamPinBlock: {
                    data.enforceInterface(DESCRIPTOR);
                    int keyType = data.readInt();
                    int keyId = data.readInt();
                    int panLen = data.readInt();
                    byte[] pan = data.createByteArray();
                    String information = data.readString();
                    byte[] pinout = data.createByteArray();
                    // The listener binder is the last field, after the pinout array.
                    IBinder listener = data.readStrongBinder();
                    int result = PedGetPsamPinBlock(keyType, keyId, panLen, pan, information, pinout, listener);
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                // The opcode is read inline.
                case TRANSACTION_PedKeyManage: {
                    data.enforceInterface(DESCRIPTOR);
                    int result = PedKeyManage(data.readInt());
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                // The cancel listener is read as a raw binder.
                case TRANSACTION_PedCancelPinBlock: {
                    data.enforceInterface(DESCRIPTOR);
                    int result = PedCancelPinBlock(data.readStrongBinder());
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                // The array is read before its companion int, because the Proxy writes the byte
                // array first.
                case TRANSACTION_PedSetKeyLayout: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] input = data.createByteArray();
                    int inputLen = data.readInt();
                    int result = PedSetKeyLayout(input, inputLen);
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                // sFlag is input; senorStatus is the returned buffer.
                case TRANSACTION_SysSensorCheck: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] sFlag = data.createByteArray();
                    PosByteArray senorStatus = new PosByteArray();
                    int result = SysSensorCheck(sFlag, senorStatus);
                    reply.writeNoException();
                    reply.writeInt(result);
                    reply.writeInt(1);
                    senorStatus.writeToParcel(reply, 1);
                    return true;
                }
                // The length buffer is returned like any other output.
                case TRANSACTION_SysActSecurityFun: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] input = data.createByteArray();
                    PosByteArray length = new PosByteArray();
                    int result = SysActSecurityFun(input, length);
                    reply.writeNoException();
                    reply.writeInt(result);
                    reply.writeInt(1);
                    length.writeToParcel(reply, 1);
                    return true;
                }
                // The index int, then the listener binder.
                case TRANSACTION_SysHwSelfCheck: {
                    data.enforceInterface(DESCRIPTOR);
                    int index = data.readInt();
                    IBinder listener = data.readStrongBinder();
                    int result = SysHwSelfCheck(index, listener);
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case TRANSACTION_SysSetAppServiceState: {
                    data.enforceInterface(DESCRIPTOR);
                    // Any nonzero int counts as true, matching the Proxy's encoding of 1 for true
                    // and 0 for false.
                    boolean bActivate = data.readInt() != 0;
                    IBinder listener = data.readStrongBinder();
                    SysSetAppServiceState(bActivate, listener);
                    reply.writeNoException();
                    return true;
                }
                // The boolean goes back as 1 or 0.
                case TRANSACTION_SysGetAppServiceState: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean b = SysGetAppServiceState();
                    reply.writeNoException();
                    reply.writeInt(b ? 1 : 0);
                    return true;
                }
                // No braces are needed because the case declares no locals. Being void, it writes
                // only the exception header.
                case TRANSACTION_SysSetWriteKeyResult:
                    data.enforceInterface(DESCRIPTOR);
                    SysSetWriteKeyResult(data.readInt());
                    reply.writeNoException();
                    return true;
                // Takes no arguments and returns one int.
                case TRANSACTION_SysGetWriteKeyResult: {
                    data.enforceInterface(DESCRIPTOR);
                    int result = SysGetWriteKeyResult();
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                // request is forwarded, and the result buffer follows the int in the reply.
                case TRANSACTION_GmTransmitData: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] request = data.createByteArray();
                    PosByteArray out = new PosByteArray();
                    int result = GmTransmitData(request, out);
                    reply.writeNoException();
                    reply.writeInt(result);
                    reply.writeInt(1);
                    out.writeToParcel(reply, 1);
                    return true;
                }
                // The two input arrays are read in the same order the Proxy wrote them.
                case TRANSACTION_GmSM2Encrypt: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] plain = data.createByteArray();
                    byte[] pwd = data.createByteArray();
                    PosByteArray cipher = new PosByteArray();
                    int result = GmSM2Encrypt(plain, pwd, cipher);
                    reply.writeNoException();
                    reply.writeInt(result);
                    reply.writeInt(1);
                    cipher.writeToParcel(reply, 1);
                    return true;
                }
                // Same shape as the encrypt case, returning the plaintext buffer.
                case TRANSACTION_GmSM2Decrypt: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] cipher = data.createByteArray();
                    byte[] pwd = data.createByteArray();
                    PosByteArray plaintext = new PosByteArray();
                    int result = GmSM2Decrypt(cipher, pwd, plaintext);
                    reply.writeNoException();
                    reply.writeInt(result);
                    reply.writeInt(1);
                    plaintext.writeToParcel(reply, 1);
                    return true;
                }
                // userId is read before digest.
                case TRANSACTION_GmSM2Sign: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] userId = data.createByteArray();
                    byte[] digest = data.createByteArray();
                    PosByteArray signature = new PosByteArray();
                    int result = GmSM2Sign(userId, digest, signature);
                    reply.writeNoException();
                    reply.writeInt(result);
                    reply.writeInt(1);
                    signature.writeToParcel(reply, 1);
                    return true;
                }
                // Three inputs and no output buffer; only the int result is written.
                case TRANSACTION_GmSM2Verify: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] publicKey = data.createByteArray();
                    byte[] digestIn = data.createByteArray();
                    byte[] signature = data.createByteArray();
                    int result = GmSM2Verify(publicKey, digestIn, signature);
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                // Three inputs in order, plus the returned digest buffer.
                case TRANSACTION_GmSM2Digest: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] plaintext = data.createByteArray();
                    byte[] userId = data.createByteArray();
                    byte[] publicKey = data.createByteArray();
                    PosByteArray digest = new PosByteArray();
                    int result = GmSM2Digest(plaintext, userId, publicKey, digest);
                    reply.writeNoException();
                    reply.writeInt(result);
                    reply.writeInt(1);
                    digest.writeToParcel(reply, 1);
                    return true;
                }
                // One input array and the returned digest buffer.
                case TRANSACTION_GmSM3Digest: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] plaintext = data.createByteArray();
                    PosByteArray digest = new PosByteArray();
                    int result = GmSM3Digest(plaintext, digest);
                    reply.writeNoException();
                    reply.writeInt(result);
                    reply.writeInt(1);
                    digest.writeToParcel(reply, 1);
                    return true;
                }
                // writeString carries null as null, so a missing version reaches the client as
                // null.
                case TRANSACTION_GmGetVersion: {
                    data.enforceInterface(DESCRIPTOR);
                    String version = GmGetVersion();
                    reply.writeNoException();
                    reply.writeString(version);
                    return true;
                }
                // The alias string is read before the entry bytes.
                case TRANSACTION_PedSetKeyEntry: {
                    data.enforceInterface(DESCRIPTOR);
                    String alias = data.readString();
                    byte[] entry = data.createByteArray();
                    int result = PedSetKeyEntry(alias, entry);
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                // The alias in, then the result and the filled entry buffer out.
                case TRANSACTION_PedGetKeyEntry: {
                    data.enforceInterface(DESCRIPTOR);
                    String alias = data.readString();
                    PosByteArray entry = new PosByteArray();
                    int result = PedGetKeyEntry(alias, entry);
                    reply.writeNoException();
                    reply.writeInt(result);
                    reply.writeInt(1);
                    entry.writeToParcel(reply, 1);
                    return true;
                }
                // No arguments after the token.
                case TRANSACTION_SysUnlock: {
                    data.enforceInterface(DESCRIPTOR);
                    int result = SysUnlock();
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                // nType is read, and the filled buffer is returned.
                case TRANSACTION_SysRemoteUnlockReq: {
                    data.enforceInterface(DESCRIPTOR);
                    int nType = data.readInt();
                    PosByteArray out = new PosByteArray();
                    int result = SysRemoteUnlockReq(nType, out);
                    reply.writeNoException();
                    reply.writeInt(result);
                    reply.writeInt(1);
                    out.writeToParcel(reply, 1);
                    return true;
                }
                // nSize is read before the array, matching the Proxy.
                case TRANSACTION_SysRemoteUnlockRsp: {
                    data.enforceInterface(DESCRIPTOR);
                    int nSize = data.readInt();
                    byte[] input = data.createByteArray();
                    int result = SysRemoteUnlockRsp(nSize, input);
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                // The alias is read inline.
                case TRANSACTION_PedDeleteKeyEntry: {
                    data.enforceInterface(DESCRIPTOR);
                    int result = PedDeleteKeyEntry(data.readString());
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                // writeStringArray encodes null as length -1, so the client's createStringArray
                // gives back null rather than an empty array.
                case TRANSACTION_PedListKeyEntry: {
                    data.enforceInterface(DESCRIPTOR);
                    String[] entries = PedListKeyEntry(data.readString());
                    reply.writeNoException();
                    reply.writeStringArray(entries);
                    return true;
                }
                // Written with writeLong, paired with readLong in the Proxy.
                case TRANSACTION_PedGetKeyEntrySize: {
                    data.enforceInterface(DESCRIPTOR);
                    long size = PedGetKeyEntrySize(data.readString());
                    reply.writeNoException();
                    reply.writeLong(size);
                    return true;
                }
                // inData is input; outData is returned behind the usual flag.
                case TRANSACTION_GmGetInfo: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] inData = data.createByteArray();
                    PosByteArray outData = new PosByteArray();
                    int result = GmGetInfo(inData, outData);
                    reply.writeNoException();
                    reply.writeInt(result);
                    reply.writeInt(1);
                    outData.writeToParcel(reply, 1);
                    return true;
                }
                // dst is read first, then the result value to store. Being void, the case writes
                // only the header.
                case TRANSACTION_PedSetWriteKeyResult: {
                    data.enforceInterface(DESCRIPTOR);
                    int dst = data.readInt();
                    int writeResult = data.readInt();
                    PedSetWriteKeyResult(dst, writeResult);
                    reply.writeNoException();
                    return true;
                }
                // dst is read inline, and the stored int is returned.
                case TRANSACTION_PedGetWriteKeyResult: {
                    data.enforceInterface(DESCRIPTOR);
                    int result = PedGetWriteKeyResult(data.readInt());
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                // writeTypedArray with flag 1 writes the length and then each element. The Proxy's
                // createTypedArray rebuilds them through PedKeyInfo.CREATOR.
                case TRANSACTION_PedGetWriteKeyInfo: {
                    data.enforceInterface(DESCRIPTOR);
                    PedKeyInfo[] infos = PedGetWriteKeyInfo();
                    reply.writeNoException();
                    reply.writeTypedArray(infos, 1);
                    return true;
                }
                // The mode int and three arrays, key, data and iv, are read in the Proxy's order.
                case TRANSACTION_PedCalcDesEx: {
                    data.enforceInterface(DESCRIPTOR);
                    int opMode = data.readInt();
                    byte[] keyIn = data.createByteArray();
                    byte[] dataIn = data.createByteArray();
                    byte[] iv = data.createByteArray();
                    PosByteArray out = new PosByteArray();
                    int result = PedCalcDesEx(opMode, keyIn, dataIn, iv, out);
                    reply.writeNoException();
                    reply.writeInt(result);
                    reply.writeInt(1);
                    out.writeToParcel(reply, 1);
                    return true;
                }
                // The enable int in, the result int out.
                case TRANSACTION_KeyboardSwitchClearFunction: {
                    data.enforceInterface(DESCRIPTOR);
                    int result = KeyboardSwitchClearFunction(data.readInt());
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                // Same shape as the clear-function case.
                case TRANSACTION_KeyboardSwitchEscFunction: {
                    data.enforceInterface(DESCRIPTOR);
                    int result = KeyboardSwitchEscFunction(data.readInt());
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                // Unrecognized codes go to Binder's default handling, which makes transact return
                // false. That false sends the Proxy to its fallback.
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Installs a process-wide fallback used by every Proxy when transact returns false. The
         * first non-null impl stays: any later call throws IllegalStateException. Passing null
         * returns false and leaves the slot empty, so a later call can still set it.
         */
        public static boolean setDefaultImpl(IPosSecurity impl) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        /**
         * Returns the installed fallback, or null if none has been set.
         */
        public static IPosSecurity getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * Client-side implementation over a remote binder. Each method takes two Parcels from the
         * pool, writes the token and arguments, makes a synchronous transact with flags 0, then
         * either delegates to the fallback or reads the reply. Both Parcels are recycled in
         * finally even when an exception propagates.
         */
        private static class Proxy implements IPosSecurity {
            /**
             * Static and public, so one fallback is shared by every Proxy in the process.
             * Stub.setDefaultImpl sets it and getDefaultImpl reads it.
             */
            public static IPosSecurity sDefaultImpl;
            /**
             * The remote binder every transact goes through; it is fixed at construction.
             */
            private IBinder mRemote;
            Proxy(IBinder remote) { mRemote = remote; }
            /**
             * Returns the remote binder, so passing a Proxy across processes forwards the original
             * service handle.
             */
            @Override public IBinder asBinder() { return mRemote; }

            /**
             * Not declared in IPosSecurity; returns the token the Proxy writes at the head of each
             * request.
             */
            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void registerListener(IPosSecurityListener listener) throws RemoteException {
                // Both Parcels come from the pool and go back in finally; neither may be used
                // after recycle.
                Parcel _data = Parcel.obtain(); Parcel _reply = Parcel.obtain();
                try {
                    // The token must come first, because the Stub's enforceInterface reads it
                    // before any argument.
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A null listener is written as a null binder rather than skipped, so the
                    // field count stays fixed.
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    // With flags 0 the call blocks until the service replies. The return value is
                    // false when the remote did not handle the code.
                    boolean _st = mRemote.transact(Stub.TRANSACTION_registerListener, _data, _reply, 0);
                    // Delegates only when the remote reported the code unhandled and a fallback
                    // exists. Otherwise readException rethrows any exception the reply carries in
                    // place of the no-exception header.
                    if (!_st && getDefaultImpl() != null) getDefaultImpl().registerListener(listener);
                    else _reply.readException();
                } finally { _reply.recycle(); _data.recycle(); }
            }

            @Override
            public void unregisterListener(IPosSecurityListener listener) throws RemoteException {
                // Mirrors registerListener, differing only in the transaction code used.
                Parcel _data = Parcel.obtain(); Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    // The unregister code, 2, is sent with the listener's binder.
                    boolean _st = mRemote.transact(Stub.TRANSACTION_unregisterListener, _data, _reply, 0);
                    if (!_st && getDefaultImpl() != null) getDefaultImpl().unregisterListener(listener);
                    else _reply.readException();
                } finally { _reply.recycle(); _data.recycle(); }
            }

            @Override
            public int PedCalDes(int keyType, int mode, byte[] data, PosByteArray out) throws RemoteException {
                Parcel _data = Parcel.obtain(); Parcel _reply = Parcel.obtain();
                // An initial value only. Every path that returns normally overwrites it, either
                // from the fallback or from the reply, so -1 is never returned from here.
                int result = -1;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(keyType);
                    _data.writeInt(mode);
                    // writeByteArray writes -1 as the length for a null array, which the Stub's
                    // createByteArray turns back into null.
                    _data.writeByteArray(data);
                    boolean _st = mRemote.transact(Stub.TRANSACTION_PedCalDes, _data, _reply, 0);
                    if (!_st && getDefaultImpl() != null) {
                        // The fallback receives the caller's own out object and fills it directly,
                        // with no Parcel involved.
                        result = getDefaultImpl().PedCalDes(keyType, mode, data, out);
                    } else {
                        // Reads the reply in the Stub's order: the exception header, the int
                        // result, then the presence flag and buffer.
                        _reply.readException();
                        result = _reply.readInt();
                        // out must be non-null, because readFromParcel is called on it whenever
                        // the flag is nonzero, and the Stub always writes 1.
                        if (_reply.readInt() != 0) out.readFromParcel(_reply);
                    }
                } finally { _reply.recycle(); _data.recycle(); }
                return result;
            }

            @Override
            public int PedWriteKey(PedKeyInfo keyInfo, PedKcvInfo kcvInfo) throws RemoteException {
                Parcel _data = Parcel.obtain(); Parcel _reply = Parcel.obtain();
                int result = -1;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The presence flag lets the Stub tell a null argument from a present one; 0
                    // in writeToParcel means it is written as an argument, not a return value.
                    if (keyInfo != null) { _data.writeInt(1); keyInfo.writeToParcel(_data, 0); }
                    else _data.writeInt(0);
                    if (kcvInfo != null) { _data.writeInt(1); kcvInfo.writeToParcel(_data, 0); }
                    else _data.writeInt(0);
                    // Only an int result is expected back; neither input object is updated from
                    // the reply.
                    boolean _st = mRemote.transact(Stub.TRANSACTION_PedWriteKey, _data, _reply, 0);
                    if (!_st && getDefaultImpl() != null) {
                        result = getDefaultImpl().PedWriteKey(keyInfo, kcvInfo);
                    } else {
                        _reply.readException();
                        result = _reply.readInt();
                    }
                } finally { _reply.recycle(); _data.recycle(); }
                return result;
            }

            @Override
            public int PedWriteTIK(int tpkId, int tdkType, int tdkId, byte[] tpk, byte[] tdk, PedKcvInfo kcvInfo) throws RemoteException {
                Parcel _data = Parcel.obtain(); Parcel _reply = Parcel.obtain();
                int result = -1;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(tpkId);
                    _data.writeInt(tdkType);
                    _data.writeInt(tdkId);
                    // The tpk array is written before tdk; swapping them would swap the keys on
                    // the service side.
                    _data.writeByteArray(tpk);
                    _data.writeByteArray(tdk);
                    if (kcvInfo != null) { _data.writeInt(1); kcvInfo.writeToParcel(_data, 0); }
                    else _data.writeInt(0);
                    boolean _st = mRemote.transact(Stub.TRANSACTION_PedWriteTIK, _data, _reply, 0);
                    if (!_st && getDefaultImpl() != null) {
                        result = getDefaultImpl().PedWriteTIK(tpkId, tdkType, tdkId, tpk, tdk, kcvInfo);
                    } else {
                        _reply.readException();
                        result = _reply.readInt();
                    }
                } finally { _reply.recycle(); _data.recycle(); }
                return result;
            }

            @Override
            public int PedGetPinBlock(int inputParam, int format, int retType, byte[] pan, String psamData, IBinder listener) throws RemoteException {
                Parcel _data = Parcel.obtain(); Parcel _reply = Parcel.obtain();
                int result = -1;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(inputParam);
                    _data.writeInt(format);
                    _data.writeInt(retType);
                    _data.writeByteArray(pan);
                    _data.writeString(psamData);
                    // The listener binder is written last, after the psamData string.
                    _data.writeStrongBinder(listener);
                    boolean _st = mRemote.transact(Stub.TRANSACTION_PedGetPinBlock, _data, _reply, 0);
                    if (!_st && getDefaultImpl() != null) {
                        result = getDefaultImpl().PedGetPinBlock(inputParam, format, retType, pan, psamData, listener);
                    } else {
                        _reply.readException();
                        // The int result is the only reply field after the header.
                        result = _reply.readInt();
                    }
                } finally { _reply.recycle(); _data.recycle(); }
                return result;
            }

            @Override
            public int PedTestPinBlock(IBinder listener) throws RemoteException {
                Parcel _data = Parcel.obtain(); Parcel _reply = Parcel.obtain();
                int result = -1;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The request holds just the token and the binder.
                    _data.writeStrongBinder(listener);
                    boolean _st = mRemote.transact(Stub.TRANSACTION_PedTestPinBlock, _data, _reply, 0);
                    if (!_st && getDefaultImpl() != null) {
                        result = getDefaultImpl().PedTestPinBlock(listener);
                    } else {
                        _reply.readException();
                        result = _reply.readInt();
                    }
                } finally { _reply.recycle(); _data.recycle(); }
                return result;
            }

            @Override
            public int PedGetMac(int keyID, int macMode, byte[] data, PosByteArray out) throws RemoteException {
                Parcel _data = Parcel.obtain(); Parcel _reply = Parcel.obtain();
                int result = -1;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(keyID);
                    _data.writeInt(macMode);
                    // The input bytes follow the two ints; the reply is then read into out.
                    _data.writeByteArray(data);
                    boolean _st = mRemote.transact(Stub.TRANSACTION_PedGetMac, _data, _reply, 0);
                    if (!_st && getDefaultImpl() != null) {
                        result = getDefaultImpl().PedGetMac(keyID, macMode, data, out);
                    } else {
                        _reply.readException();
                        result = _reply.readInt();
                        // The caller's out is updated in place; a null out throws
                        // NullPointerException at this point.
                        if (_reply.readInt() != 0) out.readFromParcel(_reply);
                    }
                } finally { _reply.recycle(); _data.recycle(); }
                return result;
            }

            @Override
            public int PedGetMacDukpt(int macMode, int macDataLen, byte[] data, PosByteArray macKSN, PosByteArray out) throws RemoteException {
                Parcel _data = Parcel.obtain(); Parcel _reply = Parcel.obtain();
                int result = -1;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(macMode);
                    _data.writeInt(macDataLen);
                    // macDataLen is sent as its own int beside the array; neither side checks one
                    // against the other.
                    _data.writeByteArray(data);
                    boolean _st = mRemote.transact(Stub.TRANSACTION_PedGetMacDukpt, _data, _reply, 0);
                    if (!_st && getDefaultImpl() != null) {
                        result = getDefaultImpl().PedGetMacDukpt(macMode, macDataLen, data, macKSN, out);
                    } else {
                        _reply.readException();
                        result = _reply.readInt();
                        // The first returned buffer goes into macKSN and the second into out,
                        // matching the Stub's write order.
                        if (_reply.readInt() != 0) macKSN.readFromParcel(_reply);
                        if (_reply.readInt() != 0) out.readFromParcel(_reply);
                    }
                } finally { _reply.recycle(); _data.recycle(); }
                return result;
            }

            @Override
            public int PedVerifyPlainPin(int mode, int retrytime, int randnum, String pin, IBinder listener) throws RemoteException {
                Parcel _data = Parcel.obtain(); Parcel _reply = Parcel.obtain();
                int result = -1;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(mode);
                    _data.writeInt(retrytime);
                    _data.writeInt(randnum);
                    // The PIN string is written just before the listener binder.
                    _data.writeString(pin);
                    _data.writeStrongBinder(listener);
                    boolean _st = mRemote.transact(Stub.TRANSACTION_PedVerifyPlainPin, _data, _reply, 0);
                    if (!_st && getDefaultImpl() != null) {
                        result = getDefaultImpl().PedVerifyPlainPin(mode, retrytime, randnum, pin, listener);
                    } else {
                        _reply.readException();
                        result = _reply.readInt();
                    }
                } finally { _reply.recycle(); _data.recycle(); }
                return result;
            }

            @Override
            public int PedVerifyCipherPin(int mode, int retrytime, int randnum, String information, PedRsaPinKey pedRsaPinKey, IBinder listener) throws RemoteException {
                Parcel _data = Parcel.obtain(); Parcel _reply = Parcel.obtain();
                int result = -1;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(mode);
                    _data.writeInt(retrytime);
                    _data.writeInt(randnum);
                    _data.writeString(information);
                    // The RSA PIN key follows the information string, behind a 0/1 flag.
                    if (pedRsaPinKey != null) { _data.writeInt(1); pedRsaPinKey.writeToParcel(_data, 0); }
                    else _data.writeInt(0);
                    _data.writeStrongBinder(listener);
                    boolean _st = mRemote.transact(Stub.TRANSACTION_PedVerifyCipherPin, _data, _reply, 0);
                    if (!_st && getDefaultImpl() != null) {
                        result = getDefaultImpl().PedVerifyCipherPin(mode, retrytime, randnum, information, pedRsaPinKey, listener);
                    } else {
                        _reply.readException();
                        result = _reply.readInt();
                    }
                } finally { _reply.recycle(); _data.recycle(); }
                return result;
            }

            @Override
            public int PedGetKcv(int keyType, int mode, PedKcvInfo kcvInfo, PosByteArray out) throws RemoteException {
                Parcel _data = Parcel.obtain(); Parcel _reply = Parcel.obtain();
                int result = -1;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(keyType);
                    _data.writeInt(mode);
                    // kcvInfo is sent as input; the Stub may receive null when the flag is 0.
                    if (kcvInfo != null) { _data.writeInt(1); kcvInfo.writeToParcel(_data, 0); }
                    else _data.writeInt(0);
                    boolean _st = mRemote.transact(Stub.TRANSACTION_PedGetKcv, _data, _reply, 0);
                    if (!_st && getDefaultImpl() != null) {
                        result = getDefaultImpl().PedGetKcv(keyType, mode, kcvInfo, out);
                    } else {
                        _reply.readException();
                        result = _reply.readInt();
                        // out is read only after the int result.
                        if (_reply.readInt() != 0) out.readFromParcel(_reply);
                    }
                } finally { _reply.recycle(); _data.recycle(); }
                return result;
            }

            @Override
            public int PedWriteKeyVar(int keytype, int gid, byte[] key) throws RemoteException {
                Parcel _data = Parcel.obtain(); Parcel _reply = Parcel.obtain();
                int result = -1;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(keytype);
                    _data.writeInt(gid);
                    _data.writeByteArray(key);
                    boolean _st = mRemote.transact(Stub.TRANSACTION_PedWriteKeyVar, _data, _reply, 0);
                    if (!_st && getDefaultImpl() != null) {
                        result = getDefaultImpl().PedWriteKeyVar(keytype, gid, key);
                    } else {
                        _reply.readException();
                        result = _reply.readInt();
                    }
                } finally { _reply.recycle(); _data.recycle(); }
                return result;
            }

            @Override
            public int PedSetIntervalTime(int startime, int Stoptime) throws RemoteException {
                Parcel _data = Parcel.obtain(); Parcel _reply = Parcel.obtain();
                int result = -1;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The two ints are sent in parameter order.
                    _data.writeInt(startime);
                    _data.writeInt(Stoptime);
                    boolean _st = mRemote.transact(Stub.TRANSACTION_PedSetIntervalTime, _data, _reply, 0);
                    if (!_st && getDefaultImpl() != null) {
                        result = getDefaultImpl().PedSetIntervalTime(startime, Stoptime);
                    } else {
                        _reply.readException();
                        result = _reply.readInt();
                    }
                } finally { _reply.recycle(); _data.recycle(); }
                return result;
            }

            @Override
            public int PedSetKeyTag(byte[] tag) throws RemoteException {
                Parcel _data = Parcel.obtain(); Parcel _reply = Parcel.obtain();
                int result = -1;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The tag bytes are the only argument.
                    _data.writeByteArray(tag);
                    boolean _st = mRemote.transact(Stub.TRANSACTION_PedSetKeyTag, _data, _reply, 0);
                    if (!_st && getDefaultImpl() != null) {
                        result = getDefaultImpl().PedSetKeyTag(tag);
                    } else {
                        _reply.readException();
                        result = _reply.readInt();
                    }
                } finally { _reply.recycle(); _data.recycle(); }
                return result;
            }

            @Override
            public int PedErase() throws RemoteException {
                Parcel _data = Parcel.obtain(); Parcel _reply = Parcel.obtain();
                int result = -1;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The request carries only the token.
                    boolean _st = mRemote.transact(Stub.TRANSACTION_PedErase, _data, _reply, 0);
                    if (!_st && getDefaultImpl() != null) {
                        result = getDefaultImpl().PedErase();
                    } else {
                        _reply.readException();
                        result = _reply.readInt();
                    }
                } finally { _reply.recycle(); _data.recycle(); }
                return result;
            }

            @Override
            public int PedGetRsaKey(int KeyType, int KeyID, int Index) throws RemoteException {
                Parcel _data = Parcel.obtain(); Parcel _reply = Parcel.obtain();
                int result = -1;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Three ints in declaration order.
                    _data.writeInt(KeyType);
                    _data.writeInt(KeyID);
                    _data.writeInt(Index);
                    boolean _st = mRemote.transact(Stub.TRANSACTION_PedGetRsaKey, _data, _reply, 0);
                    if (!_st && getDefaultImpl() != null) {
                        result = getDefaultImpl().PedGetRsaKey(KeyType, KeyID, Index);
                    } else {
                        _reply.readException();
                        result = _reply.readInt();
                    }
                } finally { _reply.recycle(); _data.recycle(); }
                return result;
            }

            @Override
            public int PedWriteRsaKey(int KeyInforLen, byte[] RsaKeyStruct, byte[] STcrc32) throws RemoteException {
                Parcel _data = Parcel.obtain(); Parcel _reply = Parcel.obtain();
                int result = -1;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The length int goes before both arrays, as the Stub expects.
                    _data.writeInt(KeyInforLen);
                    _data.writeByteArray(RsaKeyStruct);
                    _data.writeByteArray(STcrc32);
                    boolean _st = mRemote.transact(Stub.TRANSACTION_PedWriteRsaKey, _data, _reply, 0);
                    if (!_st && getDefaultImpl() != null) {
                        result = getDefaultImpl().PedWriteRsaKey(KeyInforLen, RsaKeyStruct, STcrc32);
                    } else {
                        _reply.readException();
                        result = _reply.readInt();
                    }
                } finally { _reply.recycle(); _data.recycle(); }
                return result;
            }

            @Override
            public int PedReadRsaKey(int KeyId, PosByteArray modul, PosByteArray exp, PosByteArray crc32) throws RemoteException {
                Parcel _data = Parcel.obtain(); Parcel _reply = Parcel.obtain();
                int result = -1;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(KeyId);
                    // Only the key id is sent; all three buffers come from the reply.
                    boolean _st = mRemote.transact(Stub.TRANSACTION_PedReadRsaKey, _data, _reply, 0);
                    if (!_st && getDefaultImpl() != null) {
                        result = getDefaultImpl().PedReadRsaKey(KeyId, modul, exp, crc32);
                    } else {
                        _reply.readException();
                        result = _reply.readInt();
                        // Three flag-and-buffer reads in a fixed order. All three objects must be
                        // non-null, and a flag of 0 would leave that object as it was.
                        if (_reply.readInt() != 0) modul.readFromParcel(_reply);
                        if (_reply.readInt() != 0) exp.readFromParcel(_reply);
                        if (_reply.readInt() != 0) crc32.readFromParcel(_reply);
                    }
                } finally { _reply.recycle(); _data.recycle(); }
                return result;
            }

            @Override
            public int PedCalcRsa(int KeyType, int KeyID, byte[] datain, PosByteArray RSAOut) throws RemoteException {
                Parcel _data = Parcel.obtain(); Parcel _reply = Parcel.obtain();
                int result = -1;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(KeyType);
                    _data.writeInt(KeyID);
                    // The input bytes follow the two ints; RSAOut is filled after the result.
                    _data.writeByteArray(datain);
                    boolean _st = mRemote.transact(Stub.TRANSACTION_PedCalcRsa, _data, _reply, 0);
                    if (!_st && getDefaultImpl() != null) {
                        result = getDefaultImpl().PedCalcRsa(KeyType, KeyID, datain, RSAOut);
                    } else {
                        _reply.readException();
                        result = _reply.readInt();
                        if (_reply.readInt() != 0) RSAOut.readFromParcel(_reply);
                    }
                } finally { _reply.recycle(); _data.recycle(); }
                return result;
            }

            @Override
            public int PedWriteProtectKey(int keyType, int tpkId, int tdkType, byte[] tpk, int tdkId, int tdkIndex) throws RemoteException {
                Parcel _data = Parcel.obtain(); Parcel _reply = Parcel.obtain();
                int result = -1;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(keyType);
                    _data.writeInt(tpkId);
                    _data.writeInt(tdkType);
                    // tpk is written in the middle of the int fields; moving it would shift every
                    // later field the Stub reads.
                    _data.writeByteArray(tpk);
                    _data.writeInt(tdkId);
                    _data.writeInt(tdkIndex);
                    boolean _st = mRemote.transact(Stub.TRANSACTION_PedWriteProtectKey, _data, _reply, 0);
                    if (!_st && getDefaultImpl() != null) {
                        result = getDefaultImpl().PedWriteProtectKey(keyType, tpkId, tdkType, tpk, tdkId, tdkIndex);
                    } else {
                        _reply.readException();
                        result = _reply.readInt();
                    }
                } finally { _reply.recycle(); _data.recycle(); }
                return result;
            }

            @Override
            public int PedDukptDes(int MasterKeyID, int keyID, byte[] KSN, int mode, byte[] data, PosByteArray out, PosByteArray ksnOut) throws RemoteException {
                Parcel _data = Parcel.obtain(); Parcel _reply = Parcel.obtain();
                int result = -1;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(MasterKeyID);
                    _data.writeInt(keyID);
                    // The KSN array is an input placed after keyID and before mode.
                    _data.writeByteArray(KSN);
                    _data.writeInt(mode);
                    _data.writeByteArray(data);
                    boolean _st = mRemote.transact(Stub.TRANSACTION_PedDukptDes, _data, _reply, 0);
                    if (!_st && getDefaultImpl() != null) {
                        result = getDefaultImpl().PedDukptDes(MasterKeyID, keyID, KSN, mode, data, out, ksnOut);
                    } else {
                        _reply.readException();
                        result = _reply.readInt();
                        // out is read before ksnOut, matching the Stub's writes for this code.
                        if (_reply.readInt() != 0) out.readFromParcel(_reply);
                        if (_reply.readInt() != 0) ksnOut.readFromParcel(_reply);
                    }
                } finally { _reply.recycle(); _data.recycle(); }
                return result;
            }

            @Override
            public int PedGetDukptKsn(int MasterKeyID, PosByteArray KSN) throws RemoteException {
                Parcel _data = Parcel.obtain(); Parcel _reply = Parcel.obtain();
                int result = -1;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(MasterKeyID);
                    boolean _st = mRemote.transact(Stub.TRANSACTION_PedGetDukptKsn, _data, _reply, 0);
                    if (!_st && getDefaultImpl() != null) {
                        result = getDefaultImpl().PedGetDukptKsn(MasterKeyID, KSN);
                    } else {
                        _reply.readException();
                        result = _reply.readInt();
                        // KSN is updated in place from the reply buffer.
                        if (_reply.readInt() != 0) KSN.readFromParcel(_reply);
                    }
                } finally { _reply.recycle(); _data.recycle(); }
                return result;
            }

            @Override
            public int PedDukptIncreaseKsn(int MasterKeyID) throws RemoteException {
                Parcel _data = Parcel.obtain(); Parcel _reply = Parcel.obtain();
                int result = -1;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // One int in, one int out.
                    _data.writeInt(MasterKeyID);
                    boolean _st = mRemote.transact(Stub.TRANSACTION_PedDukptIncreaseKsn, _data, _reply, 0);
                    if (!_st && getDefaultImpl() != null) {
                        result = getDefaultImpl().PedDukptIncreaseKsn(MasterKeyID);
                    } else {
                        _reply.readException();
                        result = _reply.readInt();
                    }
                } finally { _reply.recycle(); _data.recycle(); }
                return result;
            }

            @Override
            public int PedGetRandom(int RandomLen, PosByteArray Random) throws RemoteException {
                Parcel _data = Parcel.obtain(); Parcel _reply = Parcel.obtain();
                int result = -1;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Only the length travels; the bytes come back in Random.
                    _data.writeInt(RandomLen);
                    boolean _st = mRemote.transact(Stub.TRANSACTION_PedGetRandom, _data, _reply, 0);
                    if (!_st && getDefaultImpl() != null) {
                        result = getDefaultImpl().PedGetRandom(RandomLen, Random);
                    } else {
                        _reply.readException();
                        result = _reply.readInt();
                        // Random is refilled with whatever the service placed in its buffer.
                        if (_reply.readInt() != 0) Random.readFromParcel(_reply);
                    }
                } finally { _reply.recycle(); _data.recycle(); }
                return result;
            }

            @Override
            public int PedGetPsamPinBlock(int KeyType, int KeyID, int PanLen, byte[] PAN, String information, byte[] Pinout, IBinder listener) throws RemoteException {
                Parcel _data = Parcel.obtain(); Parcel _reply = Parcel.obtain();
                int result = -1;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(KeyType);
                    _data.writeInt(KeyID);
                    _data.writeInt(PanLen);
                    _data.writeByteArray(PAN);
                    _data.writeString(information);
                    // Pinout is sent as input data; the reply is not read into it afterward.
                    _data.writeByteArray(Pinout);
                    // The listener binder comes last in the request.
                    _data.writeStrongBinder(listener);
                    boolean _st = mRemote.transact(Stub.TRANSACTION_PedGetPsamPinBlock, _data, _reply, 0);
                    if (!_st && getDefaultImpl() != null) {
                        result = getDefaultImpl().PedGetPsamPinBlock(KeyType, KeyID, PanLen, PAN, information, Pinout, listener);
                    } else {
                        _reply.readException();
                        result = _reply.readInt();
                    }
                } finally { _reply.recycle(); _data.recycle(); }
                return result;
            }

            @Override
            public int PedKeyManage(int OpCode) throws RemoteException {
                Parcel _data = Parcel.obtain(); Parcel _reply = Parcel.obtain();
                int result = -1;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The opcode is the only argument.
                    _data.writeInt(OpCode);
                    boolean _st = mRemote.transact(Stub.TRANSACTION_PedKeyManage, _data, _reply, 0);
                    if (!_st && getDefaultImpl() != null) {
                        result = getDefaultImpl().PedKeyManage(OpCode);
                    } else {
                        _reply.readException();
                        result = _reply.readInt();
                    }
                } finally { _reply.recycle(); _data.recycle(); }
                return result;
            }

            @Override
            public int PedCancelPinBlock(IBinder listener) throws RemoteException {
                Parcel _data = Parcel.obtain(); Parcel _reply = Parcel.obtain();
                int result = -1;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Just the token and the listener binder.
                    _data.writeStrongBinder(listener);
                    boolean _st = mRemote.transact(Stub.TRANSACTION_PedCancelPinBlock, _data, _reply, 0);
                    if (!_st && getDefaultImpl() != null) {
                        result = getDefaultImpl().PedCancelPinBlock(listener);
                    } else {
                        _reply.readException();
                        result = _reply.readInt();
                    }
                } finally { _reply.recycle(); _data.recycle(); }
                return result;
            }

            @Override
            public int PedSetKeyLayout(byte[] Input, int ulInputLen) throws RemoteException {
                Parcel _data = Parcel.obtain(); Parcel _reply = Parcel.obtain();
                int result = -1;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The array goes before its length int, unlike methods that put ints first.
                    _data.writeByteArray(Input);
                    _data.writeInt(ulInputLen);
                    boolean _st = mRemote.transact(Stub.TRANSACTION_PedSetKeyLayout, _data, _reply, 0);
                    if (!_st && getDefaultImpl() != null) {
                        result = getDefaultImpl().PedSetKeyLayout(Input, ulInputLen);
                    } else {
                        _reply.readException();
                        result = _reply.readInt();
                    }
                } finally { _reply.recycle(); _data.recycle(); }
                return result;
            }

            @Override
            public int SysSensorCheck(byte[] sFlag, PosByteArray senorStatus) throws RemoteException {
                Parcel _data = Parcel.obtain(); Parcel _reply = Parcel.obtain();
                int result = -1;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // sFlag is input; senorStatus is refilled from the reply.
                    _data.writeByteArray(sFlag);
                    boolean _st = mRemote.transact(Stub.TRANSACTION_SysSensorCheck, _data, _reply, 0);
                    if (!_st && getDefaultImpl() != null) {
                        result = getDefaultImpl().SysSensorCheck(sFlag, senorStatus);
                    } else {
                        _reply.readException();
                        result = _reply.readInt();
                        if (_reply.readInt() != 0) senorStatus.readFromParcel(_reply);
                    }
                } finally { _reply.recycle(); _data.recycle(); }
                return result;
            }

            @Override
            public int SysActSecurityFun(byte[] Data, PosByteArray Length) throws RemoteException {
                Parcel _data = Parcel.obtain(); Parcel _reply = Parcel.obtain();
                int result = -1;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Data is input, and Length is the returned buffer.
                    _data.writeByteArray(Data);
                    boolean _st = mRemote.transact(Stub.TRANSACTION_SysActSecurityFun, _data, _reply, 0);
                    if (!_st && getDefaultImpl() != null) {
                        result = getDefaultImpl().SysActSecurityFun(Data, Length);
                    } else {
                        _reply.readException();
                        result = _reply.readInt();
                        if (_reply.readInt() != 0) Length.readFromParcel(_reply);
                    }
                } finally { _reply.recycle(); _data.recycle(); }
                return result;
            }

            @Override
            public int SysHwSelfCheck(int index, IBinder listener) throws RemoteException {
                Parcel _data = Parcel.obtain(); Parcel _reply = Parcel.obtain();
                int result = -1;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(index);
                    // The listener binder comes after the index.
                    _data.writeStrongBinder(listener);
                    boolean _st = mRemote.transact(Stub.TRANSACTION_SysHwSelfCheck, _data, _reply, 0);
                    if (!_st && getDefaultImpl() != null) {
                        result = getDefaultImpl().SysHwSelfCheck(index, listener);
                    } else {
                        _reply.readException();
                        result = _reply.readInt();
                    }
                } finally { _reply.recycle(); _data.recycle(); }
                return result;
            }

            @Override
            public void SysSetAppServiceState(boolean bActivate, IBinder listener) throws RemoteException {
                Parcel _data = Parcel.obtain(); Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Encoded as 1 or 0 because the Stub compares readInt with 0.
                    _data.writeInt(bActivate ? 1 : 0);
                    _data.writeStrongBinder(listener);
                    boolean _st = mRemote.transact(Stub.TRANSACTION_SysSetAppServiceState, _data, _reply, 0);
                    if (!_st && getDefaultImpl() != null) {
                        getDefaultImpl().SysSetAppServiceState(bActivate, listener);
                    } else {
                        // Void: only the exception header is read, and nothing else is expected.
                        _reply.readException();
                    }
                } finally { _reply.recycle(); _data.recycle(); }
            }

            @Override
            public boolean SysGetAppServiceState() throws RemoteException {
                Parcel _data = Parcel.obtain(); Parcel _reply = Parcel.obtain();
                // The initial value is false; every normal path overwrites it.
                boolean b = false;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _st = mRemote.transact(Stub.TRANSACTION_SysGetAppServiceState, _data, _reply, 0);
                    if (!_st && getDefaultImpl() != null) {
                        b = getDefaultImpl().SysGetAppServiceState();
                    } else {
                        _reply.readException();
                        // Any nonzero int reads as true.
                        b = _reply.readInt() != 0;
                    }
                } finally { _reply.recycle(); _data.recycle(); }
                return b;
            }

            @Override
            public void SysSetWriteKeyResult(int nValue) throws RemoteException {
                Parcel _data = Parcel.obtain(); Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // One int in; the reply holds only the header.
                    _data.writeInt(nValue);
                    boolean _st = mRemote.transact(Stub.TRANSACTION_SysSetWriteKeyResult, _data, _reply, 0);
                    if (!_st && getDefaultImpl() != null) {
                        getDefaultImpl().SysSetWriteKeyResult(nValue);
                    } else {
                        _reply.readException();
                    }
                } finally { _reply.recycle(); _data.recycle(); }
            }

            @Override
            public int SysGetWriteKeyResult() throws RemoteException {
                Parcel _data = Parcel.obtain(); Parcel _reply = Parcel.obtain();
                // Starts at -1 but is always replaced before a normal return.
                int result = -1;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _st = mRemote.transact(Stub.TRANSACTION_SysGetWriteKeyResult, _data, _reply, 0);
                    if (!_st && getDefaultImpl() != null) {
                        result = getDefaultImpl().SysGetWriteKeyResult();
                    } else {
                        _reply.readException();
                        result = _reply.readInt();
                    }
                } finally { _reply.recycle(); _data.recycle(); }
                return result;
            }

            @Override
            public int GmTransmitData(byte[] request, PosByteArray result) throws RemoteException {
                Parcel _data = Parcel.obtain(); Parcel _reply = Parcel.obtain();
                // The local is named r because the parameter already takes the name result.
                int r = -1;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(request);
                    boolean _st = mRemote.transact(Stub.TRANSACTION_GmTransmitData, _data, _reply, 0);
                    if (!_st && getDefaultImpl() != null) {
                        r = getDefaultImpl().GmTransmitData(request, result);
                    } else {
                        _reply.readException();
                        r = _reply.readInt();
                        // The caller's result buffer is refilled when the flag is nonzero.
                        if (_reply.readInt() != 0) result.readFromParcel(_reply);
                    }
                } finally { _reply.recycle(); _data.recycle(); }
                return r;
            }

            @Override
            public int GmSM2Encrypt(byte[] plain, byte[] pwd, PosByteArray Cipher) throws RemoteException {
                Parcel _data = Parcel.obtain(); Parcel _reply = Parcel.obtain();
                int result = -1;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // plain goes first and pwd second, as the Stub reads them.
                    _data.writeByteArray(plain);
                    _data.writeByteArray(pwd);
                    boolean _st = mRemote.transact(Stub.TRANSACTION_GmSM2Encrypt, _data, _reply, 0);
                    if (!_st && getDefaultImpl() != null) {
                        result = getDefaultImpl().GmSM2Encrypt(plain, pwd, Cipher);
                    } else {
                        _reply.readException();
                        result = _reply.readInt();
                        if (_reply.readInt() != 0) Cipher.readFromParcel(_reply);
                    }
                } finally { _reply.recycle(); _data.recycle(); }
                return result;
            }

            @Override
            public int GmSM2Decrypt(byte[] cipher, byte[] pwd, PosByteArray Plaintext) throws RemoteException {
                Parcel _data = Parcel.obtain(); Parcel _reply = Parcel.obtain();
                int result = -1;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // cipher first, then pwd.
                    _data.writeByteArray(cipher);
                    _data.writeByteArray(pwd);
                    boolean _st = mRemote.transact(Stub.TRANSACTION_GmSM2Decrypt, _data, _reply, 0);
                    if (!_st && getDefaultImpl() != null) {
                        result = getDefaultImpl().GmSM2Decrypt(cipher, pwd, Plaintext);
                    } else {
                        _reply.readException();
                        result = _reply.readInt();
                        if (_reply.readInt() != 0) Plaintext.readFromParcel(_reply);
                    }
                } finally { _reply.recycle(); _data.recycle(); }
                return result;
            }

            @Override
            public int GmSM2Sign(byte[] UserId, byte[] Digest, PosByteArray Signature) throws RemoteException {
                Parcel _data = Parcel.obtain(); Parcel _reply = Parcel.obtain();
                int result = -1;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // UserId is written before Digest.
                    _data.writeByteArray(UserId);
                    _data.writeByteArray(Digest);
                    boolean _st = mRemote.transact(Stub.TRANSACTION_GmSM2Sign, _data, _reply, 0);
                    if (!_st && getDefaultImpl() != null) {
                        result = getDefaultImpl().GmSM2Sign(UserId, Digest, Signature);
                    } else {
                        _reply.readException();
                        result = _reply.readInt();
                        if (_reply.readInt() != 0) Signature.readFromParcel(_reply);
                    }
                } finally { _reply.recycle(); _data.recycle(); }
                return result;
            }

            @Override
            public int GmSM2Verify(byte[] PublicKey, byte[] DigestIn, byte[] Signature) throws RemoteException {
                Parcel _data = Parcel.obtain(); Parcel _reply = Parcel.obtain();
                int result = -1;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Three arrays in order, with no output buffer.
                    _data.writeByteArray(PublicKey);
                    _data.writeByteArray(DigestIn);
                    _data.writeByteArray(Signature);
                    boolean _st = mRemote.transact(Stub.TRANSACTION_GmSM2Verify, _data, _reply, 0);
                    if (!_st && getDefaultImpl() != null) {
                        result = getDefaultImpl().GmSM2Verify(PublicKey, DigestIn, Signature);
                    } else {
                        _reply.readException();
                        result = _reply.readInt();
                    }
                } finally { _reply.recycle(); _data.recycle(); }
                return result;
            }

            @Override
            public int GmSM2Digest(byte[] Plaintext, byte[] UserId, byte[] PublicKey, PosByteArray digest) throws RemoteException {
                Parcel _data = Parcel.obtain(); Parcel _reply = Parcel.obtain();
                int result = -1;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Plaintext, UserId and PublicKey are written in this order.
                    _data.writeByteArray(Plaintext);
                    _data.writeByteArray(UserId);
                    _data.writeByteArray(PublicKey);
                    boolean _st = mRemote.transact(Stub.TRANSACTION_GmSM2Digest, _data, _reply, 0);
                    if (!_st && getDefaultImpl() != null) {
                        result = getDefaultImpl().GmSM2Digest(Plaintext, UserId, PublicKey, digest);
                    } else {
                        _reply.readException();
                        result = _reply.readInt();
                        if (_reply.readInt() != 0) digest.readFromParcel(_reply);
                    }
                } finally { _reply.recycle(); _data.recycle(); }
                return result;
            }

            @Override
            public int GmSM3Digest(byte[] Plaintext, PosByteArray digest) throws RemoteException {
                Parcel _data = Parcel.obtain(); Parcel _reply = Parcel.obtain();
                int result = -1;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A single input array.
                    _data.writeByteArray(Plaintext);
                    boolean _st = mRemote.transact(Stub.TRANSACTION_GmSM3Digest, _data, _reply, 0);
                    if (!_st && getDefaultImpl() != null) {
                        result = getDefaultImpl().GmSM3Digest(Plaintext, digest);
                    } else {
                        _reply.readException();
                        result = _reply.readInt();
                        if (_reply.readInt() != 0) digest.readFromParcel(_reply);
                    }
                } finally { _reply.recycle(); _data.recycle(); }
                return result;
            }

            @Override
            public String GmGetVersion() throws RemoteException {
                Parcel _data = Parcel.obtain(); Parcel _reply = Parcel.obtain();
                // Stays null only if the fallback returns null; otherwise it comes from the reply.
                String _result = null;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _st = mRemote.transact(Stub.TRANSACTION_GmGetVersion, _data, _reply, 0);
                    if (!_st && getDefaultImpl() != null) {
                        _result = getDefaultImpl().GmGetVersion();
                    } else {
                        _reply.readException();
                        // readString pairs with the Stub's writeString and may return null.
                        _result = _reply.readString();
                    }
                } finally { _reply.recycle(); _data.recycle(); }
                return _result;
            }

            @Override
            public int PedSetKeyEntry(String alias, byte[] data) throws RemoteException {
                Parcel _data = Parcel.obtain(); Parcel _reply = Parcel.obtain();
                int result = -1;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The alias is written before the data bytes.
                    _data.writeString(alias);
                    _data.writeByteArray(data);
                    boolean _st = mRemote.transact(Stub.TRANSACTION_PedSetKeyEntry, _data, _reply, 0);
                    if (!_st && getDefaultImpl() != null) {
                        result = getDefaultImpl().PedSetKeyEntry(alias, data);
                    } else {
                        _reply.readException();
                        result = _reply.readInt();
                    }
                } finally { _reply.recycle(); _data.recycle(); }
                return result;
            }

            @Override
            public int PedGetKeyEntry(String alias, PosByteArray data) throws RemoteException {
                Parcel _data = Parcel.obtain(); Parcel _reply = Parcel.obtain();
                int result = -1;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Only the alias is sent; data is the returned buffer.
                    _data.writeString(alias);
                    boolean _st = mRemote.transact(Stub.TRANSACTION_PedGetKeyEntry, _data, _reply, 0);
                    if (!_st && getDefaultImpl() != null) {
                        result = getDefaultImpl().PedGetKeyEntry(alias, data);
                    } else {
                        _reply.readException();
                        result = _reply.readInt();
                        if (_reply.readInt() != 0) data.readFromParcel(_reply);
                    }
                } finally { _reply.recycle(); _data.recycle(); }
                return result;
            }

            @Override
            public int SysUnlock() throws RemoteException {
                Parcel _data = Parcel.obtain(); Parcel _reply = Parcel.obtain();
                int result = -1;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The request carries only the token.
                    boolean _st = mRemote.transact(Stub.TRANSACTION_SysUnlock, _data, _reply, 0);
                    if (!_st && getDefaultImpl() != null) {
                        result = getDefaultImpl().SysUnlock();
                    } else {
                        _reply.readException();
                        result = _reply.readInt();
                    }
                } finally { _reply.recycle(); _data.recycle(); }
                return result;
            }

            @Override
            public int SysRemoteUnlockReq(int nType, PosByteArray Data) throws RemoteException {
                Parcel _data = Parcel.obtain(); Parcel _reply = Parcel.obtain();
                int result = -1;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // nType is sent, and Data is filled from the reply.
                    _data.writeInt(nType);
                    boolean _st = mRemote.transact(Stub.TRANSACTION_SysRemoteUnlockReq, _data, _reply, 0);
                    if (!_st && getDefaultImpl() != null) {
                        result = getDefaultImpl().SysRemoteUnlockReq(nType, Data);
                    } else {
                        _reply.readException();
                        result = _reply.readInt();
                        if (_reply.readInt() != 0) Data.readFromParcel(_reply);
                    }
                } finally { _reply.recycle(); _data.recycle(); }
                return result;
            }

            @Override
            public int SysRemoteUnlockRsp(int nSize, byte[] data) throws RemoteException {
                Parcel _data = Parcel.obtain(); Parcel _reply = Parcel.obtain();
                int result = -1;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // nSize precedes the array.
                    _data.writeInt(nSize);
                    _data.writeByteArray(data);
                    boolean _st = mRemote.transact(Stub.TRANSACTION_SysRemoteUnlockRsp, _data, _reply, 0);
                    if (!_st && getDefaultImpl() != null) {
                        result = getDefaultImpl().SysRemoteUnlockRsp(nSize, data);
                    } else {
                        _reply.readException();
                        result = _reply.readInt();
                    }
                } finally { _reply.recycle(); _data.recycle(); }
                return result;
            }

            @Override
            public int PedDeleteKeyEntry(String alias) throws RemoteException {
                Parcel _data = Parcel.obtain(); Parcel _reply = Parcel.obtain();
                int result = -1;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The alias is the only argument.
                    _data.writeString(alias);
                    boolean _st = mRemote.transact(Stub.TRANSACTION_PedDeleteKeyEntry, _data, _reply, 0);
                    if (!_st && getDefaultImpl() != null) {
                        result = getDefaultImpl().PedDeleteKeyEntry(alias);
                    } else {
                        _reply.readException();
                        result = _reply.readInt();
                    }
                } finally { _reply.recycle(); _data.recycle(); }
                return result;
            }

            @Override
            public String[] PedListKeyEntry(String alias) throws RemoteException {
                Parcel _data = Parcel.obtain(); Parcel _reply = Parcel.obtain();
                // Starts at null; a null array from the service also arrives as null.
                String[] result = null;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(alias);
                    boolean _st = mRemote.transact(Stub.TRANSACTION_PedListKeyEntry, _data, _reply, 0);
                    if (!_st && getDefaultImpl() != null) {
                        result = getDefaultImpl().PedListKeyEntry(alias);
                    } else {
                        _reply.readException();
                        // createStringArray reverses writeStringArray, including a -1 length for
                        // null.
                        result = _reply.createStringArray();
                    }
                } finally { _reply.recycle(); _data.recycle(); }
                return result;
            }

            @Override
            public long PedGetKeyEntrySize(String alias) throws RemoteException {
                Parcel _data = Parcel.obtain(); Parcel _reply = Parcel.obtain();
                // A long initial value, replaced on every normal return.
                long result = -1;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(alias);
                    boolean _st = mRemote.transact(Stub.TRANSACTION_PedGetKeyEntrySize, _data, _reply, 0);
                    if (!_st && getDefaultImpl() != null) {
                        result = getDefaultImpl().PedGetKeyEntrySize(alias);
                    } else {
                        _reply.readException();
                        // readLong matches the Stub's writeLong; the types must stay paired.
                        result = _reply.readLong();
                    }
                } finally { _reply.recycle(); _data.recycle(); }
                return result;
            }

            @Override
            public int GmGetInfo(byte[] inData, PosByteArray outData) throws RemoteException {
                Parcel _data = Parcel.obtain(); Parcel _reply = Parcel.obtain();
                int result = -1;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(inData);
                    boolean _st = mRemote.transact(Stub.TRANSACTION_GmGetInfo, _data, _reply, 0);
                    if (!_st && getDefaultImpl() != null) {
                        result = getDefaultImpl().GmGetInfo(inData, outData);
                    } else {
                        _reply.readException();
                        result = _reply.readInt();
                        if (_reply.readInt() != 0) outData.readFromParcel(_reply);
                    }
                } finally { _reply.recycle(); _data.recycle(); }
                return result;
            }

            @Override
            public void PedSetWriteKeyResult(int dst, int result) throws RemoteException {
                Parcel _data = Parcel.obtain(); Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(dst);
                    // dst then result, the order in which the Stub reads them into dst and
                    // writeResult.
                    _data.writeInt(result);
                    boolean _st = mRemote.transact(Stub.TRANSACTION_PedSetWriteKeyResult, _data, _reply, 0);
                    if (!_st && getDefaultImpl() != null) {
                        getDefaultImpl().PedSetWriteKeyResult(dst, result);
                    } else {
                        _reply.readException();
                    }
                } finally { _reply.recycle(); _data.recycle(); }
            }

            @Override
            public int PedGetWriteKeyResult(int dst) throws RemoteException {
                Parcel _data = Parcel.obtain(); Parcel _reply = Parcel.obtain();
                int result = -1;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // dst is the only argument.
                    _data.writeInt(dst);
                    boolean _st = mRemote.transact(Stub.TRANSACTION_PedGetWriteKeyResult, _data, _reply, 0);
                    if (!_st && getDefaultImpl() != null) {
                        result = getDefaultImpl().PedGetWriteKeyResult(dst);
                    } else {
                        _reply.readException();
                        result = _reply.readInt();
                    }
                } finally { _reply.recycle(); _data.recycle(); }
                return result;
            }

            @Override
            public PedKeyInfo[] PedGetWriteKeyInfo() throws RemoteException {
                Parcel _data = Parcel.obtain(); Parcel _reply = Parcel.obtain();
                PedKeyInfo[] result = null;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _st = mRemote.transact(Stub.TRANSACTION_PedGetWriteKeyInfo, _data, _reply, 0);
                    if (!_st && getDefaultImpl() != null) {
                        result = getDefaultImpl().PedGetWriteKeyInfo();
                    } else {
                        _reply.readException();
                        // Each element is rebuilt through PedKeyInfo.CREATOR, and a null array
                        // yields null.
                        result = _reply.createTypedArray(PedKeyInfo.CREATOR);
                    }
                } finally { _reply.recycle(); _data.recycle(); }
                return result;
            }

            @Override
            public int PedCalcDesEx(int opMode, byte[] keyIn, byte[] dataIn, byte[] IV, PosByteArray out) throws RemoteException {
                Parcel _data = Parcel.obtain(); Parcel _reply = Parcel.obtain();
                int result = -1;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(opMode);
                    _data.writeByteArray(keyIn);
                    _data.writeByteArray(dataIn);
                    // IV is the last input array, after keyIn and dataIn.
                    _data.writeByteArray(IV);
                    boolean _st = mRemote.transact(Stub.TRANSACTION_PedCalcDesEx, _data, _reply, 0);
                    if (!_st && getDefaultImpl() != null) {
                        result = getDefaultImpl().PedCalcDesEx(opMode, keyIn, dataIn, IV, out);
                    } else {
                        _reply.readException();
                        result = _reply.readInt();
                        if (_reply.readInt() != 0) out.readFromParcel(_reply);
                    }
                } finally { _reply.recycle(); _data.recycle(); }
                return result;
            }

            @Override
            public int KeyboardSwitchClearFunction(int nEnable) throws RemoteException {
                Parcel _data = Parcel.obtain(); Parcel _reply = Parcel.obtain();
                int result = -1;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // One int flag in, one int result out.
                    _data.writeInt(nEnable);
                    boolean _st = mRemote.transact(Stub.TRANSACTION_KeyboardSwitchClearFunction, _data, _reply, 0);
                    if (!_st && getDefaultImpl() != null) {
                        result = getDefaultImpl().KeyboardSwitchClearFunction(nEnable);
                    } else {
                        _reply.readException();
                        result = _reply.readInt();
                    }
                } finally { _reply.recycle(); _data.recycle(); }
                return result;
            }

            @Override
            public int KeyboardSwitchEscFunction(int nEnable) throws RemoteException {
                Parcel _data = Parcel.obtain(); Parcel _reply = Parcel.obtain();
                int result = -1;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Same layout as KeyboardSwitchClearFunction under code 59.
                    _data.writeInt(nEnable);
                    boolean _st = mRemote.transact(Stub.TRANSACTION_KeyboardSwitchEscFunction, _data, _reply, 0);
                    if (!_st && getDefaultImpl() != null) {
                        result = getDefaultImpl().KeyboardSwitchEscFunction(nEnable);
                    } else {
                        _reply.readException();
                        result = _reply.readInt();
                    }
                } finally { _reply.recycle(); _data.recycle(); }
                return result;
            }
        }
    }

    /**
     * A no-op implementation. Void methods do nothing, int and long methods return 0,
     * SysGetAppServiceState returns false, and methods returning objects or arrays return null.
     * Output buffers are never touched, so a caller reading them after a Default call sees
     * whatever they held before.
     */
    class Default implements IPosSecurity {
        /**
         * Returns null, so a Default has no binder to send to another process.
         */
        @Override public IBinder asBinder() { return null; }
        @Override public void registerListener(IPosSecurityListener listener) throws RemoteException {}
        @Override public void unregisterListener(IPosSecurityListener listener) throws RemoteException {}
        /**
         * Returns 0 and leaves out unchanged.
         */
        @Override public int PedCalDes(int keyType, int mode, byte[] data, PosByteArray out) throws RemoteException { return 0; }
        @Override public int PedWriteKey(PedKeyInfo keyInfo, PedKcvInfo kcvInfo) throws RemoteException { return 0; }
        @Override public int PedWriteTIK(int tpkId, int tdkType, int tdkId, byte[] tpk, byte[] tdk, PedKcvInfo kcvInfo) throws RemoteException { return 0; }
        @Override public int PedGetPinBlock(int inputParam, int format, int retType, byte[] pan, String psamData, IBinder listener) throws RemoteException { return 0; }
        @Override public int PedTestPinBlock(IBinder listener) throws RemoteException{return 0;}
        @Override public int PedGetMac(int keyID, int macMode, byte[] data, PosByteArray out) throws RemoteException { return 0; }
        /**
         * Neither output buffer is written.
         */
        @Override public int PedGetMacDukpt(int macMode, int macDataLen, byte[] data, PosByteArray macKSN, PosByteArray out) throws RemoteException{return 0;}
        @Override public int PedVerifyPlainPin(int mode, int retrytime, int randnum, String pin, IBinder listener) throws RemoteException{return 0;}
        @Override public int PedVerifyCipherPin(int mode, int retrytime, int randnum, String information, PedRsaPinKey pedRsaPinKey, IBinder listener) throws RemoteException{return 0;}
        @Override public int PedGetKcv(int keyType, int mode, PedKcvInfo kcvInfo, PosByteArray out) throws RemoteException{return 0;}
        @Override public int PedWriteKeyVar(int keytype, int gid, byte[] key) throws RemoteException{return 0;}
        @Override public int PedSetIntervalTime(int startime, int Stoptime) throws RemoteException{return 0;}
        @Override public int PedSetKeyTag(byte[] tag) throws RemoteException{return 0;}
        @Override public int PedErase() throws RemoteException{return 0;}
        @Override public int PedGetRsaKey(int KeyType, int KeyID, int Index) throws RemoteException{return 0;}
        @Override public int PedWriteRsaKey(int KeyInforLen, byte[] RsaKeyStruct, byte[] STcrc32) throws RemoteException{return 0;}
        /**
         * Returns 0; none of the three buffers is filled.
         */
        @Override public int PedReadRsaKey(int KeyId, PosByteArray modul, PosByteArray exp, PosByteArray crc32) throws RemoteException{return 0;}
        @Override public int PedCalcRsa(int KeyType, int KeyID, byte[] datain, PosByteArray RSAOut) throws RemoteException{return 0;}
        @Override public int PedWriteProtectKey(int keyType, int tpkId, int tdkType, byte[] tpk, int tdkId, int tdkIndex) throws RemoteException{return 0;}
        @Override public int PedDukptDes(int MasterKeyID, int keyID, byte[] KSN, int mode, byte[] data, PosByteArray out,PosByteArray ksnOut) throws RemoteException{return 0;}
        @Override public int PedGetDukptKsn(int MasterKeyID, PosByteArray KSN) throws RemoteException{return 0;}
        @Override public int PedDukptIncreaseKsn(int MasterKeyID) throws RemoteException{return 0;}
        /**
         * Random keeps its prior contents.
         */
        @Override public int PedGetRandom(int RandomLen, PosByteArray Random) throws RemoteException{return 0;}
        @Override public int PedGetPsamPinBlock(int KeyType, int KeyID, int PanLen, byte[] PAN, String information,byte[] Pinout, IBinder listener) throws RemoteException{return 0;}
        @Override public int PedKeyManage(int OpCode) throws RemoteException{return 0;}
        @Override public int PedCancelPinBlock(IBinder listener) throws RemoteException{return 0;}
        @Override public int PedSetKeyLayout(byte[] Input, int ulInputLen) throws RemoteException{return 0;}
        @Override public int SysSensorCheck(byte[] sFlag,PosByteArray senorStatus) throws RemoteException{return 0;}
        @Override public int SysActSecurityFun(byte[] Data,PosByteArray Length) throws RemoteException{return 0;}
        @Override public int SysHwSelfCheck(int index, IBinder listener) throws RemoteException{return 0;}
        @Override public void SysSetAppServiceState(boolean bActivate, IBinder listener) throws RemoteException{}
        /**
         * Always false.
         */
        @Override public boolean SysGetAppServiceState() throws RemoteException{return false;}
        @Override public void SysSetWriteKeyResult(int nValue) throws RemoteException{}
        @Override public int SysGetWriteKeyResult() throws RemoteException{return 0;}
        @Override public int GmTransmitData(byte[] request, PosByteArray result) throws RemoteException{return 0;}
        @Override public int GmSM2Encrypt(byte[] plain, byte[] pwd, PosByteArray Cipher) throws RemoteException{return 0;}
        @Override public int GmSM2Decrypt(byte[] cipher, byte[] pwd, PosByteArray Plaintext) throws RemoteException{return 0;}
        @Override public int GmSM2Sign(byte[] UserId, byte[] Digest, PosByteArray Signature) throws RemoteException{return 0;}
        @Override public int GmSM2Verify(byte[] PublicKey, byte[] DigestIn, byte[] Signature) throws RemoteException{return 0;}
        @Override public int GmSM2Digest(byte[] Plaintext, byte[] UserId, byte[] PublicKey,PosByteArray digest) throws RemoteException{return 0;}
        @Override public int GmSM3Digest(byte[] Plaintext,PosByteArray digest) throws RemoteException{return 0;}
        /**
         * Returns null rather than an empty string.
         */
        @Override public String GmGetVersion() throws RemoteException{return null;}
        @Override public int PedSetKeyEntry(String alias, byte[] data) throws RemoteException{return 0;}
        @Override public int PedGetKeyEntry(String alias, PosByteArray data) throws RemoteException{return 0;}
        @Override public int SysUnlock() throws RemoteException{return 0;}
        @Override public int SysRemoteUnlockReq(int nType, PosByteArray Data) throws RemoteException{return 0;}
        @Override public int SysRemoteUnlockRsp(int nSize, byte[] Data) throws RemoteException{return 0;}
        @Override public int PedDeleteKeyEntry(String alias) throws RemoteException{return 0;}
        /**
         * Returns null, not an empty array.
         */
        @Override public String[] PedListKeyEntry(String alias) throws RemoteException{return null;}
        /**
         * Returns 0 as a long.
         */
        @Override public long PedGetKeyEntrySize(String alias) throws RemoteException{return 0;}
        @Override public int GmGetInfo(byte[] inData, PosByteArray outData) throws RemoteException{return 0;}
        @Override public void PedSetWriteKeyResult(int dst,int result) throws RemoteException{}
        @Override public int PedGetWriteKeyResult(int dst) throws RemoteException{return 0;}
        /**
         * Returns null; callers must handle the missing array.
         */
        @Override public PedKeyInfo[] PedGetWriteKeyInfo() throws RemoteException{return null;}
        @Override public int PedCalcDesEx(int opMode, byte[] keyIn, byte[] dataIn, byte[] IV, PosByteArray out) throws RemoteException{return 0;}
        @Override public int KeyboardSwitchClearFunction(int nEnable) throws RemoteException{return 0;}
        /**
         * Returns 0 like the other int methods.
         */
        @Override public int KeyboardSwitchEscFunction(int nEnable) throws RemoteException{return 0;}
    }
}
