/*
 * Declares a binder callback through which an EMV level-2 kernel hands data back to the party that
 * registered it. The methods exchange raw byte buffers, APDU log entries and an output flag, and
 * each returns an int. Stub is the receiving side: onTransact unpacks each call's arguments from a
 * Parcel, runs the implementation and writes back the result. Proxy is the sending side: it packs
 * the arguments, blocks on transact, then reads back the result and any output arrays. Both sides
 * share the DESCRIPTOR token, the TRANSACTION_ codes and the exact order of values in each parcel.
 * Changing any of these on one side only breaks calls between processes.
 */
package com.obtatec.cloudpos.aidl.emv.level2;

import android.os.RemoteException;

/**
 * Every method returns an int chosen by the implementation. Each can throw RemoteException when
 * the call crosses process boundaries.
 */
public interface PaypassCallback extends android.os.IInterface {
    /**
     * dataSize travels separately from the array, and neither Stub nor Proxy compares it with the
     * array's length.
     */
    public int cSendDEKData(byte[] data, int dataSize) throws RemoteException;

    /**
     * data and TBLData work as output buffers. Only their lengths cross to the implementation, and
     * whatever it writes into them is copied back into the caller's arrays. dataSize crosses in
     * both directions.
     */
    public int cReceiveDETData(byte[] data, int[] dataSize, byte[] TBLData) throws RemoteException;

    /**
     * Either argument may be null; each is preceded by a presence flag in the parcel.
     */
    public int cAddAPDUToTransLog(ApduL2Send pstApduSend, ApduL2Resp pstApduRecv) throws RemoteException;

    public int cSendTransDataOutput(int enFlag) throws RemoteException;

    public int cRFU1() throws RemoteException;

    public int cRFU2() throws RemoteException;

    public static abstract class Stub extends android.os.Binder implements com.obtatec.cloudpos.aidl.emv.level2.PaypassCallback {
        /**
         * Written by Proxy as the interface token and checked by enforceInterface in onTransact.
         * It must be identical in both processes.
         */
        private static final java.lang.String DESCRIPTOR = "com.obtatec.cloudpos.aidl.emv.level2.PaypassCallback";

        public Stub() {
            // Registers this object under DESCRIPTOR so that queryLocalInterface returns it to
            // callers in the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static com.obtatec.cloudpos.aidl.emv.level2.PaypassCallback asInterface(
                android.os.IBinder obj) {
            // A null binder gives a null callback. A binder from the same process is returned as
            // the local object, so calls skip parcelling and cReceiveDETData fills the caller's
            // arrays directly. Any other binder is wrapped in a Proxy.
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof com.obtatec.cloudpos.aidl.emv.level2.PaypassCallback))) {
                return ((com.obtatec.cloudpos.aidl.emv.level2.PaypassCallback) iin);
            }
            return new com.obtatec.cloudpos.aidl.emv.level2.PaypassCallback.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply,
                                  int flags) throws android.os.RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    // Answers a query for the interface name, so a remote side can check which
                    // interface this binder implements.
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_cSendDEKData: {
                    // Throws SecurityException if the caller's token does not match DESCRIPTOR,
                    // before any argument is read.
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _arg0;
                    _arg0 = data.createByteArray();
                    int _arg1;
                    _arg1 = data.readInt();
                    int _result = this.cSendDEKData(_arg0, _arg1);
                    // The no-exception header must come before the result, because Proxy calls
                    // readException before readInt.
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_cReceiveDETData: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _arg0;
                    // Only lengths arrive, with -1 standing for null. The arrays are allocated
                    // here zero-filled, so a 16-byte data array on the caller's side becomes a new
                    // byte[16] that the implementation fills.
                    int _len_arg0 = data.readInt();
                    if (_len_arg0 < 0) {
                        _arg0 = null;
                    } else {
                        _arg0 = new byte[_len_arg0];
                    }
                    int[] _arg1;
                    _arg1 = data.createIntArray();
                    byte[] _arg2;
                    int _len_arg2 = data.readInt();
                    if (_len_arg2 < 0) {
                        _arg2 = null;
                    } else {
                        _arg2 = new byte[_len_arg2];
                    }
                    int _result = this.cReceiveDETData(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    // The result comes first, then data, dataSize and TBLData. This is the same
                    // order in which Proxy reads them back.
                    reply.writeByteArray(_arg0);
                    reply.writeIntArray(_arg1);
                    reply.writeByteArray(_arg2);
                    return true;
                }
                case TRANSACTION_cAddAPDUToTransLog: {
                    data.enforceInterface(DESCRIPTOR);
                    com.obtatec.cloudpos.aidl.emv.level2.ApduL2Send _arg0;
                    // A nonzero flag means a parcelled object follows; 0 means the caller passed
                    // null.
                    if ((0 != data.readInt())) {
                        _arg0 = com.obtatec.cloudpos.aidl.emv.level2.ApduL2Send.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    com.obtatec.cloudpos.aidl.emv.level2.ApduL2Resp _arg1;
                    if ((0 != data.readInt())) {
                        _arg1 = com.obtatec.cloudpos.aidl.emv.level2.ApduL2Resp.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    int _result = this.cAddAPDUToTransLog(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_cSendTransDataOutput: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    int _result = this.cSendTransDataOutput(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_cRFU1: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.cRFU1();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_cRFU2: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.cRFU2();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
            }
            // Unknown codes fall through to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements com.obtatec.cloudpos.aidl.emv.level2.PaypassCallback {
            /**
             * The remote binder that every call is sent through.
             */
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            public java.lang.String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public int cSendDEKData(byte[] data, int dataSize) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(data);
                    _data.writeInt(dataSize);
                    // Flag 0 makes a two-way call, so this thread blocks until the stub has
                    // written its reply.
                    mRemote.transact(Stub.TRANSACTION_cSendDEKData, _data, _reply, 0);
                    // Rethrows an exception that the stub side reported, before the result is
                    // read.
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    // Recycling in finally returns both parcels to the pool even when transact or
                    // readException throws.
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int cReceiveDETData(byte[] data, int[] dataSize, byte[] TBLData) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (data == null) {
                        // Only the length is sent, never the contents, so the stub can allocate a
                        // buffer of the same size.
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(data.length);

                    }
                    _data.writeIntArray(dataSize);
                    if (TBLData == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(TBLData.length);

                    }
                    mRemote.transact(Stub.TRANSACTION_cReceiveDETData, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                    // These reads copy the reply bytes into the caller's existing arrays in place,
                    // so the caller sees the output without a new array being returned.
                    _reply.readByteArray(data);
                    _reply.readIntArray(dataSize);
                    _reply.readByteArray(TBLData);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int cAddAPDUToTransLog(ApduL2Send pstApduSend, ApduL2Resp pstApduRecv) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((pstApduSend != null)) {
                        // Writes the presence flag and then the object, mirroring the order in
                        // which onTransact reads them.
                        _data.writeInt(1);
                        pstApduSend.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    if ((pstApduRecv != null)) {
                        _data.writeInt(1);
                        pstApduRecv.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_cAddAPDUToTransLog, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int cSendTransDataOutput(int enFlag) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(enFlag);
                    mRemote.transact(Stub.TRANSACTION_cSendTransDataOutput, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int cRFU1() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_cRFU1, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int cRFU2() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_cRFU2, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }

        /**
         * Codes are numbered by position from FIRST_CALL_TRANSACTION. Reordering or inserting
         * entries changes the numbers and breaks calls with peers that use the old numbering.
         */
        static final int TRANSACTION_cSendDEKData = android.os.IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_cReceiveDETData = android.os.IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_cAddAPDUToTransLog = android.os.IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_cSendTransDataOutput = android.os.IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_cRFU1 = android.os.IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_cRFU2 = android.os.IBinder.FIRST_CALL_TRANSACTION + 5;
    }
}
