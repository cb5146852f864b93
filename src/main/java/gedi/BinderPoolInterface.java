/*
 * Client side of a Binder interface that returns a further IBinder for an int index. asInterface
 * returns the local object when the binder lives in this process. Otherwise it wraps the binder in
 * a proxy, which sends the index as transaction 1 under the descriptor string. A static default
 * implementation, when one is set, serves calls that the remote side does not handle.
 */
package gedi;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface BinderPoolInterface extends IInterface
{
  static abstract class BinderPoolStub extends Binder implements BinderPoolInterface
  {
    private static class BinderPoolProxy implements BinderPoolInterface
    {
      public static BinderPoolInterface defaultProxy;

      private IBinder remote;

      BinderPoolProxy(IBinder binder)
      {
        remote = binder;
      }

      @Override
      public IBinder getBinder(int paramInt) throws RemoteException
      {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        IBinder result;

        try
        {
          _data.writeInterfaceToken("jalrarix.sdk4.base.IBinderPool");
          _data.writeInt(paramInt);

          // transact returns false when the remote side did not handle code 1. Only then, and only
          // if a default implementation is set, the call goes to that default instead of reading
          // the reply.
          if (!remote.transact(1, _data, _reply, 0) && BinderPoolStub.getDefault() != null)
          {
            result = BinderPoolStub.getDefault().getBinder(paramInt);
          }
          else
          {
            _reply.readException();
            result = _reply.readStrongBinder();
          }
        } finally
        {

          // Both parcels come from a pool, so they are returned in finally even when transact or
          // readException throws.
          _reply.recycle();
          _data.recycle();
        }
        return result;
      }

      @Override
      public IBinder asBinder()
      {
        return this.remote;
      }
    }

    public static BinderPoolInterface getDefault()
    {
      return BinderPoolProxy.defaultProxy;
    }

    public static BinderPoolInterface asInterface(IBinder paramIBinder)
    {
      BinderPoolInterface result;
      if (paramIBinder == null)
        result = null;
      else {
        IInterface iInterface = paramIBinder.queryLocalInterface("jalrarix.sdk4.base.IBinderPool");
        if ((iInterface == null) || (!(iInterface instanceof BinderPoolInterface))) {
          result = new BinderPoolProxy(paramIBinder);
        } else {
          result = (BinderPoolInterface) iInterface;
        }
      }
      return result;
    }
  }

  IBinder getBinder(int deviceIndex) throws RemoteException;
}
