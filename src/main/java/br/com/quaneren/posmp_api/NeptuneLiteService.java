/*
 * Binder interface to a remote service that answers whether a package is allowed and an access
 * check on two integers. Stub.asInterface returns the local implementation when the binder lives
 * in this process. Otherwise it wraps the binder in Proxy2, which writes each call into a Parcel,
 * transacts it by code and reads back a boolean.
 */
package br.com.quaneren.posmp_api;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface NeptuneLiteService extends IInterface {
    boolean checkAccess(int first, int second) throws RemoteException;

    boolean isPackageAllowed(String packageName) throws RemoteException;

    abstract class Stub extends Binder implements NeptuneLiteService {

        /**
         * Client-side proxy that holds only the remote binder.
         */
        private static class Proxy2 implements NeptuneLiteService {
            private IBinder remote;

            Proxy2(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public boolean isPackageAllowed(String packageName) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                boolean result;
                try {
                    data.writeInterfaceToken("com.pax.neptunelite.serviceinterface.NeptuneLiteProvider");
                    data.writeString(packageName);
                    // Transaction code 2 selects isPackageAllowed; the token and the package name
                    // are written in the order the service reads them.
                    this.remote.transact(2, data, reply, 0);
                    // readException rethrows any exception the service reported before the result
                    // is read; a nonzero int means true.
                    reply.readException();
                    result = reply.readInt() != 0;
                } finally {
                    // The parcels are recycled in finally, so they are returned even when transact
                    // or readException throws.
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            @Override
            public boolean checkAccess(int first, int second) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                boolean result;
                try {
                    data.writeInterfaceToken("com.pax.neptunelite.serviceinterface.NeptuneLiteProvider");
                    data.writeInt(first);
                    data.writeInt(second);
                    // Transaction code 1 selects checkAccess, with the two ints written in
                    // parameter order.
                    this.remote.transact(1, data, reply, 0);
                    reply.readException();
                    result = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }
        }

        public static NeptuneLiteService asInterface(IBinder remote) {
            // Uses the same descriptor string as the proxy's token; a match means the binder is
            // in-process and is used directly.
            IInterface localInterface = remote.queryLocalInterface("com.pax.neptunelite.serviceinterface.NeptuneLiteProvider");
            if (localInterface != null && localInterface instanceof NeptuneLiteService) {
                return (NeptuneLiteService)localInterface;
            } else {
                return new Proxy2(remote);
            }
        }
    }
}
