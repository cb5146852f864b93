package com.calmeza.pos.sdk.security;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Callback interface for the security service. Stub receives these calls as a Binder, and Proxy
 * sends them to a remote listener.
 */
public interface IPosSecurityListener extends IInterface {

  public abstract class Stub extends Binder implements IPosSecurityListener {
    private static final String DESCRIPTOR = "com.calmeza.pos.sdk.security.IPosSecurityListener";
    static final int TRANSACTION_onError = 2;
    static final int TRANSACTION_onHwSelfCheckRet = 7;
    static final int TRANSACTION_onHwSensorTriggered = 8;
    static final int TRANSACTION_onInfo = 1;
    static final int TRANSACTION_onKeyboardInput = 4;
    static final int TRANSACTION_onKeyboardShow = 3;
    static final int TRANSACTION_onPedKeyManageRet = 9;
    static final int TRANSACTION_onPedPinBlockRet = 5;
    static final int TRANSACTION_onPedVerifyPin = 6;

    /**
     * Packs each callback into a Parcel and sends it as a one-way transaction. No reply Parcel is
     * used, and the caller does not wait for the listener to finish.
     */
    private static class Proxy implements IPosSecurityListener {
      public static IPosSecurityListener sDefaultImpl;
      private IBinder mRemote;

      Proxy(IBinder iBinder) {
        this.mRemote = iBinder;
      }

      @Override
      public IBinder asBinder() {
        return this.mRemote;
      }

      public String getInterfaceDescriptor() {
        return Stub.DESCRIPTOR;
      }

      public void onError(int i, int i2) throws RemoteException {
        Parcel _data = Parcel.obtain();
        try {
          _data.writeInterfaceToken(Stub.DESCRIPTOR);
          _data.writeInt(i);
          _data.writeInt(i2);
          // Flag 1 is FLAG_ONEWAY, and code 2 must match the onError case in onTransact. If
          // transact returns false and a default implementation was set, the call goes to it
          // locally. Otherwise the call is dropped.
          if (this.mRemote.transact(2, _data, null, 1) || Stub.getDefaultImpl() == null) {
          } else {
            Stub.getDefaultImpl().onError(i, i2);
          }
        } finally {
          // Recycling in finally returns the Parcel to the pool even when transact throws.
          _data.recycle();
        }
      }

      public void onHwSelfCheckRet(int i, int i2) throws RemoteException {
        Parcel _data = Parcel.obtain();
        try {
          _data.writeInterfaceToken(Stub.DESCRIPTOR);
          _data.writeInt(i);
          _data.writeInt(i2);
          if (this.mRemote.transact(7, _data, null, 1) || Stub.getDefaultImpl() == null) {
          } else {
            Stub.getDefaultImpl().onHwSelfCheckRet(i, i2);
          }
        } finally {
          _data.recycle();
        }
      }

      /**
       * Two byte arrays follow the int. A null array is written as length -1 and arrives as null
       * on the receiving side.
       */
      public void onHwSensorTriggered(int i, byte[] bytes, byte[] bytes2) throws RemoteException {
        Parcel _data = Parcel.obtain();
        try {
          _data.writeInterfaceToken(Stub.DESCRIPTOR);
          _data.writeInt(i);
          _data.writeByteArray(bytes);
          _data.writeByteArray(bytes2);
          if (this.mRemote.transact(8, _data, null, 1) || Stub.getDefaultImpl() == null) {
          } else {
            Stub.getDefaultImpl().onHwSensorTriggered(i, bytes, bytes2);
          }
        } finally {
          _data.recycle();
        }
      }

      @Override
      public void onInfo(int i, int i2) throws RemoteException {
        Parcel _data = Parcel.obtain();
        try {
          _data.writeInterfaceToken(Stub.DESCRIPTOR);
          _data.writeInt(i);
          _data.writeInt(i2);
          if (this.mRemote.transact(1, _data, null, 1) || Stub.getDefaultImpl() == null) {
          } else {
            Stub.getDefaultImpl().onInfo(i, i2);
          }
        } finally {
          _data.recycle();
        }
      }

      public void onKeyboardInput(int i) throws RemoteException {
        Parcel _data = Parcel.obtain();
        try {
          _data.writeInterfaceToken(Stub.DESCRIPTOR);
          _data.writeInt(i);
          if (this.mRemote.transact(4, _data, null, 1) || Stub.getDefaultImpl() == null) {
          } else {
            Stub.getDefaultImpl().onKeyboardInput(i);
          }
        } finally {
          _data.recycle();
        }
      }

      /**
       * The array is written before the int, and onTransact reads them in that same order, so the
       * two must change together.
       */
      public void onKeyboardShow(byte[] bytes, int i) throws RemoteException {
        Parcel _data = Parcel.obtain();
        try {
          _data.writeInterfaceToken(Stub.DESCRIPTOR);
          _data.writeByteArray(bytes);
          _data.writeInt(i);
          if (this.mRemote.transact(3, _data, null, 1) || Stub.getDefaultImpl() == null) {
          } else {
            Stub.getDefaultImpl().onKeyboardShow(bytes, i);
          }
        } finally {
          _data.recycle();
        }
      }

      public void onPedKeyManageRet(int i) throws RemoteException {
        Parcel _data = Parcel.obtain();
        try {
          _data.writeInterfaceToken(Stub.DESCRIPTOR);
          _data.writeInt(i);
          if (this.mRemote.transact(9, _data, null, 1) || Stub.getDefaultImpl() == null) {
          } else {
            Stub.getDefaultImpl().onPedKeyManageRet(i);
          }
        } finally {
          _data.recycle();
        }
      }

      public void onPedPinBlockRet(int i, byte[] bytes) throws RemoteException {
        Parcel _data = Parcel.obtain();
        try {
          _data.writeInterfaceToken(Stub.DESCRIPTOR);
          _data.writeInt(i);
          _data.writeByteArray(bytes);
          if (this.mRemote.transact(5, _data, null, 1) || Stub.getDefaultImpl() == null) {
          } else {
            Stub.getDefaultImpl().onPedPinBlockRet(i, bytes);
          }
        } finally {
          _data.recycle();
        }
      }

      public void onPedVerifyPin(int i, byte[] bytes) throws RemoteException {
        Parcel _data = Parcel.obtain();
        try {
          _data.writeInterfaceToken(Stub.DESCRIPTOR);
          _data.writeInt(i);
          _data.writeByteArray(bytes);
          if (this.mRemote.transact(6, _data, null, 1) || Stub.getDefaultImpl() == null) {
          } else {
            Stub.getDefaultImpl().onPedVerifyPin(i, bytes);
          }
        } finally {
          _data.recycle();
        }
      }
    }

    /**
     * Attaching the descriptor lets queryLocalInterface find this object, so callers in the same
     * process get it directly instead of a Proxy.
     */
    public Stub() {
      attachInterface(this, DESCRIPTOR);
    }

    /**
     * Returns null for a null binder, the local object when it lives in this process, and a new
     * Proxy otherwise.
     */
    public static IPosSecurityListener asInterface(IBinder iBinder) {
      if (iBinder == null) {
        return null;
      }
      IInterface localInterface = iBinder.queryLocalInterface(DESCRIPTOR);
      return (localInterface == null || !(localInterface instanceof IPosSecurityListener)) ? new Proxy(iBinder) : (IPosSecurityListener) localInterface;
    }

    public static IPosSecurityListener getDefaultImpl() {
      return Proxy.sDefaultImpl;
    }

    /**
     * The default can be set only once. A second call throws even when its argument is null.
     * Passing null while none is set returns false and leaves it unset.
     */
    public static boolean setDefaultImpl(IPosSecurityListener iPosSecurityListener) {
      if (Proxy.sDefaultImpl != null) {
        throw new IllegalStateException("setDefaultImpl() called twice");
      } else if (iPosSecurityListener == null) {
        return false;
      } else {
        Proxy.sDefaultImpl = iPosSecurityListener;
        return true;
      }
    }

    @Override
    public IBinder asBinder() {
      return this;
    }

    /**
     * Dispatches by transaction code. Every case checks the interface token first, then reads the
     * arguments in the order the Proxy wrote them.
     */
    public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
      // INTERFACE_TRANSACTION: reply with the descriptor
      if (i == 1598968902) {
        parcel2.writeString(DESCRIPTOR);
        return true;
      }
      switch (i) {
        case 1:
          // enforceInterface throws a SecurityException when the token written by the caller is
          // not this descriptor.
          parcel.enforceInterface(DESCRIPTOR);
          onInfo(parcel.readInt(), parcel.readInt());
          return true;
        case 2:
          parcel.enforceInterface(DESCRIPTOR);
          onError(parcel.readInt(), parcel.readInt());
          return true;
        case 3:
          parcel.enforceInterface(DESCRIPTOR);
          onKeyboardShow(parcel.createByteArray(), parcel.readInt());
          return true;
        case 4:
          parcel.enforceInterface(DESCRIPTOR);
          onKeyboardInput(parcel.readInt());
          return true;
        case 5:
          parcel.enforceInterface(DESCRIPTOR);
          onPedPinBlockRet(parcel.readInt(), parcel.createByteArray());
          return true;
        case 6:
          parcel.enforceInterface(DESCRIPTOR);
          onPedVerifyPin(parcel.readInt(), parcel.createByteArray());
          return true;
        case 7:
          parcel.enforceInterface(DESCRIPTOR);
          onHwSelfCheckRet(parcel.readInt(), parcel.readInt());
          return true;
        case 8:
          parcel.enforceInterface(DESCRIPTOR);
          onHwSensorTriggered(parcel.readInt(), parcel.createByteArray(), parcel.createByteArray());
          return true;
        case 9:
          parcel.enforceInterface(DESCRIPTOR);
          onPedKeyManageRet(parcel.readInt());
          return true;
        default:
          // Codes not listed above fall through to Binder's own handling.
          return super.onTransact(i, parcel, parcel2, i2);
      }
    }
  }

    void onError(int i, int i2) throws RemoteException;

    void onHwSelfCheckRet(int i, int i2) throws RemoteException;

    void onHwSensorTriggered(int i, byte[] bytes, byte[] bytes2) throws RemoteException;

    void onInfo(int i, int i2) throws RemoteException;

    void onKeyboardInput(int i) throws RemoteException;

    void onKeyboardShow(byte[] bytes, int i) throws RemoteException;

    void onPedKeyManageRet(int i) throws RemoteException;

    void onPedPinBlockRet(int i, byte[] bytes) throws RemoteException;

    void onPedVerifyPin(int i, byte[] bytes) throws RemoteException;

  /**
   * No-op listener: every callback is ignored and asBinder returns null. This makes it fit as the
   * fallback given to setDefaultImpl.
   */
  public class Default implements IPosSecurityListener {
    @Override
    public IBinder asBinder() {
      return null;
    }

    @Override
    public void onError(int i, int i2) throws RemoteException {
    }

    @Override
    public void onHwSelfCheckRet(int i, int i2) throws RemoteException {
    }

    @Override
    public void onHwSensorTriggered(int i, byte[] bytes, byte[] bytes2) throws RemoteException {
    }

    @Override
    public void onInfo(int i, int i2) throws RemoteException {
    }

    @Override
    public void onKeyboardInput(int i) throws RemoteException {
    }

    @Override
    public void onKeyboardShow(byte[] bytes, int i) throws RemoteException {
    }

    @Override
    public void onPedKeyManageRet(int i) throws RemoteException {
    }

    @Override
    public void onPedPinBlockRet(int i, byte[] bytes) throws RemoteException {
    }

    @Override
    public void onPedVerifyPin(int i, byte[] bytes) throws RemoteException {
    }
  }
}
