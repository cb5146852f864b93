/*
 * Defines a Binder interface for a Mifare card reader and the two halves that carry its calls
 * between processes. A client calls Stub.asInterface on an IBinder. In the same process this
 * returns the local Stub object. Otherwise it returns a Proxy, which packs each call's arguments
 * into a Parcel, sends it with a numeric code, and unpacks the int result and any output object.
 * On the receiving side, Stub.onTransact reads the arguments in the same order, calls the concrete
 * implementation, and writes the reply. A static default implementation, shared by all proxies,
 * answers a call when transact reports it was not handled.
 */
package com.calmeza.pos.sdk.cardreader;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.calmeza.pos.sdk.utils.PosByteArray;

/**
 * Every method except getCardReaderInfo returns an int status. The PosByteArray parameters act as
 * outputs that are filled in by the call, not read by it.
 */
public interface IPosMifareCardReaderImpl extends IInterface {

    /**
     * The IBinder token is sent with writeStrongBinder. Passing the same object to open and close
     * makes both calls arrive on the receiving side with the same IBinder.
     */
    int open(int type, IBinder token) throws RemoteException;

    int detect() throws RemoteException;

    PosCardReaderInfo getCardReaderInfo() throws RemoteException;

    /**
     * The response argument must be a non-null object owned by the caller. Over Binder its
     * contents are replaced from the reply rather than sent to the service.
     */
    int transmitApdu(byte[] command, PosByteArray response) throws RemoteException;

    int transmitRawCmd(byte[] command, PosByteArray response) throws RemoteException;

    int auth(int keyType, int block, byte[] key, byte[] uid) throws RemoteException;

    /**
     * As with transmitApdu, data is an output only: the Stub hands the implementation a fresh
     * PosByteArray and copies it back after the call.
     */
    int read(int type, int block, int count, PosByteArray data) throws RemoteException;

    int write(int type, int block, byte[] data) throws RemoteException;

    int operate(int operation, int block, int value, int targetBlock, byte[] data) throws RemoteException;

    int removeCard(int mode, int timeout) throws RemoteException;

    int close(IBinder token) throws RemoteException;

    int detectEx(String param) throws RemoteException;

    int setCardType(int cardType) throws RemoteException;

    /**
     * Base class for the service side. A subclass supplies the thirteen methods, and this class
     * turns incoming transactions into calls on them.
     */
    abstract class Stub extends Binder implements IPosMifareCardReaderImpl {
        /**
         * This string is the interface token. The Proxy writes it into every request, onTransact
         * checks it with enforceInterface, and the constructor and asInterface use it for local
         * lookup. Each copy of the literal in this file must stay identical, or calls are rejected
         * or fall back to a Proxy.
         */
        private static final String DESCRIPTOR = "com.calmeza.pos.sdk.cardreader.IPosMifareCardReaderImpl";
        /**
         * These codes hold the same values as the literal cases in onTransact and the numbers the
         * Proxy passes to transact. All three must change together, or a call is dispatched to the
         * wrong method.
         */
        static final int TRANSACTION_open = 1;
        static final int TRANSACTION_detect = 2;
        static final int TRANSACTION_getCardReaderInfo = 3;
        static final int TRANSACTION_transmitApdu = 4;
        static final int TRANSACTION_transmitRawCmd = 5;
        static final int TRANSACTION_auth = 6;
        static final int TRANSACTION_read = 7;
        static final int TRANSACTION_write = 8;
        static final int TRANSACTION_operate = 9;
        static final int TRANSACTION_removeCard = 10;
        static final int TRANSACTION_close = 11;
        static final int TRANSACTION_detectEx = 12;
        static final int TRANSACTION_setCardType = 13;

        /**
         * Registering this object under the descriptor lets queryLocalInterface in asInterface
         * return it directly when client and service share a process.
         */
        public Stub() {
            this.attachInterface(this, "com.calmeza.pos.sdk.cardreader.IPosMifareCardReaderImpl");
        }

        /**
         * A null binder gives null. A local Stub is returned as is, so calls skip parceling. Any
         * other binder is wrapped in a new Proxy on each call.
         */
        public static IPosMifareCardReaderImpl asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            } else {
                IInterface local = binder.queryLocalInterface("com.calmeza.pos.sdk.cardreader.IPosMifareCardReaderImpl");
                return (IPosMifareCardReaderImpl) (local != null && local instanceof IPosMifareCardReaderImpl ? (IPosMifareCardReaderImpl) local : new Proxy(binder));
            }
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * Each case reads the arguments in exactly the order the matching Proxy method wrote them,
         * calls the implementation, then writes writeNoException followed by the results. Changing
         * the order on one side only would misread every later field.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            byte[] operateData;
            switch (code) {
                case 1:
                    // This throws SecurityException when the request's interface token differs
                    // from the descriptor, so a transaction meant for another interface is never
                    // run here.
                    data.enforceInterface("com.calmeza.pos.sdk.cardreader.IPosMifareCardReaderImpl");
                    int openResult = this.open(data.readInt(), data.readStrongBinder());
                    reply.writeNoException();
                    reply.writeInt(openResult);
                    return true;
                case 2:
                    data.enforceInterface("com.calmeza.pos.sdk.cardreader.IPosMifareCardReaderImpl");
                    int detectResult = this.detect();
                    reply.writeNoException();
                    reply.writeInt(detectResult);
                    return true;
                case 3:
                    data.enforceInterface("com.calmeza.pos.sdk.cardreader.IPosMifareCardReaderImpl");
                    PosCardReaderInfo info = this.getCardReaderInfo();
                    reply.writeNoException();
                    // A presence flag comes before the object, 1 followed by the parceled info or
                    // just 0 for null. The Proxy reads this flag to decide whether to build an
                    // object or return null.
                    if (info != null) {
                        reply.writeInt(1);
                        info.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case 4:
                    data.enforceInterface("com.calmeza.pos.sdk.cardreader.IPosMifareCardReaderImpl");
                    // createByteArray returns null when the sender wrote a null array, so the
                    // implementation must handle a null command.
                    byte[] apdu = data.createByteArray();
                    // The output object is created here rather than read from the request, because
                    // the caller's response contents are never sent.
                    PosByteArray apduResponse = new PosByteArray();
                    int apduResult = this.transmitApdu(apdu, apduResponse);
                    reply.writeNoException();
                    // The reply layout is the int result, then a flag that is always 1 here, then
                    // the parceled PosByteArray. The Proxy reads these three items in the same
                    // order.
                    reply.writeInt(apduResult);
                    reply.writeInt(1);
                    apduResponse.writeToParcel(reply, 1);
                    return true;
                case 5:
                    data.enforceInterface("com.calmeza.pos.sdk.cardreader.IPosMifareCardReaderImpl");
                    byte[] rawCmd = data.createByteArray();
                    PosByteArray rawResponse = new PosByteArray();
                    int rawResult = this.transmitRawCmd(rawCmd, rawResponse);
                    reply.writeNoException();
                    reply.writeInt(rawResult);
                    reply.writeInt(1);
                    rawResponse.writeToParcel(reply, 1);
                    return true;
                case 6:
                    data.enforceInterface("com.calmeza.pos.sdk.cardreader.IPosMifareCardReaderImpl");
                    // The four fields are read as key type, block, key bytes, then uid bytes,
                    // matching the Proxy's writes.
                    int authKeyType = data.readInt();
                    int authBlock = data.readInt();
                    byte[] authKey = data.createByteArray();
                    byte[] authUid = data.createByteArray();
                    int authResult = this.auth(authKeyType, authBlock, authKey, authUid);
                    reply.writeNoException();
                    reply.writeInt(authResult);
                    return true;
                case 7:
                    data.enforceInterface("com.calmeza.pos.sdk.cardreader.IPosMifareCardReaderImpl");
                    int readType = data.readInt();
                    int readBlock = data.readInt();
                    int readCount = data.readInt();
                    // Fresh output object for read. Its contents after the call are written into
                    // the reply after the result and a flag of 1, like the APDU case.
                    PosByteArray readData = new PosByteArray();
                    int readResult = this.read(readType, readBlock, readCount, readData);
                    reply.writeNoException();
                    reply.writeInt(readResult);
                    reply.writeInt(1);
                    readData.writeToParcel(reply, 1);
                    return true;
                case 8:
                    data.enforceInterface("com.calmeza.pos.sdk.cardreader.IPosMifareCardReaderImpl");
                    int writeType = data.readInt();
                    int writeBlock = data.readInt();
                    byte[] writeData = data.createByteArray();
                    int writeResult = this.write(writeType, writeBlock, writeData);
                    reply.writeNoException();
                    reply.writeInt(writeResult);
                    return true;
                case 9:
                    data.enforceInterface("com.calmeza.pos.sdk.cardreader.IPosMifareCardReaderImpl");
                    // Four ints come before the byte array: operation, block, value, then target
                    // block.
                    int operation = data.readInt();
                    int operateBlock = data.readInt();
                    int operateValue = data.readInt();
                    int targetBlock = data.readInt();
                    operateData = data.createByteArray();
                    int operateResult = this.operate(operation, operateBlock, operateValue, targetBlock, operateData);
                    reply.writeNoException();
                    reply.writeInt(operateResult);
                    return true;
                case 10:
                    data.enforceInterface("com.calmeza.pos.sdk.cardreader.IPosMifareCardReaderImpl");
                    int removeMode = data.readInt();
                    int removeTimeout = data.readInt();
                    int removeResult = this.removeCard(removeMode, removeTimeout);
                    reply.writeNoException();
                    reply.writeInt(removeResult);
                    return true;
                case 11:
                    data.enforceInterface("com.calmeza.pos.sdk.cardreader.IPosMifareCardReaderImpl");
                    // readStrongBinder gives back the token passed to close. This is the same
                    // IBinder the service saw in open when the client passes the same object.
                    int closeResult = this.close(data.readStrongBinder());
                    reply.writeNoException();
                    reply.writeInt(closeResult);
                    return true;
                case 12:
                    data.enforceInterface("com.calmeza.pos.sdk.cardreader.IPosMifareCardReaderImpl");
                    int detectExResult = this.detectEx(data.readString());
                    reply.writeNoException();
                    reply.writeInt(detectExResult);
                    return true;
                case 13:
                    data.enforceInterface("com.calmeza.pos.sdk.cardreader.IPosMifareCardReaderImpl");
                    int cardTypeResult = this.setCardType(data.readInt());
                    reply.writeNoException();
                    reply.writeInt(cardTypeResult);
                    return true;
                case 1598968902:
                    // INTERFACE_TRANSACTION: reply with the interface descriptor
                    reply.writeString("com.calmeza.pos.sdk.cardreader.IPosMifareCardReaderImpl");
                    return true;
                // Unknown codes go to Binder's own handler, which returns false for codes it does
                // not know either.
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Installs the single process-wide fallback that every Proxy uses when transact returns
         * false. A null argument returns false and leaves the slot empty. A second non-null call
         * after one succeeded throws IllegalStateException, so only the first installed
         * implementation is ever used.
         */
        public static boolean setDefaultImpl(IPosMifareCardReaderImpl impl) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static IPosMifareCardReaderImpl getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        private static class Proxy implements IPosMifareCardReaderImpl {
            private IBinder mRemote;
            /**
             * This field is static, so one value serves every Proxy in the process. It is written
             * only through Stub.setDefaultImpl.
             */
            public static IPosMifareCardReaderImpl sDefaultImpl;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return "com.calmeza.pos.sdk.cardreader.IPosMifareCardReaderImpl";
            }

            /**
             * Every Proxy method follows the same pattern as this one. It obtains two parcels,
             * writes the token and arguments, and calls transact with the method's code. It then
             * reads any remote exception and the result, and recycles both parcels in finally,
             * even on an early return or an exception.
             */
            public int open(int type, IBinder token) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                int result;
                try {
                    data.writeInterfaceToken("com.calmeza.pos.sdk.cardreader.IPosMifareCardReaderImpl");
                    data.writeInt(type);
                    data.writeStrongBinder(token);
                    // transact returns false when the remote side did not handle the code. In that
                    // case, if a default implementation is installed, the call is answered locally
                    // with the original arguments instead of reading the reply.
                    if (!this.mRemote.transact(1, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        result = Stub.getDefaultImpl().open(type, token);
                        return result;
                    }

                    // If the remote implementation threw an exception that Parcel can carry, the
                    // service wrote it to the reply, and readException rethrows it here in the
                    // caller's thread.
                    reply.readException();
                    result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            public int detect() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                int result;
                try {
                    data.writeInterfaceToken("com.calmeza.pos.sdk.cardreader.IPosMifareCardReaderImpl");
                    if (!this.mRemote.transact(2, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        result = Stub.getDefaultImpl().detect();
                        return result;
                    }

                    reply.readException();
                    result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            public PosCardReaderInfo getCardReaderInfo() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                PosCardReaderInfo info;
                try {
                    data.writeInterfaceToken("com.calmeza.pos.sdk.cardreader.IPosMifareCardReaderImpl");
                    if (!this.mRemote.transact(3, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        info = Stub.getDefaultImpl().getCardReaderInfo();
                        return info;
                    }

                    reply.readException();
                    // A zero flag means the service returned null, so the method returns null
                    // without reading anything more.
                    if (0 != reply.readInt()) {
                        info = PosCardReaderInfo.CREATOR.createFromParcel(reply);
                        return info;
                    }

                    info = null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return info;
            }

            /**
             * The command is the only argument sent. The response object stays local and is filled
             * only from the reply.
             */
            public int transmitApdu(byte[] command, PosByteArray response) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                int result;
                try {
                    data.writeInterfaceToken("com.calmeza.pos.sdk.cardreader.IPosMifareCardReaderImpl");
                    data.writeByteArray(command);
                    if (!this.mRemote.transact(4, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        result = Stub.getDefaultImpl().transmitApdu(command, response);
                        return result;
                    }

                    reply.readException();
                    // The result must be read before the flag, because the service writes the int
                    // status first and the optional PosByteArray after it.
                    result = reply.readInt();
                    if (0 != reply.readInt()) {
                        // readFromParcel overwrites the caller's object in place. A null response
                        // throws NullPointerException here when the flag is nonzero, and the Stub
                        // above always sends 1.
                        response.readFromParcel(reply);
                        return result;
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                // Reached only when the flag is 0. The caller's response is then left untouched
                // and only the status is returned.
                return result;
            }

            public int transmitRawCmd(byte[] command, PosByteArray response) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                int result;
                try {
                    data.writeInterfaceToken("com.calmeza.pos.sdk.cardreader.IPosMifareCardReaderImpl");
                    data.writeByteArray(command);
                    if (!this.mRemote.transact(5, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        result = Stub.getDefaultImpl().transmitRawCmd(command, response);
                        return result;
                    }

                    reply.readException();
                    result = reply.readInt();
                    if (0 != reply.readInt()) {
                        // Same handling as transmitApdu: the status comes first, then the caller's
                        // response object is filled from the reply in place.
                        response.readFromParcel(reply);
                        return result;
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            public int auth(int keyType, int block, byte[] key, byte[] uid) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                int result;
                try {
                    data.writeInterfaceToken("com.calmeza.pos.sdk.cardreader.IPosMifareCardReaderImpl");
                    data.writeInt(keyType);
                    data.writeInt(block);
                    data.writeByteArray(key);
                    data.writeByteArray(uid);
                    if (!this.mRemote.transact(6, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        result = Stub.getDefaultImpl().auth(keyType, block, key, uid);
                        return result;
                    }

                    reply.readException();
                    result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            /**
             * The three ints go out in the order type, block, count. The out parameter receives
             * the returned bytes through the same flag-and-readFromParcel path as transmitApdu.
             */
            public int read(int type, int block, int count, PosByteArray out) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                int result;
                try {
                    data.writeInterfaceToken("com.calmeza.pos.sdk.cardreader.IPosMifareCardReaderImpl");
                    data.writeInt(type);
                    data.writeInt(block);
                    data.writeInt(count);
                    if (!this.mRemote.transact(7, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        result = Stub.getDefaultImpl().read(type, block, count, out);
                        return result;
                    }

                    reply.readException();
                    result = reply.readInt();
                    if (0 != reply.readInt()) {
                        out.readFromParcel(reply);
                        return result;
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            /**
             * The data bytes are sent after type and block. The reply carries only the status int.
             */
            public int write(int type, int block, byte[] bytes) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                int result;
                try {
                    data.writeInterfaceToken("com.calmeza.pos.sdk.cardreader.IPosMifareCardReaderImpl");
                    data.writeInt(type);
                    data.writeInt(block);
                    data.writeByteArray(bytes);
                    if (!this.mRemote.transact(8, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        result = Stub.getDefaultImpl().write(type, block, bytes);
                        return result;
                    }

                    reply.readException();
                    result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            /**
             * Sends four ints followed by the byte array, in the order onTransact expects. A null
             * bytes array arrives as null on the service side.
             */
            public int operate(int operation, int block, int value, int targetBlock, byte[] bytes) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                int result;
                try {
                    data.writeInterfaceToken("com.calmeza.pos.sdk.cardreader.IPosMifareCardReaderImpl");
                    data.writeInt(operation);
                    data.writeInt(block);
                    data.writeInt(value);
                    data.writeInt(targetBlock);
                    data.writeByteArray(bytes);
                    if (!this.mRemote.transact(9, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        result = Stub.getDefaultImpl().operate(operation, block, value, targetBlock, bytes);
                        return result;
                    }

                    reply.readException();
                    result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            /**
             * Mode and timeout are sent as plain ints and passed unchanged. Their units and
             * meaning are left to the implementation.
             */
            public int removeCard(int mode, int timeout) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                int result;
                try {
                    data.writeInterfaceToken("com.calmeza.pos.sdk.cardreader.IPosMifareCardReaderImpl");
                    data.writeInt(mode);
                    data.writeInt(timeout);
                    if (!this.mRemote.transact(10, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        result = Stub.getDefaultImpl().removeCard(mode, timeout);
                        return result;
                    }

                    reply.readException();
                    result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            /**
             * The token is sent as a strong binder, so the service receives the binder object
             * itself rather than a copy of its data.
             */
            public int close(IBinder token) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                int result;
                try {
                    data.writeInterfaceToken("com.calmeza.pos.sdk.cardreader.IPosMifareCardReaderImpl");
                    data.writeStrongBinder(token);
                    if (!this.mRemote.transact(11, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        result = Stub.getDefaultImpl().close(token);
                        return result;
                    }

                    reply.readException();
                    result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            /**
             * A null param is written with writeString and arrives as null through readString on
             * the service side.
             */
            public int detectEx(String param) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                int result;
                try {
                    data.writeInterfaceToken("com.calmeza.pos.sdk.cardreader.IPosMifareCardReaderImpl");
                    data.writeString(param);
                    if (!this.mRemote.transact(12, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        result = Stub.getDefaultImpl().detectEx(param);
                        return result;
                    }

                    reply.readException();
                    result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            public int setCardType(int cardType) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                int result;
                try {
                    data.writeInterfaceToken("com.calmeza.pos.sdk.cardreader.IPosMifareCardReaderImpl");
                    data.writeInt(cardType);
                    if (!this.mRemote.transact(13, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        result = Stub.getDefaultImpl().setCardType(cardType);
                        return result;
                    }

                    reply.readException();
                    result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }
        }
    }

    /**
     * A no-op implementation: every int method returns 0 and getCardReaderInfo returns null.
     * Output arguments are left as they were, and no card reader is touched. It can be installed
     * with Stub.setDefaultImpl so unhandled transactions get these fixed answers.
     */
    class Default implements IPosMifareCardReaderImpl {
        public Default() {
        }

        @Override
        public int open(int type, IBinder token) throws RemoteException {
            return 0;
        }

        @Override
        public int detect() throws RemoteException {
            return 0;
        }

        @Override
        public PosCardReaderInfo getCardReaderInfo() throws RemoteException {
            return null;
        }

        @Override
        public int transmitApdu(byte[] command, PosByteArray response) throws RemoteException {
            return 0;
        }

        @Override
        public int transmitRawCmd(byte[] command, PosByteArray response) throws RemoteException {
            return 0;
        }

        @Override
        public int auth(int keyType, int block, byte[] key, byte[] uid) throws RemoteException {
            return 0;
        }

        @Override
        public int read(int type, int block, int count, PosByteArray data) throws RemoteException {
            return 0;
        }

        @Override
        public int write(int type, int block, byte[] data) throws RemoteException {
            return 0;
        }

        @Override
        public int operate(int operation, int block, int value, int targetBlock, byte[] data) throws RemoteException {
            return 0;
        }

        @Override
        public int removeCard(int mode, int timeout) throws RemoteException {
            return 0;
        }

        @Override
        public int close(IBinder token) throws RemoteException {
            return 0;
        }

        @Override
        public int detectEx(String param) throws RemoteException {
            return 0;
        }

        @Override
        public int setCardType(int cardType) throws RemoteException {
            return 0;
        }

        @Override
        public IBinder asBinder() {
            // There is no binder behind this object, so asBinder returns null. Passing a Default
            // to code that needs its binder, such as Stub.asInterface, yields null.
            return null;
        }
    }
}
