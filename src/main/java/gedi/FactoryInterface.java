/*
 * Client side of a Binder service interface with one call that updates a key. The call sends the
 * key, vector and check data together with ids, an algorithm, a package name and a flag.
 * asInterface returns a same-process implementation when queryLocalInterface finds one, and
 * otherwise a proxy that sends the arguments as transaction 1. GediBridge.updateClearPinKey uses
 * this interface as its second attempt when the key manager rejects a key.
 */
package gedi;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface FactoryInterface extends IInterface
{
  static abstract class FactoryInterfaceStub extends Binder implements FactoryInterface
  {
    public static FactoryInterface asInterface(IBinder binder)
    {
      if (binder == null)
      {
        return null;
      }
      IInterface remote = binder.queryLocalInterface("br.com.alvonia.service.IFactoryInterface");

      if (remote != null && remote instanceof FactoryInterface)
      {
        return (FactoryInterface)remote;
      }
      return new FactoryInterfaceProxy(binder);
    }

    private static class FactoryInterfaceProxy implements FactoryInterface
    {
      private IBinder remote;

      FactoryInterfaceProxy(IBinder binder)
      {
        remote = binder;
      }

      @Override
      public int updateKeyWithAlgorithm(int encryptkeyid,
                                         int algorithm, int keyid, byte[] keydata, byte[] vectordata,
                                         boolean checkchoice, int checkvallen, byte[] checkval,
                                         String pkgname, int enckeynameid) throws RemoteException
      {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        int _result;
        try
        {
          // The remote side reads these values in exactly this order, so reordering, adding or
          // removing a write breaks the call. The boolean travels as an int: 1 for true, 0 for
          // false.
          _data.writeInterfaceToken("br.com.alvonia.service.IFactoryInterface");
          _data.writeInt(encryptkeyid);
          _data.writeInt(algorithm);
          _data.writeInt(keyid);
          _data.writeByteArray(keydata);
          _data.writeByteArray(vectordata);
          _data.writeInt(checkchoice ? 1 : 0);
          _data.writeInt(checkvallen);
          _data.writeByteArray(checkval);
          _data.writeString(pkgname);
          _data.writeInt(enckeynameid);
          remote.transact(1, _data, _reply, 0);
          // Rethrows any exception reported by the remote side before the int result is read.
          _reply.readException();
          _result = _reply.readInt();
        }
        finally
        {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }

      @Override
      public IBinder asBinder()
      {
        return remote;
      }
    }
  }

  int updateKeyWithAlgorithm(int encryptkeyid, int algorithm, int keyid, byte[] keydata,
                             byte[] vectordata, boolean checkchoice, int checkvallen,
                             byte[] checkval, String pkgname, int enckeynameid) throws RemoteException;
}
