// Binder interface IMifareService (AIDL shape, generated from its .aidl by Debian's aidl): the remote service's calls.
package br.com.quaneren.sytaDexService.mifare;
public interface IMifareService extends android.os.IInterface
{
  /** Default implementation for IMifareService. */
  public static class Default implements br.com.quaneren.sytaDexService.mifare.IMifareService
  {
    @Override public boolean isConnected() throws android.os.RemoteException
    {
      return false;
    }
    @Override public boolean detectCard(br.com.quaneren.sytaDexService.mifare.IOnMifareDetected observer, int timeout) throws android.os.RemoteException
    {
      return false;
    }
    @Override public byte[] transceiveAPDU(byte[] apdu) throws android.os.RemoteException
    {
      return null;
    }
    @Override
    public android.os.IBinder asBinder() {
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements br.com.quaneren.sytaDexService.mifare.IMifareService
  {
    private static final java.lang.String DESCRIPTOR = "br.com.quaneren.sytaDexService.mifare.IMifareService";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an br.com.quaneren.sytaDexService.mifare.IMifareService interface,
     * generating a proxy if needed.
     */
    public static br.com.quaneren.sytaDexService.mifare.IMifareService asInterface(android.os.IBinder obj)
    {
      if ((obj==null)) {
        return null;
      }
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof br.com.quaneren.sytaDexService.mifare.IMifareService))) {
        return ((br.com.quaneren.sytaDexService.mifare.IMifareService)iin);
      }
      return new br.com.quaneren.sytaDexService.mifare.IMifareService.Stub.Proxy(obj);
    }
    @Override public android.os.IBinder asBinder()
    {
      return this;
    }
    @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
    {
      java.lang.String descriptor = DESCRIPTOR;
      switch (code)
      {
        case INTERFACE_TRANSACTION:
        {
          reply.writeString(descriptor);
          return true;
        }
        case TRANSACTION_isConnected:
        {
          data.enforceInterface(descriptor);
          boolean _result = this.isConnected();
          reply.writeNoException();
          reply.writeInt(((_result)?(1):(0)));
          return true;
        }
        case TRANSACTION_detectCard:
        {
          data.enforceInterface(descriptor);
          br.com.quaneren.sytaDexService.mifare.IOnMifareDetected _arg0;
          _arg0 = br.com.quaneren.sytaDexService.mifare.IOnMifareDetected.Stub.asInterface(data.readStrongBinder());
          int _arg1;
          _arg1 = data.readInt();
          boolean _result = this.detectCard(_arg0, _arg1);
          reply.writeNoException();
          reply.writeInt(((_result)?(1):(0)));
          return true;
        }
        case TRANSACTION_transceiveAPDU:
        {
          data.enforceInterface(descriptor);
          byte[] _arg0;
          _arg0 = data.createByteArray();
          byte[] _result = this.transceiveAPDU(_arg0);
          reply.writeNoException();
          reply.writeByteArray(_result);
          return true;
        }
        default:
        {
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements br.com.quaneren.sytaDexService.mifare.IMifareService
    {
      private android.os.IBinder mRemote;
      Proxy(android.os.IBinder remote)
      {
        mRemote = remote;
      }
      @Override public android.os.IBinder asBinder()
      {
        return mRemote;
      }
      public java.lang.String getInterfaceDescriptor()
      {
        return DESCRIPTOR;
      }
      @Override public boolean isConnected() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_isConnected, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().isConnected();
          }
          _reply.readException();
          _result = (0!=_reply.readInt());
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public boolean detectCard(br.com.quaneren.sytaDexService.mifare.IOnMifareDetected observer, int timeout) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeStrongBinder((((observer!=null))?(observer.asBinder()):(null)));
          _data.writeInt(timeout);
          boolean _status = mRemote.transact(Stub.TRANSACTION_detectCard, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().detectCard(observer, timeout);
          }
          _reply.readException();
          _result = (0!=_reply.readInt());
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public byte[] transceiveAPDU(byte[] apdu) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        byte[] _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeByteArray(apdu);
          boolean _status = mRemote.transact(Stub.TRANSACTION_transceiveAPDU, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().transceiveAPDU(apdu);
          }
          _reply.readException();
          _result = _reply.createByteArray();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      public static br.com.quaneren.sytaDexService.mifare.IMifareService sDefaultImpl;
    }
    static final int TRANSACTION_isConnected = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_detectCard = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_transceiveAPDU = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    public static boolean setDefaultImpl(br.com.quaneren.sytaDexService.mifare.IMifareService impl) {
      if (Stub.Proxy.sDefaultImpl == null && impl != null) {
        Stub.Proxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }
    public static br.com.quaneren.sytaDexService.mifare.IMifareService getDefaultImpl() {
      return Stub.Proxy.sDefaultImpl;
    }
  }
  public boolean isConnected() throws android.os.RemoteException;
  public boolean detectCard(br.com.quaneren.sytaDexService.mifare.IOnMifareDetected observer, int timeout) throws android.os.RemoteException;
  public byte[] transceiveAPDU(byte[] apdu) throws android.os.RemoteException;
}
