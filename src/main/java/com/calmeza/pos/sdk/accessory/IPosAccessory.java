package com.calmeza.pos.sdk.accessory;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import com.calmeza.pos.sdk.utils.PosByteArray;

/**
 * Service side of the terminal's accessories (versions, LEDs, beeper, RF registers, attack logs, cash box), registered as "com.pos.service.accessory".
 */
public interface IPosAccessory extends IInterface {
    void registerListener(IPosAccessoryListener listener) throws RemoteException;
    void unregisterListener(IPosAccessoryListener listener) throws RemoteException;
    void setDateTime(byte[] date) throws RemoteException;
    byte[] getDateTime() throws RemoteException;
    String getSpVersion() throws RemoteException;
    String getApVersion() throws RemoteException;
    String getSdkVersion() throws RemoteException;
    String getVersion(int type) throws RemoteException;
    String getSpVersionEx(int sp) throws RemoteException;
    void setLed(int led, boolean onoff) throws RemoteException;
    void setLedFlash(int led, int onFlashTimeMs, int offFlashTimeMs) throws RemoteException;
    void setBeep(boolean on, int level, int type) throws RemoteException;
    void setRFRegister(int mode, int number, int value) throws RemoteException;
    int getRFRegister(byte[] input, PosByteArray sensitivity) throws RemoteException;
    int getAttackedLogs(byte[] date, PosByteArray logs) throws RemoteException;
    int switchI2CInteractive(byte[] input, PosByteArray output) throws RemoteException;
    int transmitRawCmd(boolean callBackFlag, byte[] input, PosByteArray output) throws RemoteException;
    int getRFRegisterValue(int registerType, int addr) throws RemoteException;
    int setFactoryFlag(int flag) throws RemoteException;
    int getFactoryFlag(int flag) throws RemoteException;
    int clearFactoryFlag(int flag) throws RemoteException;
    int setRFRegisterRaw(byte[] rawRF) throws RemoteException;
    int setRFTempRegisterRaw(byte[] rawRF) throws RemoteException;
    int getRFTempRegisterValueRaw(byte[] type, PosByteArray value) throws RemoteException;
    int setParameters(byte[] type, PosByteArray value) throws RemoteException;
    int setProperty(String type, String value) throws RemoteException;
    int getSystemInfo(byte[] type, PosByteArray value) throws RemoteException;
    int setScannerLed(boolean on) throws RemoteException;
    int openCashbox() throws RemoteException;
    int setParametersEx(int spIndex, byte[] inputData, PosByteArray outputData) throws RemoteException;
    int transmitRawCmdEx(int spIndex, boolean callBackFlag, byte[] src, PosByteArray dst) throws RemoteException;
    int getAntennaPerformance(PosByteArray dst) throws RemoteException;
    int setSpCmdTimeout(int spIndex, long seconds) throws RemoteException;
    int setApplicationScene(int scene) throws RemoteException;
    int getCurrentApplicationScene() throws RemoteException;
    byte[] getCertificate() throws RemoteException;
    int setCertificate(byte[] data) throws RemoteException;
    int setSpSleep() throws RemoteException;
    int deleteCertificate() throws RemoteException;

    abstract class Stub extends Binder implements IPosAccessory {
        private static final String DESCRIPTOR = "com.calmeza.pos.sdk.accessory.IPosAccessory";

        static final int TRANSACTION_registerListener_0 = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_unregisterListener_1 = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_setDateTime_2 = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_getDateTime_3 = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_getSpVersion_4 = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_getApVersion_5 = IBinder.FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_getSdkVersion_6 = IBinder.FIRST_CALL_TRANSACTION + 6;
        static final int TRANSACTION_getVersion_7 = IBinder.FIRST_CALL_TRANSACTION + 7;
        static final int TRANSACTION_getSpVersionEx_8 = IBinder.FIRST_CALL_TRANSACTION + 8;
        static final int TRANSACTION_setLed_9 = IBinder.FIRST_CALL_TRANSACTION + 9;
        static final int TRANSACTION_setLedFlash_10 = IBinder.FIRST_CALL_TRANSACTION + 10;
        static final int TRANSACTION_setBeep_11 = IBinder.FIRST_CALL_TRANSACTION + 11;
        static final int TRANSACTION_setRFRegister_12 = IBinder.FIRST_CALL_TRANSACTION + 12;
        static final int TRANSACTION_getRFRegister_13 = IBinder.FIRST_CALL_TRANSACTION + 13;
        static final int TRANSACTION_getAttackedLogs_14 = IBinder.FIRST_CALL_TRANSACTION + 14;
        static final int TRANSACTION_switchI2CInteractive_15 = IBinder.FIRST_CALL_TRANSACTION + 15;
        static final int TRANSACTION_transmitRawCmd_16 = IBinder.FIRST_CALL_TRANSACTION + 16;
        static final int TRANSACTION_getRFRegisterValue_17 = IBinder.FIRST_CALL_TRANSACTION + 17;
        static final int TRANSACTION_setFactoryFlag_18 = IBinder.FIRST_CALL_TRANSACTION + 18;
        static final int TRANSACTION_getFactoryFlag_19 = IBinder.FIRST_CALL_TRANSACTION + 19;
        static final int TRANSACTION_clearFactoryFlag_20 = IBinder.FIRST_CALL_TRANSACTION + 20;
        static final int TRANSACTION_setRFRegisterRaw_21 = IBinder.FIRST_CALL_TRANSACTION + 21;
        static final int TRANSACTION_setRFTempRegisterRaw_22 = IBinder.FIRST_CALL_TRANSACTION + 22;
        static final int TRANSACTION_getRFTempRegisterValueRaw_23 = IBinder.FIRST_CALL_TRANSACTION + 23;
        static final int TRANSACTION_setParameters_24 = IBinder.FIRST_CALL_TRANSACTION + 24;
        static final int TRANSACTION_setProperty_25 = IBinder.FIRST_CALL_TRANSACTION + 25;
        static final int TRANSACTION_getSystemInfo_26 = IBinder.FIRST_CALL_TRANSACTION + 26;
        static final int TRANSACTION_setScannerLed_27 = IBinder.FIRST_CALL_TRANSACTION + 27;
        static final int TRANSACTION_openCashbox_28 = IBinder.FIRST_CALL_TRANSACTION + 28;
        static final int TRANSACTION_setParametersEx_29 = IBinder.FIRST_CALL_TRANSACTION + 29;
        static final int TRANSACTION_transmitRawCmdEx_30 = IBinder.FIRST_CALL_TRANSACTION + 30;
        static final int TRANSACTION_getAntennaPerformance_31 = IBinder.FIRST_CALL_TRANSACTION + 31;
        static final int TRANSACTION_setSpCmdTimeout_32 = IBinder.FIRST_CALL_TRANSACTION + 32;
        static final int TRANSACTION_setApplicationScene_33 = IBinder.FIRST_CALL_TRANSACTION + 33;
        static final int TRANSACTION_getCurrentApplicationScene_34 = IBinder.FIRST_CALL_TRANSACTION + 34;
        static final int TRANSACTION_getCertificate_35 = IBinder.FIRST_CALL_TRANSACTION + 35;
        static final int TRANSACTION_setCertificate_36 = IBinder.FIRST_CALL_TRANSACTION + 36;
        static final int TRANSACTION_setSpSleep_37 = IBinder.FIRST_CALL_TRANSACTION + 37;
        static final int TRANSACTION_deleteCertificate_38 = IBinder.FIRST_CALL_TRANSACTION + 38;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IPosAccessory asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IPosAccessory) {
                return (IPosAccessory) iin;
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
                    IPosAccessoryListener _listener = IPosAccessoryListener.Stub.asInterface(data.readStrongBinder());
                    this.registerListener(_listener);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_unregisterListener_1: {
                    data.enforceInterface(DESCRIPTOR);
                    IPosAccessoryListener _listener = IPosAccessoryListener.Stub.asInterface(data.readStrongBinder());
                    this.unregisterListener(_listener);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setDateTime_2: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _date = data.createByteArray();
                    this.setDateTime(_date);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getDateTime_3: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _result = this.getDateTime();
                    reply.writeNoException();
                    reply.writeByteArray(_result);
                    return true;
                }
                case TRANSACTION_getSpVersion_4: {
                    data.enforceInterface(DESCRIPTOR);
                    String _result = this.getSpVersion();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getApVersion_5: {
                    data.enforceInterface(DESCRIPTOR);
                    String _result = this.getApVersion();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getSdkVersion_6: {
                    data.enforceInterface(DESCRIPTOR);
                    String _result = this.getSdkVersion();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getVersion_7: {
                    data.enforceInterface(DESCRIPTOR);
                    int _type = data.readInt();
                    String _result = this.getVersion(_type);
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getSpVersionEx_8: {
                    data.enforceInterface(DESCRIPTOR);
                    int _sp = data.readInt();
                    String _result = this.getSpVersionEx(_sp);
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_setLed_9: {
                    data.enforceInterface(DESCRIPTOR);
                    int _led = data.readInt();
                    boolean _onoff = data.readInt() != 0;
                    this.setLed(_led, _onoff);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setLedFlash_10: {
                    data.enforceInterface(DESCRIPTOR);
                    int _led = data.readInt();
                    int _onFlashTimeMs = data.readInt();
                    int _offFlashTimeMs = data.readInt();
                    this.setLedFlash(_led, _onFlashTimeMs, _offFlashTimeMs);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setBeep_11: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _on = data.readInt() != 0;
                    int _level = data.readInt();
                    int _type = data.readInt();
                    this.setBeep(_on, _level, _type);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setRFRegister_12: {
                    data.enforceInterface(DESCRIPTOR);
                    int _mode = data.readInt();
                    int _number = data.readInt();
                    int _value = data.readInt();
                    this.setRFRegister(_mode, _number, _value);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getRFRegister_13: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _input = data.createByteArray();
                    PosByteArray _sensitivity = new PosByteArray();
                    int _result = this.getRFRegister(_input, _sensitivity);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    if (_sensitivity != null) { reply.writeInt(1); _sensitivity.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE); } else { reply.writeInt(0); }
                    return true;
                }
                case TRANSACTION_getAttackedLogs_14: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _date = data.createByteArray();
                    PosByteArray _logs = new PosByteArray();
                    int _result = this.getAttackedLogs(_date, _logs);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    if (_logs != null) { reply.writeInt(1); _logs.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE); } else { reply.writeInt(0); }
                    return true;
                }
                case TRANSACTION_switchI2CInteractive_15: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _input = data.createByteArray();
                    PosByteArray _output = new PosByteArray();
                    int _result = this.switchI2CInteractive(_input, _output);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    if (_output != null) { reply.writeInt(1); _output.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE); } else { reply.writeInt(0); }
                    return true;
                }
                case TRANSACTION_transmitRawCmd_16: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _callBackFlag = data.readInt() != 0;
                    byte[] _input = data.createByteArray();
                    PosByteArray _output = new PosByteArray();
                    int _result = this.transmitRawCmd(_callBackFlag, _input, _output);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    if (_output != null) { reply.writeInt(1); _output.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE); } else { reply.writeInt(0); }
                    return true;
                }
                case TRANSACTION_getRFRegisterValue_17: {
                    data.enforceInterface(DESCRIPTOR);
                    int _registerType = data.readInt();
                    int _addr = data.readInt();
                    int _result = this.getRFRegisterValue(_registerType, _addr);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_setFactoryFlag_18: {
                    data.enforceInterface(DESCRIPTOR);
                    int _flag = data.readInt();
                    int _result = this.setFactoryFlag(_flag);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getFactoryFlag_19: {
                    data.enforceInterface(DESCRIPTOR);
                    int _flag = data.readInt();
                    int _result = this.getFactoryFlag(_flag);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_clearFactoryFlag_20: {
                    data.enforceInterface(DESCRIPTOR);
                    int _flag = data.readInt();
                    int _result = this.clearFactoryFlag(_flag);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_setRFRegisterRaw_21: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _rawRF = data.createByteArray();
                    int _result = this.setRFRegisterRaw(_rawRF);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_setRFTempRegisterRaw_22: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _rawRF = data.createByteArray();
                    int _result = this.setRFTempRegisterRaw(_rawRF);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getRFTempRegisterValueRaw_23: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _type = data.createByteArray();
                    PosByteArray _value = new PosByteArray();
                    int _result = this.getRFTempRegisterValueRaw(_type, _value);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    if (_value != null) { reply.writeInt(1); _value.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE); } else { reply.writeInt(0); }
                    return true;
                }
                case TRANSACTION_setParameters_24: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _type = data.createByteArray();
                    PosByteArray _value = (data.readInt() != 0) ? PosByteArray.CREATOR.createFromParcel(data) : null;
                    int _result = this.setParameters(_type, _value);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    if (_value != null) { reply.writeInt(1); _value.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE); } else { reply.writeInt(0); }
                    return true;
                }
                case TRANSACTION_setProperty_25: {
                    data.enforceInterface(DESCRIPTOR);
                    String _type = data.readString();
                    String _value = data.readString();
                    int _result = this.setProperty(_type, _value);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getSystemInfo_26: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _type = data.createByteArray();
                    PosByteArray _value = new PosByteArray();
                    int _result = this.getSystemInfo(_type, _value);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    if (_value != null) { reply.writeInt(1); _value.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE); } else { reply.writeInt(0); }
                    return true;
                }
                case TRANSACTION_setScannerLed_27: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _on = data.readInt() != 0;
                    int _result = this.setScannerLed(_on);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_openCashbox_28: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.openCashbox();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_setParametersEx_29: {
                    data.enforceInterface(DESCRIPTOR);
                    int _spIndex = data.readInt();
                    byte[] _inputData = data.createByteArray();
                    PosByteArray _outputData = new PosByteArray();
                    int _result = this.setParametersEx(_spIndex, _inputData, _outputData);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    if (_outputData != null) { reply.writeInt(1); _outputData.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE); } else { reply.writeInt(0); }
                    return true;
                }
                case TRANSACTION_transmitRawCmdEx_30: {
                    data.enforceInterface(DESCRIPTOR);
                    int _spIndex = data.readInt();
                    boolean _callBackFlag = data.readInt() != 0;
                    byte[] _src = data.createByteArray();
                    PosByteArray _dst = new PosByteArray();
                    int _result = this.transmitRawCmdEx(_spIndex, _callBackFlag, _src, _dst);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    if (_dst != null) { reply.writeInt(1); _dst.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE); } else { reply.writeInt(0); }
                    return true;
                }
                case TRANSACTION_getAntennaPerformance_31: {
                    data.enforceInterface(DESCRIPTOR);
                    PosByteArray _dst = new PosByteArray();
                    int _result = this.getAntennaPerformance(_dst);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    if (_dst != null) { reply.writeInt(1); _dst.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE); } else { reply.writeInt(0); }
                    return true;
                }
                case TRANSACTION_setSpCmdTimeout_32: {
                    data.enforceInterface(DESCRIPTOR);
                    int _spIndex = data.readInt();
                    long _seconds = data.readLong();
                    int _result = this.setSpCmdTimeout(_spIndex, _seconds);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_setApplicationScene_33: {
                    data.enforceInterface(DESCRIPTOR);
                    int _scene = data.readInt();
                    int _result = this.setApplicationScene(_scene);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getCurrentApplicationScene_34: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getCurrentApplicationScene();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getCertificate_35: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _result = this.getCertificate();
                    reply.writeNoException();
                    reply.writeByteArray(_result);
                    return true;
                }
                case TRANSACTION_setCertificate_36: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _data = data.createByteArray();
                    int _result = this.setCertificate(_data);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_setSpSleep_37: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.setSpSleep();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_deleteCertificate_38: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.deleteCertificate();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IPosAccessory {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void registerListener(IPosAccessoryListener listener) throws RemoteException {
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
            public void unregisterListener(IPosAccessoryListener listener) throws RemoteException {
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
            public void setDateTime(byte[] date) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(date);
                    mRemote.transact(Stub.TRANSACTION_setDateTime_2, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public byte[] getDateTime() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                byte[] _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getDateTime_3, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.createByteArray();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public String getSpVersion() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getSpVersion_4, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public String getApVersion() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getApVersion_5, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public String getSdkVersion() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getSdkVersion_6, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public String getVersion(int type) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(type);
                    mRemote.transact(Stub.TRANSACTION_getVersion_7, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public String getSpVersionEx(int sp) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(sp);
                    mRemote.transact(Stub.TRANSACTION_getSpVersionEx_8, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void setLed(int led, boolean onoff) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(led);
                    _data.writeInt(onoff ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_setLed_9, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setLedFlash(int led, int onFlashTimeMs, int offFlashTimeMs) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(led);
                    _data.writeInt(onFlashTimeMs);
                    _data.writeInt(offFlashTimeMs);
                    mRemote.transact(Stub.TRANSACTION_setLedFlash_10, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setBeep(boolean on, int level, int type) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(on ? 1 : 0);
                    _data.writeInt(level);
                    _data.writeInt(type);
                    mRemote.transact(Stub.TRANSACTION_setBeep_11, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setRFRegister(int mode, int number, int value) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(mode);
                    _data.writeInt(number);
                    _data.writeInt(value);
                    mRemote.transact(Stub.TRANSACTION_setRFRegister_12, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int getRFRegister(byte[] input, PosByteArray sensitivity) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(input);
                    mRemote.transact(Stub.TRANSACTION_getRFRegister_13, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                    if (_reply.readInt() != 0) { sensitivity.readFromParcel(_reply); }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getAttackedLogs(byte[] date, PosByteArray logs) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(date);
                    mRemote.transact(Stub.TRANSACTION_getAttackedLogs_14, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                    if (_reply.readInt() != 0) { logs.readFromParcel(_reply); }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int switchI2CInteractive(byte[] input, PosByteArray output) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(input);
                    mRemote.transact(Stub.TRANSACTION_switchI2CInteractive_15, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                    if (_reply.readInt() != 0) { output.readFromParcel(_reply); }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int transmitRawCmd(boolean callBackFlag, byte[] input, PosByteArray output) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(callBackFlag ? 1 : 0);
                    _data.writeByteArray(input);
                    mRemote.transact(Stub.TRANSACTION_transmitRawCmd_16, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                    if (_reply.readInt() != 0) { output.readFromParcel(_reply); }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getRFRegisterValue(int registerType, int addr) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(registerType);
                    _data.writeInt(addr);
                    mRemote.transact(Stub.TRANSACTION_getRFRegisterValue_17, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int setFactoryFlag(int flag) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(flag);
                    mRemote.transact(Stub.TRANSACTION_setFactoryFlag_18, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getFactoryFlag(int flag) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(flag);
                    mRemote.transact(Stub.TRANSACTION_getFactoryFlag_19, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int clearFactoryFlag(int flag) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(flag);
                    mRemote.transact(Stub.TRANSACTION_clearFactoryFlag_20, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int setRFRegisterRaw(byte[] rawRF) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(rawRF);
                    mRemote.transact(Stub.TRANSACTION_setRFRegisterRaw_21, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int setRFTempRegisterRaw(byte[] rawRF) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(rawRF);
                    mRemote.transact(Stub.TRANSACTION_setRFTempRegisterRaw_22, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getRFTempRegisterValueRaw(byte[] type, PosByteArray value) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(type);
                    mRemote.transact(Stub.TRANSACTION_getRFTempRegisterValueRaw_23, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                    if (_reply.readInt() != 0) { value.readFromParcel(_reply); }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int setParameters(byte[] type, PosByteArray value) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(type);
                    if (value != null) { _data.writeInt(1); value.writeToParcel(_data, 0); } else { _data.writeInt(0); }
                    mRemote.transact(Stub.TRANSACTION_setParameters_24, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                    if (_reply.readInt() != 0) { value.readFromParcel(_reply); }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int setProperty(String type, String value) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(type);
                    _data.writeString(value);
                    mRemote.transact(Stub.TRANSACTION_setProperty_25, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getSystemInfo(byte[] type, PosByteArray value) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(type);
                    mRemote.transact(Stub.TRANSACTION_getSystemInfo_26, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                    if (_reply.readInt() != 0) { value.readFromParcel(_reply); }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int setScannerLed(boolean on) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(on ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_setScannerLed_27, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int openCashbox() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_openCashbox_28, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int setParametersEx(int spIndex, byte[] inputData, PosByteArray outputData) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(spIndex);
                    _data.writeByteArray(inputData);
                    mRemote.transact(Stub.TRANSACTION_setParametersEx_29, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                    if (_reply.readInt() != 0) { outputData.readFromParcel(_reply); }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int transmitRawCmdEx(int spIndex, boolean callBackFlag, byte[] src, PosByteArray dst) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(spIndex);
                    _data.writeInt(callBackFlag ? 1 : 0);
                    _data.writeByteArray(src);
                    mRemote.transact(Stub.TRANSACTION_transmitRawCmdEx_30, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                    if (_reply.readInt() != 0) { dst.readFromParcel(_reply); }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getAntennaPerformance(PosByteArray dst) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getAntennaPerformance_31, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                    if (_reply.readInt() != 0) { dst.readFromParcel(_reply); }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int setSpCmdTimeout(int spIndex, long seconds) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(spIndex);
                    _data.writeLong(seconds);
                    mRemote.transact(Stub.TRANSACTION_setSpCmdTimeout_32, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int setApplicationScene(int scene) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(scene);
                    mRemote.transact(Stub.TRANSACTION_setApplicationScene_33, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getCurrentApplicationScene() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getCurrentApplicationScene_34, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public byte[] getCertificate() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                byte[] _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getCertificate_35, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.createByteArray();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int setCertificate(byte[] data) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(data);
                    mRemote.transact(Stub.TRANSACTION_setCertificate_36, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int setSpSleep() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_setSpSleep_37, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int deleteCertificate() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_deleteCertificate_38, _data, _reply, 0);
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
