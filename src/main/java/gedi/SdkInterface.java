/*
 * Binder interface with no methods of its own, laid out as the usual stub and proxy pair. A Stub
 * answers only the descriptor query and passes every other code to Binder. asInterface returns a
 * same-process Stub directly and wraps any other binder in a Proxy, which only reports its binder
 * and descriptor. A static default implementation can be registered once.
 */
package gedi;

import android.os.IInterface;

public interface SdkInterface extends IInterface
{
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements gedi.SdkInterface
  {
    private static final java.lang.String DESCRIPTOR = "gedi.SdkInterface";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an gedi.SdkInterface interface,
     * generating a proxy if needed.
     */
    public static gedi.SdkInterface asInterface(android.os.IBinder obj)
    {
      if ((obj==null)) {
        return null;
      }
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof gedi.SdkInterface))) {
        return ((gedi.SdkInterface)iin);
      }
      return new gedi.SdkInterface.Stub.Proxy(obj);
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
        default:
        {
          // Any other code is left to Binder.onTransact, since this interface defines no
          // transactions of its own.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements gedi.SdkInterface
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
      public static gedi.SdkInterface sDefaultImpl;
    }
    public static boolean setDefaultImpl(gedi.SdkInterface impl) {
      // Only the first non-null implementation is kept. Once one is set, later calls return false
      // and leave it unchanged, and null is always refused.
      if (Stub.Proxy.sDefaultImpl == null && impl != null) {
        Stub.Proxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }
    public static gedi.SdkInterface getDefaultImpl() {
      return Stub.Proxy.sDefaultImpl;
    }
  }
}
