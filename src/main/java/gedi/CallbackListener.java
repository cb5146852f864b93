/*
 * Binder interface through which one side delivers a result with an id and byte data, and gets
 * back an int plus filled-in output arrays. The stub attaches itself under its descriptor, so
 * asInterface returns it directly within the same process; other processes get a Proxy. Proxy and
 * onTransact share one wire layout for transaction 1: the id, a byte array, then two lengths. The
 * reply carries the int result followed by the two output arrays.
 */
package gedi;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface CallbackListener extends IInterface
{
  int onResult(int id, byte[] key, byte[] data, int[] type) throws RemoteException;

  static abstract class CallbackListenerStub extends Binder implements CallbackListener
  {
    public CallbackListenerStub()
    {
      attachInterface(this, "jalrarix.sdk4.base.ICallbackListener");
    }

    public static CallbackListener asInterface(IBinder obj)
    {
      if (obj == null)
      {
        return null;
      }
      IInterface iin = obj.queryLocalInterface("jalrarix.sdk4.base.ICallbackListener");
      if (iin instanceof CallbackListener)
      {
        return (CallbackListener) iin;
      }
      return new Proxy(obj);
    }

    @Override
    public IBinder asBinder()
    {
      return this;
    }

    private static class Proxy implements CallbackListener
    {
      private final IBinder remote;

      Proxy(IBinder remote)
      {
        this.remote = remote;
      }

      @Override
      public IBinder asBinder()
      {
        return remote;
      }

      @Override
      public int onResult(int id, byte[] key, byte[] data, int[] type) throws RemoteException
      {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try
        {
          _data.writeInterfaceToken("jalrarix.sdk4.base.ICallbackListener");
          _data.writeInt(id);
          _data.writeByteArray(key);
          // Only the lengths of data and type are sent, with -1 standing for null, and never their
          // contents. The callee fills fresh arrays of those sizes, and the reply copies them back
          // into these same arrays.
          _data.writeInt(data == null ? -1 : data.length);
          _data.writeInt(type == null ? -1 : type.length);
          remote.transact(1, _data, _reply, 0);
          _reply.readException();
          int _result = _reply.readInt();
          // These reads copy into the caller's existing arrays, so data and type must still have
          // the lengths sent above.
          _reply.readByteArray(data);
          _reply.readIntArray(type);
          return _result;
        }
        finally
        {
          _reply.recycle();
          _data.recycle();
        }
      }
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
    {
      switch (code)
      {
        case 1:
        {
          data.enforceInterface("jalrarix.sdk4.base.ICallbackListener");
          int _id = data.readInt();
          // The first array arrives with its contents. The array allocated from the next length
          // matches the proxy's data argument; it starts zeroed for onResult to fill.
          byte[] _arg1 = data.createByteArray();
          int _key_len = data.readInt();
          byte[] key;
          int[] type;

          if (_key_len < 0)
          {
            key = null;
          }
          else
          {
            key = new byte[_key_len];
          }
          int _type_len = data.readInt();
          if (_type_len < 0)
          {
            type = null;
          }
          else
          {
            type = new int[_type_len];
          }
          int _result = onResult(_id, _arg1, key, type);
          reply.writeNoException();
          reply.writeInt(_result);
          reply.writeByteArray(key);
          reply.writeIntArray(type);
          return true;
        }

        // Answers a descriptor query by writing the interface descriptor string.
        case 1598968902:
        {
          reply.writeString("jalrarix.sdk4.base.ICallbackListener");
          return true;
        }
      }
      return super.onTransact(code, data, reply, flags);
    }
  }

}
