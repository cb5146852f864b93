package com.printer.printerservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import java.util.Map;
import android.graphics.Bitmap;

/**
 * The terminal's printer service: settings, text and bitmap jobs, raw ESC/POS data and state (0 normal, 1 no paper, 2 too hot, 4 busy); progress comes back through IPrinterCallback.
 */
public interface IPrinterService extends IInterface {
    void printerInit(IPrinterCallback callback) throws RemoteException;
    int printerState(IPrinterCallback callback) throws RemoteException;
    void sendRAWData(byte[] data, IPrinterCallback callback) throws RemoteException;
    void setLineWrapStep(int step, IPrinterCallback callback) throws RemoteException;
    void printLineWrapWithStart(int lines, IPrinterCallback callback) throws RemoteException;
    void printWrap(int lines, IPrinterCallback callback) throws RemoteException;
    void setGray(int gray, IPrinterCallback callback) throws RemoteException;
    void setFontPath(String path, IPrinterCallback callback) throws RemoteException;
    void setLetterSpace(float space, IPrinterCallback callback) throws RemoteException;
    void setPrintEncode(String encode, IPrinterCallback callback) throws RemoteException;
    void printBitmapWithStart(Bitmap bitmap, Map attributes, IPrinterCallback callback) throws RemoteException;
    void printBitmapWithAttributes(Bitmap bitmap, Map attributes, IPrinterCallback callback) throws RemoteException;
    void printTextWithStart(String text, Map attributes, IPrinterCallback callback) throws RemoteException;
    void printTextWithAttributes(String text, Map attributes, IPrinterCallback callback) throws RemoteException;
    void printStart(IPrinterCallback callback) throws RemoteException;

    abstract class Stub extends Binder implements IPrinterService {
        private static final String DESCRIPTOR = "com.printer.printerservice.IPrinterService";

        static final int TRANSACTION_printerInit_0 = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_printerState_1 = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_sendRAWData_2 = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_setLineWrapStep_3 = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_printLineWrapWithStart_4 = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_printWrap_5 = IBinder.FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_setGray_6 = IBinder.FIRST_CALL_TRANSACTION + 6;
        static final int TRANSACTION_setFontPath_7 = IBinder.FIRST_CALL_TRANSACTION + 7;
        static final int TRANSACTION_setLetterSpace_8 = IBinder.FIRST_CALL_TRANSACTION + 8;
        static final int TRANSACTION_setPrintEncode_9 = IBinder.FIRST_CALL_TRANSACTION + 9;
        static final int TRANSACTION_printBitmapWithStart_10 = IBinder.FIRST_CALL_TRANSACTION + 10;
        static final int TRANSACTION_printBitmapWithAttributes_11 = IBinder.FIRST_CALL_TRANSACTION + 11;
        static final int TRANSACTION_printTextWithStart_12 = IBinder.FIRST_CALL_TRANSACTION + 12;
        static final int TRANSACTION_printTextWithAttributes_13 = IBinder.FIRST_CALL_TRANSACTION + 13;
        static final int TRANSACTION_printStart_14 = IBinder.FIRST_CALL_TRANSACTION + 14;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IPrinterService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IPrinterService) {
                return (IPrinterService) iin;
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
                case TRANSACTION_printerInit_0: {
                    data.enforceInterface(DESCRIPTOR);
                    IPrinterCallback _callback = IPrinterCallback.Stub.asInterface(data.readStrongBinder());
                    this.printerInit(_callback);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_printerState_1: {
                    data.enforceInterface(DESCRIPTOR);
                    IPrinterCallback _callback = IPrinterCallback.Stub.asInterface(data.readStrongBinder());
                    int _result = this.printerState(_callback);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_sendRAWData_2: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _data = data.createByteArray();
                    IPrinterCallback _callback = IPrinterCallback.Stub.asInterface(data.readStrongBinder());
                    this.sendRAWData(_data, _callback);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setLineWrapStep_3: {
                    data.enforceInterface(DESCRIPTOR);
                    int _step = data.readInt();
                    IPrinterCallback _callback = IPrinterCallback.Stub.asInterface(data.readStrongBinder());
                    this.setLineWrapStep(_step, _callback);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_printLineWrapWithStart_4: {
                    data.enforceInterface(DESCRIPTOR);
                    int _lines = data.readInt();
                    IPrinterCallback _callback = IPrinterCallback.Stub.asInterface(data.readStrongBinder());
                    this.printLineWrapWithStart(_lines, _callback);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_printWrap_5: {
                    data.enforceInterface(DESCRIPTOR);
                    int _lines = data.readInt();
                    IPrinterCallback _callback = IPrinterCallback.Stub.asInterface(data.readStrongBinder());
                    this.printWrap(_lines, _callback);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setGray_6: {
                    data.enforceInterface(DESCRIPTOR);
                    int _gray = data.readInt();
                    IPrinterCallback _callback = IPrinterCallback.Stub.asInterface(data.readStrongBinder());
                    this.setGray(_gray, _callback);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setFontPath_7: {
                    data.enforceInterface(DESCRIPTOR);
                    String _path = data.readString();
                    IPrinterCallback _callback = IPrinterCallback.Stub.asInterface(data.readStrongBinder());
                    this.setFontPath(_path, _callback);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setLetterSpace_8: {
                    data.enforceInterface(DESCRIPTOR);
                    float _space = data.readFloat();
                    IPrinterCallback _callback = IPrinterCallback.Stub.asInterface(data.readStrongBinder());
                    this.setLetterSpace(_space, _callback);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setPrintEncode_9: {
                    data.enforceInterface(DESCRIPTOR);
                    String _encode = data.readString();
                    IPrinterCallback _callback = IPrinterCallback.Stub.asInterface(data.readStrongBinder());
                    this.setPrintEncode(_encode, _callback);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_printBitmapWithStart_10: {
                    data.enforceInterface(DESCRIPTOR);
                    Bitmap _bitmap = (data.readInt() != 0) ? Bitmap.CREATOR.createFromParcel(data) : null;
                    Map _attributes = data.readHashMap(getClass().getClassLoader());
                    IPrinterCallback _callback = IPrinterCallback.Stub.asInterface(data.readStrongBinder());
                    this.printBitmapWithStart(_bitmap, _attributes, _callback);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_printBitmapWithAttributes_11: {
                    data.enforceInterface(DESCRIPTOR);
                    Bitmap _bitmap = (data.readInt() != 0) ? Bitmap.CREATOR.createFromParcel(data) : null;
                    Map _attributes = data.readHashMap(getClass().getClassLoader());
                    IPrinterCallback _callback = IPrinterCallback.Stub.asInterface(data.readStrongBinder());
                    this.printBitmapWithAttributes(_bitmap, _attributes, _callback);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_printTextWithStart_12: {
                    data.enforceInterface(DESCRIPTOR);
                    String _text = data.readString();
                    Map _attributes = data.readHashMap(getClass().getClassLoader());
                    IPrinterCallback _callback = IPrinterCallback.Stub.asInterface(data.readStrongBinder());
                    this.printTextWithStart(_text, _attributes, _callback);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_printTextWithAttributes_13: {
                    data.enforceInterface(DESCRIPTOR);
                    String _text = data.readString();
                    Map _attributes = data.readHashMap(getClass().getClassLoader());
                    IPrinterCallback _callback = IPrinterCallback.Stub.asInterface(data.readStrongBinder());
                    this.printTextWithAttributes(_text, _attributes, _callback);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_printStart_14: {
                    data.enforceInterface(DESCRIPTOR);
                    IPrinterCallback _callback = IPrinterCallback.Stub.asInterface(data.readStrongBinder());
                    this.printStart(_callback);
                    reply.writeNoException();
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IPrinterService {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void printerInit(IPrinterCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(Stub.TRANSACTION_printerInit_0, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int printerState(IPrinterCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(Stub.TRANSACTION_printerState_1, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void sendRAWData(byte[] data, IPrinterCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(data);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(Stub.TRANSACTION_sendRAWData_2, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setLineWrapStep(int step, IPrinterCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(step);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(Stub.TRANSACTION_setLineWrapStep_3, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void printLineWrapWithStart(int lines, IPrinterCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(lines);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(Stub.TRANSACTION_printLineWrapWithStart_4, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void printWrap(int lines, IPrinterCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(lines);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(Stub.TRANSACTION_printWrap_5, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setGray(int gray, IPrinterCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(gray);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(Stub.TRANSACTION_setGray_6, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setFontPath(String path, IPrinterCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(path);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(Stub.TRANSACTION_setFontPath_7, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setLetterSpace(float space, IPrinterCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeFloat(space);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(Stub.TRANSACTION_setLetterSpace_8, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setPrintEncode(String encode, IPrinterCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(encode);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(Stub.TRANSACTION_setPrintEncode_9, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void printBitmapWithStart(Bitmap bitmap, Map attributes, IPrinterCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (bitmap != null) { _data.writeInt(1); bitmap.writeToParcel(_data, 0); } else { _data.writeInt(0); }
                    _data.writeMap(attributes);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(Stub.TRANSACTION_printBitmapWithStart_10, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void printBitmapWithAttributes(Bitmap bitmap, Map attributes, IPrinterCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (bitmap != null) { _data.writeInt(1); bitmap.writeToParcel(_data, 0); } else { _data.writeInt(0); }
                    _data.writeMap(attributes);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(Stub.TRANSACTION_printBitmapWithAttributes_11, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void printTextWithStart(String text, Map attributes, IPrinterCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(text);
                    _data.writeMap(attributes);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(Stub.TRANSACTION_printTextWithStart_12, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void printTextWithAttributes(String text, Map attributes, IPrinterCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(text);
                    _data.writeMap(attributes);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(Stub.TRANSACTION_printTextWithAttributes_13, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void printStart(IPrinterCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(Stub.TRANSACTION_printStart_14, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
