/*
 * Defines a Binder callback that carries progress text and success or error results, each with a
 * code and a detail int, between processes. On the receiving side, Stub.onTransact unpacks each
 * parcel and calls the matching abstract method. On the sending side, Proxy packs the arguments
 * and sends them one-way to the remote binder. asInterface decides which side a caller gets. A
 * static fallback implementation, set at most once, is shared by all proxies, and Default provides
 * do-nothing methods.
 */
package com.calmeza.pos.sdk.accessory;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract interface IPosSPUpdateListener
  extends IInterface
{
  public abstract void onError(int code, int detail)
    throws RemoteException;
  
  public abstract void onProgressUpdate(String progress)
    throws RemoteException;
  
  public abstract void onSuccess(int code, int detail)
    throws RemoteException;
  
  public static abstract class Stub
    extends Binder
    implements IPosSPUpdateListener
  {
    private static final String DESCRIPTOR = "com.calmeza.pos.sdk.accessory.IPosSPUpdateListener";
    /**
     * These codes must match the numbers Proxy passes to transact: 1 is progress, 2 is success, 3
     * is error.
     */
    static final int TRANSACTION_onError = 3;
    static final int TRANSACTION_onProgressUpdate = 1;
    static final int TRANSACTION_onSuccess = 2;
    
    public Stub()
    {
      // Registering the descriptor lets queryLocalInterface find this object when the caller is in
      // the same process.
      attachInterface(this, "com.calmeza.pos.sdk.accessory.IPosSPUpdateListener");
    }
    
    public static IPosSPUpdateListener asInterface(IBinder binder)
    {
      if (binder == null) {
        return null;
      }
      // A same-process implementation is returned directly and skips parceling, while a remote
      // binder is wrapped in a Proxy.
      IInterface localInterface = binder.queryLocalInterface("com.calmeza.pos.sdk.accessory.IPosSPUpdateListener");
      if ((localInterface != null) && ((localInterface instanceof IPosSPUpdateListener))) {
        return (IPosSPUpdateListener)localInterface;
      }
      return new Proxy(binder);
    }
    
    public static boolean setDefaultImpl(IPosSPUpdateListener impl)
    {
      // The fallback can be set only once, so a second call throws even if its argument is null,
      // and a null argument returns false without storing anything.
      if (Proxy.sDefaultImpl != null) {
        throw new IllegalStateException("setDefaultImpl() called twice");
      }
      if (impl != null)
      {
        Proxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }
    
    public static IPosSPUpdateListener getDefaultImpl()
    {
      return Proxy.sDefaultImpl;
    }
    
    public IBinder asBinder()
    {
      return this;
    }
    
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException
    {
      // Each branch first checks the interface token that Proxy wrote, then reads the arguments in
      // the order they were written.
      if (code != 1) {
        if (code != 2) {
          if (code != 3)
          {
            // 1598968902 is INTERFACE_TRANSACTION
            if (code != 1598968902) {
              // Codes this interface doesn't define, apart from the descriptor query, go to
              // Binder's default handling.
              return super.onTransact(code, data, reply, flags);
            }
            reply.writeString("com.calmeza.pos.sdk.accessory.IPosSPUpdateListener");
            return true;
          }
          data.enforceInterface("com.calmeza.pos.sdk.accessory.IPosSPUpdateListener");
          // The first int read is code and the second is detail, matching the order in
          // Proxy.onError.
          onError(data.readInt(), data.readInt());
          return true;
        }
        data.enforceInterface("com.calmeza.pos.sdk.accessory.IPosSPUpdateListener");
        onSuccess(data.readInt(), data.readInt());
        return true;
      }
      data.enforceInterface("com.calmeza.pos.sdk.accessory.IPosSPUpdateListener");
      onProgressUpdate(data.readString());
      return true;
    }
    
    private static class Proxy
      implements IPosSPUpdateListener
    {
      /**
       * This fallback is shared by every proxy and is written only through Stub.setDefaultImpl.
       */
      public static IPosSPUpdateListener sDefaultImpl;
      private IBinder mRemote;
      
      Proxy(IBinder remote)
      {
        this.mRemote = remote;
      }
      
      public IBinder asBinder()
      {
        return this.mRemote;
      }
      
      public String getInterfaceDescriptor()
      {
        return "com.calmeza.pos.sdk.accessory.IPosSPUpdateListener";
      }
      
      public void onError(int code, int detail)
        throws RemoteException
      {
        Parcel parcel = Parcel.obtain();
        try
        {
          parcel.writeInterfaceToken("com.calmeza.pos.sdk.accessory.IPosSPUpdateListener");
          parcel.writeInt(code);
          parcel.writeInt(detail);
          // Flag 1 makes the call one-way with no reply parcel. If transact returns false and a
          // fallback is set, the same call goes to the fallback in this process.
          if ((!this.mRemote.transact(3, parcel, null, 1)) && (IPosSPUpdateListener.Stub.getDefaultImpl() != null))
          {
            IPosSPUpdateListener.Stub.getDefaultImpl().onError(code, detail);
            return;
          }
          return;
        }
        finally
        {
          // Recycling in finally returns the parcel to the pool even when transact throws.
          parcel.recycle();
        }
      }
      
      public void onProgressUpdate(String progress)
        throws RemoteException
      {
        Parcel parcel = Parcel.obtain();
        try
        {
          parcel.writeInterfaceToken("com.calmeza.pos.sdk.accessory.IPosSPUpdateListener");
          parcel.writeString(progress);
          // The progress string is the only payload, and onTransact reads it back with readString.
          if ((!this.mRemote.transact(1, parcel, null, 1)) && (IPosSPUpdateListener.Stub.getDefaultImpl() != null))
          {
            IPosSPUpdateListener.Stub.getDefaultImpl().onProgressUpdate(progress);
            return;
          }
          return;
        }
        finally
        {
          parcel.recycle();
        }
      }
      
      public void onSuccess(int code, int detail)
        throws RemoteException
      {
        Parcel parcel = Parcel.obtain();
        try
        {
          parcel.writeInterfaceToken("com.calmeza.pos.sdk.accessory.IPosSPUpdateListener");
          parcel.writeInt(code);
          parcel.writeInt(detail);
          if ((!this.mRemote.transact(2, parcel, null, 1)) && (IPosSPUpdateListener.Stub.getDefaultImpl() != null))
          {
            IPosSPUpdateListener.Stub.getDefaultImpl().onSuccess(code, detail);
            return;
          }
          return;
        }
        finally
        {
          parcel.recycle();
        }
      }
    }
  }
  
  /**
   * Default ignores every callback and has no binder, so asBinder returns null.
   */
  public static class Default
    implements IPosSPUpdateListener
  {
    public IBinder asBinder()
    {
      return null;
    }
    
    public void onError(int code, int detail)
      throws RemoteException
    {}
    
    public void onProgressUpdate(String progress)
      throws RemoteException
    {}
    
    public void onSuccess(int code, int detail)
      throws RemoteException
    {}
  }
}
