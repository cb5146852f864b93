/*
 * Carries seven magnetic card reader calls between processes over Android Binder. A client gets an
 * IPosMagCardReaderImpl from Stub.asInterface, which returns the service object directly when it
 * lives in the same process, and otherwise wraps the binder in a Proxy. The Proxy writes an
 * interface token and the arguments into a Parcel and sends them with a numeric transaction code.
 * On the service side, Stub.onTransact reads the arguments back in the same order, calls the real
 * implementation and writes the result. If the remote side does not handle a code, the Proxy falls
 * back to a process-wide default implementation registered through setDefaultImpl.
 */
package com.calmeza.pos.sdk.cardreader;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Every method declares RemoteException because a call through the Proxy can fail in the transport
 * or rethrow an exception raised in the service process.
 */
public interface IPosMagCardReaderImpl extends IInterface {
    /**
     * The token crosses processes as a strong binder reference, the same kind of object that open
     * receives as its last argument.
     */
    int close(IBinder token) throws RemoteException;

    int detect() throws RemoteException;

    PosCardReaderInfo getCardReaderInfo() throws RemoteException;

    byte[] getTraceData(int track) throws RemoteException;

    byte[] getTraceDataKsn(int track) throws RemoteException;

    byte[] getTraceMaskData(int track) throws RemoteException;

    /**
     * The parameter order here is the wire order: four ints, a byte, a byte array, then the binder
     * token.
     */
    int open(int option1, int option2, int option3, int option4, byte flag, byte[] data, IBinder token) throws RemoteException;

    /**
     * A service implements the abstract methods by extending Stub, and the Binder framework then
     * delivers incoming calls to onTransact on that object.
     */
    public static abstract class Stub extends Binder implements IPosMagCardReaderImpl {
        /**
         * Every transaction is stamped with this descriptor text and checked against it, so the
         * client and the service must use identical text or enforceInterface rejects the call.
         */
        private static final String DESCRIPTOR = "com.calmeza.pos.sdk.cardreader.IPosMagCardReaderImpl";
        /**
         * The Proxy sends these code values as literals and onTransact matches them as literals,
         * so a changed value must be changed in all three places together.
         */
        static final int TRANSACTION_close = 7;
        static final int TRANSACTION_detect = 2;
        static final int TRANSACTION_getCardReaderInfo = 3;
        static final int TRANSACTION_getTraceData = 4;
        static final int TRANSACTION_getTraceDataKsn = 5;
        static final int TRANSACTION_getTraceMaskData = 6;
        static final int TRANSACTION_open = 1;

        public Stub() {
            // Registering the descriptor is what lets queryLocalInterface in asInterface find this
            // object when caller and service share a process.
            attachInterface(this, "com.calmeza.pos.sdk.cardreader.IPosMagCardReaderImpl");
        }

        /**
         * A null binder gives null. A local match is returned as is, so its calls skip parceling
         * entirely. Any other binder is wrapped in a new Proxy on each call.
         */
        public static IPosMagCardReaderImpl asInterface(IBinder binder) {
            if (binder == null)
                return null;
            IInterface iInterface = binder.queryLocalInterface("com.calmeza.pos.sdk.cardreader.IPosMagCardReaderImpl");
            if (iInterface != null && iInterface instanceof IPosMagCardReaderImpl)
                return (IPosMagCardReaderImpl) iInterface;
            return new Proxy(binder);
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * Each case checks the interface token, reads arguments in exactly the order the Proxy
         * wrote them, and calls the implementation. It then writes the no-exception marker
         * followed by the result. Codes it does not know go to Binder's default handling.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            IBinder iBinder;
            PosCardReaderInfo posCardReaderInfo;
            byte[] bytes;
            switch (code) {
                default:
                    return super.onTransact(code, data, reply, flags);
                // This is the Binder interface-descriptor query code; it is answered by writing
                // the descriptor string without checking a token.
                case 1598968902:
                    reply.writeString("com.calmeza.pos.sdk.cardreader.IPosMagCardReaderImpl");
                    return true;
                case 7:
                    data.enforceInterface("com.calmeza.pos.sdk.cardreader.IPosMagCardReaderImpl");
                    iBinder = data.readStrongBinder();
                    // The code variable is reused to hold the result, which is harmless because
                    // the case has already been chosen.
                    code = close(iBinder);
                    reply.writeNoException();
                    reply.writeInt(code);
                    return true;
                case 6:
                    data.enforceInterface("com.calmeza.pos.sdk.cardreader.IPosMagCardReaderImpl");
                    code = data.readInt();
                    bytes = getTraceMaskData(code);
                    reply.writeNoException();
                    reply.writeByteArray(bytes);
                    return true;
                case 5:
                    data.enforceInterface("com.calmeza.pos.sdk.cardreader.IPosMagCardReaderImpl");
                    code = data.readInt();
                    bytes = getTraceDataKsn(code);
                    reply.writeNoException();
                    reply.writeByteArray(bytes);
                    return true;
                case 4:
                    data.enforceInterface("com.calmeza.pos.sdk.cardreader.IPosMagCardReaderImpl");
                    code = data.readInt();
                    bytes = getTraceData(code);
                    reply.writeNoException();
                    reply.writeByteArray(bytes);
                    return true;
                case 3:
                    data.enforceInterface("com.calmeza.pos.sdk.cardreader.IPosMagCardReaderImpl");
                    posCardReaderInfo = getCardReaderInfo();
                    reply.writeNoException();
                    // A leading int of 1 or 0 tells the Proxy whether a parcelled object follows,
                    // so a null result can be carried across processes.
                    if (posCardReaderInfo != null) {
                        reply.writeInt(1);
                        // The flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, which marks the
                        // object as a return value being written.
                        posCardReaderInfo.writeToParcel(reply, 1);
                        return true;
                    }
                    reply.writeInt(0);
                    return true;
                case 2:
                    data.enforceInterface("com.calmeza.pos.sdk.cardreader.IPosMagCardReaderImpl");
                    code = detect();
                    reply.writeNoException();
                    reply.writeInt(code);
                    return true;
                // Code 1 leaves the switch so that open is unmarshalled after it.
                case 1:
                    break;
            }

            // For example, open(1, 2, 3, 4, (byte) 0, null, token) arrives as the ints 1 to 4,
            // then the byte 0. createByteArray then gives null again, because writeByteArray(null)
            // recorded a null array, and the token comes last.
            data.enforceInterface("com.calmeza.pos.sdk.cardreader.IPosMagCardReaderImpl");
            code = data.readInt();
            int second = data.readInt();
            int third = data.readInt();
            int fourth = data.readInt();
            byte flag = data.readByte();
            byte[] extraData = data.createByteArray();
            IBinder token = data.readStrongBinder();
            code = open(code, second, third, fourth, flag, extraData, token);
            reply.writeNoException();
            reply.writeInt(code);
            return true;
        }

        /**
         * The default can be set only once: after one successful set, any later call throws, even
         * when it passes null. Passing null while nothing is set returns false and leaves the slot
         * empty, so a later call can still set it.
         */
        public static boolean setDefaultImpl(IPosMagCardReaderImpl impl) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static IPosMagCardReaderImpl getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * Each method takes two Parcels from the pool, writes the descriptor and its arguments,
         * and calls transact with flags 0, which waits for the reply. It recycles both Parcels in
         * finally, so they are returned on every path, including early returns and exceptions.
         */
        private static class Proxy implements IPosMagCardReaderImpl {
            /**
             * This slot is static, so one default is shared by every Proxy in the process. It is
             * written only through Stub.setDefaultImpl.
             */
            public static IPosMagCardReaderImpl sDefaultImpl;
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public int close(IBinder token) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.calmeza.pos.sdk.cardreader.IPosMagCardReaderImpl");
                    _data.writeStrongBinder(token);
                    // transact returns false when the remote side did not handle the code. Only
                    // then is the registered default consulted; with no default set, the reply is
                    // read as usual.
                    boolean sent = this.mRemote.transact(7, _data, _reply, 0);
                    if (!sent) {
                        IPosMagCardReaderImpl defaultImpl = IPosMagCardReaderImpl.Stub.getDefaultImpl();
                        if (defaultImpl != null) {
                            return defaultImpl.close(token);
                        }
                    }
                    // readException rethrows an exception that the service wrote in place of the
                    // no-exception marker. It must come before the result is read, because the
                    // marker precedes the result in the reply.
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public int detect() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.calmeza.pos.sdk.cardreader.IPosMagCardReaderImpl");
                    boolean sent = this.mRemote.transact(2, _data, _reply, 0);
                    if (!sent) {
                        IPosMagCardReaderImpl defaultImpl = IPosMagCardReaderImpl.Stub.getDefaultImpl();
                        if (defaultImpl != null)
                            return defaultImpl.detect();
                    }
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public String getInterfaceDescriptor() {
                return "com.calmeza.pos.sdk.cardreader.IPosMagCardReaderImpl";
            }

            public PosCardReaderInfo getCardReaderInfo() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.calmeza.pos.sdk.cardreader.IPosMagCardReaderImpl");
                    boolean sent = this.mRemote.transact(3, _data, _reply, 0);
                    if (!sent) {
                        IPosMagCardReaderImpl defaultImpl = IPosMagCardReaderImpl.Stub.getDefaultImpl();
                        if (defaultImpl != null)
                            return defaultImpl.getCardReaderInfo();
                    }
                    _reply.readException();
                    PosCardReaderInfo posCardReaderInfo;
                    // This reads the presence flag that onTransact writes: zero means the service
                    // returned null.
                    if (_reply.readInt() != 0) {
                        posCardReaderInfo = PosCardReaderInfo.CREATOR.createFromParcel(_reply);
                    } else {
                        posCardReaderInfo = null;
                    }
                    return posCardReaderInfo;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public byte[] getTraceData(int track) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.calmeza.pos.sdk.cardreader.IPosMagCardReaderImpl");
                    _data.writeInt(track);
                    boolean sent = this.mRemote.transact(4, _data, _reply, 0);
                    if (!sent) {
                        IPosMagCardReaderImpl defaultImpl = IPosMagCardReaderImpl.Stub.getDefaultImpl();
                        if (defaultImpl != null)
                            return defaultImpl.getTraceData(track);
                    }
                    _reply.readException();
                    // createByteArray returns null when the service's writeByteArray was given
                    // null, so callers must handle a null array.
                    return _reply.createByteArray();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public byte[] getTraceDataKsn(int track) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.calmeza.pos.sdk.cardreader.IPosMagCardReaderImpl");
                    _data.writeInt(track);
                    boolean sent = this.mRemote.transact(5, _data, _reply, 0);
                    if (!sent) {
                        IPosMagCardReaderImpl defaultImpl = IPosMagCardReaderImpl.Stub.getDefaultImpl();
                        if (defaultImpl != null)
                            return defaultImpl.getTraceDataKsn(track);
                    }
                    _reply.readException();
                    // This works the same way as getTraceData, using transaction code 5; a null
                    // array from the service arrives as null here.
                    return _reply.createByteArray();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public byte[] getTraceMaskData(int track) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.calmeza.pos.sdk.cardreader.IPosMagCardReaderImpl");
                    _data.writeInt(track);
                    boolean sent = this.mRemote.transact(6, _data, _reply, 0);
                    if (!sent) {
                        IPosMagCardReaderImpl defaultImpl = IPosMagCardReaderImpl.Stub.getDefaultImpl();
                        if (defaultImpl != null)
                            return defaultImpl.getTraceMaskData(track);
                    }
                    _reply.readException();
                    // This uses transaction code 6 and otherwise follows getTraceData exactly,
                    // including a null array coming back as null.
                    return _reply.createByteArray();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public int open(int option1, int option2, int option3, int option4, byte flag, byte[] data, IBinder token) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.calmeza.pos.sdk.cardreader.IPosMagCardReaderImpl");
                    // These writes must stay in the same order as the reads in onTransact;
                    // swapping two of them would silently swap the service's arguments.
                    _data.writeInt(option1);
                    _data.writeInt(option2);
                    _data.writeInt(option3);
                    _data.writeInt(option4);
                    _data.writeByte(flag);
                    _data.writeByteArray(data);
                    _data.writeStrongBinder(token);
                    boolean sent = this.mRemote.transact(1, _data, _reply, 0);
                    if (!sent) {
                        IPosMagCardReaderImpl defaultImpl = IPosMagCardReaderImpl.Stub.getDefaultImpl();
                        if (defaultImpl != null)
                            return defaultImpl.open(option1, option2, option3, option4, flag, data, token);
                    }
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }

    /**
     * Every method does nothing and returns 0 or null. asBinder returns null, so this object is
     * never remote. It suits setDefaultImpl, giving failed transactions a harmless result instead
     * of an empty reply.
     */
    public static class Default implements IPosMagCardReaderImpl {
        public IBinder asBinder() {
            return null;
        }

        public int close(IBinder token) throws RemoteException {
            return 0;
        }

        public int detect() throws RemoteException {
            return 0;
        }

        public PosCardReaderInfo getCardReaderInfo() throws RemoteException {
            return null;
        }

        public byte[] getTraceData(int track) throws RemoteException {
            return null;
        }

        public byte[] getTraceDataKsn(int track) throws RemoteException {
            return null;
        }

        public byte[] getTraceMaskData(int track) throws RemoteException {
            return null;
        }

        public int open(int option1, int option2, int option3, int option4, byte flag, byte[] data, IBinder token) throws RemoteException {
            return 0;
        }
    }
}
