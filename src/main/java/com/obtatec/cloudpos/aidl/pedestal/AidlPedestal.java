/*
 * Defines a two-call binder contract for a pedestal: a query that returns whether it is coupled,
 * and a call that returns the serial manager as a raw binder. The nested Stub is the service-side
 * base. It unpacks each incoming transaction and calls the implementation. Its private Proxy is
 * the client side. It packs each call into a Parcel and sends it through the remote binder. Both
 * sides must agree on the descriptor string, the transaction codes and the order of values in each
 * Parcel.
 */
package com.obtatec.cloudpos.aidl.pedestal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface AidlPedestal extends IInterface {
    /**
     * Is already inserted?
     *
     * @return true if inserted.
     * @throws RemoteException if RPC fail.
     */
    boolean isCoupled() throws RemoteException;

    /*
     * Get SerialManager object.
     *
     * @return SerialManager Object.
     * @throws RemoteException if RPC fail.
     */
    IBinder getSerialManager() throws RemoteException;

    public static abstract class Stub extends Binder implements AidlPedestal {
        private static final String DESCRIPTOR = "com.obtatec.cloudpos.aidl.pedestal.AidlPedestal";
        /**
         * Stub and Proxy share these transaction codes, so renumbering one side alone makes calls
         * land on the wrong method.
         */
        static final int TRANSACTION_isCoupled = 1;
        static final int TRANSACTION_getSerialManager = 2;

        public Stub() {
            // Registering under DESCRIPTOR lets queryLocalInterface find this object, so an
            // in-process caller of asInterface gets it directly.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder and the local object itself when the binder lives in this
         * process. Otherwise it returns a new Proxy wrapping the binder.
         */
        public static AidlPedestal asInterface(IBinder obj) {
            if (obj == null) return null;
            IInterface iIn = obj.queryLocalInterface(DESCRIPTOR);
            if (iIn != null && iIn instanceof AidlPedestal) {
                return (AidlPedestal) iIn;
            }
            return new AidlPedestal.Stub.Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_isCoupled:
                    // Throws a SecurityException when the token the Proxy wrote does not match
                    // DESCRIPTOR.
                    data.enforceInterface(DESCRIPTOR);
                    boolean result = isCoupled();
                    // The status header is written before the value because the Proxy calls
                    // readException before reading the result.
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                case TRANSACTION_getSerialManager:
                    data.enforceInterface(DESCRIPTOR);
                    IBinder iBinderResult = getSerialManager();
                    reply.writeNoException();
                    reply.writeStrongBinder(iBinderResult);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements AidlPedestal {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public boolean isCoupled() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_isCoupled, data, reply, 0);
                    reply.readException();
                    // Decodes the 1 or 0 written by onTransact; any nonzero int counts as true.
                    result = 0 != reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            @Override
            public IBinder getSerialManager() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                IBinder _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_getSerialManager, data, reply, 0);
                    reply.readException();
                    // A null binder written by the service reads back as null. Turning the binder
                    // into a typed interface is left to the caller.
                    _result = reply.readStrongBinder();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }
        }
    }

}
