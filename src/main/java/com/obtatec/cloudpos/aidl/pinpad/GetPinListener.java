/*
 * Defines the callback contract that delivers PIN entry events across processes. The events are
 * each key press with its index and current input string, an error code, the confirmed PIN block
 * as bytes, a cancel key press, a stop of the PIN process, and a timeout. The receiving side
 * implements Stub. The side that raises events gets a Proxy from asInterface and calls its
 * methods. Each call sends one transaction and waits for the listener to return. None of the
 * callbacks returns a value, so each reply carries only the exception status.
 */
package com.obtatec.cloudpos.aidl.pinpad;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface GetPinListener extends IInterface {
    /**
     * PinPad key input listener
     *
     * @param index    index of input key
     * @param inputStr string of current input char
     * @throws RemoteException if RPC transfer failed
     */
    void onInputKey(int index, String inputStr) throws RemoteException;

    /**
     * PinPad error listener
     *
     * @param errCode error code of PinPad error when input pin
     * @throws RemoteException if RPC transfer failed
     */
    void onError(int errCode) throws RemoteException;

    /**
     * PinPad confirm input listener
     *
     * @param temperPinBlock pin block value of the confirmed input
     * @throws RemoteException if RPC transfer failed
     */
    void onConfirmInput(byte[] temperPinBlock) throws RemoteException;

    /**
     * PinPad cancel key click listener
     *
     * @throws RemoteException If RPC fail.
     */
    void onCancelKeyPress() throws RemoteException;

    /**
     * PinPad stop pin process listener
     *
     * @throws RemoteException If RPC fail.
     */
    void onStopGetPin() throws RemoteException;

    /**
     * PinPad time out listener
     *
     * @throws RemoteException If RPC fail.
     */
    void onTimeout() throws RemoteException;


    public static abstract class Stub extends Binder implements GetPinListener {
        private static final String DESCRIPTOR = "com.obtatec.cloudpos.aidl.pinpad.GetPinListener";
        static final int TRANSACTION_onInputKey = 1;
        static final int TRANSACTION_onError = 2;
        static final int TRANSACTION_onConfirmInput = 3;
        static final int TRANSACTION_onCancelKeyPress = 4;
        static final int TRANSACTION_onStopGetPin = 5;
        /**
         * Codes 1 to 6 follow the declaration order of the six callbacks, and the Proxy and Stub
         * must use the same numbers.
         */
        static final int TRANSACTION_onTimeout = 6;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * A listener implemented in the same process is returned as is, so its callbacks run as
         * plain method calls on the caller's thread instead of going through the binder.
         */
        public static GetPinListener asInterface(IBinder obj) {
            if (obj == null) return null;
            IInterface iIn = obj.queryLocalInterface(DESCRIPTOR);
            if (iIn != null && iIn instanceof GetPinListener) {
                return (GetPinListener) iIn;
            }
            return new GetPinListener.Stub.Proxy(obj);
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
                case TRANSACTION_onInputKey:
                    data.enforceInterface(DESCRIPTOR);
                    // Arguments are read in the order the Proxy wrote them: the int index first,
                    // then the string. Swapping the reads would misparse the Parcel.
                    int index = data.readInt();
                    String inpuStr = data.readString();
                    onInputKey(index, inpuStr);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onError:
                    data.enforceInterface(DESCRIPTOR);
                    int errCode = data.readInt();
                    onError(errCode);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onConfirmInput:
                    data.enforceInterface(DESCRIPTOR);
                    // createByteArray reads a length and then the bytes. A null array sent by the
                    // Proxy arrives as null, so onConfirmInput implementations must accept null.
                    byte[] temperPinBlock = data.createByteArray();
                    onConfirmInput(temperPinBlock);

                    // Although there is no result, this status header lets readException in the
                    // Proxy confirm that the callback finished.
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onCancelKeyPress:
                    // Callbacks without arguments still check the token before they run.
                    data.enforceInterface(DESCRIPTOR);
                    onCancelKeyPress();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onStopGetPin:
                    data.enforceInterface(DESCRIPTOR);
                    onStopGetPin();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onTimeout:
                    data.enforceInterface(DESCRIPTOR);
                    onTimeout();
                    reply.writeNoException();
                    return true;
                default:
                    // A code outside 1 to 6 goes to Binder's default handling and triggers no
                    // callback.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements GetPinListener {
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
            public void onInputKey(int index, String inputStr) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(index);
                    data.writeString(inputStr);
                    // Flag 0 makes the call block until the listener's onInputKey returns, so a
                    // slow listener holds up the thread that reports keys.
                    mRemote.transact(TRANSACTION_onInputKey, data, reply, 0);
                    // Rethrows on this side any exception that the listener side recorded in the
                    // reply.
                    reply.readException();
                } finally {
                    // Both Parcels are recycled on every path, including when transact throws a
                    // RemoteException.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onError(int errCode) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(errCode);
                    mRemote.transact(TRANSACTION_onError, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onConfirmInput(byte[] temperPinBlock) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Writes the length before the bytes; a null array is written as length -1.
                    data.writeByteArray(temperPinBlock);
                    mRemote.transact(TRANSACTION_onConfirmInput, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onCancelKeyPress() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_onCancelKeyPress, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onStopGetPin() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_onStopGetPin, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onTimeout() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_onTimeout, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

}
