/*
 * Defines a Binder IPC contract for a card reader service with eight operations, each returning an
 * int status or, for getCardReaderInfo, a reader info object. The service side subclasses Stub,
 * whose onTransact checks the interface token, unpacks the arguments, calls the abstract method
 * and writes the result into the reply. Proxy is the client side: each method packs its arguments
 * under a numbered transaction code, makes a blocking transact call, and reads the reply in the
 * exact order Stub wrote it. asInterface chooses between the local Stub and a Proxy, while Default
 * is a do-nothing implementation returning 0 or null.
 */
package com.calmeza.pos.sdk.cardreader;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.calmeza.pos.sdk.utils.PosByteArray;

/**
 * The contract both sides share; every method can throw RemoteException because a Proxy call
 * crosses a process boundary.
 */
public interface IPosPiccCardReaderImpl extends IInterface {
    int close(IBinder binder) throws RemoteException;

    int detect(String type) throws RemoteException;

    PosCardReaderInfo getCardReaderInfo() throws RemoteException;

    int getCurrentOperation() throws RemoteException;

    int open(IBinder binder) throws RemoteException;

    int removeCard(int value1, int value2) throws RemoteException;

    int transmitApdu(byte[] apdu, PosByteArray rspData, PosByteArray swData) throws RemoteException;

    int transmitRawCmd(byte[] cmd, PosByteArray rspData) throws RemoteException;

    /**
     * Service-side base class; a concrete service extends it and implements the eight abstract
     * methods, and onTransact routes incoming calls to them.
     */
    abstract class Stub extends Binder implements IPosPiccCardReaderImpl {
        /**
         * The same descriptor string also appears as a literal throughout the file; the client's
         * interface token and the server's enforceInterface check must match it exactly, or the
         * call is rejected with a SecurityException.
         */
        private static final String DESCRIPTOR = "com.calmeza.pos.sdk.cardreader.IPosPiccCardReaderImpl";

        /**
         * Each method owns one fixed transaction code from 1 to 8; the switch in onTransact and
         * each Proxy method use these numbers as literals, so a change here must be mirrored in
         * both places.
         */
        static final int TRANSACTION_close = 8;

        static final int TRANSACTION_detect = 2;

        static final int TRANSACTION_getCardReaderInfo = 3;

        static final int TRANSACTION_getCurrentOperation = 6;

        static final int TRANSACTION_open = 1;

        static final int TRANSACTION_removeCard = 7;

        static final int TRANSACTION_transmitApdu = 4;

        static final int TRANSACTION_transmitRawCmd = 5;

        public Stub() {
            // Attaching the descriptor lets queryLocalInterface find this object, which is how
            // asInterface avoids IPC when caller and service share a process.
            attachInterface(this, "com.calmeza.pos.sdk.cardreader.IPosPiccCardReaderImpl");
        }

        /**
         * Returns null for a null binder, the Stub itself when it lives in this process, and
         * otherwise a new Proxy that marshals every call through the binder.
         */
        public static IPosPiccCardReaderImpl asInterface(IBinder binder) {
            if (binder == null)
                return null;
            IInterface iInterface = binder.queryLocalInterface("com.calmeza.pos.sdk.cardreader.IPosPiccCardReaderImpl");
            // The instanceof check guards against a local object registered under this descriptor
            // that does not implement the interface; such a binder falls through to a Proxy.
            if (iInterface != null && iInterface instanceof IPosPiccCardReaderImpl)
                return (IPosPiccCardReaderImpl) iInterface;
            return new Proxy(binder);
        }

        /**
         * The fallback is stored in Proxy's static field, so it applies to every Proxy in the
         * process; passing null before any set returns false and stores nothing.
         */
        public static boolean setDefaultImpl(IPosPiccCardReaderImpl impl) {
            if (Proxy.sDefaultImpl == null) {
                if (impl != null) {
                    Proxy.sDefaultImpl = impl;
                    return true;
                }
            } else {
                // Only one non-null fallback may ever be installed; any call after the first
                // successful one throws, even if it passes null.
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            return false;
        }

        public static IPosPiccCardReaderImpl getDefaultImpl() {
            return Stub.Proxy.sDefaultImpl;
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * Reply layout for every handled code is an exception header, then the int result, then
         * for each out-parameter a presence flag followed by its parcelable; Proxy reads the same
         * layout back.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            PosCardReaderInfo posCardReaderInfo;
            // 1598968902 is INTERFACE_TRANSACTION ('_NTF')
            if (code != 1598968902) {
                int result, arg1, arg2;
                byte[] command;
                PosByteArray outArray1;
                PosByteArray outArray2;
                switch (code) {
                    default:
                        // Codes outside 1 to 8 go to Binder's own handling, which returns false
                        // for codes it does not recognize.
                        return super.onTransact(code, data, reply, flags);
                    case 8:
                        // Each case first checks the token written by writeInterfaceToken, then
                        // reads its arguments in the order the matching Proxy method wrote them.
                        data.enforceInterface("com.calmeza.pos.sdk.cardreader.IPosPiccCardReaderImpl");
                        result = close(data.readStrongBinder());
                        reply.writeNoException();
                        reply.writeInt(result);
                        return true;
                    case 7:
                        data.enforceInterface("com.calmeza.pos.sdk.cardreader.IPosPiccCardReaderImpl");
                        arg1 = data.readInt();
                        arg2 = data.readInt();
                        result = removeCard(arg1, arg2);
                        reply.writeNoException();
                        reply.writeInt(result);
                        return true;
                    case 6:
                        data.enforceInterface("com.calmeza.pos.sdk.cardreader.IPosPiccCardReaderImpl");
                        result = getCurrentOperation();
                        reply.writeNoException();
                        reply.writeInt(result);
                        return true;
                    case 5:
                        data.enforceInterface("com.calmeza.pos.sdk.cardreader.IPosPiccCardReaderImpl");
                        // The caller's output array is never sent; the server builds a fresh empty
                        // PosByteArray, lets the implementation fill it, then returns it in the
                        // reply.
                        command = data.createByteArray();
                        outArray2 = new PosByteArray();
                        result = transmitRawCmd(command, outArray2);
                        reply.writeNoException();
                        reply.writeInt(result);
                        // The flag 1 tells Proxy that a parcelable follows; the 1 passed to
                        // writeToParcel marks it as a return value.
                        reply.writeInt(1);
                        outArray2.writeToParcel(reply, 1);
                        return true;
                    case 4:
                        data.enforceInterface("com.calmeza.pos.sdk.cardreader.IPosPiccCardReaderImpl");
                        command = data.createByteArray();
                        // Two separate outputs are written in order: response data first, then the
                        // second array, each preceded by its own presence flag.
                        outArray1 = new PosByteArray();
                        outArray2 = new PosByteArray();
                        result = transmitApdu(command, outArray1, outArray2);
                        reply.writeNoException();
                        reply.writeInt(result);
                        reply.writeInt(1);
                        outArray1.writeToParcel(reply, 1);
                        reply.writeInt(1);
                        outArray2.writeToParcel(reply, 1);
                        return true;
                    case 3:
                        data.enforceInterface("com.calmeza.pos.sdk.cardreader.IPosPiccCardReaderImpl");
                        posCardReaderInfo = getCardReaderInfo();
                        reply.writeNoException();
                        // A null info is sent as flag 0 with no payload, which Proxy turns back
                        // into a null return.
                        if (posCardReaderInfo != null) {
                            reply.writeInt(1);
                            posCardReaderInfo.writeToParcel(reply, 1);
                            return true;
                        }
                        reply.writeInt(0);
                        return true;
                    case 2:
                        data.enforceInterface("com.calmeza.pos.sdk.cardreader.IPosPiccCardReaderImpl");
                        result = detect(data.readString());
                        reply.writeNoException();
                        reply.writeInt(result);
                        return true;
                    case 1:
                        data.enforceInterface("com.calmeza.pos.sdk.cardreader.IPosPiccCardReaderImpl");
                        result = open(data.readStrongBinder());
                        reply.writeNoException();
                        reply.writeInt(result);
                        return true;
                }
            }
            // Answers the interface-descriptor query with the descriptor string so a remote caller
            // can learn which interface this binder serves.
            reply.writeString("com.calmeza.pos.sdk.cardreader.IPosPiccCardReaderImpl");
            return true;
        }

        /**
         * Client-side marshaller; every method follows the same obtain, write token and arguments,
         * transact, read reply, recycle sequence.
         */
        private static class Proxy implements IPosPiccCardReaderImpl {
            /**
             * Process-wide fallback installed through Stub.setDefaultImpl; consulted only when
             * transact returns false.
             */
            public static IPosPiccCardReaderImpl sDefaultImpl;

            /**
             * The binder of the remote service; all calls on this Proxy are sent through it.
             */
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return "com.calmeza.pos.sdk.cardreader.IPosPiccCardReaderImpl";
            }

            public int open(IBinder binder) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.calmeza.pos.sdk.cardreader.IPosPiccCardReaderImpl");
                    // A strong binder reference travels through the parcel, and onTransact reads
                    // it back with readStrongBinder for the implementation to use.
                    _data.writeStrongBinder(binder);
                    // Flag 0 makes this a synchronous call that waits for the reply; if transact
                    // returns false and a fallback is set, the call is answered locally with the
                    // same argument instead.
                    if (!this.mRemote.transact(1, _data, _reply, 0) && Stub.getDefaultImpl() != null)
                        return Stub.getDefaultImpl().open(binder);
                    // Rethrows on this side any exception the service reported through
                    // writeNoException's header before the result is read.
                    _reply.readException();
                    int i = _reply.readInt();
                    return i;
                } finally {
                    // The finally block returns both parcels to the pool on every exit path,
                    // including the fallback return and thrown exceptions.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public int detect(String type) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.calmeza.pos.sdk.cardreader.IPosPiccCardReaderImpl");
                    _data.writeString(type);
                    if (!this.mRemote.transact(2, _data, _reply, 0) && Stub.getDefaultImpl() != null)
                        return Stub.getDefaultImpl().detect(type);
                    _reply.readException();
                    int i = _reply.readInt();
                    return i;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public PosCardReaderInfo getCardReaderInfo() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.calmeza.pos.sdk.cardreader.IPosPiccCardReaderImpl");
                    if (!this.mRemote.transact(3, _data, _reply, 0) && Stub.getDefaultImpl() != null)
                        return Stub.getDefaultImpl().getCardReaderInfo();
                    _reply.readException();
                    // Flag 0 means the service returned null, so no PosCardReaderInfo is built.
                    if (_reply.readInt() != 0)
                        return PosCardReaderInfo.CREATOR.createFromParcel(_reply);
                    return null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * rspData and swData must be non-null objects supplied by the caller; they are filled
             * in place from the reply, and their prior contents are not sent to the service.
             */
            public int transmitApdu(byte[] apdu, PosByteArray rspData, PosByteArray swData) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.calmeza.pos.sdk.cardreader.IPosPiccCardReaderImpl");
                    _data.writeByteArray(apdu);
                    if (!this.mRemote.transact(4, _data, _reply, 0) && Stub.getDefaultImpl() != null)
                        return Stub.getDefaultImpl().transmitApdu(apdu, rspData, swData);
                    _reply.readException();
                    int i = _reply.readInt();
                    // The result int comes first, then each output's presence flag; reading them
                    // in a different order would misalign every value after it. For example, a
                    // reply of result 0, flag 1, array, flag 1, array fills both objects.
                    if (_reply.readInt() != 0) {
                        rspData.readFromParcel(_reply);
                    }
                    if (_reply.readInt() != 0) {
                        swData.readFromParcel(_reply);
                    }
                    return i;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Same pattern as transmitApdu with a single caller-supplied rspData filled in place
             * from the reply.
             */
            public int transmitRawCmd(byte[] cmd, PosByteArray rspData) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.calmeza.pos.sdk.cardreader.IPosPiccCardReaderImpl");
                    _data.writeByteArray(cmd);
                    if (!this.mRemote.transact(5, _data, _reply, 0) && Stub.getDefaultImpl() != null)
                        return Stub.getDefaultImpl().transmitRawCmd(cmd, rspData);
                    _reply.readException();
                    int i = _reply.readInt();
                    if (_reply.readInt() != 0) {
                        rspData.readFromParcel(_reply);
                    }
                    return i;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public int getCurrentOperation() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.calmeza.pos.sdk.cardreader.IPosPiccCardReaderImpl");
                    if (!this.mRemote.transact(6, _data, _reply, 0) && Stub.getDefaultImpl() != null) {
                        int i = Stub.getDefaultImpl().getCurrentOperation();
                        return i;
                    }
                    _reply.readException();
                    int j = _reply.readInt();
                    return j;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public int removeCard(int value1, int value2) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.calmeza.pos.sdk.cardreader.IPosPiccCardReaderImpl");
                    // Both ints are written in this order, and onTransact reads them back as
                    // value1 then value2.
                    _data.writeInt(value1);
                    _data.writeInt(value2);
                    if (!this.mRemote.transact(7, _data, _reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().removeCard(value1, value2);
                    }
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public int close(IBinder binder) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.calmeza.pos.sdk.cardreader.IPosPiccCardReaderImpl");
                    // As with open, the binder is passed as a strong reference.
                    _data.writeStrongBinder(binder);
                    if (!this.mRemote.transact(8, _data, _reply, 0) && Stub.getDefaultImpl() != null)
                        return Stub.getDefaultImpl().close(binder);
                    _reply.readException();
                    int i = _reply.readInt();
                    return i;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }

    /**
     * Every method returns 0 or null and does nothing, so an instance can serve as the fallback
     * passed to setDefaultImpl.
     */
    class Default implements IPosPiccCardReaderImpl {
        public int open(IBinder binder) throws RemoteException {
            return 0;
        }

        public int detect(String type) throws RemoteException {
            return 0;
        }

        public PosCardReaderInfo getCardReaderInfo() throws RemoteException {
            return null;
        }

        public int transmitApdu(byte[] apdu, PosByteArray rspData, PosByteArray swData) throws RemoteException {
            return 0;
        }

        public int transmitRawCmd(byte[] cmd, PosByteArray rspData) throws RemoteException {
            return 0;
        }

        public int getCurrentOperation() throws RemoteException {
            return 0;
        }

        public int removeCard(int value1, int value2) throws RemoteException {
            return 0;
        }

        public int close(IBinder binder) throws RemoteException {
            return 0;
        }

        /**
         * Returns null because this implementation has no binder behind it.
         */
        public IBinder asBinder() {
            return null;
        }
    }
}
