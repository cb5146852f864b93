/*
 * Defines a binder contract for listing and fetching a pedestal's serial ports: a count, the list
 * of port names, and a lookup that returns one port by name as a raw binder. On the service side,
 * the Stub reads each incoming transaction, calls the implementation and writes the result. On the
 * client side, the private Proxy writes the interface token and any argument, sends the
 * transaction and reads the reply. Each call is its own round trip, and this code keeps no state
 * between calls.
 */
package com.obtatec.cloudpos.aidl.pedestal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public interface AidlPedestalSerialManager extends IInterface {
    /**
     * Get count of pedestal serialport object.
     *
     * @return count of serialports.
     * @throws RemoteException If RPC fail.
     */
    int getCount() throws RemoteException;

    /**
     * Get the name list of pedestal serialports.
     *
     * @return names of serialports.
     * @throws RemoteException If RPC fail.
     */
    List<String> enumSerialports() throws RemoteException;

    /**
     * Get pedestal serialport object.
     *
     * @param name name of serialport.
     * @return serialport object as binder.
     * @throws RemoteException If RPC fail.
     */
    IBinder getSerialport(String name) throws RemoteException;


    public static abstract class Stub extends Binder implements AidlPedestalSerialManager {
        private static final String DESCRIPTOR = "com.obtatec.cloudpos.aidl.pedestal.AidlPedestalSerialManager";
        /**
         * Codes 1 to 3 must match the Proxy; a mismatch sends calls to the wrong method or to
         * super.onTransact.
         */
        static final int TRANSACTION_getCount = 1;
        static final int TRANSACTION_enumSerialports = 2;
        static final int TRANSACTION_getSerialport = 3;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, the object itself when it is in this process, and
         * otherwise a Proxy over the binder.
         */
        public static AidlPedestalSerialManager asInterface(IBinder obj) {
            if (obj == null) return null;
            IInterface iIn = obj.queryLocalInterface(DESCRIPTOR);
            if (iIn != null && iIn instanceof AidlPedestalSerialManager) {
                return (AidlPedestalSerialManager) iIn;
            }
            return new AidlPedestalSerialManager.Stub.Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            switch (code) {
                // Answers a descriptor query from the remote side without calling the
                // implementation.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_getCount:
                    data.enforceInterface(DESCRIPTOR);
                    int countResult = getCount();
                    reply.writeNoException();
                    reply.writeInt(countResult);
                    return true;
                case TRANSACTION_enumSerialports:
                    data.enforceInterface(DESCRIPTOR);
                    List<String> listResult = enumSerialports();
                    reply.writeNoException();
                    // A null list is written with length -1, and createStringArrayList in the
                    // Proxy turns it back into null, so callers must handle null as well as an
                    // empty list.
                    reply.writeStringList(listResult);
                    return true;
                case TRANSACTION_getSerialport:
                    data.enforceInterface(DESCRIPTOR);
                    // The name is read right after the token, in the order the Proxy writes it; a
                    // null name sent by the Proxy arrives here as null.
                    String name = data.readString();
                    IBinder binderResult = getSerialport(name);
                    reply.writeNoException();
                    reply.writeStrongBinder(binderResult);
                    return true;
                default:
                    // Codes other than those above go to Binder's default handling, so no
                    // implementation method runs for them.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements AidlPedestalSerialManager {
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
            public int getCount() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Flag 0 makes this a two-way call that blocks until the service replies.
                    mRemote.transact(TRANSACTION_getCount, data, reply, 0);
                    reply.readException();
                    result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            @Override
            public List<String> enumSerialports() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                List<String> result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_enumSerialports, data, reply, 0);
                    reply.readException();
                    // Builds a new ArrayList from the reply, or null if the service sent a null
                    // list.
                    result = reply.createStringArrayList();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            @Override
            public IBinder getSerialport(String name) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                IBinder _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The argument follows the token, and onTransact reads them in that same
                    // order.
                    data.writeString(name);
                    mRemote.transact(TRANSACTION_getSerialport, data, reply, 0);
                    reply.readException();
                    // A null binder from the service reads back as null, so callers should check
                    // the result before using it.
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
