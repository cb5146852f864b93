/*
 * Manages per-app network rules, system black and white rule lists, host-to-package bindings and
 * visit-record queries across processes over Binder. Clients pass an IBinder to Stub.asInterface
 * and get either the local object or a Proxy. Each Proxy method writes the interface token and its
 * arguments into a Parcel, sends them under a numbered transaction, and reads back an exception
 * marker and the result. On the service side, Stub.onTransact reads the same fields in the same
 * order, calls the concrete method and writes the reply. A fallback implementation, set once
 * through setDefaultImpl and shared by all proxies, is used when a transaction reports it was not
 * handled.
 */
package com.selravel.transireservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.obnovia.server.network.XCAppNetVisitRecord;
import com.obnovia.server.network.XCAppNetworkRule;

import java.util.List;

/**
 * Every method declares RemoteException because a call through a Proxy can fail in the Binder
 * transport; return values pass through from the service's implementation unchanged.
 */
public interface INetworkService extends IInterface {
   /**
    * A null rule may be passed: the Proxy writes a 0 flag and the Stub hands null to the
    * implementation.
    */
   int addAppNetworkRule(XCAppNetworkRule rule) throws RemoteException;

   List<XCAppNetworkRule> getAppNetworkRuleList() throws RemoteException;

   int deleteAppNetworkRule(XCAppNetworkRule rule) throws RemoteException;

   int deleteAllAppNetRules() throws RemoteException;

   /**
    * ruleType travels as an int, 1 for true and 0 for false, and the Stub turns any non-zero value
    * back into true.
    */
   int addSysNetworkRule(String ruleIP, boolean ruleType) throws RemoteException;

   int deleteSysNetworkRule(String ruleIP, boolean ruleType) throws RemoteException;

   /**
    * Through a Proxy, list results are rebuilt in the caller's process from the reply parcel, so
    * the caller gets a new list rather than the service's own object.
    */
   List<String> getSysBlackNetworkRuleList() throws RemoteException;

   List<String> getSysWhiteNetworkRuleList() throws RemoteException;

   /**
    * Boolean results cross the wire as an int, and the Proxy reads any non-zero value as true.
    */
   boolean setHostUseNet(String hostName, String PackageName) throws RemoteException;

   boolean removeHostUseNet(String hostName, String PackageName) throws RemoteException;

   /**
    * Visit records come back as a typed list built with XCAppNetVisitRecord.CREATOR, so that class
    * must read its fields in the order its writeToParcel writes them.
    */
   List<XCAppNetVisitRecord> getAppNetVisitRecordList(String host, String route) throws RemoteException;

   List<XCAppNetVisitRecord> getAppNetVisitRecordListByPkg(String host, String route, String pkgName) throws RemoteException;

   /**
    * Base class for the service side: a subclass implements the twelve methods, and the Binder
    * framework delivers incoming calls to onTransact, which decodes them and calls those methods.
    */
   public abstract class Stub extends Binder implements INetworkService {
      /**
       * Written as the interface token by every Proxy call and checked by enforceInterface in
       * onTransact; the constructor, asInterface, onTransact and Proxy repeat the same text as
       * literals, so all copies must stay identical.
       */
      private static final String DESCRIPTOR = "com.selravel.transireservice.INetworkService";
      /**
       * One code per method. The switch in onTransact and the Proxy methods use the literal
       * numbers 1 to 12, so any renumbering must be made in all three places to keep caller and
       * service agreeing.
       */
      static final int TRANSACTION_addAppNetworkRule = 1;
      static final int TRANSACTION_getAppNetworkRuleList = 2;
      static final int TRANSACTION_deleteAppNetworkRule = 3;
      static final int TRANSACTION_deleteAllAppNetRules = 4;
      static final int TRANSACTION_addSysNetworkRule = 5;
      static final int TRANSACTION_deleteSysNetworkRule = 6;
      static final int TRANSACTION_getSysBlackNetworkRuleList = 7;
      static final int TRANSACTION_getSysWhiteNetworkRuleList = 8;
      static final int TRANSACTION_setHostUseNet = 9;
      static final int TRANSACTION_removeHostUseNet = 10;
      static final int TRANSACTION_getAppNetVisitRecordList = 11;
      static final int TRANSACTION_getAppNetVisitRecordListByPkg = 12;

      /**
       * Registering this object under the descriptor lets queryLocalInterface in asInterface find
       * it, so callers in the same process skip parceling entirely.
       */
      public Stub() {
         this.attachInterface(this, "com.selravel.transireservice.INetworkService");
      }

      /**
       * Returns null for a null binder; returns the local object when queryLocalInterface yields
       * an INetworkService, and wraps the binder in a new Proxy in every other case.
       */
      public static INetworkService asInterface(IBinder obj) {
         if (obj == null) {
            return null;
         } else {
            IInterface iin = obj.queryLocalInterface("com.selravel.transireservice.INetworkService");
            return (INetworkService)(iin != null && iin instanceof INetworkService ? (INetworkService)iin : new Proxy(obj));
         }
      }

      public IBinder asBinder() {
         return this;
      }

      /**
       * Each case checks the interface token, reads arguments in exactly the order the matching
       * Proxy method wrote them, calls the implementation, writes a no-exception marker and the
       * result, and returns true to report the call handled. Codes outside the switch go to
       * Binder.onTransact, which decides the return value.
       */
      public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
         String descriptor = "com.selravel.transireservice.INetworkService";
         boolean result = false;
         String arg0;
         String arg1;
         switch(code) {
         case 1:
            data.enforceInterface(descriptor);
            int _result = 0;
            XCAppNetworkRule ruleUrl;
            // An int flag precedes the parcelable: 0 means the caller passed null, any other value
            // means a rule body follows and is rebuilt with CREATOR.
            if (0 != data.readInt()) {
               ruleUrl = XCAppNetworkRule.CREATOR.createFromParcel(data);
            } else {
               ruleUrl = null;
            }

            _result = this.addAppNetworkRule(ruleUrl);
            reply.writeNoException();
            reply.writeInt(_result);
            result = true;
            break;
         case 2:
            data.enforceInterface(descriptor);
            List ruleList = this.getAppNetworkRuleList();
            reply.writeNoException();
            // writeTypedList also accepts a null list, which the Proxy side reads back as null.
            reply.writeTypedList(ruleList);
            result = true;
            break;
         case 3:
            data.enforceInterface(descriptor);
            int deleteResult = 0;
            XCAppNetworkRule deleteRule;
            if (0 != data.readInt()) {
               deleteRule = XCAppNetworkRule.CREATOR.createFromParcel(data);
            } else {
               deleteRule = null;
            }

            deleteResult = this.deleteAppNetworkRule(deleteRule);
            reply.writeNoException();
            reply.writeInt(deleteResult);
            result = true;
            break;
         case 4:
            data.enforceInterface(descriptor);
            int deleteAllResult = this.deleteAllAppNetRules();
            reply.writeNoException();
            reply.writeInt(deleteAllResult);
            result = true;
            break;
         case 5:
            data.enforceInterface(descriptor);
            String _arg0 = data.readString();
            // Booleans arrive as ints; for example a Proxy call with ruleType true writes 1, so
            // _arg1 becomes true, while 0 leaves it false.
            boolean _arg1 = false;
            if (0 != data.readInt()) {
               _arg1 = true;
            }

            int addSysResult = this.addSysNetworkRule(_arg0, _arg1);
            reply.writeNoException();
            reply.writeInt(addSysResult);
            result = true;
            break;
         case 6:
            data.enforceInterface(descriptor);
            arg0 = data.readString();
            // Reuses _arg1 from case 5, which is legal because all cases share one switch scope;
            // it is reset to false here before the flag is read.
            _arg1 = false;
            if (0 != data.readInt()) {
               _arg1 = true;
            }

            int deleteSysResult = this.deleteSysNetworkRule(arg0, _arg1);
            reply.writeNoException();
            reply.writeInt(deleteSysResult);
            result = true;
            break;
         case 7:
            data.enforceInterface(descriptor);
            List blackList = this.getSysBlackNetworkRuleList();
            reply.writeNoException();
            reply.writeStringList(blackList);
            result = true;
            break;
         case 8:
            data.enforceInterface(descriptor);
            List whiteList = this.getSysWhiteNetworkRuleList();
            reply.writeNoException();
            reply.writeStringList(whiteList);
            result = true;
            break;
         case 9:
            data.enforceInterface(descriptor);
            arg0 = data.readString();
            arg1 = data.readString();
            boolean setResult = this.setHostUseNet(arg0, arg1);
            reply.writeNoException();
            // Sent as 1 or 0 because the Proxy reads an int and compares it against 0.
            reply.writeInt(setResult ? 1 : 0);
            result = true;
            break;
         case 10:
            data.enforceInterface(descriptor);
            arg0 = data.readString();
            arg1 = data.readString();
            boolean removeResult = this.removeHostUseNet(arg0, arg1);
            reply.writeNoException();
            reply.writeInt(removeResult ? 1 : 0);
            result = true;
            break;
         case 11:
            data.enforceInterface(descriptor);
            arg0 = data.readString();
            arg1 = data.readString();
            List visitRecords = this.getAppNetVisitRecordList(arg0, arg1);
            reply.writeNoException();
            reply.writeTypedList(visitRecords);
            result = true;
            break;
         case 12:
            data.enforceInterface(descriptor);
            arg0 = data.readString();
            arg1 = data.readString();
            // Read last because the Proxy writes host, route, then pkgName.
            String arg2 = data.readString();
            List pkgVisitRecords = this.getAppNetVisitRecordListByPkg(arg0, arg1, arg2);
            reply.writeNoException();
            reply.writeTypedList(pkgVisitRecords);
            result = true;
            break;
         // Answers with the descriptor alone and skips enforceInterface, so a caller can learn
         // which interface the binder serves without sending a token.
         case 1598968902:
            reply.writeString(descriptor);
            result = true;
            break;
         default:
            result = super.onTransact(code, data, reply, flags);
         }

         return result;
      }

      /**
       * A second call after a successful one throws IllegalStateException; a null argument changes
       * nothing and returns false, so a later call may still install a fallback.
       */
      public static boolean setDefaultImpl(INetworkService impl) {
         if (Proxy.sDefaultImpl != null) {
            throw new IllegalStateException("setDefaultImpl() called twice");
         }
         if (impl != null) {
            Proxy.sDefaultImpl = impl;
            return true;
         }
         return false;
      }

      /**
       * Proxy methods read this on every call, so a fallback installed after proxies exist still
       * takes effect.
       */
      public static INetworkService getDefaultImpl() {
         return Proxy.sDefaultImpl;
      }

      /**
       * Sends each call across the binder held in mRemote; asInterface creates it only when no
       * local object is found.
       */
      private static class Proxy implements INetworkService {
         private IBinder mRemote;
         /**
          * Static, so one fallback serves all Proxy instances; written only by setDefaultImpl.
          */
         public static INetworkService sDefaultImpl;

         Proxy(IBinder remote) {
            this.mRemote = remote;
         }

         public IBinder asBinder() {
            return this.mRemote;
         }

         public String getInterfaceDescriptor() {
            return "com.selravel.transireservice.INetworkService";
         }

         public int addAppNetworkRule(XCAppNetworkRule ruleUrl) throws RemoteException {
            // Both parcels come from the shared pool and are returned in the finally block on
            // every path, including the early return and any exception from transact or
            // readException.
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            int result;
            try {
               _data.writeInterfaceToken("com.selravel.transireservice.INetworkService");
               if (ruleUrl != null) {
                  _data.writeInt(1);
                  ruleUrl.writeToParcel(_data, 0);
               } else {
                  _data.writeInt(0);
               }

               // Flag 0 makes the call wait for the reply. A false return means the service did
               // not handle the code; only then, and only if a fallback is installed, is the
               // fallback asked instead.
               boolean _status = this.mRemote.transact(1, _data, _reply, 0);
               if (_status || Stub.getDefaultImpl() == null) {
                  // Rethrows an exception the service wrote in place of the no-exception marker,
                  // so the result int is read only after a successful call.
                  _reply.readException();
                  result = _reply.readInt();
                  return result;
               }

               // The fallback receives the caller's own argument object, not one rebuilt from the
               // parcel.
               result = Stub.getDefaultImpl().addAppNetworkRule(ruleUrl);
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return result;
         }

         public List<XCAppNetworkRule> getAppNetworkRuleList() throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            List result;
            try {
               _data.writeInterfaceToken("com.selravel.transireservice.INetworkService");
               boolean _status = this.mRemote.transact(2, _data, _reply, 0);
               if (_status || Stub.getDefaultImpl() == null) {
                  _reply.readException();
                  // Rebuilds each rule with XCAppNetworkRule.CREATOR and yields null if the
                  // service wrote a null list.
                  List _result = _reply.createTypedArrayList(XCAppNetworkRule.CREATOR);
                  return _result;
               }

               result = Stub.getDefaultImpl().getAppNetworkRuleList();
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return result;
         }

         public int deleteAppNetworkRule(XCAppNetworkRule ruleUrl) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            int result;
            try {
               _data.writeInterfaceToken("com.selravel.transireservice.INetworkService");
               if (ruleUrl != null) {
                  _data.writeInt(1);
                  // Same null-flag encoding as addAppNetworkRule, so case 3 reads the flag before
                  // deciding whether to rebuild a rule.
                  ruleUrl.writeToParcel(_data, 0);
               } else {
                  _data.writeInt(0);
               }

               boolean _status = this.mRemote.transact(3, _data, _reply, 0);
               if (_status || Stub.getDefaultImpl() == null) {
                  _reply.readException();
                  result = _reply.readInt();
                  return result;
               }

               result = Stub.getDefaultImpl().deleteAppNetworkRule(ruleUrl);
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return result;
         }

         public int deleteAllAppNetRules() throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            int result;
            try {
               _data.writeInterfaceToken("com.selravel.transireservice.INetworkService");
               // No arguments follow the token; the reply carries only the exception marker and an
               // int.
               boolean _status = this.mRemote.transact(4, _data, _reply, 0);
               if (_status || Stub.getDefaultImpl() == null) {
                  _reply.readException();
                  result = _reply.readInt();
                  return result;
               }

               result = Stub.getDefaultImpl().deleteAllAppNetRules();
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return result;
         }

         public int addSysNetworkRule(String ruleIP, boolean ruleType) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            int result;
            try {
               _data.writeInterfaceToken("com.selravel.transireservice.INetworkService");
               _data.writeString(ruleIP);
               // Written after the string because case 5 reads the string first and then the int;
               // swapping these writes would misread both values.
               _data.writeInt(ruleType ? 1 : 0);
               boolean _status = this.mRemote.transact(5, _data, _reply, 0);
               if (_status || Stub.getDefaultImpl() == null) {
                  _reply.readException();
                  result = _reply.readInt();
                  return result;
               }

               result = Stub.getDefaultImpl().addSysNetworkRule(ruleIP, ruleType);
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return result;
         }

         public int deleteSysNetworkRule(String ruleIP, boolean ruleType) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            int result;
            try {
               _data.writeInterfaceToken("com.selravel.transireservice.INetworkService");
               _data.writeString(ruleIP);
               // Same layout as addSysNetworkRule; only the code, 6, differs, and it selects the
               // delete case.
               _data.writeInt(ruleType ? 1 : 0);
               boolean _status = this.mRemote.transact(6, _data, _reply, 0);
               if (_status || Stub.getDefaultImpl() == null) {
                  _reply.readException();
                  result = _reply.readInt();
                  return result;
               }

               result = Stub.getDefaultImpl().deleteSysNetworkRule(ruleIP, ruleType);
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return result;
         }

         public List<String> getSysBlackNetworkRuleList() throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            List result;
            try {
               _data.writeInterfaceToken("com.selravel.transireservice.INetworkService");
               boolean _status = this.mRemote.transact(7, _data, _reply, 0);
               if (_status || Stub.getDefaultImpl() == null) {
                  _reply.readException();
                  // Read as a list of strings to match writeStringList in case 7.
                  List _result = _reply.createStringArrayList();
                  return _result;
               }

               result = Stub.getDefaultImpl().getSysBlackNetworkRuleList();
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return result;
         }

         public List<String> getSysWhiteNetworkRuleList() throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            List result;
            try {
               _data.writeInterfaceToken("com.selravel.transireservice.INetworkService");
               boolean _status = this.mRemote.transact(8, _data, _reply, 0);
               if (_status || Stub.getDefaultImpl() == null) {
                  _reply.readException();
                  // Mirrors the black-list query with code 8, so the two lists are fetched by
                  // separate transactions and may reflect different moments.
                  List _result = _reply.createStringArrayList();
                  return _result;
               }

               result = Stub.getDefaultImpl().getSysWhiteNetworkRuleList();
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return result;
         }

         public boolean setHostUseNet(String hostName, String PackageName) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            boolean result;
            try {
               _data.writeInterfaceToken("com.selravel.transireservice.INetworkService");
               _data.writeString(hostName);
               _data.writeString(PackageName);
               boolean _status = this.mRemote.transact(9, _data, _reply, 0);
               if (_status || Stub.getDefaultImpl() == null) {
                  _reply.readException();
                  // Any non-zero int counts as true; the Stub writes 1 or 0.
                  result = _reply.readInt() != 0;
                  return result;
               }

               result = Stub.getDefaultImpl().setHostUseNet(hostName, PackageName);
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return result;
         }

         public boolean removeHostUseNet(String hostName, String PackageName) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            boolean result;
            try {
               _data.writeInterfaceToken("com.selravel.transireservice.INetworkService");
               _data.writeString(hostName);
               _data.writeString(PackageName);
               boolean _status = this.mRemote.transact(10, _data, _reply, 0);
               if (_status || Stub.getDefaultImpl() == null) {
                  _reply.readException();
                  // Same decoding as setHostUseNet; only the code, 10, differs.
                  result = _reply.readInt() != 0;
                  return result;
               }

               result = Stub.getDefaultImpl().removeHostUseNet(hostName, PackageName);
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return result;
         }

         public List<XCAppNetVisitRecord> getAppNetVisitRecordList(String host, String route) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            List result;
            try {
               _data.writeInterfaceToken("com.selravel.transireservice.INetworkService");
               _data.writeString(host);
               // host goes before route; getAppNetVisitRecordListByPkg keeps these two positions
               // and appends pkgName.
               _data.writeString(route);
               boolean _status = this.mRemote.transact(11, _data, _reply, 0);
               if (_status || Stub.getDefaultImpl() == null) {
                  _reply.readException();
                  List _result = _reply.createTypedArrayList(XCAppNetVisitRecord.CREATOR);
                  return _result;
               }

               result = Stub.getDefaultImpl().getAppNetVisitRecordList(host, route);
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return result;
         }

         public List<XCAppNetVisitRecord> getAppNetVisitRecordListByPkg(String host, String route, String pkgName) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            List result;
            try {
               _data.writeInterfaceToken("com.selravel.transireservice.INetworkService");
               _data.writeString(host);
               _data.writeString(route);
               _data.writeString(pkgName);
               // Code 12 makes the Stub read the third string; code 11 would leave pkgName unread.
               boolean _status = this.mRemote.transact(12, _data, _reply, 0);
               if (_status || Stub.getDefaultImpl() == null) {
                  _reply.readException();
                  List _result = _reply.createTypedArrayList(XCAppNetVisitRecord.CREATOR);
                  return _result;
               }

               // Reached only when transact returns false and a fallback is installed; the
               // caller's three strings are passed on unchanged.
               result = Stub.getDefaultImpl().getAppNetVisitRecordListByPkg(host, route, pkgName);
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return result;
         }
      }
   }

   /**
    * Gives inert results: every int method returns 0, every boolean method false, every list
    * method null, and asBinder null, so it is tied to no binder. A subclass can override only the
    * methods it needs, or an instance can be installed with setDefaultImpl.
    */
   public static class Default implements INetworkService {
      public IBinder asBinder() {
         return null;
      }

      public int addAppNetworkRule(XCAppNetworkRule ruleUrl) throws RemoteException {
         return 0;
      }

      public List<XCAppNetworkRule> getAppNetworkRuleList() throws RemoteException {
         // Callers relying on Default must handle null lists, not just empty ones.
         return null;
      }

      public int deleteAppNetworkRule(XCAppNetworkRule ruleUrl) throws RemoteException {
         return 0;
      }

      public int deleteAllAppNetRules() throws RemoteException {
         return 0;
      }

      public int addSysNetworkRule(String ruleIP, boolean ruleType) throws RemoteException {
         return 0;
      }

      public int deleteSysNetworkRule(String ruleIP, boolean ruleType) throws RemoteException {
         return 0;
      }

      public List<String> getSysBlackNetworkRuleList() throws RemoteException {
         return null;
      }

      public List<String> getSysWhiteNetworkRuleList() throws RemoteException {
         return null;
      }

      public boolean setHostUseNet(String hostName, String packageName) throws RemoteException {
         return false;
      }

      public boolean removeHostUseNet(String hostName, String packageName) throws RemoteException {
         return false;
      }

      public List<XCAppNetVisitRecord> getAppNetVisitRecordList(String host, String route) throws RemoteException {
         return null;
      }

      public List<XCAppNetVisitRecord> getAppNetVisitRecordListByPkg(String host, String route, String pkgName) throws RemoteException {
         return null;
      }
   }
}
