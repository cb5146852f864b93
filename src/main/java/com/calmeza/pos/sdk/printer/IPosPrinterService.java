package com.calmeza.pos.sdk.printer;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

/**
 * The printer service ("com.pos.service.printer"): its printers, their state, and one IPosPrinter per client.
 */
public interface IPosPrinterService extends IInterface {
    int getNumberOfPrinters() throws RemoteException;
    void getPrinterInfo(int printIndex, PosPrinterInfo info) throws RemoteException;
    PosPrintStateInfo getPrintStateInfo(int printerIndex) throws RemoteException;
    IPosPrinter createPrinter(int printIndex, IBinder callback) throws RemoteException;
    void removePrinter(IPosPrinter printer, IBinder callback) throws RemoteException;

    abstract class Stub extends Binder implements IPosPrinterService {
        private static final String DESCRIPTOR = "com.calmeza.pos.sdk.printer.IPosPrinterService";

        static final int TRANSACTION_getNumberOfPrinters_0 = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_getPrinterInfo_1 = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_getPrintStateInfo_2 = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_createPrinter_3 = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_removePrinter_4 = IBinder.FIRST_CALL_TRANSACTION + 4;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IPosPrinterService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IPosPrinterService) {
                return (IPosPrinterService) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            switch (code) {
                case TRANSACTION_getNumberOfPrinters_0: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getNumberOfPrinters();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getPrinterInfo_1: {
                    data.enforceInterface(DESCRIPTOR);
                    int _printIndex = data.readInt();
                    PosPrinterInfo _info = new PosPrinterInfo();
                    this.getPrinterInfo(_printIndex, _info);
                    reply.writeNoException();
                    if (_info != null) { reply.writeInt(1); _info.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE); } else { reply.writeInt(0); }
                    return true;
                }
                case TRANSACTION_getPrintStateInfo_2: {
                    data.enforceInterface(DESCRIPTOR);
                    int _printerIndex = data.readInt();
                    PosPrintStateInfo _result = this.getPrintStateInfo(_printerIndex);
                    reply.writeNoException();
                    if (_result != null) { reply.writeInt(1); _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE); } else { reply.writeInt(0); }
                    return true;
                }
                case TRANSACTION_createPrinter_3: {
                    data.enforceInterface(DESCRIPTOR);
                    int _printIndex = data.readInt();
                    IBinder _callback = data.readStrongBinder();
                    IPosPrinter _result = this.createPrinter(_printIndex, _callback);
                    reply.writeNoException();
                    reply.writeStrongBinder(_result != null ? _result.asBinder() : null);
                    return true;
                }
                case TRANSACTION_removePrinter_4: {
                    data.enforceInterface(DESCRIPTOR);
                    IPosPrinter _printer = IPosPrinter.Stub.asInterface(data.readStrongBinder());
                    IBinder _callback = data.readStrongBinder();
                    this.removePrinter(_printer, _callback);
                    reply.writeNoException();
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IPosPrinterService {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public int getNumberOfPrinters() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getNumberOfPrinters_0, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void getPrinterInfo(int printIndex, PosPrinterInfo info) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(printIndex);
                    mRemote.transact(Stub.TRANSACTION_getPrinterInfo_1, _data, _reply, 0);
                    _reply.readException();
                    if (_reply.readInt() != 0) { info.readFromParcel(_reply); }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public PosPrintStateInfo getPrintStateInfo(int printerIndex) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                PosPrintStateInfo _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(printerIndex);
                    mRemote.transact(Stub.TRANSACTION_getPrintStateInfo_2, _data, _reply, 0);
                    _reply.readException();
                    _result = (_reply.readInt() != 0) ? PosPrintStateInfo.CREATOR.createFromParcel(_reply) : null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public IPosPrinter createPrinter(int printIndex, IBinder callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                IPosPrinter _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(printIndex);
                    _data.writeStrongBinder(callback);
                    mRemote.transact(Stub.TRANSACTION_createPrinter_3, _data, _reply, 0);
                    _reply.readException();
                    _result = IPosPrinter.Stub.asInterface(_reply.readStrongBinder());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void removePrinter(IPosPrinter printer, IBinder callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(printer != null ? printer.asBinder() : null);
                    _data.writeStrongBinder(callback);
                    mRemote.transact(Stub.TRANSACTION_removePrinter_4, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
