/*
 * Binder interface through which a client reaches seven sub-module interfaces of one service, each
 * returned as its own binder object. On the service side, Stub maps transaction codes 1 to 7 to
 * the abstract getters and writes each result back as a binder. On the client side, Proxy sends
 * the matching code, reads that binder back and wraps it with the module's own Stub.asInterface. A
 * static fallback implementation, set once through setDefaultImpl, answers a Proxy call whose
 * transact returns false. Default is an implementation whose every method returns null.
 */
package com.dorvafen.spiralis.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.dorvafen.spiralis.service.commmanager.ISPCommManager;
import com.dorvafen.spiralis.service.deviceinfo.ISPDeviceInfo;
import com.dorvafen.spiralis.service.network.ISPNetWork;
import com.dorvafen.spiralis.service.pedmanager.ISPPed;
import com.dorvafen.spiralis.service.phonemanager.ISPPhonemanager;
import com.dorvafen.spiralis.service.printermanager.ISPPrinterManager;
import com.dorvafen.spiralis.service.sys.ISPSys;

/**
 * Spiralis Main Service Access
 */
public interface ISpiralisService extends IInterface {
    /**
     * Service-side base: a subclass implements the seven getters, and incoming transactions reach
     * them through onTransact.
     */
    public static abstract class Stub extends Binder implements ISpiralisService {
        /**
         * Must equal the token Proxy writes with writeInterfaceToken and the one enforceInterface
         * checks. The constructor repeats this text as a literal, so the two must change together.
         */
        private static final String DESCRIPTOR = "com.dorvafen.spiralis.service.ISpiralisService";
        /**
         * Transaction codes shared by Stub and Proxy. Both sides must agree on every number, or a
         * call lands on the wrong getter or on Binder's default handling.
         */
        public static final int TRANSACTION_getSys = 1;
        public static final int TRANSACTION_getPhonemanager = 2;
        public static final int TRANSACTION_getCommManager = 3;
        public static final int TRANSACTION_getPrinterManager = 4;
        public static final int TRANSACTION_getDeviceInfo = 5;
        public static final int TRANSACTION_getNetWork = 6;
        public static final int TRANSACTION_getPed = 7;

        public Stub() {
            // Registers this object under the descriptor, so queryLocalInterface on this binder in
            // the same process returns it directly.
            this.attachInterface(this, "com.dorvafen.spiralis.service.ISpiralisService");
        }

        /**
         * Cast an IBinder object into an ISpiralisService interface, generating
         * a proxy if needed.
         */
        public static ISpiralisService asInterface(android.os.IBinder binder) {
            // A null binder gives a null interface rather than a Proxy around null.
            if (binder == null) {
                return null;
            }
            // In the service's own process the binder is the Stub itself, so calls go straight to
            // it without parcels.
            IInterface iin = binder.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof ISpiralisService) {
                return (ISpiralisService) iin;
            }
            // For a remote binder, a new Proxy is built on every call; nothing is cached.
            return new Proxy(binder);
        }

        public static ISpiralisService getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * Set-once: only the first non-null impl is stored. For example, setDefaultImpl(a) returns
         * true, a later setDefaultImpl(b) returns false and a stays, and passing null always
         * returns false.
         */
        public static boolean setDefaultImpl(ISpiralisService impl) {
            if (Proxy.sDefaultImpl == null && impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        @Override
        public android.os.IBinder asBinder() {
            // The Stub is itself the Binder, so it is handed out as-is.
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Each case below reads the same way: check the token, call the getter, write the
            // status, then write the result binder.
            switch (code) {
                // Answers a descriptor query without enforceInterface, since that query carries no
                // token.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return (true);
                }
                case TRANSACTION_getSys: {
                    // Reads the token Proxy wrote first and throws SecurityException if it names
                    // another interface.
                    data.enforceInterface(DESCRIPTOR);
                    ISPSys _result = this.getSys();
                    // The status header must precede the result, because Proxy calls readException
                    // before readStrongBinder.
                    reply.writeNoException();
                    // A null module travels as a null binder instead of failing the call.
                    reply.writeStrongBinder((((_result != null)) ? (_result.asBinder()) : (null)));
                    return (true);
                }
                case TRANSACTION_getPhonemanager: {
                    data.enforceInterface(DESCRIPTOR);
                    ISPPhonemanager _result = this.getPhonemanager();
                    reply.writeNoException();
                    reply.writeStrongBinder((((_result != null)) ? (_result.asBinder()) : (null)));
                    return (true);
                }
                case TRANSACTION_getCommManager: {
                    data.enforceInterface(DESCRIPTOR);
                    ISPCommManager _result = this.getCommManager();
                    reply.writeNoException();
                    reply.writeStrongBinder((((_result != null)) ? (_result.asBinder()) : (null)));
                    return (true);
                }
                case TRANSACTION_getPrinterManager: {
                    data.enforceInterface(DESCRIPTOR);
                    ISPPrinterManager _result = this.getPrinterManager();
                    reply.writeNoException();
                    reply.writeStrongBinder((((_result != null)) ? (_result.asBinder()) : (null)));
                    return (true);
                }
                case TRANSACTION_getDeviceInfo: {
                    data.enforceInterface(DESCRIPTOR);
                    ISPDeviceInfo _result = this.getDeviceInfo();
                    reply.writeNoException();
                    reply.writeStrongBinder((((_result != null)) ? (_result.asBinder()) : (null)));
                    return (true);
                }
                case TRANSACTION_getNetWork: {
                    data.enforceInterface(DESCRIPTOR);
                    ISPNetWork _result = this.getNetWork();
                    reply.writeNoException();
                    reply.writeStrongBinder((((_result != null)) ? (_result.asBinder()) : (null)));
                    return (true);
                }
                case TRANSACTION_getPed: {
                    data.enforceInterface(DESCRIPTOR);
                    ISPPed _result = this.getPed();
                    reply.writeNoException();
                    reply.writeStrongBinder((((_result != null)) ? (_result.asBinder()) : (null)));
                    return (true);
                }
            }
            // Codes outside this interface's set fall through to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Client-side wrapper around a remote binder. Every getter follows the steps shown in
         * getSys and differs only in its transaction code and the module Stub used to wrap the
         * result.
         */
        public static class Proxy implements ISpiralisService {
            /**
             * Static, so one fallback is shared by every Proxy instance; it is written only
             * through Stub.setDefaultImpl.
             */
            public static ISpiralisService sDefaultImpl;
            /**
             * Remote service binder that every transact call goes through.
             */
            private IBinder mRemote;

            public Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                // Returns the remote binder, not this wrapper, so the same service can be passed
                // on or compared.
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public ISPSys getSys() throws RemoteException {
                // Both parcels come from the platform pool and go back in the finally block, on
                // normal return, on the fallback return and on an exception.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                ISPSys _result;
                try {
                    // The token must be written before any other data, since Stub's
                    // enforceInterface reads it first.
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Flags 0 make this a two-way call that waits for the reply.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_getSys, _data, _reply, 0);
                    // A false transact result is handed to the fallback only when one is set;
                    // otherwise the code goes on to read the reply.
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().getSys();
                    }
                    // Consumes the status header Stub writes, or rethrows an exception the service
                    // reported in the reply.
                    _reply.readException();
                    // Wraps the returned binder as an ISPSys, giving a local object or a proxy
                    // depending on where the module lives.
                    _result = ISPSys.Stub.asInterface(_reply.readStrongBinder());
                } finally {
                    // Runs even after the early fallback return inside try, so no parcel leaks.
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public ISPPhonemanager getPhonemanager() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                ISPPhonemanager _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Code 2; otherwise identical to getSys.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_getPhonemanager, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().getPhonemanager();
                    }
                    _reply.readException();
                    _result = ISPPhonemanager.Stub.asInterface(_reply.readStrongBinder());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public ISPCommManager getCommManager() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                ISPCommManager _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Code 3; result wrapped with ISPCommManager.Stub.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_getCommManager, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().getCommManager();
                    }
                    _reply.readException();
                    _result = ISPCommManager.Stub.asInterface(_reply.readStrongBinder());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public ISPPrinterManager getPrinterManager() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                ISPPrinterManager _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Code 4; result wrapped with ISPPrinterManager.Stub.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_getPrinterManager, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().getPrinterManager();
                    }
                    _reply.readException();
                    _result = ISPPrinterManager.Stub.asInterface(_reply.readStrongBinder());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public ISPDeviceInfo getDeviceInfo() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                ISPDeviceInfo _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Code 5; result wrapped with ISPDeviceInfo.Stub.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_getDeviceInfo, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().getDeviceInfo();
                    }
                    _reply.readException();
                    _result = ISPDeviceInfo.Stub.asInterface(_reply.readStrongBinder());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public ISPNetWork getNetWork() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                ISPNetWork _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Code 6; result wrapped with ISPNetWork.Stub.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_getNetWork, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().getNetWork();
                    }
                    _reply.readException();
                    _result = ISPNetWork.Stub.asInterface(_reply.readStrongBinder());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public ISPPed getPed() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                ISPPed _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Code 7, the highest code Stub dispatches; result wrapped with ISPPed.Stub.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_getPed, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().getPed();
                    }
                    _reply.readException();
                    _result = ISPPed.Stub.asInterface(_reply.readStrongBinder());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

        }
    }

    /**
     * Implementation with no binder behind it: every getter returns null and throws nothing. Used
     * as the Proxy fallback, it turns a failed transact into a null module.
     */
    public static class Default implements ISpiralisService {
        public Default() {
        }

        @Override
        public android.os.IBinder asBinder() {
            // No binder exists behind this object, so asBinder returns null; callers must not pass
            // it across processes.
            return null;
        }

        @Override
        public ISPSys getSys() throws RemoteException {
            return null;
        }

        @Override
        public ISPPhonemanager getPhonemanager() throws RemoteException {
            return null;
        }

        @Override
        public ISPCommManager getCommManager() throws RemoteException {
            return null;
        }

        @Override
        public ISPPrinterManager getPrinterManager() throws RemoteException {
            return null;
        }

        @Override
        public ISPDeviceInfo getDeviceInfo() throws RemoteException {
            return null;
        }

        @Override
        public ISPNetWork getNetWork() throws RemoteException {
            return null;
        }

        @Override
        public ISPPed getPed() throws RemoteException {
            return null;
        }
    }

    /**
     * Getting the Sys interface, for use other modules
     *
     * @return Sys module object
     * @throws RemoteException
     */
    public abstract ISPSys getSys() throws RemoteException;

    /**
     * Getting the Phone module interface, for use other modules
     *
     * @return Phone module object
     * @throws RemoteException
     */
    public abstract ISPPhonemanager getPhonemanager() throws RemoteException;

    /**
     * Getting the communication module interface, for use other modules
     *
     * @return CommManager module object
     * @throws RemoteException
     */
    public abstract ISPCommManager getCommManager() throws RemoteException;

    /**
     * Getting the Printer module interface, for use other modules
     *
     * @return Printer module object
     * @throws RemoteException
     */
    public abstract ISPPrinterManager getPrinterManager() throws RemoteException;

    /**
     * Getting the DeviceInfo module interface, for use other modules
     *
     * @return DeviceInfo module object
     * @throws RemoteException
     */
    public abstract ISPDeviceInfo getDeviceInfo() throws RemoteException;

    /**
     * Getting the NetWork module interface, for use other modules
     *
     * @return NetWork module object
     * @throws RemoteException
     */
    public abstract ISPNetWork getNetWork() throws RemoteException;

    /**
     * Getting the Ped module interface, for use other modules
     *
     * @return Ped module object
     * @throws RemoteException
     */
    public abstract ISPPed getPed() throws RemoteException;
}
