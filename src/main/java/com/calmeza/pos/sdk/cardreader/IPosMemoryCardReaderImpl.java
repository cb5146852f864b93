/*
 * Defines a memory card reader service carried over Android Binder, with a local side and a remote
 * side that share one parcel layout. A caller gets an object from Stub.asInterface: the in-process
 * Stub itself, or a Proxy that writes the interface token and arguments into a Parcel, sends a
 * numbered transaction and reads back an int result. For open, read, pac and transmitRawCmd, the
 * reply also carries a PosByteArray that the Proxy copies into the caller's holder.
 * Stub.onTransact decodes the same layout and calls the implementing methods, so both sides must
 * keep argument order and codes identical. A single static default implementation, shared by every
 * Proxy, answers when a transaction reports false.
 */
package com.calmeza.pos.sdk.cardreader;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.calmeza.pos.sdk.utils.PosByteArray;

/**
 * Every PosByteArray parameter is an output: its contents are never sent, and it is filled from
 * the reply. Every byte[] parameter is input only and is not read back after the call.
 */
public interface IPosMemoryCardReaderImpl extends IInterface {
    int close(IBinder binder) throws RemoteException;

    int getSupportCardType() throws RemoteException;

    boolean isSupportCardType(int cardType) throws RemoteException;

    /**
     * The binder is sent along with cardType, while the caller's posByteArray only receives
     * whatever the service places in its own fresh holder.
     */
    int open(int cardType, PosByteArray posByteArray, IBinder binder) throws RemoteException;

    int pac(int cardType, int zone, int offset, int opFlag, PosByteArray posByteArray) throws RemoteException;

    /**
     * The six ints travel in declaration order, and the length goes between offset and opFlag; the
     * data read is returned through posByteArray.
     */
    int read(int cardType, int zone, int offset, int length, int opFlag, int spFlag, PosByteArray posByteArray) throws RemoteException;

    int status() throws RemoteException;

    /**
     * Sends bytes as they are and returns the service's int, and the response bytes come back
     * through posByteArray.
     */
    int transmitRawCmd(byte[] bytes, PosByteArray posByteArray) throws RemoteException;

    int update(int cardType, int zone, int offset, int opFlag, byte[] bytes) throws RemoteException;

    int verify(int cardType, int zone, int offset, int opFlag, byte[] bytes) throws RemoteException;

    int write(int cardType, int zone, int offset, int opFlag, int spFlag, byte[] bytes) throws RemoteException;

    /**
     * Service-side base class: a subclass implements the interface methods, and onTransact turns
     * each incoming parcel into one of those calls.
     */
    public static abstract class Stub extends Binder implements IPosMemoryCardReaderImpl {
        /**
         * Written as the first item of every request by Proxy and checked by enforceInterface, so
         * both processes must use exactly the same string.
         */
        private static final String DESCRIPTOR = "com.calmeza.pos.sdk.cardreader.IPosMemoryCardReaderImpl";
        /**
         * The switch in onTransact and most Proxy methods use the numeric literals rather than
         * these constants, so renumbering a method means changing the constant, its case label and
         * its Proxy call together.
         */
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
         * Registering this object under DESCRIPTOR lets queryLocalInterface return it in the same
         * process, so asInterface can skip the Proxy and calls run directly.
         */
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null. A binder that is local and of this type is returned as is, and
         * every other binder is wrapped in a new Proxy, so a caller cannot tell from the return
         * type whether calls cross processes.
         */
        public static IPosMemoryCardReaderImpl asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface queryLocalInterface = binder.queryLocalInterface(DESCRIPTOR);
            // The instanceof test stops a local object registered under the same descriptor but of
            // another type from being cast; such a binder is reached through a Proxy instead.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IPosMemoryCardReaderImpl)) {
                return new Proxy(binder);
            }
            return (IPosMemoryCardReaderImpl) queryLocalInterface;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Each case checks the token, reads the arguments in the order the matching Proxy method
         * wrote them, calls the implementation, then writes a no-exception marker and the result.
         * Cases that return data also write a presence flag and a PosByteArray.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // For this code the stub answers with the descriptor string alone, before any token
            // check, and does not reach the switch.
            if (code == 1598968902) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            switch (code) {
                case 1:
                    // Throws if the request's token differs from DESCRIPTOR, so a parcel meant for
                    // another interface never reaches the implementation.
                    data.enforceInterface(DESCRIPTOR);
                    int supportCardType = getSupportCardType();
                    // The marker must come before the result, because the Proxy calls
                    // readException first and only then reads the int.
                    reply.writeNoException();
                    reply.writeInt(supportCardType);
                    return true;
                case 2:
                    data.enforceInterface(DESCRIPTOR);
                    boolean isSupportCardType = isSupportCardType(data.readInt());
                    reply.writeNoException();
                    // The boolean travels as 1 or 0; the Proxy treats any nonzero value as true.
                    reply.writeInt(isSupportCardType ? 1 : 0);
                    return true;
                case 3:
                    data.enforceInterface(DESCRIPTOR);
                    int readInt = data.readInt();
                    // A fresh holder is made here because the caller's array is never sent; the
                    // implementation fills this one and it is written back after the result.
                    PosByteArray posByteArray = new PosByteArray();
                    int open = open(readInt, posByteArray, data.readStrongBinder());
                    reply.writeNoException();
                    reply.writeInt(open);
                    // The flag is always 1 here, and the Proxy copies the array into the caller's
                    // holder only when it reads a nonzero flag, so dropping this line would shift
                    // every later read.
                    reply.writeInt(1);
                    posByteArray.writeToParcel(reply, 1);
                    return true;
                case 4:
                    data.enforceInterface(DESCRIPTOR);
                    int close = close(data.readStrongBinder());
                    reply.writeNoException();
                    reply.writeInt(close);
                    return true;
                case 5:
                    data.enforceInterface(DESCRIPTOR);
                    // Six ints in Proxy order: cardType, zone, offset, length, opFlag, spFlag,
                    // with readInt4 being the length.
                    int readInt2 = data.readInt();
                    int readInt3 = data.readInt();
                    int readInt4 = data.readInt();
                    int readInt5 = data.readInt();
                    int readInt6 = data.readInt();
                    int readInt7 = data.readInt();
                    PosByteArray posByteArray2 = new PosByteArray();
                    int read = read(readInt2, readInt3, readInt4, readInt5, readInt6, readInt7, posByteArray2);
                    reply.writeNoException();
                    reply.writeInt(read);
                    reply.writeInt(1);
                    posByteArray2.writeToParcel(reply, 1);
                    return true;
                case TRANSACTION_write /*6*/:
                    data.enforceInterface(DESCRIPTOR);
                    // Java evaluates the arguments from left to right, so these inline reads take
                    // cardType, zone, offset, opFlag and spFlag, then the byte array, in the order
                    // the Proxy wrote them.
                    int write = write(data.readInt(), data.readInt(), data.readInt(), data.readInt(), data.readInt(), data.createByteArray());
                    reply.writeNoException();
                    reply.writeInt(write);
                    return true;
                case TRANSACTION_verify /*7*/:
                    data.enforceInterface(DESCRIPTOR);
                    // Same inline left-to-right reading as write but with no spFlag, and update
                    // below has the identical layout, so the two differ only by their codes.
                    int verify = verify(data.readInt(), data.readInt(), data.readInt(), data.readInt(), data.createByteArray());
                    reply.writeNoException();
                    reply.writeInt(verify);
                    return true;
                case TRANSACTION_update /*8*/:
                    data.enforceInterface(DESCRIPTOR);
                    int update = update(data.readInt(), data.readInt(), data.readInt(), data.readInt(), data.createByteArray());
                    reply.writeNoException();
                    reply.writeInt(update);
                    return true;
                case TRANSACTION_pac /*9*/:
                    data.enforceInterface(DESCRIPTOR);
                    int readInt8 = data.readInt();
                    int readInt9 = data.readInt();
                    int readInt10 = data.readInt();
                    int readInt11 = data.readInt();
                    PosByteArray posByteArray3 = new PosByteArray();
                    // Four ints, with no length, and the holder comes back through the reply with
                    // the same flag-then-contents layout as open and read.
                    int pac = pac(readInt8, readInt9, readInt10, readInt11, posByteArray3);
                    reply.writeNoException();
                    reply.writeInt(pac);
                    reply.writeInt(1);
                    posByteArray3.writeToParcel(reply, 1);
                    return true;
                case TRANSACTION_status /*10*/:
                    data.enforceInterface(DESCRIPTOR);
                    int status = status();
                    reply.writeNoException();
                    reply.writeInt(status);
                    return true;
                case TRANSACTION_transmitRawCmd /*11*/:
                    data.enforceInterface(DESCRIPTOR);
                    // A null array written by the Proxy arrives here as null and is passed on
                    // unchanged to the implementation.
                    byte[] bytes = data.createByteArray();
                    PosByteArray posByteArray4 = new PosByteArray();
                    int transmitRawCmd = transmitRawCmd(bytes, posByteArray4);
                    reply.writeNoException();
                    reply.writeInt(transmitRawCmd);
                    reply.writeInt(1);
                    posByteArray4.writeToParcel(reply, 1);
                    return true;
                default:
                    // Codes outside those handled above go to Binder's own handling instead of
                    // being treated as an error here.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Client side of a remote service: each method packs its inputs, makes a blocking
         * transaction with flags 0, and unpacks the reply into the return value and any output
         * holder.
         */
        private static class Proxy implements IPosMemoryCardReaderImpl {
            /**
             * Static and shared by every Proxy in the process; it is set once through
             * Stub.setDefaultImpl and used only when transact returns false.
             */
            public static IPosMemoryCardReaderImpl sDefaultImpl;
            private IBinder mRemote;

            Proxy(IBinder binder) {
                this.mRemote = binder;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public int getSupportCardType() throws RemoteException {
                // Both parcels come from the pool and go back to it in finally, so they are
                // recycled even when the fallback returns early or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // A false result from transact sends the call to the default implementation if
                    // one is set. Without one, the code goes on to read the reply as if the call
                    // had succeeded.
                    if (!this.mRemote.transact(1, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getSupportCardType();
                    }
                    // Rethrows an exception recorded in the reply by the service side, so an error
                    // is not mistaken for the int result.
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public boolean isSupportCardType(int cardType) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result = false;
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(cardType);
                    if (!this.mRemote.transact(2, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().isSupportCardType(cardType);
                    }
                    reply.readException();
                    // Any nonzero int counts as true, which matches the 1 or 0 written by the
                    // stub.
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public int open(int cardType, PosByteArray posByteArray, IBinder binder) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(cardType);
                    // Written after cardType because the stub reads the int first and then the
                    // strong binder; posByteArray is deliberately not written.
                    data.writeStrongBinder(binder);
                    if (!this.mRemote.transact(3, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().open(cardType, posByteArray, binder);
                    }
                    reply.readException();
                    int result = reply.readInt();
                    // Reads the presence flag that follows the result. With a zero flag the
                    // caller's holder keeps its earlier contents, and only a nonzero flag makes
                    // readFromParcel overwrite it.
                    if (reply.readInt() != 0) {
                        posByteArray.readFromParcel(reply);
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public int close(IBinder binder) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeStrongBinder(binder);
                    if (!this.mRemote.transact(4, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().close(binder);
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Sends the six ints, in the order the stub's read case expects, and fills
             * posByteArray from the reply when the flag is nonzero.
             */
            public int read(int cardType, int zone, int offset, int length, int opFlag, int spFlag, PosByteArray posByteArray) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(cardType);
                    data.writeInt(zone);
                    data.writeInt(offset);
                    data.writeInt(length);
                    data.writeInt(opFlag);
                    data.writeInt(spFlag);
                    if (!this.mRemote.transact(5, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().read(cardType, zone, offset, length, opFlag, spFlag, posByteArray);
                    }
                    reply.readException();
                    int result = reply.readInt();
                    if (reply.readInt() != 0) {
                        posByteArray.readFromParcel(reply);
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public int write(int cardType, int zone, int offset, int opFlag, int spFlag, byte[] bytes) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(cardType);
                    data.writeInt(zone);
                    data.writeInt(offset);
                    data.writeInt(opFlag);
                    data.writeInt(spFlag);
                    // The array is written last, after all five ints, because the stub's inline
                    // reads take it as the final argument.
                    data.writeByteArray(bytes);
                    if (!this.mRemote.transact(6, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().write(cardType, zone, offset, opFlag, spFlag, bytes);
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public int verify(int cardType, int zone, int offset, int opFlag, byte[] bytes) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(cardType);
                    data.writeInt(zone);
                    data.writeInt(offset);
                    data.writeInt(opFlag);
                    data.writeByteArray(bytes);
                    if (!this.mRemote.transact(7, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().verify(cardType, zone, offset, opFlag, bytes);
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public int update(int cardType, int zone, int offset, int opFlag, byte[] bytes) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(cardType);
                    data.writeInt(zone);
                    data.writeInt(offset);
                    data.writeInt(opFlag);
                    data.writeByteArray(bytes);
                    if (!this.mRemote.transact(8, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().update(cardType, zone, offset, opFlag, bytes);
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public int pac(int cardType, int zone, int offset, int opFlag, PosByteArray posByteArray) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(cardType);
                    data.writeInt(zone);
                    data.writeInt(offset);
                    data.writeInt(opFlag);
                    // Only the four ints are sent; the holder is filled on the way back, as in
                    // read.
                    if (!this.mRemote.transact(9, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().pac(cardType, zone, offset, opFlag, posByteArray);
                    }
                    reply.readException();
                    int result = reply.readInt();
                    if (reply.readInt() != 0) {
                        posByteArray.readFromParcel(reply);
                    }
                    return result;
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
                    // The request holds only the token, and the reply is a bare int with no output
                    // holder.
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
                    // The same code 11 as the literal the stub's switch handles, written here
                    // through the constant.
                    if (!this.mRemote.transact(TRANSACTION_transmitRawCmd, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().transmitRawCmd(bytes, posByteArray);
                    }
                    reply.readException();
                    int result = reply.readInt();
                    if (reply.readInt() != 0) {
                        posByteArray.readFromParcel(reply);
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Returns the same token the stub checks; it is not part of the interface and is not
             * called from the methods shown here.
             */
            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }
        }

        /**
         * Throws if a default is already set, even when impl is null, so the fallback can be
         * installed only once per process. A null impl on the first call returns false and leaves
         * no default set.
         */
        public static boolean setDefaultImpl(IPosMemoryCardReaderImpl impl) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (impl == null) {
                return false;
            } else {
                Proxy.sDefaultImpl = impl;
                return true;
            }
        }

        /**
         * Read by every Proxy method on its fallback path; it is null until setDefaultImpl
         * succeeds.
         */
        public static IPosMemoryCardReaderImpl getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
    }

    /**
     * Does nothing: each method returns 0 or false, asBinder returns null, and output holders are
     * left untouched, so it can be passed to setDefaultImpl as a fallback that has no effect.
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

        public boolean isSupportCardType(int cardType) throws RemoteException {
            return false;
        }

        public int open(int cardType, PosByteArray posByteArray, IBinder binder) throws RemoteException {
            return 0;
        }

        public int pac(int cardType, int zone, int offset, int opFlag, PosByteArray posByteArray) throws RemoteException {
            return 0;
        }

        public int read(int cardType, int zone, int offset, int length, int opFlag, int spFlag, PosByteArray posByteArray) throws RemoteException {
            return 0;
        }

        public int status() throws RemoteException {
            return 0;
        }

        public int transmitRawCmd(byte[] bytes, PosByteArray posByteArray) throws RemoteException {
            return 0;
        }

        public int update(int cardType, int zone, int offset, int opFlag, byte[] bytes) throws RemoteException {
            return 0;
        }

        public int verify(int cardType, int zone, int offset, int opFlag, byte[] bytes) throws RemoteException {
            return 0;
        }

        public int write(int cardType, int zone, int offset, int opFlag, int spFlag, byte[] bytes) throws RemoteException {
            return 0;
        }
    }
}
