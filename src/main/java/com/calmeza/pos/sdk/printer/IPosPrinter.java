package com.calmeza.pos.sdk.printer;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import java.util.List;
import android.graphics.Bitmap;

/**
 * One client's printer of the printer service: a cache of text, images and raw data that print() sends to paper.
 */
public interface IPosPrinter extends IInterface {
    void registerListener(IPosPrinterListener listener) throws RemoteException;
    void unregisterListener(IPosPrinterListener listener) throws RemoteException;
    void release() throws RemoteException;
    void setParameters(String params) throws RemoteException;
    String getParameters() throws RemoteException;
    void getPrintStateInfo(PosPrintStateInfo stateInfo) throws RemoteException;
    int setCursor(int posX, int posY) throws RemoteException;
    int addTextToCache(String text, int offsetLeft, int offsetRight) throws RemoteException;
    int addTextToCurCache(String text) throws RemoteException;
    int addBmpToCache(String path, int offsetLeft, int offsetRight) throws RemoteException;
    int addBmpToCurCache(String path) throws RemoteException;
    int cleanCache() throws RemoteException;
    int print() throws RemoteException;
    int printText(String text) throws RemoteException;
    int printBmp(String path) throws RemoteException;
    int setPrintCtrlFeed(int type, int feedSize, int flag) throws RemoteException;
    int addRawDataToCache(byte[] buffer) throws RemoteException;
    int printRawData(byte[] buffer) throws RemoteException;
    int getBeforePixLineCnt() throws RemoteException;
    int getTotalPixLineCnt() throws RemoteException;
    long getCurrentEndPrintTime() throws RemoteException;
    int addBitmapToCache(Bitmap bitmap) throws RemoteException;
    int printBitmap(Bitmap bitmap) throws RemoteException;
    int addBatchDataToCache(List<PosPrintData> list) throws RemoteException;
    int printBatchData(List<PosPrintData> list) throws RemoteException;

    abstract class Stub extends Binder implements IPosPrinter {
        private static final String DESCRIPTOR = "com.calmeza.pos.sdk.printer.IPosPrinter";

        static final int TRANSACTION_registerListener_0 = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_unregisterListener_1 = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_release_2 = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_setParameters_3 = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_getParameters_4 = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_getPrintStateInfo_5 = IBinder.FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_setCursor_6 = IBinder.FIRST_CALL_TRANSACTION + 6;
        static final int TRANSACTION_addTextToCache_7 = IBinder.FIRST_CALL_TRANSACTION + 7;
        static final int TRANSACTION_addTextToCurCache_8 = IBinder.FIRST_CALL_TRANSACTION + 8;
        static final int TRANSACTION_addBmpToCache_9 = IBinder.FIRST_CALL_TRANSACTION + 9;
        static final int TRANSACTION_addBmpToCurCache_10 = IBinder.FIRST_CALL_TRANSACTION + 10;
        static final int TRANSACTION_cleanCache_11 = IBinder.FIRST_CALL_TRANSACTION + 11;
        static final int TRANSACTION_print_12 = IBinder.FIRST_CALL_TRANSACTION + 12;
        static final int TRANSACTION_printText_13 = IBinder.FIRST_CALL_TRANSACTION + 13;
        static final int TRANSACTION_printBmp_14 = IBinder.FIRST_CALL_TRANSACTION + 14;
        static final int TRANSACTION_setPrintCtrlFeed_15 = IBinder.FIRST_CALL_TRANSACTION + 15;
        static final int TRANSACTION_addRawDataToCache_16 = IBinder.FIRST_CALL_TRANSACTION + 16;
        static final int TRANSACTION_printRawData_17 = IBinder.FIRST_CALL_TRANSACTION + 17;
        static final int TRANSACTION_getBeforePixLineCnt_18 = IBinder.FIRST_CALL_TRANSACTION + 18;
        static final int TRANSACTION_getTotalPixLineCnt_19 = IBinder.FIRST_CALL_TRANSACTION + 19;
        static final int TRANSACTION_getCurrentEndPrintTime_20 = IBinder.FIRST_CALL_TRANSACTION + 20;
        static final int TRANSACTION_addBitmapToCache_21 = IBinder.FIRST_CALL_TRANSACTION + 21;
        static final int TRANSACTION_printBitmap_22 = IBinder.FIRST_CALL_TRANSACTION + 22;
        static final int TRANSACTION_addBatchDataToCache_23 = IBinder.FIRST_CALL_TRANSACTION + 23;
        static final int TRANSACTION_printBatchData_24 = IBinder.FIRST_CALL_TRANSACTION + 24;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IPosPrinter asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IPosPrinter) {
                return (IPosPrinter) iin;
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
                case TRANSACTION_registerListener_0: {
                    data.enforceInterface(DESCRIPTOR);
                    IPosPrinterListener _listener = IPosPrinterListener.Stub.asInterface(data.readStrongBinder());
                    this.registerListener(_listener);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_unregisterListener_1: {
                    data.enforceInterface(DESCRIPTOR);
                    IPosPrinterListener _listener = IPosPrinterListener.Stub.asInterface(data.readStrongBinder());
                    this.unregisterListener(_listener);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_release_2: {
                    data.enforceInterface(DESCRIPTOR);
                    this.release();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setParameters_3: {
                    data.enforceInterface(DESCRIPTOR);
                    String _params = data.readString();
                    this.setParameters(_params);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getParameters_4: {
                    data.enforceInterface(DESCRIPTOR);
                    String _result = this.getParameters();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getPrintStateInfo_5: {
                    data.enforceInterface(DESCRIPTOR);
                    PosPrintStateInfo _stateInfo = new PosPrintStateInfo();
                    this.getPrintStateInfo(_stateInfo);
                    reply.writeNoException();
                    if (_stateInfo != null) { reply.writeInt(1); _stateInfo.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE); } else { reply.writeInt(0); }
                    return true;
                }
                case TRANSACTION_setCursor_6: {
                    data.enforceInterface(DESCRIPTOR);
                    int _posX = data.readInt();
                    int _posY = data.readInt();
                    int _result = this.setCursor(_posX, _posY);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_addTextToCache_7: {
                    data.enforceInterface(DESCRIPTOR);
                    String _text = data.readString();
                    int _offsetLeft = data.readInt();
                    int _offsetRight = data.readInt();
                    int _result = this.addTextToCache(_text, _offsetLeft, _offsetRight);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_addTextToCurCache_8: {
                    data.enforceInterface(DESCRIPTOR);
                    String _text = data.readString();
                    int _result = this.addTextToCurCache(_text);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_addBmpToCache_9: {
                    data.enforceInterface(DESCRIPTOR);
                    String _path = data.readString();
                    int _offsetLeft = data.readInt();
                    int _offsetRight = data.readInt();
                    int _result = this.addBmpToCache(_path, _offsetLeft, _offsetRight);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_addBmpToCurCache_10: {
                    data.enforceInterface(DESCRIPTOR);
                    String _path = data.readString();
                    int _result = this.addBmpToCurCache(_path);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_cleanCache_11: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.cleanCache();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_print_12: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.print();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_printText_13: {
                    data.enforceInterface(DESCRIPTOR);
                    String _text = data.readString();
                    int _result = this.printText(_text);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_printBmp_14: {
                    data.enforceInterface(DESCRIPTOR);
                    String _path = data.readString();
                    int _result = this.printBmp(_path);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_setPrintCtrlFeed_15: {
                    data.enforceInterface(DESCRIPTOR);
                    int _type = data.readInt();
                    int _feedSize = data.readInt();
                    int _flag = data.readInt();
                    int _result = this.setPrintCtrlFeed(_type, _feedSize, _flag);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_addRawDataToCache_16: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _buffer = data.createByteArray();
                    int _result = this.addRawDataToCache(_buffer);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_printRawData_17: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _buffer = data.createByteArray();
                    int _result = this.printRawData(_buffer);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getBeforePixLineCnt_18: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getBeforePixLineCnt();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getTotalPixLineCnt_19: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getTotalPixLineCnt();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getCurrentEndPrintTime_20: {
                    data.enforceInterface(DESCRIPTOR);
                    long _result = this.getCurrentEndPrintTime();
                    reply.writeNoException();
                    reply.writeLong(_result);
                    return true;
                }
                case TRANSACTION_addBitmapToCache_21: {
                    data.enforceInterface(DESCRIPTOR);
                    Bitmap _bitmap = (data.readInt() != 0) ? Bitmap.CREATOR.createFromParcel(data) : null;
                    int _result = this.addBitmapToCache(_bitmap);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_printBitmap_22: {
                    data.enforceInterface(DESCRIPTOR);
                    Bitmap _bitmap = (data.readInt() != 0) ? Bitmap.CREATOR.createFromParcel(data) : null;
                    int _result = this.printBitmap(_bitmap);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_addBatchDataToCache_23: {
                    data.enforceInterface(DESCRIPTOR);
                    List<PosPrintData> _list = data.createTypedArrayList(PosPrintData.CREATOR);
                    int _result = this.addBatchDataToCache(_list);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_printBatchData_24: {
                    data.enforceInterface(DESCRIPTOR);
                    List<PosPrintData> _list = data.createTypedArrayList(PosPrintData.CREATOR);
                    int _result = this.printBatchData(_list);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IPosPrinter {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void registerListener(IPosPrinterListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    mRemote.transact(Stub.TRANSACTION_registerListener_0, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void unregisterListener(IPosPrinterListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    mRemote.transact(Stub.TRANSACTION_unregisterListener_1, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void release() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_release_2, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setParameters(String params) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(params);
                    mRemote.transact(Stub.TRANSACTION_setParameters_3, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String getParameters() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getParameters_4, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void getPrintStateInfo(PosPrintStateInfo stateInfo) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getPrintStateInfo_5, _data, _reply, 0);
                    _reply.readException();
                    if (_reply.readInt() != 0) { stateInfo.readFromParcel(_reply); }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int setCursor(int posX, int posY) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(posX);
                    _data.writeInt(posY);
                    mRemote.transact(Stub.TRANSACTION_setCursor_6, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int addTextToCache(String text, int offsetLeft, int offsetRight) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(text);
                    _data.writeInt(offsetLeft);
                    _data.writeInt(offsetRight);
                    mRemote.transact(Stub.TRANSACTION_addTextToCache_7, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int addTextToCurCache(String text) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(text);
                    mRemote.transact(Stub.TRANSACTION_addTextToCurCache_8, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int addBmpToCache(String path, int offsetLeft, int offsetRight) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(path);
                    _data.writeInt(offsetLeft);
                    _data.writeInt(offsetRight);
                    mRemote.transact(Stub.TRANSACTION_addBmpToCache_9, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int addBmpToCurCache(String path) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(path);
                    mRemote.transact(Stub.TRANSACTION_addBmpToCurCache_10, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int cleanCache() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_cleanCache_11, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int print() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_print_12, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int printText(String text) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(text);
                    mRemote.transact(Stub.TRANSACTION_printText_13, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int printBmp(String path) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(path);
                    mRemote.transact(Stub.TRANSACTION_printBmp_14, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int setPrintCtrlFeed(int type, int feedSize, int flag) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(type);
                    _data.writeInt(feedSize);
                    _data.writeInt(flag);
                    mRemote.transact(Stub.TRANSACTION_setPrintCtrlFeed_15, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int addRawDataToCache(byte[] buffer) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(buffer);
                    mRemote.transact(Stub.TRANSACTION_addRawDataToCache_16, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int printRawData(byte[] buffer) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(buffer);
                    mRemote.transact(Stub.TRANSACTION_printRawData_17, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getBeforePixLineCnt() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getBeforePixLineCnt_18, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getTotalPixLineCnt() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getTotalPixLineCnt_19, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public long getCurrentEndPrintTime() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                long _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getCurrentEndPrintTime_20, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readLong();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int addBitmapToCache(Bitmap bitmap) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (bitmap != null) { _data.writeInt(1); bitmap.writeToParcel(_data, 0); } else { _data.writeInt(0); }
                    mRemote.transact(Stub.TRANSACTION_addBitmapToCache_21, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int printBitmap(Bitmap bitmap) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (bitmap != null) { _data.writeInt(1); bitmap.writeToParcel(_data, 0); } else { _data.writeInt(0); }
                    mRemote.transact(Stub.TRANSACTION_printBitmap_22, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int addBatchDataToCache(List<PosPrintData> list) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeTypedList(list);
                    mRemote.transact(Stub.TRANSACTION_addBatchDataToCache_23, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int printBatchData(List<PosPrintData> list) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeTypedList(list);
                    mRemote.transact(Stub.TRANSACTION_printBatchData_24, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }
    }
}
