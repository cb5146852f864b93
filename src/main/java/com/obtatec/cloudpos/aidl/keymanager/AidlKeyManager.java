/*
 * Declares seventeen remote calls, each returning an int, and carries them between processes over
 * Binder; most calls pick a key by a type parcelable plus an int index. A client gets an instance
 * from Stub.asInterface. In the same process this is the Stub subclass itself, called directly.
 * Otherwise it is a Proxy that writes each call's arguments into a Parcel, sends it under a fixed
 * transaction code, and reads back the int plus any output object. On the serving side
 * Stub.onTransact reads the arguments in the same order, calls the abstract method a subclass
 * implements, and writes the reply. Proxy and Stub must agree on the descriptor, the codes and the
 * exact order and form of every value, because a Parcel carries no field labels.
 */
package com.obtatec.cloudpos.aidl.keymanager;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Every method returns an int chosen by the implementation and declares RemoteException for
 * failures when the call crosses processes. Any BytesTypeValue or AsyKeyPairType parameter is the
 * last one and serves only as an output. Through the Proxy its incoming contents are never sent:
 * the reply's copy is read into the caller's object.
 */
public interface AidlKeyManager extends IInterface {

    /**
     * keyValue and keyLength travel as separate values, and nothing in the marshalling compares
     * keyLength with the array's real length. kcvBytes receives the output.
     */
    int loadSymKey(KeyType keyType, int keyIndex, SymAlgType algType,
                   byte[] keyValue, int keyLength, BytesTypeValue kcvBytes)
            throws RemoteException;

    /**
     * Two KeyType arguments are sent, each with its own presence flag: keyType with keyIndex, and
     * keyKCType with keyKCIndex. Here kcvBytes is a plain byte[] input that is sent; keyKcvBytes
     * is the output.
     */
    int loadSymProtectKey(KeyType keyType, int keyIndex, SymAlgMode algMode,
                          KeyType keyKCType, int keyKCIndex, byte[] kcvBytes,
                          int keyLength, BytesTypeValue keyKcvBytes)
            throws RemoteException;

    /**
     * Two byte arrays follow the SymAlgType with no length ints, in the order ipek then ksnBytes.
     * The receiver tells them apart only by position.
     */
    int loadDukptKey(KeyType keyType, int keyIndex, SymAlgType algType,
                     byte[] ipek, byte[] ksnBytes, BytesTypeValue kcvBytes)
            throws RemoteException;

    /**
     * Same leading layout as loadSymProtectKey, but ipek and ksnBytes replace the
     * array-plus-length pair.
     */
    int loadDukptProtectKey(KeyType keyType, int keyIndex, SymAlgMode algMode,
                            KeyType keyKCType, int keyKCIndex, byte[] ipek,
                            byte[] ksnBytes, BytesTypeValue kcvBytes)
            throws RemoteException;

    /**
     * The single parcelable is the whole input. There is no output object, so the reply carries
     * only the exception header and the int.
     */
    int loadAsyKey(AsymmetricKey keyData) throws RemoteException;

    /**
     * The first argument is a DukptKeyType rather than a KeyType. IncreaseMode is optional and may
     * be null. ksnBytes receives the output.
     */
    int getDukptKSN(DukptKeyType dukptType, int keyIndex,
                    IncreaseMode increaseMode, BytesTypeValue ksnBytes)
            throws RemoteException;

    /**
     * keyPairType is output only. The request carries just the type, the index and keyBits, and
     * the reply's AsyKeyPairType is read into the caller's object.
     */
    int genAsyKeyPair(AsyKeyType asyKeyType, int keyIndex, int keyBits,
                      AsyKeyPairType keyPairType) throws RemoteException;

    /**
     * Same as genAsyKeyPair without keyBits.
     */
    int readAsyKey(AsyKeyType asyKeyType, int keyIndex, AsyKeyPairType keyPairType)
            throws RemoteException;

    /**
     * verifyMode is sent after the index and may be null. kcvBytes receives the output.
     */
    int getKeyKCV(KeyType keyType, int keyIndex, KCVVerifyMode verifyMode, BytesTypeValue kcvBytes)
            throws RemoteException;

    /**
     * The request carries two arrays, each followed by its own length int, and the padding mode
     * comes last. The Proxy names the second pair IV and IVLen, but only position matters on the
     * wire.
     */
    int symCalculateByIndex(KeyType keyType, int keyIndex, SymAlgMode algMode,
                            byte[] data, int dataLen, byte[] context, int contextLen,
                            SymPaddingMode paddingMode, BytesTypeValue bytesType)
            throws RemoteException;

    /**
     * Like symCalculateByIndex with a MacAlgMode in place of the SymAlgMode, and with no second
     * array and no padding mode.
     */
    int macCalculateByIndex(KeyType keyType, int keyIndex, MacAlgMode macMode,
                            byte[] data, int dataLen, BytesTypeValue bytesType)
            throws RemoteException;

    /**
     * KeyUsage is sent before SymAlgMode. The rest follows the symCalculateByIndex layout.
     */
    int dukptCalculateByIndex(KeyType keyType, int keyIndex, KeyUsage keyUsage,
                              SymAlgMode algMode, byte[] data, int dataLen, byte[] context,
                              int contextLen, SymPaddingMode paddingMode, BytesTypeValue bytesType)
            throws RemoteException;

    /**
     * Unlike the other calculate calls, two parcelables (AsyKeyType, AsyCalType) come before the
     * int keyIndex. Callers and both marshalling sides must keep this order.
     */
    int asyCalculateByIndex(AsyKeyType asyKeyType, AsyCalType asyCalType, int keyIndex,
                            byte[] data, int dataLen, AsyPaddingMode paddingMode,
                            BytesTypeValue bytesType)
            throws RemoteException;

    /**
     * No output object is involved; the reply is the exception header plus the int.
     */
    int deleteKeyByIndex(KeyType keyType, int keyIndex) throws RemoteException;

    /**
     * The request carries nothing but the interface token.
     */
    int deleteAllKey() throws RemoteException;

    /**
     * The reply is only the int, with no output object.
     */
    int getKeyStatus(KeyType keyType, int keyIndex) throws RemoteException;

    /**
     * No key is named: size is the only input, and bytesType receives the output.
     */
    int getRandom(int size, BytesTypeValue bytesType)  throws RemoteException;

    /**
     * Server-side base class. A service subclasses it, implements the interface methods, and
     * returns it from its binder. Incoming transactions are decoded in onTransact and dispatched
     * to those methods.
     */
    public static abstract class Stub extends Binder implements AidlKeyManager {

        /**
         * Token written first in every request and checked by enforceInterface on arrival. It is
         * also the key for queryLocalInterface, so both sides must use the identical string.
         */
        private static final String DESCRIPTOR = "com.obtatec.cloudpos.aidl.keymanager.AidlKeyManager";

        /**
         * Codes 1 through 17 start at Binder's first user code. Proxy and Stub use the same
         * constants, so renumbering any of them breaks calls between builds that disagree.
         */
        static final int TRANSACTION_loadSymKey = 1;
        static final int TRANSACTION_loadSymProtectKey = 2;
        static final int TRANSACTION_loadDukptKey = 3;
        static final int TRANSACTION_loadDukptProtectKey = 4;
        static final int TRANSACTION_loadAsyKey = 5;
        static final int TRANSACTION_getDukptKSN = 6;
        static final int TRANSACTION_genAsyKeyPair = 7;
        static final int TRANSACTION_readAsyKey = 8;
        static final int TRANSACTION_getKeyKCV = 9;
        static final int TRANSACTION_symCalculateByIndex = 10;
        static final int TRANSACTION_macCalculateByIndex = 11;
        static final int TRANSACTION_dukptCalculateByIndex = 12;
        static final int TRANSACTION_asyCalculateByIndex = 13;
        static final int TRANSACTION_deleteKeyByIndex = 14;
        static final int TRANSACTION_deleteAllKey = 15;
        static final int TRANSACTION_getKeyStatus = 16;
        static final int TRANSACTION_getRandom = 17;

        /**
         * Registering this object under DESCRIPTOR lets queryLocalInterface on the same binder
         * return it. asInterface relies on this to skip marshalling within one process.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Example: a binder from the same process returns the Stub subclass itself, so calls run
         * directly with the caller's objects. A binder from another process is wrapped in a new
         * Proxy. A null binder gives null.
         */
        public static AidlKeyManager asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // Returns an object only when this process attached one under DESCRIPTOR. The
            // instanceof check guards against an object of another type registered under the same
            // token.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof AidlKeyManager) {
                return (AidlKeyManager) iin;
            }
            // A new Proxy is created on each call that reaches this line; nothing is cached.
            return new AidlKeyManager.Stub.Proxy(obj);
        }

        /**
         * The Stub is its own binder, which is what a service hands out to clients.
         */
        public IBinder asBinder() {
            return this;
        }

        /**
         * Every handled case first calls enforceInterface, which throws SecurityException when the
         * request's token is not DESCRIPTOR. It then reads the arguments in the Proxy's write
         * order, calls the implementation, and writes the header, the int result and any output
         * object. It returns true to say the code was handled.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Locals declared once for the whole switch and reused by several cases. Each case
            // assigns a local before reading it, so values do not carry from one case to another.
            KeyType _arg0;
            int _arg1;
            SymAlgType _arg4;
            BytesTypeValue _arg5;
            SymAlgMode _arg2_;
            KeyType _arg3;
            SymAlgMode _arg4_;
            DukptKeyType _arg02;
            IncreaseMode _arg2__;
            AsyKeyType _arg0_;
            KeyUsage _arg3__;
            KCVVerifyMode _arg4__;

            switch (code) {
                // Binder sends this system code to ask which interface the object implements. The
                // answer is the bare descriptor, with no token check.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_loadSymKey:
                    data.enforceInterface(DESCRIPTOR);
                    // Stays null unless the presence flag is nonzero. A flag of 0 means the caller
                    // passed null and wrote nothing else for it, so the next read is the index.
                    _arg0 = null;
                    if (data.readInt() != 0) {
                        _arg0 = (KeyType) KeyType.CREATOR.createFromParcel(data);
                    }

                    // The key index is a plain int and always present.
                    _arg1 = data.readInt();

                    _arg4 = null;
                    if (data.readInt() != 0) {
                        _arg4 = (SymAlgType) SymAlgType.CREATOR.createFromParcel(data);
                    }

                    // createByteArray reads the length the Proxy wrote and then that many bytes. A
                    // length of -1 yields null.
                    byte[] _arg312 = data.createByteArray();
                    int _arg411 = data.readInt();

                    // The output holder is created here, not read from the request. The Proxy
                    // never sends the caller's object, so the implementation fills this fresh
                    // instance.
                    _arg5 = new BytesTypeValue();

                    // Runs the subclass's method with the decoded values. If it throws, the lines
                    // below that write the reply are skipped.
                    int _result3 = this.loadSymKey(_arg0, _arg1, _arg4, _arg312, _arg411, _arg5);
                    // Writes the header that the Proxy's readException consumes. It must come
                    // before the result, because the Proxy reads the header first.
                    reply.writeNoException();
                    reply.writeInt(_result3);
                    // The reply ends with a presence flag and the output's fields, written with
                    // flag 1 (Parcelable's return-value flag). The Proxy reads readFromParcel into
                    // its caller's object only after seeing a nonzero flag.
                    if (_arg5 != null) {
                        reply.writeInt(1);
                        _arg5.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }

                    return true;
                // Reads the loaded key's KeyType and index, then an optional SymAlgMode, then a
                // second optional KeyType with its own int index, and finally the byte array and
                // keyLength.
                case TRANSACTION_loadSymProtectKey:
                    data.enforceInterface(DESCRIPTOR);
                    _arg0 = null;
                    if (data.readInt() != 0) {
                        _arg0 = (KeyType) KeyType.CREATOR.createFromParcel(data);
                    }

                    _arg1 = data.readInt();

                    // SymAlgMode takes the place SymAlgType has in loadSymKey, so a flag of 0 here
                    // still yields null.
                    _arg2_ = null;
                    if (data.readInt() != 0) {
                        _arg2_ = (SymAlgMode) SymAlgMode.CREATOR.createFromParcel(data);
                    }

                    _arg3 = null;
                    if (data.readInt() != 0) {
                        _arg3 = (KeyType) KeyType.CREATOR.createFromParcel(data);
                    }

                    int _arg412 = data.readInt();
                    byte[] _arg5_120 = data.createByteArray();
                    int _arg611_ = data.readInt();

                    _arg5 = new BytesTypeValue();

                    int _result2 = this.loadSymProtectKey(_arg0, _arg1, _arg2_, _arg3, _arg412, _arg5_120, _arg611_, _arg5);
                    reply.writeNoException();
                    reply.writeInt(_result2);
                    if (_arg5 != null) {
                        reply.writeInt(1);
                        _arg5.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }

                    return true;
                // Same prefix as loadSymKey, but two byte arrays follow the SymAlgType and no
                // length int does.
                case TRANSACTION_loadDukptKey:
                    data.enforceInterface(DESCRIPTOR);
                    _arg0 = null;
                    if (data.readInt() != 0) {
                        _arg0 = (KeyType) KeyType.CREATOR.createFromParcel(data);
                    }

                    _arg1 = data.readInt();

                    _arg4 = null;
                    if (data.readInt() != 0) {
                        _arg4 = (SymAlgType) SymAlgType.CREATOR.createFromParcel(data);
                    }

                    byte[] _arg5_121 = data.createByteArray();
                    byte[] _arg611 = data.createByteArray();

                    _arg5 = new BytesTypeValue();

                    int _result1 = this.loadDukptKey(_arg0, _arg1, _arg4, _arg5_121, _arg611, _arg5);
                    reply.writeNoException();
                    reply.writeInt(_result1);
                    if (_arg5 != null) {
                        reply.writeInt(1);
                        _arg5.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }

                    return true;
                // Mirrors loadSymProtectKey's prefix, then reads two byte arrays instead of an
                // array and a length.
                case TRANSACTION_loadDukptProtectKey:
                    data.enforceInterface(DESCRIPTOR);
                    _arg0 = null;
                    if (data.readInt() != 0) {
                        _arg0 = (KeyType) KeyType.CREATOR.createFromParcel(data);
                    }

                    _arg1 = data.readInt();

                    _arg4_ = null;
                    if (data.readInt() != 0) {
                        _arg4_ = (SymAlgMode) SymAlgMode.CREATOR.createFromParcel(data);
                    }

                    _arg3 = null;
                    if (data.readInt() != 0) {
                        _arg3 = (KeyType) KeyType.CREATOR.createFromParcel(data);
                    }

                    int _arg413 = data.readInt();
                    byte[] _arg5_122 = data.createByteArray();
                    byte[] _arg611_0 = data.createByteArray();

                    _arg5 = new BytesTypeValue();

                    int _result0 = this.loadDukptProtectKey(_arg0, _arg1, _arg4_, _arg3, _arg413, _arg5_122, _arg611_0, _arg5);
                    reply.writeNoException();
                    reply.writeInt(_result0);
                    if (_arg5 != null) {
                        reply.writeInt(1);
                        _arg5.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }

                    return true;
                // The only case that reads an AsymmetricKey. The reply has no output object, so
                // the Proxy reads nothing after the int.
                case TRANSACTION_loadAsyKey:
                    data.enforceInterface(DESCRIPTOR);
                    AsymmetricKey _arg0__ = null;
                    if (data.readInt() != 0) {
                        _arg0__ = (AsymmetricKey) AsymmetricKey.CREATOR.createFromParcel(data);
                    }

                    int _result = this.loadAsyKey(_arg0__);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                // The leading parcelable is a DukptKeyType, followed by the index and an optional
                // IncreaseMode. The output BytesTypeValue is created locally.
                case TRANSACTION_getDukptKSN:
                    data.enforceInterface(DESCRIPTOR);
                    _arg02 = null;
                    if (data.readInt() != 0) {
                        _arg02 = (DukptKeyType) DukptKeyType.CREATOR.createFromParcel(data);
                    }

                    _arg1 = data.readInt();
                    _arg2__ = null;
                    if (data.readInt() != 0) {
                        _arg2__ = (IncreaseMode) IncreaseMode.CREATOR.createFromParcel(data);
                    }

                    _arg5 = new BytesTypeValue();

                    int _result4 = this.getDukptKSN(_arg02, _arg1, _arg2__, _arg5);
                    reply.writeNoException();
                    reply.writeInt(_result4);
                    if (_arg5 != null) {
                        reply.writeInt(1);
                        _arg5.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }

                    return true;
                // The request holds an optional AsyKeyType, the index and an int bit count. The
                // AsyKeyPairType result is built locally and written after the int.
                case TRANSACTION_genAsyKeyPair:
                    data.enforceInterface(DESCRIPTOR);
                    AsyKeyType _arg0_0 = null;
                    if (data.readInt() != 0) {
                        _arg0_0 = (AsyKeyType) AsyKeyType.CREATOR.createFromParcel(data);
                    }

                    int _arg1_ = data.readInt();
                    int _arg2__0 = data.readInt();

                    AsyKeyPairType _arg3_0 = new AsyKeyPairType();

                    int _result6 = this.genAsyKeyPair(_arg0_0, _arg1_, _arg2__0, _arg3_0);
                    reply.writeNoException();
                    reply.writeInt(_result6);
                    if (_arg3_0 != null) {
                        reply.writeInt(1);
                        _arg3_0.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }

                    return true;
                // Same as genAsyKeyPair without the bit count.
                case TRANSACTION_readAsyKey:
                    data.enforceInterface(DESCRIPTOR);
                    _arg0_ = null;
                    if (data.readInt() != 0) {
                        _arg0_ = (AsyKeyType) AsyKeyType.CREATOR.createFromParcel(data);
                    }

                    int _arg1_0 = data.readInt();

                    AsyKeyPairType _arg2__1 = new AsyKeyPairType();

                    int _result7 = this.readAsyKey(_arg0_, _arg1_0, _arg2__1);
                    reply.writeNoException();
                    reply.writeInt(_result7);
                    if (_arg2__1 != null) {
                        reply.writeInt(1);
                        _arg2__1.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }

                    return true;
                // The optional KCVVerifyMode is read after the index. The output holder is a
                // separate local, not the shared one.
                case TRANSACTION_getKeyKCV:
                    data.enforceInterface(DESCRIPTOR);
                    _arg0 = null;
                    if (data.readInt() != 0) {
                        _arg0 = (KeyType) KeyType.CREATOR.createFromParcel(data);
                    }

                    int _arg1_1 = data.readInt();
                    _arg4__ = null;
                    if (data.readInt() != 0) {
                        _arg4__ = (KCVVerifyMode) KCVVerifyMode.CREATOR.createFromParcel(data);
                    }

                    BytesTypeValue _arg3__1 = new BytesTypeValue();

                    int _result5 = this.getKeyKCV(_arg0, _arg1_1, _arg4__, _arg3__1);
                    reply.writeNoException();
                    reply.writeInt(_result5);
                    if (_arg3__1 != null) {
                        reply.writeInt(1);
                        _arg3__1.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }

                    return true;
                // Layout with all parcelables present: token, 1, KeyType, index, 1, SymAlgMode,
                // data array, dataLen, second array, its length, 1, SymPaddingMode. The output
                // object is local.
                case TRANSACTION_symCalculateByIndex:
                    data.enforceInterface(DESCRIPTOR);
                    _arg0 = null;
                    if (data.readInt() != 0) {
                        _arg0 = (KeyType) KeyType.CREATOR.createFromParcel(data);
                    }

                    int _arg1_2 = data.readInt();
                    _arg2_ = null;
                    if (data.readInt() != 0) {
                        _arg2_ = (SymAlgMode) SymAlgMode.CREATOR.createFromParcel(data);
                    }

                    byte[] _arg3_1 = data.createByteArray();
                    int _arg4_0 = data.readInt();
                    byte[] _arg5_ = data.createByteArray();
                    int _arg611_1 = data.readInt();
                    SymPaddingMode _arg7 = null;
                    if (data.readInt() != 0) {
                        _arg7 = (SymPaddingMode) SymPaddingMode.CREATOR.createFromParcel(data);
                    }

                    BytesTypeValue _arg8 = new BytesTypeValue();

                    int _result10 = this.symCalculateByIndex(_arg0, _arg1_2, _arg2_, _arg3_1, _arg4_0, _arg5_, _arg611_1, _arg7, _arg8);
                    reply.writeNoException();
                    reply.writeInt(_result10);
                    if (_arg8 != null) {
                        reply.writeInt(1);
                        _arg8.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }

                    return true;
                // MacAlgMode takes SymAlgMode's position. Only one array and its length follow,
                // with no padding mode.
                case TRANSACTION_macCalculateByIndex:
                    data.enforceInterface(DESCRIPTOR);
                    _arg0 = null;
                    if (data.readInt() != 0) {
                        _arg0 = (KeyType) KeyType.CREATOR.createFromParcel(data);
                    }

                    int _arg1_3 = data.readInt();
                    MacAlgMode _arg2_1 = null;
                    if (data.readInt() != 0) {
                        _arg2_1 = (MacAlgMode) MacAlgMode.CREATOR.createFromParcel(data);
                    }

                    byte[] _arg3_2 = data.createByteArray();
                    int _arg4_1 = data.readInt();

                    _arg5 = new BytesTypeValue();

                    int _result9 = this.macCalculateByIndex(_arg0, _arg1_3, _arg2_1, _arg3_2, _arg4_1, _arg5);
                    reply.writeNoException();
                    reply.writeInt(_result9);
                    if (_arg5 != null) {
                        reply.writeInt(1);
                        _arg5.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }

                    return true;
                // KeyUsage is read before SymAlgMode to match the Proxy's write order. The local
                // names do not follow argument positions, so the call below shows which value goes
                // where.
                case TRANSACTION_dukptCalculateByIndex:
                    data.enforceInterface(DESCRIPTOR);
                    _arg0 = null;
                    if (data.readInt() != 0) {
                        _arg0 = (KeyType)KeyType.CREATOR.createFromParcel(data);
                    }

                    int _arg1_4 = data.readInt();
                    _arg3__ = null;
                    if (data.readInt() != 0) {
                        _arg3__ = (KeyUsage)KeyUsage.CREATOR.createFromParcel(data);
                    }

                    _arg4_ = null;
                    if (data.readInt() != 0) {
                        _arg4_ = (SymAlgMode)SymAlgMode.CREATOR.createFromParcel(data);
                    }

                    byte[] _arg5_2 = data.createByteArray();
                    int _arg6 = data.readInt();
                    byte[] _arg7_ = data.createByteArray();
                    int _arg8_ = data.readInt();
                    SymPaddingMode _arg9 = null;
                    if (data.readInt() != 0) {
                        _arg9 = (SymPaddingMode)SymPaddingMode.CREATOR.createFromParcel(data);
                    }

                    BytesTypeValue _arg10 = new BytesTypeValue();

                    int _result8 = this.dukptCalculateByIndex(_arg0, _arg1_4, _arg3__, _arg4_, _arg5_2, _arg6, _arg7_, _arg8_, _arg9, _arg10);
                    reply.writeNoException();
                    reply.writeInt(_result8);
                    if (_arg10 != null) {
                        reply.writeInt(1);
                        _arg10.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }

                    return true;
                // Two optional parcelables are read before the int index, unlike every other keyed
                // case. Reading the index first would misalign all later fields.
                case TRANSACTION_asyCalculateByIndex:
                    data.enforceInterface(DESCRIPTOR);
                    _arg0_0 = null;
                    if (data.readInt() != 0) {
                        _arg0_0 = (AsyKeyType)AsyKeyType.CREATOR.createFromParcel(data);
                    }

                    AsyCalType _arg1_5 = null;
                    if (data.readInt() != 0) {
                        _arg1_5 = (AsyCalType)AsyCalType.CREATOR.createFromParcel(data);
                    }

                    // This int is the key index, passed third to asyCalculateByIndex.
                    int _arg2__2 = data.readInt();
                    byte[] _arg3__2 = data.createByteArray();
                    int _arg4__0 = data.readInt();
                    AsyPaddingMode _arg5__ = null;
                    if (data.readInt() != 0) {
                        _arg5__ = (AsyPaddingMode)AsyPaddingMode.CREATOR.createFromParcel(data);
                    }

                    BytesTypeValue _arg6_ = new BytesTypeValue();

                    int _result11 = this.asyCalculateByIndex(_arg0_0, _arg1_5, _arg2__2, _arg3__2, _arg4__0, _arg5__, _arg6_);
                    reply.writeNoException();
                    reply.writeInt(_result11);
                    if (_arg6_ != null) {
                        reply.writeInt(1);
                        _arg6_.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }

                    return true;
                // The reply is only the header and the int. There is no presence flag, matching
                // the Proxy, which stops after readInt.
                case TRANSACTION_deleteKeyByIndex:
                    data.enforceInterface(DESCRIPTOR);
                    _arg0 = null;
                    if (data.readInt() != 0) {
                        _arg0 = (KeyType)KeyType.CREATOR.createFromParcel(data);
                    }

                    _arg1 = data.readInt();

                    int _result14 = this.deleteKeyByIndex(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result14);
                    return true;
                // Nothing is read after the token.
                case TRANSACTION_deleteAllKey:
                    data.enforceInterface(DESCRIPTOR);

                    int _result15 = this.deleteAllKey();
                    reply.writeNoException();
                    reply.writeInt(_result15);
                    return true;
                // Reads the optional KeyType and the index. The local is named _arg3_3, but it is
                // passed as the second argument.
                case TRANSACTION_getKeyStatus:
                    data.enforceInterface(DESCRIPTOR);
                    _arg0 = null;
                    if (data.readInt() != 0) {
                        _arg0 = (KeyType) KeyType.CREATOR.createFromParcel(data);
                    }
                    int _arg3_3 = data.readInt();

                    int _result12 = this.getKeyStatus(_arg0, _arg3_3);
                    reply.writeNoException();
                    reply.writeInt(_result12);
                    return true;
                // Only the requested size is read. No KeyType or index precedes it.
                case TRANSACTION_getRandom:
                    data.enforceInterface(DESCRIPTOR);
                    int _arg3_ = data.readInt();
                    _arg5 = new BytesTypeValue();

                    int _result13 = this.getRandom(_arg3_, _arg5);
                    reply.writeNoException();
                    reply.writeInt(_result13);
                    if(_arg5 != null) {
                        reply.writeInt(1);
                        _arg5.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }

                    return true;
            }

            // Codes not handled above go to Binder's default handling, which covers system
            // transactions and returns false for unknown codes.
            return super.onTransact(code, data, reply, flags);
        }


        /**
         * Client-side implementation used when the binder lives in another process. Each method
         * writes a request, makes a blocking transact, and decodes the result and any output
         * object from the reply.
         */
        private static class Proxy implements AidlKeyManager {
            /**
             * Remote binder that every transact targets. It is assigned once in the constructor
             * and never changes.
             */
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            /**
             * Returns the remote binder, not this wrapper, so passing it on hands over the real
             * connection.
             */
            public IBinder asBinder() {
                return mRemote;
            }

            /**
             * Exposes the same token every request starts with. No method of the interface calls
             * it.
             */
            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            /**
             * kcvBytes must be non-null. readFromParcel is called on it when the reply's presence
             * flag is nonzero, which this file's Stub writes on every normal reply.
             */
            public int loadSymKey(KeyType keyType, int keyIndex, SymAlgType algType,
                                  byte[] keyValue, int keyLength, BytesTypeValue kcvBytes)
                    throws RemoteException {
                // Both parcels come from the system pool. The finally block returns them even when
                // transact or readException throws, and the result is read before recycling.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    // The token goes first, because the Stub's enforceInterface checks it before
                    // reading anything else.
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A nullable parcelable is written as a flag, either 1 followed by its fields
                    // or 0 alone. The Stub's readInt test mirrors this exactly, and writeToParcel
                    // uses flag 0 for inputs.
                    if (keyType != null) {
                        _data.writeInt(1);
                        keyType.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }

                    _data.writeInt(keyIndex);
                    if (algType != null) {
                        _data.writeInt(1);
                        algType.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }

                    // writeByteArray writes the length and the bytes, or -1 for null. keyLength
                    // follows as its own int and is not checked against the array here.
                    _data.writeByteArray(keyValue);
                    _data.writeInt(keyLength);
                    // Flags 0 makes this a two-way call: the thread waits until the service has
                    // filled _reply.
                    mRemote.transact(Stub.TRANSACTION_loadSymKey, _data, _reply, 0);
                    // Rethrows an exception the service reported in the reply header, before the
                    // result is read.
                    _reply.readException();
                    _result = _reply.readInt();
                    // readFromParcel loads the reply's output fields into the caller's own object,
                    // which is how the output reaches the caller.
                    if (_reply.readInt() != 0) {
                        kcvBytes.readFromParcel(_reply);
                    }

                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Writes keyType, keyIndex, algMode, keyKCType, keyKCIndex, the kcvBytes array and
             * keyLength in that order. Only keyKcvBytes is read back, and it must be non-null.
             */
            public int loadSymProtectKey(KeyType keyType, int keyIndex, SymAlgMode algMode,
                                         KeyType keyKCType, int keyKCIndex, byte[] kcvBytes,
                                         int keyLength, BytesTypeValue keyKcvBytes)
                    throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (keyType != null) {
                        _data.writeInt(1);
                        keyType.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }

                    _data.writeInt(keyIndex);
                    if (algMode != null) {
                        _data.writeInt(1);
                        algMode.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }

                    if (keyKCType != null) {
                        _data.writeInt(1);
                        keyKCType.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }

                    _data.writeInt(keyKCIndex);
                    // This kcvBytes is an input array; the output goes to keyKcvBytes.
                    _data.writeByteArray(kcvBytes);
                    _data.writeInt(keyLength);
                    mRemote.transact(Stub.TRANSACTION_loadSymProtectKey, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                    if (_reply.readInt() != 0) {
                        keyKcvBytes.readFromParcel(_reply);
                    }

                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * ipek and ksnBytes are written in that order and read back by position. Swapping the
             * two writes would swap the values on the service side. kcvBytes must be non-null.
             */
            public int loadDukptKey(KeyType keyType, int keyIndex, SymAlgType algType,
                                    byte[] ipek, byte[] ksnBytes, BytesTypeValue kcvBytes)
                    throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (keyType != null) {
                        _data.writeInt(1);
                        keyType.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }

                    _data.writeInt(keyIndex);
                    if (algType != null) {
                        _data.writeInt(1);
                        algType.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }

                    _data.writeByteArray(ipek);
                    _data.writeByteArray(ksnBytes);
                    mRemote.transact(Stub.TRANSACTION_loadDukptKey, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                    if (_reply.readInt() != 0) {
                        kcvBytes.readFromParcel(_reply);
                    }

                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Same prefix as loadSymProtectKey: two KeyType slots, each with its own index. It
             * ends with the two arrays ipek and ksnBytes, and kcvBytes must be non-null.
             */
            public int loadDukptProtectKey(KeyType keyType, int keyIndex, SymAlgMode algMode,
                                           KeyType keyKCType, int keyKCIndex, byte[] ipek,
                                           byte[] ksnBytes, BytesTypeValue kcvBytes)
                    throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (keyType != null) {
                        _data.writeInt(1);
                        keyType.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }

                    _data.writeInt(keyIndex);
                    if (algMode != null) {
                        _data.writeInt(1);
                        algMode.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }

                    if (keyKCType != null) {
                        _data.writeInt(1);
                        keyKCType.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }

                    _data.writeInt(keyKCIndex);
                    _data.writeByteArray(ipek);
                    _data.writeByteArray(ksnBytes);
                    mRemote.transact(Stub.TRANSACTION_loadDukptProtectKey, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                    if (_reply.readInt() != 0) {
                        kcvBytes.readFromParcel(_reply);
                    }

                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * The only input is the optional AsymmetricKey, and no output object is read. The
             * return statement sits after the finally block, with the same effect, because readInt
             * has already completed.
             */
            public int loadAsyKey(AsymmetricKey keyData) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (keyData != null) {
                        _data.writeInt(1);
                        keyData.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }

                    mRemote.transact(Stub.TRANSACTION_loadAsyKey, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * The DukptKeyType and IncreaseMode are each preceded by a presence flag, with the
             * index between them. ksnBytes must be non-null to receive the output.
             */
            public int getDukptKSN(DukptKeyType dukptType, int keyIndex,
                                   IncreaseMode increaseMode, BytesTypeValue ksnBytes)
                    throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (dukptType != null) {
                        _data.writeInt(1);
                        dukptType.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }

                    _data.writeInt(keyIndex);
                    if (increaseMode != null) {
                        _data.writeInt(1);
                        increaseMode.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }

                    mRemote.transact(Stub.TRANSACTION_getDukptKSN, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                    if (_reply.readInt() != 0) {
                        ksnBytes.readFromParcel(_reply);
                    }

                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * keyPairType is never written into the request. It must be non-null, because the
             * reply's AsyKeyPairType is read into it.
             */
            public int genAsyKeyPair(AsyKeyType asyKeyType, int keyIndex,
                                     int keyBits, AsyKeyPairType keyPairType)
                    throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (asyKeyType != null) {
                        _data.writeInt(1);
                        asyKeyType.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }

                    _data.writeInt(keyIndex);
                    _data.writeInt(keyBits);
                    mRemote.transact(Stub.TRANSACTION_genAsyKeyPair, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                    if (_reply.readInt() != 0) {
                        keyPairType.readFromParcel(_reply);
                    }

                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Sends the optional AsyKeyType and the index, then reads the pair into keyPairType,
             * which must be non-null.
             */
            public int readAsyKey(AsyKeyType asyKeyType, int keyIndex, AsyKeyPairType keyPairType)
                    throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (asyKeyType != null) {
                        _data.writeInt(1);
                        asyKeyType.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }

                    _data.writeInt(keyIndex);
                    mRemote.transact(Stub.TRANSACTION_readAsyKey, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                    if (_reply.readInt() != 0) {
                        keyPairType.readFromParcel(_reply);
                    }

                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Sends the optional KeyType, the index and the optional KCVVerifyMode. kcvBytes must
             * be non-null.
             */
            public int getKeyKCV(KeyType keyType, int keyIndex,
                                 KCVVerifyMode verifyMode, BytesTypeValue kcvBytes)
                    throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (keyType != null) {
                        _data.writeInt(1);
                        keyType.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }

                    _data.writeInt(keyIndex);
                    if (verifyMode != null) {
                        _data.writeInt(1);
                        verifyMode.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }

                    mRemote.transact(Stub.TRANSACTION_getKeyKCV, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                    if (_reply.readInt() != 0) {
                        kcvBytes.readFromParcel(_reply);
                    }
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * IV and IVLen here fill the positions the interface calls context and contextLen. The
             * Stub reads the second array and its length by position, not by name.
             */
            public int symCalculateByIndex(KeyType keyType, int keyIndex,
                                           SymAlgMode algMode, byte[] data, int dataLen,
                                           byte[] IV, int IVLen,
                                           SymPaddingMode paddingMode,
                                           BytesTypeValue bytesType)
                    throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (keyType != null) {
                        _data.writeInt(1);
                        keyType.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }

                    _data.writeInt(keyIndex);
                    if (algMode != null) {
                        _data.writeInt(1);
                        algMode.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }

                    _data.writeByteArray(data);
                    _data.writeInt(dataLen);
                    // A null IV goes out as length -1 and arrives as null. IVLen is still sent as
                    // given.
                    _data.writeByteArray(IV);
                    _data.writeInt(IVLen);
                    if (paddingMode != null) {
                        _data.writeInt(1);
                        paddingMode.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }

                    mRemote.transact(Stub.TRANSACTION_symCalculateByIndex, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                    if (_reply.readInt() != 0) {
                        bytesType.readFromParcel(_reply);
                    }
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Writes KeyType, index, MacAlgMode, data and dataLen. bytesType must be non-null.
             */
            public int macCalculateByIndex(KeyType keyType, int keyIndex,
                                           MacAlgMode macMode, byte[] data,
                                           int dataLen, BytesTypeValue bytesType)
                    throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if(keyType != null) {
                        _data.writeInt(1);
                        keyType.writeToParcel(_data, 0);
                    }else {
                        _data.writeInt(0);
                    }

                    _data.writeInt(keyIndex);
                    if(macMode != null) {
                        _data.writeInt(1);
                        macMode.writeToParcel(_data, 0);
                    }else {
                        _data.writeInt(0);
                    }

                    _data.writeByteArray(data);
                    _data.writeInt(dataLen);
                    mRemote.transact(TRANSACTION_macCalculateByIndex, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                    if (_reply.readInt() != 0) {
                        bytesType.readFromParcel(_reply);
                    }

                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * keyUsage is written before algMode, matching the Stub. The remaining layout follows
             * symCalculateByIndex, and bytesType must be non-null.
             */
            public int dukptCalculateByIndex(KeyType keyType, int keyIndex,
                                             KeyUsage keyUsage, SymAlgMode algMode,
                                             byte[] data, int dataLen, byte[] IV,
                                             int IVLen, SymPaddingMode paddingMode,
                                             BytesTypeValue bytesType)
                    throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result ;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if(keyType != null) {
                        _data.writeInt(1);
                        keyType.writeToParcel(_data, 0);
                    }else {
                        _data.writeInt(0);
                    }

                    _data.writeInt(keyIndex);
                    if(keyUsage != null) {
                        _data.writeInt(1);
                        keyUsage.writeToParcel(_data, 0);
                    }else {
                        _data.writeInt(0);
                    }

                    if(algMode != null) {
                        _data.writeInt(1);
                        algMode.writeToParcel(_data, 0);
                    }else {
                        _data.writeInt(0);
                    }

                    _data.writeByteArray(data);
                    _data.writeInt(dataLen);
                    _data.writeByteArray(IV);
                    _data.writeInt(IVLen);
                    if(paddingMode != null) {
                        _data.writeInt(1);
                        paddingMode.writeToParcel(_data, 0);
                    }else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(TRANSACTION_dukptCalculateByIndex, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                    if (_reply.readInt() != 0) {
                        bytesType.readFromParcel(_reply);
                    }
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Layout with all parcelables present: token, 1, AsyKeyType, 1, AsyCalType, keyIndex,
             * data, dataLen, 1, AsyPaddingMode. bytesType must be non-null.
             */
            public int asyCalculateByIndex(AsyKeyType asyKeyType, AsyCalType calType,
                                           int keyIndex, byte[] data, int dataLen,
                                           AsyPaddingMode paddingMode, BytesTypeValue bytesType)
                    throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if(asyKeyType != null) {
                        _data.writeInt(1);
                        asyKeyType.writeToParcel(_data, 0);
                    }else {
                        _data.writeInt(0);
                    }

                    if(calType != null) {
                        _data.writeInt(1);
                        calType.writeToParcel(_data, 0);
                    }else {
                        _data.writeInt(0);
                    }

                    // keyIndex follows the two parcelables here, unlike the keyed calls that put
                    // the index second.
                    _data.writeInt(keyIndex);
                    _data.writeByteArray(data);
                    _data.writeInt(dataLen);
                    if(paddingMode != null) {
                        _data.writeInt(1);
                        paddingMode.writeToParcel(_data, 0);
                    }else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(TRANSACTION_asyCalculateByIndex, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                    if (_reply.readInt() != 0) {
                        bytesType.readFromParcel(_reply);
                    }

                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Example with a null keyType: the request is the token, 0 and keyIndex, and the Stub
             * passes null and the index to the implementation. The reply is read up to the int
             * only.
             */
            public int deleteKeyByIndex(KeyType keyType, int keyIndex) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if(keyType != null) {
                        _data.writeInt(1);
                        keyType.writeToParcel(_data, 0);
                    }else {
                        _data.writeInt(0);
                    }

                    _data.writeInt(keyIndex);
                    mRemote.transact(TRANSACTION_deleteKeyByIndex, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * The request is just the token, and the reply is just the header and the int.
             */
            public int deleteAllKey() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_deleteAllKey, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Same request layout as deleteKeyByIndex, with no output object to read.
             */
            @Override
            public int getKeyStatus(KeyType keyType, int keyIndex) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if(keyType != null) {
                        _data.writeInt(1);
                        keyType.writeToParcel(_data, 0);
                    }else {
                        _data.writeInt(0);
                    }

                    _data.writeInt(keyIndex);
                    mRemote.transact(TRANSACTION_getKeyStatus, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * size is the only argument sent. bytesType must be non-null, because the reply's
             * output is read into it.
             */
            @Override
            public int getRandom(int size, BytesTypeValue bytesType) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(size);
                    mRemote.transact(TRANSACTION_getRandom, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                    if(_reply.readInt() != 0) {
                        bytesType.readFromParcel(_reply);
                    }
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }

}
