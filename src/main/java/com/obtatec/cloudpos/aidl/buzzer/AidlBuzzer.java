/*
 * Binder interface for a remote buzzer with beep and stopBeep. A client passes the IBinder it
 * receives to Stub.asInterface and gets either the service object itself, when it is in the same
 * process, or a Proxy. The Proxy writes the arguments into a Parcel and sends them under a
 * transaction code. On the service side, Stub.onTransact reads them in the same order, calls the
 * implementation and writes the result back. Both sides must agree on the descriptor, the codes
 * and the argument order.
 */
package com.obtatec.cloudpos.aidl.buzzer;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * AidlBuzzer
 * <p>
 * 蜂鸣器.
 */
public interface AidlBuzzer extends IInterface {

    abstract class Stub extends Binder implements AidlBuzzer {

        /**
         * The proxy writes this descriptor first and enforceInterface checks it, so changing it on
         * one side only makes every call fail.
         */
        private static final String DESCRIPTOR = "com.obtatec.cloudpos.aidl.buzzer.AidlBuzzer";
        /**
         * These codes are part of the wire format and must match on the client and service sides.
         */
        static final int TRANSACTION_beep = 1;
        static final int TRANSACTION_stopBeep = 2;

        public Stub() {
            // Registers this object under the descriptor so queryLocalInterface can return it to
            // in-process callers without marshalling.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static AidlBuzzer asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
                // A local match is used directly; any other binder is wrapped in a Proxy that goes
                // through transact.
                return iin != null && iin instanceof AidlBuzzer ? (AidlBuzzer) iin : new Proxy(obj);
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Answers a descriptor query without checking an interface token.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_beep: {
                    data.enforceInterface(DESCRIPTOR);
                    // Reads hz and then duration, in the order Proxy.beep writes them; the boolean
                    // goes back as 1 or 0 after the no-exception marker.
                    int hz = data.readInt();
                    int duration = data.readInt();
                    boolean result = this.beep(hz, duration);
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_stopBeep: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean result = this.stopBeep();
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
            }
            // Other codes go to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements AidlBuzzer {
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
            public boolean beep(int hz, int duration) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(hz);
                    data.writeInt(duration);
                    // Flags 0 makes a blocking call that waits for the reply; readException
                    // rethrows any exception the service sent back before the result is read.
                    mRemote.transact(Stub.TRANSACTION_beep, data, reply, 0);
                    reply.readException();
                    _result = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public boolean stopBeep() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_stopBeep, data, reply, 0);
                    reply.readException();
                    _result = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }
        }
    }

    /**
     * 指定频率,指定时间.
     *
     * @param hz       频率
     * @param duration 时间
     * @return boolean 是否成功.
     */
    boolean beep(int hz, int duration) throws RemoteException;

    /**
     * 停止蜂鸣
     *
     * @return boolean 是否成功
     */
    boolean stopBeep() throws RemoteException;
}
