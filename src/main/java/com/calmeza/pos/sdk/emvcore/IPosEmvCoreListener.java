/*
 * Defines a Binder callback interface through which an EMV transaction flow reports progress,
 * choices and results to a listener, possibly in another process. When a caller holds a Proxy,
 * each call writes the interface token and its arguments into a Parcel and sends them under a
 * fixed transaction code. The Stub on the receiving side reads them back in the same order and
 * calls the matching method of its subclass. Bundles travel as a 0/1 presence flag followed by the
 * bundle, so null survives the trip. A process-wide default, set at most once, handles calls the
 * remote does not recognise.
 */
package com.calmeza.pos.sdk.emvcore;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public interface IPosEmvCoreListener extends IInterface {
    /**
     * A callback on the process of emv core
     *
     * @param retCode results code: refer to EMV_ macros of {@link PosEmvErrorCode}
     */
    void onEmvProcess(int retCode, Bundle bundle) throws RemoteException;

    /**
     * A callback on the selection of application
     *
     * @param appNames the application name list for selection
     * @param reselect selection policy
     */
    void onSelectApplication(List<String> appNames, boolean reselect) throws RemoteException;

    /**
     * A callback to confirm the data of the card
     *
     * @param cardType the underlying card reader type to be used for the subsequent operation
     * @param cardInfo Parcelable object with the data of the card
     */
    void onConfirmCardInfo(int cardType, Bundle cardInfo) throws RemoteException;

    /**
     * A callback to inform the kernel to be used by the transaction
     *
     * @param kernelType the kernel type of the transaction
     */
    void onKernelType(int kernelType) throws RemoteException;

    /**
     * A callback to start a second card tap.
     */
    void onSecondTapCard() throws RemoteException;

    /**
     * A callback to inform user to PIN
     */
    void onRequestInputPin(Bundle pinbundle) throws RemoteException;

    /**
     * A callback to inform user to do the subsequent operation.
     *
     * @param requstonlineBundle Parcelable object with the data of required merchant to do the online things.
     */
    void onRequestOnlineProcess(Bundle requstonlineBundle) throws RemoteException;

    /**
     * A callback to notify the result of the transaction
     *
     * @param transType transaction type of the transaction
     * @param result    Parcelable object with the result data of the transaction
     */
    void onTransactionResult(int transType, Bundle result) throws RemoteException;

    /**
     * Local class implement
     */
    public static abstract class Stub extends Binder implements IPosEmvCoreListener {
        /**
         * Interface token written first into every request and checked by enforceInterface on
         * receipt; both sides must use the identical string, and asInterface also uses it to find
         * a local object.
         */
        private static final String DESCRIPTOR = "com.calmeza.pos.sdk.emvcore.IPosEmvCoreListener";

        /**
         * Transaction codes identify the method on the wire; caller and receiver must agree on
         * every offset, so inserting or reordering entries breaks calls to a peer that numbers
         * them differently.
         */
        static final int TRANSACTION_onEmvProcess = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_onSelectApplication = (IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_onConfirmCardInfo = (IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_onKernelType = (IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_onSecondTapCard = (IBinder.FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_onRequestInputPin = (IBinder.FIRST_CALL_TRANSACTION + 5);
        static final int TRANSACTION_onRequestOnlineProcess = (IBinder.FIRST_CALL_TRANSACTION + 6);
        static final int TRANSACTION_onTransactionResult = (IBinder.FIRST_CALL_TRANSACTION + 7);

        /**
         * Registering this object under DESCRIPTOR lets queryLocalInterface return it directly, so
         * asInterface skips the Parcel round trip when the listener lives in the caller's process.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Turns a Binder received from elsewhere into a usable listener: null stays null, a local
         * object registered under DESCRIPTOR is returned as is, and anything else is wrapped in a
         * Proxy that marshals each call.
         */
        public static IPosEmvCoreListener asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            } else {
                IInterface iInterface = binder.queryLocalInterface(DESCRIPTOR);
                // A binder from another process has no local interface, so queryLocalInterface
                // returns null and the result is a Proxy.
                return (iInterface == null || !(iInterface instanceof IPosEmvCoreListener)) ? new Proxy(binder) : (IPosEmvCoreListener) iInterface;
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Unpacks one incoming call. Each case first verifies the interface token, then reads
         * arguments in exactly the order the Proxy wrote them, invokes the subclass's method and
         * marks the reply exception-free, so the Proxy's readException returns normally. Returning
         * true tells Binder that the code was handled.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Answers descriptor queries such as IBinder.getInterfaceDescriptor, and does so
                // without a token check.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_onEmvProcess: {
                    data.enforceInterface(DESCRIPTOR);
                    int retCode = data.readInt();
                    Bundle bundle = null;
                    // A leading int says whether a Bundle follows. For example,
                    // Proxy.onEmvProcess(3, null) writes the token, 3 and then 0, so this case
                    // reads 3, sees 0 and passes a null bundle without reading further.
                    if (0 != data.readInt()) {
                        bundle = Bundle.CREATOR.createFromParcel(data);
                    }
                    onEmvProcess(retCode, bundle);
                    reply.writeNoException();
                    return true;
                }// end of onEmvProcess

                case TRANSACTION_onSelectApplication: {
                    data.enforceInterface(DESCRIPTOR);
                    // createStringArrayList yields null when the sender wrote a null list, so
                    // implementations may receive null appNames.
                    List<String> appNames = data.createStringArrayList();
                    // The boolean travels as an int; any nonzero value counts as true, matching
                    // the Proxy's 1/0 encoding.
                    boolean reSelect = (0 != data.readInt());
                    onSelectApplication(appNames, reSelect);
                    reply.writeNoException();
                    return true;
                }// end of onSelectApplication

                case TRANSACTION_onConfirmCardInfo: {
                    data.enforceInterface(DESCRIPTOR);
                    int cardType = data.readInt();
                    Bundle bundle = null;
                    if (0 != data.readInt()) {
                        bundle = Bundle.CREATOR.createFromParcel(data);
                    }
                    onConfirmCardInfo(cardType, bundle);
                    reply.writeNoException();
                    return true;
                }// end of onConfirmCardInfo

                case TRANSACTION_onKernelType: {
                    data.enforceInterface(DESCRIPTOR);
                    int kernelType = data.readInt();
                    onKernelType(kernelType);
                    reply.writeNoException();
                    return true;
                }// end of onKernelType

                // Carries no arguments, yet the token is still checked, so a request written for a
                // different interface is rejected.
                case TRANSACTION_onSecondTapCard: {
                    data.enforceInterface(DESCRIPTOR);
                    onSecondTapCard();
                    reply.writeNoException();
                    return true;
                }// end of onSecondTapCard

                case TRANSACTION_onRequestInputPin: {
                    data.enforceInterface(DESCRIPTOR);
                    Bundle bundle = null;
                    if(0 != data.readInt()) {
                        bundle = Bundle.CREATOR.createFromParcel(data);
                    }
                    onRequestInputPin(bundle);
                    reply.writeNoException();
                    return true;
                }// end of onRequestInputPin

                case TRANSACTION_onRequestOnlineProcess: {
                    data.enforceInterface(DESCRIPTOR);
                    Bundle bundle = null;
                    if(0 != data.readInt()) {
                        bundle = Bundle.CREATOR.createFromParcel(data);
                    }
                    onRequestOnlineProcess(bundle);
                    reply.writeNoException();
                    return true;
                }// end of onRequestOnlineProcess

                case TRANSACTION_onTransactionResult: {
                    data.enforceInterface(DESCRIPTOR);
                    int transType = data.readInt();

                    Bundle transResult = null;
                    if (0 != data.readInt()) {
                        transResult = Bundle.CREATOR.createFromParcel(data);
                    }
                    onTransactionResult(transType, transResult);
                    reply.writeNoException();
                    return true;
                }// end of onTransactionResult

            }// end of switch
            // Codes not listed above go to Binder's default handling, which covers its own
            // reserved codes and reports the rest as unhandled, making the Proxy's transact return
            // false.
            return super.onTransact(code, data, reply, flags);
        }// end of onTransact

        private static class Proxy implements IPosEmvCoreListener {
            /**
             * Process-wide fallback listener, shared by every Proxy instance and written only
             * through setDefaultImpl.
             */
            public static IPosEmvCoreListener sDefaultImpl;
            /**
             * Receives every marshalled call; asBinder also hands it back, so the listener can be
             * passed on again.
             */
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void onEmvProcess(int retCode, Bundle bundle) throws RemoteException {
                // Parcels come from a pool and must be returned; the finally block recycles both
                // even when transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(retCode);
                    // Writes the presence flag the Stub reads: 1 followed by the bundle, or 0
                    // alone.
                    if (null != bundle) {
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // transact returns false when the receiver did not handle the code. Only then,
                    // and only if a default is registered, is the call replayed locally on the
                    // default, and reading the reply is skipped.
                    boolean status = mRemote.transact(TRANSACTION_onEmvProcess, data, reply, 0);
                    if (!status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onEmvProcess(retCode, bundle);
                        return;
                    }
                    // Rethrows an exception that the receiving side recorded in the reply; after
                    // the Stub's writeNoException it returns quietly.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }// end of onEmvProcess

            @Override
            public void onSelectApplication(List<String> appNames, boolean reSelect) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // writeStringList accepts null and encodes it so that the Stub rebuilds null.
                    data.writeStringList(appNames);
                    // Encodes the flag as 1 or 0 for the Stub's nonzero test.
                    data.writeInt(reSelect ? 1 : 0);
                    boolean status = mRemote.transact(TRANSACTION_onSelectApplication, data, reply, 0);
                    if (!status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onSelectApplication(appNames, reSelect);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }// end of onSelectApplication

            @Override
            public void onConfirmCardInfo(int cardType, Bundle cardInfo) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(cardType);
                    if (null != cardInfo) {
                        data.writeInt(1);
                        cardInfo.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    boolean status = mRemote.transact(TRANSACTION_onConfirmCardInfo, data, reply, 0);
                    if (!status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onConfirmCardInfo(cardType, cardInfo);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }// end of onConfirmCardInfo

            @Override
            public void onKernelType(int kernelType) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(kernelType);
                    boolean status = mRemote.transact(TRANSACTION_onKernelType, data, reply, 0);
                    if (!status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onKernelType(kernelType);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onSecondTapCard() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Only the token is written, matching the Stub case that reads nothing more.
                    boolean status = mRemote.transact(TRANSACTION_onSecondTapCard, data, reply, 0);
                    if (!status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onSecondTapCard();
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onRequestInputPin(Bundle pinbundle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if(null != pinbundle) {
                        data.writeInt(1);
                        pinbundle.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    boolean status = mRemote.transact(TRANSACTION_onRequestInputPin, data, reply, 0);
                    if(!status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onRequestInputPin(pinbundle);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onRequestOnlineProcess(Bundle requstonlineBundle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if(null != requstonlineBundle) {
                        data.writeInt(1);
                        requstonlineBundle.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    boolean status = mRemote.transact(TRANSACTION_onRequestOnlineProcess, data, reply, 0);
                    if(!status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onRequestOnlineProcess(requstonlineBundle);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onTransactionResult(int transType, Bundle result) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(transType);
                    if (null != result) {
                        data.writeInt(1);
                        result.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    boolean status = mRemote.transact(TRANSACTION_onTransactionResult, data, reply, 0);
                    if (!status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onTransactionResult(transType, result);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Gives the descriptor locally, without a remote call.
             */
            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }
        }// end of proxy

        /**
         * Registers the fallback for Proxy calls the remote does not handle. A null impl is
         * ignored and returns false, and a first non-null impl is stored and returns true. Any
         * call made after a default is stored throws IllegalStateException, even a call with null.
         */
        public static boolean setDefaultImpl(IPosEmvCoreListener impl) {
            if(Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if(null != impl) {
                Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }//end of setDefaultImpl

        /**
         * Returns the registered fallback, or null when none was set; Proxy methods consult it on
         * each unhandled call.
         */
        public static IPosEmvCoreListener getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
    }// end of Stub

    /**
     * No-op listener whose methods ignore their arguments. asBinder returns null because no Binder
     * backs it, so it suits setDefaultImpl or purely local use, and there is nothing to send to
     * another process.
     */
    class Default implements IPosEmvCoreListener {
        @Override
        public void onEmvProcess(int retCode, Bundle bundle) throws RemoteException {
            /**
             * stub
             */
        }// end of onEmvProcess

        @Override
        public void onSelectApplication(List<String> appNames, boolean reSelect) throws RemoteException {
            /**
             * stub
             */
        }// end of onSelectApplication

        @Override
        public void onConfirmCardInfo(int cardType, Bundle cardInfo) throws RemoteException {
            /**
             * stub
             */
        }// end of onConfirmCardInfo

        @Override
        public void onKernelType(int kernelType) throws RemoteException {
            /**
             * stub
             */
        }// end of onKernelType

        @Override
        public void onSecondTapCard() throws RemoteException {
            /**
             * stub
             */
        }// end of onSecondTapCard

        @Override
        public void onRequestInputPin(Bundle pinbundle) throws RemoteException {
            /**
             * stub
             */
        }// end of onRequestInputPin

        @Override
        public void onRequestOnlineProcess(Bundle requstonlineBundle) throws RemoteException {
            /**
             * stub
             */
        }// end of onRequestOnlineProcess

        @Override
        public void onTransactionResult(int transType, Bundle result) throws RemoteException {
            /**
             * stub
             */
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }// end of Default
}// end of IPosEmvCoreListener
