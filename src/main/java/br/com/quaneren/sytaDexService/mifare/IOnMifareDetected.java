// Binder interface IOnMifareDetected (AIDL shape, generated from its .aidl by Debian's aidl): the remote service's calls.
package br.com.quaneren.sytaDexService.mifare;
public interface IOnMifareDetected extends android.os.IInterface
{
  /** Default implementation for IOnMifareDetected. */
  public static class Default implements br.com.quaneren.sytaDexService.mifare.IOnMifareDetected
  {
    @Override public void onMifareDetected(byte[] uid) throws android.os.RemoteException
    {
    }
    @Override
    public android.os.IBinder asBinder() {
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements br.com.quaneren.sytaDexService.mifare.IOnMifareDetected
  {
    private static final java.lang.String DESCRIPTOR = "br.com.quaneren.sytaDexService.mifare.IOnMifareDetected";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an br.com.quaneren.sytaDexService.mifare.IOnMifareDetected interface,
     * generating a proxy if needed.
     */
    public static br.com.quaneren.sytaDexService.mifare.IOnMifareDetected asInterface(android.os.IBinder obj)
    {
      if ((obj==null)) {
        return null;
      }
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof br.com.quaneren.sytaDexService.mifare.IOnMifareDetected))) {
        return ((br.com.quaneren.sytaDexService.mifare.IOnMifareDetected)iin);
      }
      return new br.com.quaneren.sytaDexService.mifare.IOnMifareDetected.Stub.Proxy(obj);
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
        case TRANSACTION_onMifareDetected:
        {
          data.enforceInterface(descriptor);
          byte[] _arg0;
          _arg0 = data.createByteArray();
          this.onMifareDetected(_arg0);
          reply.writeNoException();
          return true;
        }
        default:
        {
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements br.com.quaneren.sytaDexService.mifare.IOnMifareDetected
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
      @Override public void onMifareDetected(byte[] uid) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeByteArray(uid);
          boolean _status = mRemote.transact(Stub.TRANSACTION_onMifareDetected, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onMifareDetected(uid);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      public static br.com.quaneren.sytaDexService.mifare.IOnMifareDetected sDefaultImpl;
    }
    static final int TRANSACTION_onMifareDetected = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    public static boolean setDefaultImpl(br.com.quaneren.sytaDexService.mifare.IOnMifareDetected impl) {
      if (Stub.Proxy.sDefaultImpl == null && impl != null) {
        Stub.Proxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }
    public static br.com.quaneren.sytaDexService.mifare.IOnMifareDetected getDefaultImpl() {
      return Stub.Proxy.sDefaultImpl;
    }
  }
  public void onMifareDetected(byte[] uid) throws android.os.RemoteException;
}
