/*
 * Carries one-way event callbacks from a sending process to a listener over Binder. A caller
 * holding an IBinder wraps it with Stub.asInterface, which returns the object itself when it lives
 * in the same process and implements this interface, and a Proxy otherwise. Each Proxy method
 * writes the interface token and its arguments into a Parcel and sends them under a fixed
 * transaction code. On the receiving side Stub.onTransact checks the token, reads the arguments
 * back in the same order and calls the matching method on the subclass. A process-wide default
 * implementation, set at most once, receives calls whose transact returns false.
 */
package com.calmeza.pos.sdk.security;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Every method returns void and is sent with the one-way flag, so the sender does not wait for the
 * listener to finish.
 */
public interface IPosSecurityListener extends IInterface {

  /**
   * Listeners extend this class. Its constructor registers the object as the local implementation
   * for DESCRIPTOR, which lets asInterface return it directly instead of a Proxy.
   */
  public abstract class Stub extends Binder implements IPosSecurityListener {
    /**
     * Interface token written first into every outgoing Parcel and checked by enforceInterface on
     * receipt. Both ends must use the same string or every call is rejected.
     */
    private static final String DESCRIPTOR = "com.calmeza.pos.sdk.security.IPosSecurityListener";
    /**
     * Proxy methods pass these codes as literals and onTransact switches on literals, so changing
     * a value here alone has no effect. The constants, the Proxy calls and the switch cases must
     * all stay in step.
     */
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
     * Client-side wrapper that turns each listener call into a Parcel transaction on mRemote.
     */
    private static class Proxy implements IPosSecurityListener {
      /**
       * One slot shared by every proxy in the process. It is written only through
       * Stub.setDefaultImpl and read through Stub.getDefaultImpl.
       */
      public static IPosSecurityListener sDefaultImpl;
      private IBinder mRemote;

      Proxy(IBinder binder) {
        this.mRemote = binder;
      }

      @Override
      public IBinder asBinder() {
        return this.mRemote;
      }

      public String getInterfaceDescriptor() {
        return Stub.DESCRIPTOR;
      }

      /**
       * Sends error and extra as two ints with flag 1 (one-way) and a null reply Parcel, so
       * nothing is read back.
       */
      public void onError(int error, int extra) throws RemoteException {
        Parcel _data = Parcel.obtain();
        try {
          _data.writeInterfaceToken(Stub.DESCRIPTOR);
          _data.writeInt(error);
          _data.writeInt(extra);
          // transact returns false when the remote side did not handle the code. Only then, and
          // only if a default implementation is registered, is the call made locally instead; the
          // empty branch covers both the handled case and the no-default case.
          if (this.mRemote.transact(2, _data, null, 1) || Stub.getDefaultImpl() == null) {
          } else {
            Stub.getDefaultImpl().onError(error, extra);
          }
        } finally {
          // Recycling in finally returns the Parcel to the pool even when transact throws.
          _data.recycle();
        }
      }

      public void onHwSelfCheckRet(int checkMask, int ret) throws RemoteException {
        Parcel _data = Parcel.obtain();
        try {
          _data.writeInterfaceToken(Stub.DESCRIPTOR);
          _data.writeInt(checkMask);
          _data.writeInt(ret);
          if (this.mRemote.transact(7, _data, null, 1) || Stub.getDefaultImpl() == null) {
          } else {
            Stub.getDefaultImpl().onHwSelfCheckRet(checkMask, ret);
          }
        } finally {
          _data.recycle();
        }
      }

      /**
       * writeByteArray records each array's length, or a null marker, so createByteArray on the
       * receiving side rebuilds an equal array or null.
       */
      public void onHwSensorTriggered(int sensorTriggered, byte[] sensorValue, byte[] triggerTime) throws RemoteException {
        Parcel _data = Parcel.obtain();
        try {
          _data.writeInterfaceToken(Stub.DESCRIPTOR);
          _data.writeInt(sensorTriggered);
          _data.writeByteArray(sensorValue);
          _data.writeByteArray(triggerTime);
          if (this.mRemote.transact(8, _data, null, 1) || Stub.getDefaultImpl() == null) {
          } else {
            Stub.getDefaultImpl().onHwSensorTriggered(sensorTriggered, sensorValue, triggerTime);
          }
        } finally {
          _data.recycle();
        }
      }

      @Override
      public void onInfo(int type, int extra) throws RemoteException {
        Parcel _data = Parcel.obtain();
        try {
          _data.writeInterfaceToken(Stub.DESCRIPTOR);
          _data.writeInt(type);
          _data.writeInt(extra);
          if (this.mRemote.transact(1, _data, null, 1) || Stub.getDefaultImpl() == null) {
          } else {
            Stub.getDefaultImpl().onInfo(type, extra);
          }
        } finally {
          _data.recycle();
        }
      }

      public void onKeyboardInput(int keyboardInput) throws RemoteException {
        Parcel _data = Parcel.obtain();
        try {
          _data.writeInterfaceToken(Stub.DESCRIPTOR);
          _data.writeInt(keyboardInput);
          if (this.mRemote.transact(4, _data, null, 1) || Stub.getDefaultImpl() == null) {
          } else {
            Stub.getDefaultImpl().onKeyboardInput(keyboardInput);
          }
        } finally {
          _data.recycle();
        }
      }

      /**
       * Here the array is written before the int, unlike most methods. Case 3 in onTransact reads
       * in this same order, and swapping either side alone would misread the data.
       */
      public void onKeyboardShow(byte[] keyboardMode, int keyboardLen) throws RemoteException {
        Parcel _data = Parcel.obtain();
        try {
          _data.writeInterfaceToken(Stub.DESCRIPTOR);
          _data.writeByteArray(keyboardMode);
          _data.writeInt(keyboardLen);
          if (this.mRemote.transact(3, _data, null, 1) || Stub.getDefaultImpl() == null) {
          } else {
            Stub.getDefaultImpl().onKeyboardShow(keyboardMode, keyboardLen);
          }
        } finally {
          _data.recycle();
        }
      }

      public void onPedKeyManageRet(int ret) throws RemoteException {
        Parcel _data = Parcel.obtain();
        try {
          _data.writeInterfaceToken(Stub.DESCRIPTOR);
          _data.writeInt(ret);
          if (this.mRemote.transact(9, _data, null, 1) || Stub.getDefaultImpl() == null) {
          } else {
            Stub.getDefaultImpl().onPedKeyManageRet(ret);
          }
        } finally {
          _data.recycle();
        }
      }

      public void onPedPinBlockRet(int ret, byte[] pinBlock) throws RemoteException {
        Parcel _data = Parcel.obtain();
        try {
          _data.writeInterfaceToken(Stub.DESCRIPTOR);
          _data.writeInt(ret);
          _data.writeByteArray(pinBlock);
          if (this.mRemote.transact(5, _data, null, 1) || Stub.getDefaultImpl() == null) {
          } else {
            Stub.getDefaultImpl().onPedPinBlockRet(ret, pinBlock);
          }
        } finally {
          _data.recycle();
        }
      }

      public void onPedVerifyPin(int ret, byte[] verifyPinRet) throws RemoteException {
        Parcel _data = Parcel.obtain();
        try {
          _data.writeInterfaceToken(Stub.DESCRIPTOR);
          _data.writeInt(ret);
          _data.writeByteArray(verifyPinRet);
          if (this.mRemote.transact(6, _data, null, 1) || Stub.getDefaultImpl() == null) {
          } else {
            Stub.getDefaultImpl().onPedVerifyPin(ret, verifyPinRet);
          }
        } finally {
          _data.recycle();
        }
      }
    }

    /**
     * attachInterface makes queryLocalInterface on this Binder return the object itself, which
     * asInterface relies on for in-process calls.
     */
    public Stub() {
      attachInterface(this, DESCRIPTOR);
    }

    /**
     * Returns null for a null binder and the local object when queryLocalInterface yields an
     * IPosSecurityListener. In every other case it returns a new Proxy wrapping the binder.
     */
    public static IPosSecurityListener asInterface(IBinder binder) {
      if (binder == null) {
        return null;
      }
      IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
      return (localInterface == null || !(localInterface instanceof IPosSecurityListener)) ? new Proxy(binder) : (IPosSecurityListener) localInterface;
    }

    public static IPosSecurityListener getDefaultImpl() {
      return Proxy.sDefaultImpl;
    }

    /**
     * Can succeed at most once per process. Once an implementation is stored, any further call
     * throws. A first call with null returns false and leaves the slot empty, so a later call may
     * still succeed.
     */
    public static boolean setDefaultImpl(IPosSecurityListener impl) {
      if (Proxy.sDefaultImpl != null) {
        throw new IllegalStateException("setDefaultImpl() called twice");
      } else if (impl == null) {
        return false;
      } else {
        Proxy.sDefaultImpl = impl;
        return true;
      }
    }

    @Override
    public IBinder asBinder() {
      return this;
    }

    /**
     * Each case reads arguments in the order the Proxy wrote them. Java evaluates the read calls
     * left to right, so the argument order in each call is the read order. Unknown codes fall
     * through to Binder's own handling. The listener cases write nothing to reply because the
     * calls are one-way.
     */
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      // INTERFACE_TRANSACTION: reply with the descriptor
      if (code == 1598968902) {
        reply.writeString(DESCRIPTOR);
        return true;
      }
      switch (code) {
        case 1:
          // enforceInterface throws SecurityException when the token does not match DESCRIPTOR, so
          // the callback is not reached with a mismatched Parcel.
          data.enforceInterface(DESCRIPTOR);
          onInfo(data.readInt(), data.readInt());
          return true;
        case 2:
          data.enforceInterface(DESCRIPTOR);
          onError(data.readInt(), data.readInt());
          return true;
        case 3:
          data.enforceInterface(DESCRIPTOR);
          onKeyboardShow(data.createByteArray(), data.readInt());
          return true;
        case 4:
          data.enforceInterface(DESCRIPTOR);
          onKeyboardInput(data.readInt());
          return true;
        case 5:
          data.enforceInterface(DESCRIPTOR);
          onPedPinBlockRet(data.readInt(), data.createByteArray());
          return true;
        case 6:
          data.enforceInterface(DESCRIPTOR);
          onPedVerifyPin(data.readInt(), data.createByteArray());
          return true;
        case 7:
          data.enforceInterface(DESCRIPTOR);
          onHwSelfCheckRet(data.readInt(), data.readInt());
          return true;
        case 8:
          data.enforceInterface(DESCRIPTOR);
          // Each createByteArray consumes its own length prefix, so sensorValue and triggerTime
          // come back in the order they were written.
          onHwSensorTriggered(data.readInt(), data.createByteArray(), data.createByteArray());
          return true;
        case 9:
          data.enforceInterface(DESCRIPTOR);
          onPedKeyManageRet(data.readInt());
          return true;
        default:
          // Codes not listed above go to Binder's default handling, which returns false for codes
          // it does not recognise.
          return super.onTransact(code, data, reply, flags);
      }
    }
  }

    void onError(int error, int extra) throws RemoteException;

    void onHwSelfCheckRet(int checkMask, int ret) throws RemoteException;

    void onHwSensorTriggered(int sensorTriggered, byte[] sensorValue, byte[] triggerTime) throws RemoteException;

    void onInfo(int type, int extra) throws RemoteException;

    void onKeyboardInput(int keyboardInput) throws RemoteException;

    void onKeyboardShow(byte[] keyboardMode, int keyboardLen) throws RemoteException;

    void onPedKeyManageRet(int ret) throws RemoteException;

    void onPedPinBlockRet(int ret, byte[] pinBlock) throws RemoteException;

    void onPedVerifyPin(int ret, byte[] verifyPinRet) throws RemoteException;

  /**
   * Every callback is empty and asBinder returns null, so an instance has no Binder to pass to
   * another process. It can be given to setDefaultImpl to absorb calls that transact leaves
   * unhandled.
   */
  public class Default implements IPosSecurityListener {
    @Override
    public IBinder asBinder() {
      return null;
    }

    @Override
    public void onError(int error, int extra) throws RemoteException {
    }

    @Override
    public void onHwSelfCheckRet(int checkMask, int ret) throws RemoteException {
    }

    @Override
    public void onHwSensorTriggered(int sensorTriggered, byte[] sensorValue, byte[] triggerTime) throws RemoteException {
    }

    @Override
    public void onInfo(int type, int extra) throws RemoteException {
    }

    @Override
    public void onKeyboardInput(int keyboardInput) throws RemoteException {
    }

    @Override
    public void onKeyboardShow(byte[] keyboardMode, int keyboardLen) throws RemoteException {
    }

    @Override
    public void onPedKeyManageRet(int ret) throws RemoteException {
    }

    @Override
    public void onPedPinBlockRet(int ret, byte[] pinBlock) throws RemoteException {
    }

    @Override
    public void onPedVerifyPin(int ret, byte[] verifyPinRet) throws RemoteException {
    }
  }
}
