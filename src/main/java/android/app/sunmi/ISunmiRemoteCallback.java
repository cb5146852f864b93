/*
 * Carries one optional Bundle from one process to another as a one-way Binder call. A caller wraps
 * an IBinder with Stub.asInterface and gets either the object in its own process or a Proxy.
 * Proxy.sendResult writes the interface token, a presence flag and the Bundle into a Parcel, then
 * sends it without waiting for a reply. On the receiving side, Stub.onTransact checks the token,
 * rebuilds the Bundle and calls the local sendResult. A process-wide fallback, set once through
 * setDefaultImpl, takes the call when the transaction reports failure.
 */
package android.app.sunmi;

public interface ISunmiRemoteCallback extends android.os.IInterface {

    void sendResult(android.os.Bundle bundle) throws android.os.RemoteException;

    /**
     * Receivers extend Stub and implement sendResult. The constructor registers this object under
     * DESCRIPTOR so that queryLocalInterface finds it within the same process.
     */
    public static abstract class Stub extends android.os.Binder implements android.app.sunmi.ISunmiRemoteCallback {
        private static final java.lang.String DESCRIPTOR = "android.app.sunmi.ISunmiRemoteCallback";
        /**
         * Numbering starts at FIRST_CALL_TRANSACTION so this code stays clear of system codes such
         * as INTERFACE_TRANSACTION, which is handled below.
         */
        static final int TRANSACTION_sendResult = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder. If the binder lives in this process it returns the same
         * object, so no parceling happens; otherwise it returns a new Proxy over the remote
         * binder.
         */
        public static android.app.sunmi.ISunmiRemoteCallback asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof android.app.sunmi.ISunmiRemoteCallback))) {
                return ((android.app.sunmi.ISunmiRemoteCallback)iin);
            }
            return new android.app.sunmi.ISunmiRemoteCallback.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            switch (code) {
                // Answers descriptor queries so a peer can learn which interface this binder
                // implements.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_sendResult: {
                    // Rejects parcels whose leading token is not DESCRIPTOR; the Proxy writes that
                    // token first.
                    data.enforceInterface(DESCRIPTOR);
                    android.os.Bundle _arg0;
                    // Reads the presence flag the Proxy writes: 0 means the caller passed null,
                    // and any other value means a Bundle follows. Nothing goes into reply because
                    // the call is one-way.
                    if ((0 != data.readInt())) {
                        _arg0 = android.os.Bundle.CREATOR.createFromParcel(data);
                    }
                    else {
                        _arg0 = null;
                    }
                    this.sendResult(_arg0);
                    return true;
                }
                default: {
                    // Codes not handled here fall through to Binder's own handling.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements android.app.sunmi.ISunmiRemoteCallback {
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
            public void sendResult(android.os.Bundle bundle) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((bundle != null)) {
                        _data.writeInt(1);
                        bundle.writeToParcel(_data, 0);
                    }
                    else {
                        _data.writeInt(0);
                    }
                    // FLAG_ONEWAY makes transact return without waiting for the receiver. That is
                    // why reply is null and why exceptions thrown by the remote sendResult never
                    // reach this caller.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_sendResult, _data, null, android.os.IBinder.FLAG_ONEWAY);
                    // When transact returns false and a fallback is registered, the same bundle
                    // goes to it instead. The finally block still recycles the parcel.
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().sendResult(bundle);
                        return;
                    }
                }
                finally {
                    // Returns the pooled parcel on every path, including when the fallback throws.
                    _data.recycle();
                }
            }

            /**
             * Static, so one fallback is shared by every proxy in the process.
             */
            public static android.app.sunmi.ISunmiRemoteCallback sDefaultImpl;
        }

        /**
         * Accepts a fallback only once: a call after a non-null set throws IllegalStateException.
         * Passing null leaves the slot empty and returns false.
         */
        public static boolean setDefaultImpl(android.app.sunmi.ISunmiRemoteCallback impl) {
            if (Stub.Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (impl != null) {
                Stub.Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static android.app.sunmi.ISunmiRemoteCallback getDefaultImpl() {
            return Stub.Proxy.sDefaultImpl;
        }

    }

    /**
     * Does nothing on sendResult and returns a null binder, so it is usable only inside the
     * process.
     */
    class Default implements android.app.sunmi.ISunmiRemoteCallback {
        @Override
        public void sendResult(android.os.Bundle bundle) throws android.os.RemoteException {}

        @Override
        public android.os.IBinder asBinder() {
            return null;
        }
    }
}
