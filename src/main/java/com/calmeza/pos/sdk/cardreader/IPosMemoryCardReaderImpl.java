package com.calmeza.pos.sdk.cardreader;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.calmeza.pos.sdk.utils.PosByteArray;

/**
 * Binder contract for a memory card reader service; the Stub decodes calls on the service side and
 * the Proxy encodes them on the client side, so both must agree on codes and argument order.
 */
public interface IPosMemoryCardReaderImpl extends IInterface {
    int close(IBinder binder) throws RemoteException;

    int getSupportCardType() throws RemoteException;

    boolean isSupportCardType(int i) throws RemoteException;

    int open(int i, PosByteArray posByteArray, IBinder iBinder) throws RemoteException;

    int pac(int i, int i2, int i3, int i4, PosByteArray posByteArray) throws RemoteException;

    int read(int i, int i2, int i3, int i4, int i5, int i6, PosByteArray posByteArray) throws RemoteException;

    int status() throws RemoteException;

    int transmitRawCmd(byte[] bytes, PosByteArray posByteArray) throws RemoteException;

    int update(int i, int i2, int i3, int i4, byte[] bytes) throws RemoteException;

    int verify(int i, int i2, int i3, int i4, byte[] bytes) throws RemoteException;

    int write(int i, int i2, int i3, int i4, int i5, byte[] bytes) throws RemoteException;

    /**
     * Service-side base class. Transaction codes below are the wire contract: renumbering any of
     * them breaks every client built against the old numbers.
     */
    public static abstract class Stub extends Binder implements IPosMemoryCardReaderImpl {
        private static final String DESCRIPTOR = "com.calmeza.pos.sdk.cardreader.IPosMemoryCardReaderImpl";
        static final int TRANSACTION_close = 4;
        static final int TRANSACTION_getSupportCardType = 1;
        static final int TRANSACTION_isSupportCardType = 2;
        static final int TRANSACTION_open = 3;
        static final int TRANSACTION_pac = 9;
        static final int TRANSACTION_read = 5;
        static final int TRANSACTION_status = 10;
        static final int TRANSACTION_transmitRawCmd = 11;
        static final int TRANSACTION_update = 8;
        static final int TRANSACTION_verify = 7;
        static final int TRANSACTION_write = 6;

        /**
         * Registers this object under DESCRIPTOR so that asInterface in the same process returns
         * it directly instead of wrapping it in a Proxy.
         */
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, the local object when caller and service share a
         * process, and otherwise a Proxy that marshals each call across processes.
         */
        public static IPosMemoryCardReaderImpl asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface queryLocalInterface = binder.queryLocalInterface(DESCRIPTOR);
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IPosMemoryCardReaderImpl)) {
                return new Proxy(binder);
            }
            return (IPosMemoryCardReaderImpl) queryLocalInterface;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            // 1598968902 is the Binder INTERFACE_TRANSACTION code ('_NTF'); answering it with the
            // descriptor lets callers check which interface this binder implements, so it must be
            // handled before the switch.
            if (i == 1598968902) {
                parcel2.writeString(DESCRIPTOR);
                return true;
            }
            switch (i) {
                case 1:
                    // Every case first checks the interface token the Proxy wrote; a caller using
                    // another descriptor gets a SecurityException instead of misread arguments.
                    parcel.enforceInterface(DESCRIPTOR);
                    int supportCardType = getSupportCardType();
                    parcel2.writeNoException();
                    parcel2.writeInt(supportCardType);
                    return true;
                case 2:
                    parcel.enforceInterface(DESCRIPTOR);
                    boolean isSupportCardType = isSupportCardType(parcel.readInt());
                    parcel2.writeNoException();
                    // Booleans travel as an int, 1 for true and 0 for false; the Proxy treats any
                    // nonzero value as true.
                    parcel2.writeInt(isSupportCardType ? 1 : 0);
                    return true;
                case 3:
                    parcel.enforceInterface(DESCRIPTOR);
                    // The int must be read before the binder because the Proxy writes them in that
                    // order; Parcel reads are positional.
                    int readInt = parcel.readInt();
                    // The byte array argument is output only: nothing is read from the request for
                    // it, a fresh empty PosByteArray is filled by the implementation.
                    PosByteArray posByteArray = new PosByteArray();
                    int open = open(readInt, posByteArray, parcel.readStrongBinder());
                    parcel2.writeNoException();
                    parcel2.writeInt(open);
                    // A 1 before the PosByteArray marks it as present; the Proxy reads this flag
                    // and only then parses the object. Reply layout: result int, flag, then the
                    // array.
                    parcel2.writeInt(1);
                    // Flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, since this object is
                    // sent back as a return value.
                    posByteArray.writeToParcel(parcel2, 1);
                    return true;
                case 4:
                    parcel.enforceInterface(DESCRIPTOR);
                    int close = close(parcel.readStrongBinder());
                    parcel2.writeNoException();
                    parcel2.writeInt(close);
                    return true;
                case 5:
                    parcel.enforceInterface(DESCRIPTOR);
                    int readInt2 = parcel.readInt();
                    int readInt3 = parcel.readInt();
                    int readInt4 = parcel.readInt();
                    int readInt5 = parcel.readInt();
                    int readInt6 = parcel.readInt();
                    int readInt7 = parcel.readInt();
                    PosByteArray posByteArray2 = new PosByteArray();
                    int read = read(readInt2, readInt3, readInt4, readInt5, readInt6, readInt7, posByteArray2);
                    parcel2.writeNoException();
                    parcel2.writeInt(read);
                    parcel2.writeInt(1);
                    posByteArray2.writeToParcel(parcel2, 1);
                    return true;
                case TRANSACTION_write /*6*/:
                    parcel.enforceInterface(DESCRIPTOR);
                    // Java evaluates arguments left to right, so the five ints and the byte array
                    // are read in the same order the Proxy wrote them.
                    int write = write(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.createByteArray());
                    parcel2.writeNoException();
                    parcel2.writeInt(write);
                    return true;
                case TRANSACTION_verify /*7*/:
                    parcel.enforceInterface(DESCRIPTOR);
                    int verify = verify(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.createByteArray());
                    parcel2.writeNoException();
                    parcel2.writeInt(verify);
                    return true;
                case TRANSACTION_update /*8*/:
                    parcel.enforceInterface(DESCRIPTOR);
                    int update = update(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.createByteArray());
                    parcel2.writeNoException();
                    parcel2.writeInt(update);
                    return true;
                case TRANSACTION_pac /*9*/:
                    parcel.enforceInterface(DESCRIPTOR);
                    int readInt8 = parcel.readInt();
                    int readInt9 = parcel.readInt();
                    int readInt10 = parcel.readInt();
                    int readInt11 = parcel.readInt();
                    PosByteArray posByteArray3 = new PosByteArray();
                    int pac = pac(readInt8, readInt9, readInt10, readInt11, posByteArray3);
                    parcel2.writeNoException();
                    parcel2.writeInt(pac);
                    parcel2.writeInt(1);
                    posByteArray3.writeToParcel(parcel2, 1);
                    return true;
                case TRANSACTION_status /*10*/:
                    parcel.enforceInterface(DESCRIPTOR);
                    int status = status();
                    parcel2.writeNoException();
                    parcel2.writeInt(status);
                    return true;
                case TRANSACTION_transmitRawCmd /*11*/:
                    parcel.enforceInterface(DESCRIPTOR);
                    byte[] bytes = parcel.createByteArray();
                    PosByteArray posByteArray4 = new PosByteArray();
                    int transmitRawCmd = transmitRawCmd(bytes, posByteArray4);
                    parcel2.writeNoException();
                    parcel2.writeInt(transmitRawCmd);
                    parcel2.writeInt(1);
                    posByteArray4.writeToParcel(parcel2, 1);
                    return true;
                default:
                    // Unknown codes go to Binder, which handles system transactions and returns
                    // false for anything else.
                    return super.onTransact(i, parcel, parcel2, i2);
            }
        }

        /**
         * Client-side marshaller. Each method writes the token and arguments, sends a blocking
         * call (flags 0), then reads the reply in the exact order the Stub wrote it.
         */
        private static class Proxy implements IPosMemoryCardReaderImpl {
            /**
             * Process-wide fallback used when transact returns false, which happens when the
             * remote side does not recognise the transaction code.
             */
            public static IPosMemoryCardReaderImpl sDefaultImpl;
            private IBinder mRemote;

            Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public int getSupportCardType() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // If transact fails and no default is set, execution falls through to
                    // readException on an empty reply.
                    if (!this.mRemote.transact(1, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getSupportCardType();
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    // Both parcels go back to the pool in finally, so they are released even when
                    // readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            public boolean isSupportCardType(int i) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result = false;
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(i);
                    if (!this.mRemote.transact(2, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().isSupportCardType(i);
                    }
                    reply.readException();
                    // Any nonzero int counts as true, matching the Stub's 1/0 encoding.
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Only the int and binder are sent; posByteArray is filled from the reply and must not
             * be null when the service reports it present.
             */
            public int open(int i, PosByteArray posByteArray, IBinder iBinder) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(i);
                    data.writeStrongBinder(iBinder);
                    if (!this.mRemote.transact(3, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().open(i, posByteArray, iBinder);
                    }
                    reply.readException();
                    int readInt = reply.readInt();
                    // The presence flag guards the read; with a 0 flag posByteArray keeps whatever
                    // it held before.
                    if (reply.readInt() != 0) {
                        posByteArray.readFromParcel(reply);
                    }
                    return readInt;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public int close(IBinder iBinder) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeStrongBinder(iBinder);
                    if (!this.mRemote.transact(4, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().close(iBinder);
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Six ints go out in parameter order; the last parameter only receives data back.
             */
            public int read(int i, int i2, int i3, int i4, int i5, int i6, PosByteArray posByteArray) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(i);
                    data.writeInt(i2);
                    data.writeInt(i3);
                    data.writeInt(i4);
                    data.writeInt(i5);
                    data.writeInt(i6);
                    if (!this.mRemote.transact(5, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().read(i, i2, i3, i4, i5, i6, posByteArray);
                    }
                    reply.readException();
                    int readInt = reply.readInt();
                    if (reply.readInt() != 0) {
                        posByteArray.readFromParcel(reply);
                    }
                    return readInt;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public int write(int i, int i2, int i3, int i4, int i5, byte[] bytes) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(i);
                    data.writeInt(i2);
                    data.writeInt(i3);
                    data.writeInt(i4);
                    data.writeInt(i5);
                    // writeByteArray also records the length, so a null array arrives at the Stub
                    // as null from createByteArray.
                    data.writeByteArray(bytes);
                    if (!this.mRemote.transact(6, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().write(i, i2, i3, i4, i5, bytes);
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public int verify(int i, int i2, int i3, int i4, byte[] bytes) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(i);
                    data.writeInt(i2);
                    data.writeInt(i3);
                    data.writeInt(i4);
                    data.writeByteArray(bytes);
                    if (!this.mRemote.transact(7, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().verify(i, i2, i3, i4, bytes);
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public int update(int i, int i2, int i3, int i4, byte[] bytes) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(i);
                    data.writeInt(i2);
                    data.writeInt(i3);
                    data.writeInt(i4);
                    data.writeByteArray(bytes);
                    if (!this.mRemote.transact(8, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().update(i, i2, i3, i4, bytes);
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Four ints are sent; posByteArray only receives data, under the same flag rule as
             * read.
             */
            public int pac(int i, int i2, int i3, int i4, PosByteArray posByteArray) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(i);
                    data.writeInt(i2);
                    data.writeInt(i3);
                    data.writeInt(i4);
                    if (!this.mRemote.transact(9, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().pac(i, i2, i3, i4, posByteArray);
                    }
                    reply.readException();
                    int readInt = reply.readInt();
                    if (reply.readInt() != 0) {
                        posByteArray.readFromParcel(reply);
                    }
                    return readInt;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public int status() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (!this.mRemote.transact(10, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().status();
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public int transmitRawCmd(byte[] bytes, PosByteArray posByteArray) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeByteArray(bytes);
                    // Uses the constant where other methods use the literal; both stand for the
                    // same code, 11.
                    if (!this.mRemote.transact(TRANSACTION_transmitRawCmd, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().transmitRawCmd(bytes, posByteArray);
                    }
                    reply.readException();
                    int readInt = reply.readInt();
                    if (reply.readInt() != 0) {
                        posByteArray.readFromParcel(reply);
                    }
                    return readInt;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }
        }

        /**
         * Can be set once per process: a second non-null attempt throws, and a null argument is
         * ignored and returns false without counting as set.
         */
        public static boolean setDefaultImpl(IPosMemoryCardReaderImpl iPosMemoryCardReaderImpl) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (iPosMemoryCardReaderImpl == null) {
                return false;
            } else {
                Proxy.sDefaultImpl = iPosMemoryCardReaderImpl;
                return true;
            }
        }

        public static IPosMemoryCardReaderImpl getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
    }

    /**
     * No-op implementation meant as a fallback: every call returns 0 or false, leaves output
     * arrays untouched, and has no binder.
     */
    public static class Default implements IPosMemoryCardReaderImpl {
        public IBinder asBinder() {
            return null;
        }

        public int close(IBinder binder) throws RemoteException {
            return 0;
        }

        public int getSupportCardType() throws RemoteException {
            return 0;
        }

        public boolean isSupportCardType(int i) throws RemoteException {
            return false;
        }

        public int open(int i, PosByteArray posByteArray, IBinder iBinder) throws RemoteException {
            return 0;
        }

        public int pac(int i, int i2, int i3, int i4, PosByteArray posByteArray) throws RemoteException {
            return 0;
        }

        public int read(int i, int i2, int i3, int i4, int i5, int i6, PosByteArray posByteArray) throws RemoteException {
            return 0;
        }

        public int status() throws RemoteException {
            return 0;
        }

        public int transmitRawCmd(byte[] bytes, PosByteArray posByteArray) throws RemoteException {
            return 0;
        }

        public int update(int i, int i2, int i3, int i4, byte[] bytes) throws RemoteException {
            return 0;
        }

        public int verify(int i, int i2, int i3, int i4, byte[] bytes) throws RemoteException {
            return 0;
        }

        public int write(int i, int i2, int i3, int i4, int i5, byte[] bytes) throws RemoteException {
            return 0;
        }
    }
}
