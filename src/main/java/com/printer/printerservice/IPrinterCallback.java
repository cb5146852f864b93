/*
 * Defines a one-way Binder callback carrying four notifications across processes: an error code
 * with a message, a pair of doubles, a start signal and a completion signal. Stub is the receiving
 * side. It checks the token on each incoming transaction, reads the arguments and calls the
 * matching method on its subclass. Proxy is the sending side. It writes the arguments in the same
 * order Stub reads them and sends without waiting for a reply. One static fallback implementation,
 * stored on Proxy and settable once, takes a call locally when transact reports false.
 */
package com.printer.printerservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IPrinterCallback extends IInterface {
   void onException(int code, String msg) throws RemoteException;

   void onLength(double row, double length) throws RemoteException;

   void onStart() throws RemoteException;

   void onComplete() throws RemoteException;

   public abstract static class Stub extends Binder implements IPrinterCallback {
      /**
       * The interface token that Proxy writes and Stub checks. The code repeats it as a literal
       * throughout, so every copy must match.
       */
      private static final String DESCRIPTOR = "com.printer.printerservice.IPrinterCallback";
      /**
       * The transaction codes. onTransact and Proxy use the literals 1 to 4 rather than these
       * constants, so changing a constant alone does not change the codes actually sent or
       * matched.
       */
      static final int TRANSACTION_onException = 1;
      static final int TRANSACTION_onLength = 2;
      static final int TRANSACTION_onStart = 3;
      static final int TRANSACTION_onComplete = 4;

      public Stub() {
         // Registers this object as the local implementation, so asInterface in the same process
         // returns it directly instead of wrapping it in a Proxy.
         this.attachInterface(this, "com.printer.printerservice.IPrinterCallback");
      }

      public static IPrinterCallback asInterface(IBinder obj) {
         if (obj == null) {
            return null;
         } else {
            IInterface iin = obj.queryLocalInterface("com.printer.printerservice.IPrinterCallback");
            // queryLocalInterface finds this Stub only when the binder lives in the same process.
            // Otherwise the binder is wrapped in a Proxy that sends each call as a transaction.
            return (IPrinterCallback)(iin != null && iin instanceof IPrinterCallback ? (IPrinterCallback)iin : new IPrinterCallback.Stub.Proxy(obj));
         }
      }

      public IBinder asBinder() {
         return this;
      }

      public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
         switch(code) {
            case 1:
               // Rejects the parcel if its leading token is not this descriptor, before reading
               // the int and then the string in the order Proxy wrote them.
               data.enforceInterface("com.printer.printerservice.IPrinterCallback");
               this.onException(data.readInt(), data.readString());
               return true;
            case 2:
               data.enforceInterface("com.printer.printerservice.IPrinterCallback");
               this.onLength(data.readDouble(), data.readDouble());
               return true;
            case 3:
               data.enforceInterface("com.printer.printerservice.IPrinterCallback");
               this.onStart();
               return true;
            case 4:
               data.enforceInterface("com.printer.printerservice.IPrinterCallback");
               this.onComplete();
               return true;
            // Answers a request for the descriptor by writing it into reply.
            case 1598968902:
               reply.writeString("com.printer.printerservice.IPrinterCallback");
               return true;
            default:
               // Unknown codes fall through to Binder's own handling.
               return super.onTransact(code, data, reply, flags);
         }
      }

      public static boolean setDefaultImpl(IPrinterCallback impl) {
         // The fallback is shared by every Proxy and can be set only once. Any call after that
         // throws, and passing null returns false and leaves it unset.
         if (IPrinterCallback.Stub.Proxy.sDefaultImpl != null) {
            throw new IllegalStateException("setDefaultImpl() called twice");
         } else if (impl != null) {
            IPrinterCallback.Stub.Proxy.sDefaultImpl = impl;
            return true;
         } else {
            return false;
         }
      }

      public static IPrinterCallback getDefaultImpl() {
         return IPrinterCallback.Stub.Proxy.sDefaultImpl;
      }

      private static class Proxy implements IPrinterCallback {
         private IBinder mRemote;
         public static IPrinterCallback sDefaultImpl;

         Proxy(IBinder remote) {
            this.mRemote = remote;
         }

         public IBinder asBinder() {
            return this.mRemote;
         }

         public String getInterfaceDescriptor() {
            return "com.printer.printerservice.IPrinterCallback";
         }

         public void onException(int code, String msg) throws RemoteException {
            Parcel _data = Parcel.obtain();

            try {
               _data.writeInterfaceToken("com.printer.printerservice.IPrinterCallback");
               _data.writeInt(code);
               _data.writeString(msg);
               // Flag 1 sends the call one-way with no reply parcel, so the caller does not wait.
               // The call is rerouted with the same arguments to the local fallback only when the
               // status is false and a fallback has been set.
               boolean _status = this.mRemote.transact(1, _data, (Parcel)null, 1);
               if (_status || IPrinterCallback.Stub.getDefaultImpl() == null) {
                  return;
               }

               IPrinterCallback.Stub.getDefaultImpl().onException(code, msg);
            } finally {
               // Returns the parcel to the pool even when transact throws.
               _data.recycle();
            }

         }

         public void onLength(double row, double length) throws RemoteException {
            Parcel _data = Parcel.obtain();

            try {
               _data.writeInterfaceToken("com.printer.printerservice.IPrinterCallback");
               _data.writeDouble(row);
               _data.writeDouble(length);
               boolean _status = this.mRemote.transact(2, _data, (Parcel)null, 1);
               if (_status || IPrinterCallback.Stub.getDefaultImpl() == null) {
                  return;
               }

               IPrinterCallback.Stub.getDefaultImpl().onLength(row, length);
            } finally {
               _data.recycle();
            }

         }

         public void onStart() throws RemoteException {
            Parcel _data = Parcel.obtain();

            try {
               _data.writeInterfaceToken("com.printer.printerservice.IPrinterCallback");
               boolean _status = this.mRemote.transact(3, _data, (Parcel)null, 1);
               if (_status || IPrinterCallback.Stub.getDefaultImpl() == null) {
                  return;
               }

               IPrinterCallback.Stub.getDefaultImpl().onStart();
            } finally {
               _data.recycle();
            }

         }

         public void onComplete() throws RemoteException {
            Parcel _data = Parcel.obtain();

            try {
               _data.writeInterfaceToken("com.printer.printerservice.IPrinterCallback");
               boolean _status = this.mRemote.transact(4, _data, (Parcel)null, 1);
               if (_status || IPrinterCallback.Stub.getDefaultImpl() == null) {
                  return;
               }

               IPrinterCallback.Stub.getDefaultImpl().onComplete();
            } finally {
               _data.recycle();
            }

         }
      }
   }

   /**
    * All four callbacks ignore their arguments, and asBinder returns null, so this object is not
    * backed by any binder.
    */
   public static class Default implements IPrinterCallback {
      public void onException(int code, String msg) throws RemoteException {
      }

      public void onLength(double row, double length) throws RemoteException {
      }

      public void onStart() throws RemoteException {
      }

      public void onComplete() throws RemoteException {
      }

      public IBinder asBinder() {
         return null;
      }
   }
}
