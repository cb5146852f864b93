// Binder interface IPrinterService (AIDL shape, generated from its .aidl by Debian's aidl): the remote service's calls.
package br.com.quaneren.posmp_api.printer;
public interface IPrinterService extends android.os.IInterface
{
  /** Default implementation for IPrinterService. */
  public static class Default implements br.com.quaneren.posmp_api.printer.IPrinterService
  {
    @Override public br.com.quaneren.posmp_api.printer.IPrinterCommands getPrinterCommands() throws android.os.RemoteException
    {
      // Returns null without making any IPC call.
      return null;
    }
    @Override
    public android.os.IBinder asBinder() {
      // No binder backs the default implementation.
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class IPrinterServiceStub extends android.os.Binder implements br.com.quaneren.posmp_api.printer.IPrinterService
  {
    private static final java.lang.String DESCRIPTOR = "br.com.quaneren.posmp_api.printer.IPrinterService";
    /** Construct the stub at attach it to the interface. */
    public IPrinterServiceStub()
    {
      // Registers this object under DESCRIPTOR so that queryLocalInterface can hand it straight to
      // callers in the same process.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an br.com.quaneren.posmp_api.printer.IPrinterService interface,
     * generating a proxy if needed.
     */
    public static br.com.quaneren.posmp_api.printer.IPrinterService asInterface(android.os.IBinder obj)
    {
      // A null binder yields null rather than a proxy.
      if ((obj==null)) {
        return null;
      }
      // When the binder lives in this process, this returns the stub itself and calls skip
      // parceling.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof br.com.quaneren.posmp_api.printer.IPrinterService))) {
        return ((br.com.quaneren.posmp_api.printer.IPrinterService)iin);
      }
      // Otherwise every call goes through a Proxy that parcels it across the binder.
      return new br.com.quaneren.posmp_api.printer.IPrinterService.IPrinterServiceStub.Proxy(obj);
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
        // Answers a descriptor query by writing DESCRIPTOR.
        case INTERFACE_TRANSACTION:
        {
          reply.writeString(descriptor);
          return true;
        }
        case TRANSACTION_getPrinterCommands:
        {
          // Rejects a parcel whose interface token differs; this pairs with writeInterfaceToken in
          // the proxy.
          data.enforceInterface(descriptor);
          br.com.quaneren.posmp_api.printer.IPrinterCommands _result = this.getPrinterCommands();
          reply.writeNoException();
          // A null result is sent as a null binder, which the proxy's asInterface turns back into
          // null.
          reply.writeStrongBinder((((_result!=null))?(_result.asBinder()):(null)));
          return true;
        }
        default:
        {
          // Unknown codes fall through to Binder's default handling.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements br.com.quaneren.posmp_api.printer.IPrinterService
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
      @Override public br.com.quaneren.posmp_api.printer.IPrinterCommands getPrinterCommands() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        br.com.quaneren.posmp_api.printer.IPrinterCommands _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // transact returns false when the remote side did not handle the code; only then, and
          // only if a default was set, the call falls back to it.
          boolean _status = mRemote.transact(IPrinterServiceStub.TRANSACTION_getPrinterCommands, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getPrinterCommands();
          }
          // Rethrows any exception the remote side wrote before its result.
          _reply.readException();
          // Wraps the returned binder as IPrinterCommands through that interface's own Stub.
          _result = br.com.quaneren.posmp_api.printer.IPrinterCommands.Stub.asInterface(_reply.readStrongBinder());
        }
        finally {
          // Both parcels are recycled on every path, including the early return through the
          // default implementation.
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      public static br.com.quaneren.posmp_api.printer.IPrinterService sDefaultImpl;
    }
    /**
     * The only call's code is the first user transaction code; the stub and the proxy must agree
     * on it.
     */
    static final int TRANSACTION_getPrinterCommands = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    public static boolean setDefaultImpl(br.com.quaneren.posmp_api.printer.IPrinterService impl) {
      // Only the first non-null implementation is kept; later calls return false and leave it
      // unchanged.
      if (IPrinterServiceStub.Proxy.sDefaultImpl == null && impl != null) {
        IPrinterServiceStub.Proxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }
    public static br.com.quaneren.posmp_api.printer.IPrinterService getDefaultImpl() {
      return IPrinterServiceStub.Proxy.sDefaultImpl;
    }
  }
  public br.com.quaneren.posmp_api.printer.IPrinterCommands getPrinterCommands() throws android.os.RemoteException;
}
