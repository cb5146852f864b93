// Binder interface IPreferencesService (AIDL shape, generated from its .aidl by Debian's aidl): the remote service's calls.
package br.com.quaneren.sytaDexService.preferences;
public interface IPreferencesService extends android.os.IInterface
{
  /** Default implementation for IPreferencesService. */
  public static class Default implements br.com.quaneren.sytaDexService.preferences.IPreferencesService
  {
    @Override public boolean isConnected() throws android.os.RemoteException
    {
      return false;
    }
    @Override public br.com.quaneren.sytaDexService.preferences.IProxy getProxy() throws android.os.RemoteException
    {
      return null;
    }
    @Override
    public android.os.IBinder asBinder() {
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements br.com.quaneren.sytaDexService.preferences.IPreferencesService
  {
    private static final java.lang.String DESCRIPTOR = "br.com.quaneren.sytaDexService.preferences.IPreferencesService";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an br.com.quaneren.sytaDexService.preferences.IPreferencesService interface,
     * generating a proxy if needed.
     */
    public static br.com.quaneren.sytaDexService.preferences.IPreferencesService asInterface(android.os.IBinder obj)
    {
      if ((obj==null)) {
        return null;
      }
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof br.com.quaneren.sytaDexService.preferences.IPreferencesService))) {
        return ((br.com.quaneren.sytaDexService.preferences.IPreferencesService)iin);
      }
      return new br.com.quaneren.sytaDexService.preferences.IPreferencesService.Stub.Proxy(obj);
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
        case TRANSACTION_getProxy:
        {
          data.enforceInterface(descriptor);
          br.com.quaneren.sytaDexService.preferences.IProxy _result = this.getProxy();
          reply.writeNoException();
          if ((_result!=null)) {
            reply.writeInt(1);
            _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          }
          else {
            reply.writeInt(0);
          }
          return true;
        }
        default:
        {
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements br.com.quaneren.sytaDexService.preferences.IPreferencesService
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
      @Override public br.com.quaneren.sytaDexService.preferences.IProxy getProxy() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        br.com.quaneren.sytaDexService.preferences.IProxy _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getProxy, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getProxy();
          }
          _reply.readException();
          if ((0!=_reply.readInt())) {
            _result = br.com.quaneren.sytaDexService.preferences.IProxy.CREATOR.createFromParcel(_reply);
          }
          else {
            _result = null;
          }
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      public static br.com.quaneren.sytaDexService.preferences.IPreferencesService sDefaultImpl;
    }
    static final int TRANSACTION_isConnected = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_getProxy = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    public static boolean setDefaultImpl(br.com.quaneren.sytaDexService.preferences.IPreferencesService impl) {
      if (Stub.Proxy.sDefaultImpl == null && impl != null) {
        Stub.Proxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }
    public static br.com.quaneren.sytaDexService.preferences.IPreferencesService getDefaultImpl() {
      return Stub.Proxy.sDefaultImpl;
    }
  }
  public boolean isConnected() throws android.os.RemoteException;
  public br.com.quaneren.sytaDexService.preferences.IProxy getProxy() throws android.os.RemoteException;
}
