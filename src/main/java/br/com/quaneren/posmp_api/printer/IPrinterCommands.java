// Binder interface IPrinterCommands (AIDL shape, generated from its .aidl by Debian's aidl): the remote service's calls.
package br.com.quaneren.posmp_api.printer;
public interface IPrinterCommands extends android.os.IInterface
{
  /** Default implementation for IPrinterCommands. */
  public static class Default implements br.com.quaneren.posmp_api.printer.IPrinterCommands
  {
    @Override public void setMode(int mode) throws android.os.RemoteException
    {
    }
    @Override public void printBitmap(android.os.Bundle format, byte[] jpeg) throws android.os.RemoteException
    {
    }
    @Override public void printWithCallback(br.com.quaneren.posmp_api.printer.PrinterListener listener) throws android.os.RemoteException
    {
    }
    @Override
    public android.os.IBinder asBinder() {
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements br.com.quaneren.posmp_api.printer.IPrinterCommands
  {
    private static final java.lang.String DESCRIPTOR = "br.com.quaneren.posmp_api.printer.IPrinterCommands";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an br.com.quaneren.posmp_api.printer.IPrinterCommands interface,
     * generating a proxy if needed.
     */
    public static br.com.quaneren.posmp_api.printer.IPrinterCommands asInterface(android.os.IBinder obj)
    {
      if ((obj==null)) {
        return null;
      }
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof br.com.quaneren.posmp_api.printer.IPrinterCommands))) {
        return ((br.com.quaneren.posmp_api.printer.IPrinterCommands)iin);
      }
      return new br.com.quaneren.posmp_api.printer.IPrinterCommands.Stub.Proxy(obj);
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
        case TRANSACTION_setMode:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.setMode(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_printBitmap:
        {
          data.enforceInterface(descriptor);
          android.os.Bundle _arg0;
          if ((0!=data.readInt())) {
            _arg0 = android.os.Bundle.CREATOR.createFromParcel(data);
          }
          else {
            _arg0 = null;
          }
          byte[] _arg1;
          _arg1 = data.createByteArray();
          this.printBitmap(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_printWithCallback:
        {
          data.enforceInterface(descriptor);
          br.com.quaneren.posmp_api.printer.PrinterListener _arg0;
          _arg0 = br.com.quaneren.posmp_api.printer.PrinterListener.Stub.asInterface(data.readStrongBinder());
          this.printWithCallback(_arg0);
          reply.writeNoException();
          return true;
        }
        default:
        {
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements br.com.quaneren.posmp_api.printer.IPrinterCommands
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
      @Override public void setMode(int mode) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(mode);
          boolean _status = mRemote.transact(Stub.TRANSACTION_setMode, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().setMode(mode);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void printBitmap(android.os.Bundle format, byte[] jpeg) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          if ((format!=null)) {
            _data.writeInt(1);
            format.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          _data.writeByteArray(jpeg);
          boolean _status = mRemote.transact(Stub.TRANSACTION_printBitmap, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().printBitmap(format, jpeg);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void printWithCallback(br.com.quaneren.posmp_api.printer.PrinterListener listener) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeStrongBinder((((listener!=null))?(listener.asBinder()):(null)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_printWithCallback, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().printWithCallback(listener);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      public static br.com.quaneren.posmp_api.printer.IPrinterCommands sDefaultImpl;
    }
    static final int TRANSACTION_setMode = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_printBitmap = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_printWithCallback = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    public static boolean setDefaultImpl(br.com.quaneren.posmp_api.printer.IPrinterCommands impl) {
      if (Stub.Proxy.sDefaultImpl == null && impl != null) {
        Stub.Proxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }
    public static br.com.quaneren.posmp_api.printer.IPrinterCommands getDefaultImpl() {
      return Stub.Proxy.sDefaultImpl;
    }
  }
  public void setMode(int mode) throws android.os.RemoteException;
  public void printBitmap(android.os.Bundle format, byte[] jpeg) throws android.os.RemoteException;
  public void printWithCallback(br.com.quaneren.posmp_api.printer.PrinterListener listener) throws android.os.RemoteException;
}
