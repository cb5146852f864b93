/*
 * Carries calls to a card transaction kernel across processes over Android Binder: the interface
 * declares nineteen operations, and all of them return an int result except the two void delete
 * calls. The nested Stub is the receiving side. It decodes an incoming transaction code and
 * parcel, calls the matching abstract method on the implementing object, and writes the result and
 * any output arrays into the reply. Its Proxy is the calling side, and it writes arguments in
 * exactly the order Stub reads them, then reads replies in the order Stub writes them. asInterface
 * chooses between the local object and a Proxy. Output arrays cross the boundary only as lengths
 * on the way in, and come back as filled contents.
 */
package com.obtatec.cloudpos.aidl.emv.level2;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Extending IInterface obliges every implementation to return its IBinder through asBinder, which
 * is the object that actually travels between processes.
 */
public interface AidlMir extends IInterface{
    /**
     * A concrete subclass supplies the nineteen methods. Because Stub is itself a Binder, an
     * instance can be handed to another process as the IBinder that a Proxy there wraps.
     */
    abstract class Stub extends Binder implements AidlMir {
        /**
         * This token is written first into every request and checked on receipt, and
         * attachInterface registers the local object under the same key. Both sides must use the
         * identical string, or enforceInterface rejects every call.
         */
        private static final String DESCRIPTOR = "com.obtatec.cloudpos.aidl.emv.level2.AidlMir";

        /**
         * Each method gets a fixed offset from FIRST_CALL_TRANSACTION, and Stub's switch and
         * Proxy's transact calls share these same constants. Inserting or reordering entries
         * shifts the codes, so a caller built with the old numbering would invoke a different
         * method.
         */
        static final int TRANSACTION_initialize = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_getVersion = (IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_setTLVDataList = (IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_getTLVDataList = (IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_addCAPK = (IBinder.FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_delAllCAPK = (IBinder.FIRST_CALL_TRANSACTION + 5);
        static final int TRANSACTION_addRevocList = (IBinder.FIRST_CALL_TRANSACTION + 6);
        static final int TRANSACTION_delAllRevocList = (IBinder.FIRST_CALL_TRANSACTION + 7);
        static final int TRANSACTION_setFinalSelectData = (IBinder.FIRST_CALL_TRANSACTION + 8);
        static final int TRANSACTION_gpoProc = (IBinder.FIRST_CALL_TRANSACTION + 9);

        static final int TRANSACTION_readData = (IBinder.FIRST_CALL_TRANSACTION + 10);
        static final int TRANSACTION_startTrans = (IBinder.FIRST_CALL_TRANSACTION + 11);
        static final int TRANSACTION_cardAuth = (IBinder.FIRST_CALL_TRANSACTION + 12);
        static final int TRANSACTION_dataExchange = (IBinder.FIRST_CALL_TRANSACTION + 13);
        static final int TRANSACTION_transInitiate2 = (IBinder.FIRST_CALL_TRANSACTION + 14);
        static final int TRANSACTION_transProcess2 = (IBinder.FIRST_CALL_TRANSACTION + 15);
        static final int TRANSACTION_transComplete2 = (IBinder.FIRST_CALL_TRANSACTION + 16);
        /**
         * Offsets run consecutively from 0 to 18, so a further method appended with offset 19
         * leaves every existing code unchanged.
         */
        static final int TRANSACTION_getDebugInfo = (IBinder.FIRST_CALL_TRANSACTION + 17);
        static final int TRANSACTION_setExtendFunc = (IBinder.FIRST_CALL_TRANSACTION + 18);


        public Stub()
        {
            // Registering this object under DESCRIPTOR makes queryLocalInterface on this binder
            // return it, which is how asInterface recognises a same-process caller. Without it,
            // even local callers would be given a Proxy.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Converts an IBinder obtained elsewhere into an AidlMir. Null in gives null out. If the
         * binder lives in this process and holds a registered AidlMir, that object is returned as
         * it is, so calls reach the implementation directly and arrays are shared by reference.
         * Any other binder is wrapped in a new Proxy, whose calls are marshalled through parcels.
         */
        public static com.obtatec.cloudpos.aidl.emv.level2.AidlMir asInterface(IBinder iBinder) {
            if(iBinder==null)
                return null;

            IInterface iInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            // A binder whose local interface is absent, or is not an AidlMir, falls through to the
            // Proxy branch.
            return iInterface !=null && iInterface instanceof com.obtatec.cloudpos.aidl.emv.level2.AidlMir ?
                    (com.obtatec.cloudpos.aidl.emv.level2.AidlMir) iInterface : new Proxy(iBinder);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code){
                case TRANSACTION_initialize:{
                    // enforceInterface reads the token that writeInterfaceToken placed at the head
                    // of the parcel and throws SecurityException when it differs from DESCRIPTOR.
                    // A parcel meant for another interface therefore never reaches the
                    // implementation.
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.initialize();
                    // The header must come before the result, because the Proxy's readException
                    // consumes it before its readInt.
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getVersion:{
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _arg0;
                    // Only the caller's array length arrives here, not its contents. A
                    // non-negative length yields a fresh zero-filled array of that size for the
                    // implementation to fill, and any negative length, as the Proxy's -1, yields
                    // null. For example, a caller's byte[32] arrives as 32 and becomes new
                    // byte[32].
                    int _arg0_length = data.readInt();
                    if(_arg0_length < 0)
                        _arg0 = null;
                    else
                        _arg0 = new byte[_arg0_length];
                    int _arg1 = data.readInt();
                    int _result = this.getVersion(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    // The array that the implementation filled goes back after the result, and the
                    // Proxy copies it into the caller's own array.
                    reply.writeByteArray(_arg0);
                    return true;
                }
                case TRANSACTION_setTLVDataList:{
                    data.enforceInterface(DESCRIPTOR);
                    // The input array travels with its contents, and createByteArray also restores
                    // a null sent as -1. len is a separate int, so the implementation receives
                    // both as sent and no consistency between them is checked here.
                    byte[] _arg0 = data.createByteArray();
                    int _arg1 = data.readInt();
                    int _result = this.setTLVDataList(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getTLVDataList:{
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _arg0 = data.createByteArray();
                    int _arg1 = data.readInt();
                    int _arg2 = data.readInt();
                    // tagList, tagLen and tagType are inputs, while outData and outDataLen are
                    // output-only and sized from the caller's lengths. For example, a caller's
                    // byte[512] and int[1] arrive as 512 and 1, so new byte[512] and new int[1]
                    // are handed to the implementation.
                    byte[] _arg3;
                    int _arg3_length = data.readInt();
                    if(_arg3_length < 0)
                        _arg3 = null;
                    else {
                        _arg3 = new byte[_arg3_length];
                    }
                    int _arg4_length = data.readInt();
                    // The int array follows the same convention as the byte arrays, where a
                    // negative length means null.
                    int[] _arg4;
                    if(_arg4_length < 0)
                        _arg4 = null;
                    else {
                        _arg4 = new int[_arg4_length];
                    }
                    int _result = this.getTLVDataList(_arg0, _arg1, _arg2,_arg3,_arg4);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    // The order here, result then byte array then int array, must match the
                    // Proxy's reads after transact, or the values land in the wrong places.
                    reply.writeByteArray(_arg3);
                    reply.writeIntArray(_arg4);
                    return true;
                }
                case TRANSACTION_addCAPK:{
                    data.enforceInterface(DESCRIPTOR);
                    EmvCapk arg0;
                    // A presence flag comes before the parcelable. Zero means that the caller
                    // passed null, so null reaches addCAPK. Any non-zero value unparcels an
                    // EmvCapk through its CREATOR, which must read fields in the order its
                    // writeToParcel wrote them.
                    if(0 != data.readInt()){
                        arg0 = EmvCapk.CREATOR.createFromParcel(data);
                    }else
                        arg0 = null;
                    int _result = this.addCAPK(arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_delAllCAPK:{
                    data.enforceInterface(DESCRIPTOR);
                    // Void methods write only the exception header and no result, and the Proxy
                    // reads nothing further.
                    this.delAllCAPK();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_addRevocList:{
                    data.enforceInterface(DESCRIPTOR);
                    com.obtatec.cloudpos.aidl.emv.level2.EmvRevocList arg0;
                    // This uses the same flag-then-body layout as addCAPK, decoded through
                    // EmvRevocList.CREATOR.
                    if(0 != data.readInt()){
                        arg0 = com.obtatec.cloudpos.aidl.emv.level2.EmvRevocList.CREATOR.createFromParcel(data);
                    }else
                        arg0 = null;
                    int _result = this.addRevocList(arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_delAllRevocList:{
                    data.enforceInterface(DESCRIPTOR);
                    this.delAllRevocList();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setFinalSelectData:{
                    data.enforceInterface(DESCRIPTOR);
                    // in travels with its contents and inLen as a separate int. out is
                    // output-only, sized from the caller's length, and returned after the result.
                    byte[] _arg0 = data.createByteArray();
                    int _arg1 = data.readInt();
                    byte[] _arg2;
                    int _arg2_length = data.readInt();
                    if(_arg2_length < 0)
                        _arg2 = null;
                    else
                        _arg2 = new byte[_arg2_length];
                    int _result = this.setFinalSelectData(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeByteArray(_arg2);
                    return true;
                }
                case TRANSACTION_gpoProc:{
                    data.enforceInterface(DESCRIPTOR);
                    // No arguments are read besides the token, and only the result goes back. Any
                    // state that links this call to the ones before or after it is held by the
                    // implementation, not by Stub.
                    int _result = this.gpoProc();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_readData:{
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.readData();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_startTrans:{
                    data.enforceInterface(DESCRIPTOR);
                    // readByte must pair with the Proxy's writeByte, since Parcel values carry no
                    // type tags and a mismatched read would misalign everything after it.
                    byte _arg0 = data.readByte();
                    int _result = this.startTrans(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_cardAuth:{
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.cardAuth();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_dataExchange:{
                    data.enforceInterface(DESCRIPTOR);
                    // dataIn carries contents and dataInLen is a plain int. The two following
                    // arrays are output-only, each allocated from the length the caller sent, and
                    // both are written back after the result in declaration order.
                    byte[] _arg0 = data.createByteArray();
                    int _arg1 = data.readInt();
                    byte[] _arg2;
                    int _arg2_length = data.readInt();
                    if(_arg2_length < 0)
                        _arg2 = null;
                    else
                        _arg2 = new byte[_arg2_length];
                    byte[] _arg3;
                    int _arg3_length = data.readInt();
                    if(_arg3_length < 0)
                        _arg3 = null;
                    else
                        _arg3 = new byte[_arg3_length];
                    int _result = this.dataExchange(_arg0,_arg1,_arg2,_arg3);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeByteArray(_arg2);
                    reply.writeByteArray(_arg3);
                    return true;
                }
                case TRANSACTION_transInitiate2:{
                    data.enforceInterface(DESCRIPTOR);
                    // transInitiate2, transProcess2 and transComplete2 carry no arguments, and
                    // each returns only the implementation's int result.
                    int _result = this.transInitiate2();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_transProcess2:{
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.transProcess2();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_transComplete2:{
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.transComplete2();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getDebugInfo:{
                    data.enforceInterface(DESCRIPTOR);
                    // outType is an input int, followed by two output-only arrays, a byte array
                    // and an int array, that are allocated from the caller's lengths and returned
                    // after the result.
                    int _arg0 = data.readInt();
                    byte[] _arg1;
                    int  _arg1_length = data.readInt();
                    if(_arg1_length < 0)
                        _arg1 = null;
                    else
                        _arg1 = new byte[_arg1_length];
                    int[] _arg2;
                    int _arg2_length = data.readInt();
                    if(_arg2_length <0)
                        _arg2 = null;
                    else
                        _arg2 = new int[_arg2_length];
                    int _result = this.getDebugInfo(_arg0,_arg1,_arg2);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeByteArray(_arg1);
                    reply.writeIntArray(_arg2);
                    return true;
                }
                case TRANSACTION_setExtendFunc:{
                    data.enforceInterface(DESCRIPTOR);
                    // Every argument is an input. The byte array travels with its contents between
                    // the two ints, and only the int result comes back.
                    int _arg0 = data.readInt();
                    byte[] _arg1 = data.createByteArray();
                    int _arg2 = data.readInt();
                    int _result = this.setExtendFunc(_arg0, _arg1,_arg2);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case INTERFACE_TRANSACTION:{
                    // This system code asks which interface the binder serves, and the reply is
                    // the descriptor alone, with no token check and no exception header.
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                default:
                    // Codes outside this switch go to Binder's own handler, which covers its
                    // built-in codes and reports any other code as unhandled.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        @Override
        public IBinder asBinder() {
            // Stub is itself the Binder, so the object and its binder are the same instance.
            return this;
        }

        /**
         * Each method obtains two pooled parcels, writes the token and then the arguments, and
         * makes a blocking transact with flags 0. It then rethrows any remote exception, reads the
         * result, copies any output arrays into the caller's arrays, and recycles both parcels in
         * finally, so they return to the pool even when the call throws.
         */
        private static class Proxy implements com.obtatec.cloudpos.aidl.emv.level2.AidlMir{
            /**
             * This is the binder of the remote object that every call goes through, and it is set
             * only in the constructor.
             */
            private IBinder mRemote;

            Proxy(IBinder mRemote) {
                this.mRemote = mRemote;
            }

            @Override
            public IBinder asBinder() {
                // The remote binder is returned rather than the proxy, so passing this object
                // onward hands over the original binder.
                return mRemote;
            }

            @Override
            public int initialize() throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    // Flags 0 make this a two-way call, so transact blocks until the receiving
                    // side has written its reply.
                    this.mRemote.transact(TRANSACTION_initialize,parcel,_reply,0);
                    // readException rethrows an exception that the receiving side wrote in place
                    // of the zero header. Otherwise it consumes the header, so that the next
                    // readInt yields the result.
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    // Recycling in finally returns both parcels to the pool on success, on
                    // RemoteException and on a rethrown remote exception alike.
                    _reply.recycle();
                    parcel.recycle();
                }
                return _result;
            }

            @Override
            public int getVersion(byte[] out, int arg1) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    // Only the length of out is sent, so the receiving side can allocate a buffer
                    // of the same size. -1 marks null and matches Stub's negative check.
                    if(out == null)
                        parcel.writeInt(-1);
                    else {
                        parcel.writeInt(out.length);
                    }
                    parcel.writeInt(arg1);
                    this.mRemote.transact(TRANSACTION_getVersion,parcel,_reply,0);
                    _reply.readException();
                    _result = _reply.readInt();
                    // readByteArray copies the returned bytes into the caller's existing array
                    // instead of replacing it, so the caller sees the result in the object it
                    // passed. Stub returns the same array it allocated, so the length matches what
                    // was sent.
                    _reply.readByteArray(out);
                } finally {
                    _reply.recycle();
                    parcel.recycle();
                }
                return _result;
            }

            @Override
            public int setTLVDataList(byte[] data, int len) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    // writeByteArray writes a length followed by the bytes, or -1 for null, which
                    // is the layout that createByteArray decodes on the other side.
                    parcel.writeByteArray(data);
                    parcel.writeInt(len);
                    this.mRemote.transact(TRANSACTION_setTLVDataList,parcel,_reply,0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    parcel.recycle();
                }
                return _result;
            }

            @Override
            public int getTLVDataList(byte[] tagList, int tagLen, int tagType, byte[] outData, int[] outDataLen) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    parcel.writeByteArray(tagList);
                    parcel.writeInt(tagLen);
                    parcel.writeInt(tagType);
                    // The two output lengths are written in parameter order, outData first and
                    // outDataLen second, which is the order in which Stub reads them.
                    if(outData == null)
                        parcel.writeInt(-1);
                    else{
                        parcel.writeInt(outData.length);
                    }
                    if(outDataLen == null)
                        parcel.writeInt(-1);
                    else
                        parcel.writeInt(outDataLen.length);
                    this.mRemote.transact(TRANSACTION_getTLVDataList,parcel,_reply,0);
                    _reply.readException();
                    _result = _reply.readInt();
                    // Both output arrays are filled in place, byte array first and then int array,
                    // mirroring the order of Stub's writes.
                    _reply.readByteArray(outData);
                    _reply.readIntArray(outDataLen);
                } finally {
                    _reply.recycle();
                    parcel.recycle();
                }
                return _result;
            }

            @Override
            public int addCAPK(EmvCapk capk) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    // Writes 1 and then the object's own fields, or 0 alone for null, which
                    // matches Stub's non-zero check.
                    if (capk != null) {
                        parcel.writeInt(1);
                        capk.writeToParcel(parcel,0);
                    } else {
                        parcel.writeInt(0);
                    }
                    this.mRemote.transact(TRANSACTION_addCAPK,parcel,_reply,0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    parcel.recycle();
                }
                return _result;
            }

            @Override
            public void delAllCAPK() throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    // After the exception header there is nothing to read, because Stub writes no
                    // result for this call.
                    this.mRemote.transact(TRANSACTION_delAllCAPK,parcel,_reply,0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public int addRevocList(EmvRevocList revocList) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    if (revocList != null) {
                        parcel.writeInt(1);
                        // The revocation list is flattened by its own writeToParcel, so its field
                        // order must match EmvRevocList.CREATOR on the receiving side.
                        revocList.writeToParcel(parcel,0);
                    } else {
                        parcel.writeInt(0);
                    }
                    this.mRemote.transact(TRANSACTION_addRevocList,parcel,_reply,0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    parcel.recycle();
                }
                return _result;
            }

            @Override
            public void delAllRevocList() throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    this.mRemote.transact(TRANSACTION_delAllRevocList,parcel,_reply,0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public int setFinalSelectData(byte[] in,int inLen, byte[] out) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    // in is sent with its contents and inLen as a separate int, while out
                    // contributes only its length before the call and receives its contents
                    // afterwards.
                    parcel.writeByteArray(in);
                    parcel.writeInt(inLen);
                    if(out == null)
                        parcel.writeInt(-1);
                    else{
                        parcel.writeInt(out.length);
                    }
                    this.mRemote.transact(TRANSACTION_setFinalSelectData,parcel,_reply,0);
                    _reply.readException();
                    _result = _reply.readInt();
                    _reply.readByteArray(out);
                } finally {
                    _reply.recycle();
                    parcel.recycle();
                }
                return _result;
            }

            @Override
            public int gpoProc() throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    // This sends the token only. The same pattern serves every no-argument method
                    // below.
                    this.mRemote.transact(TRANSACTION_gpoProc,parcel,_reply,0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    parcel.recycle();
                }
                return _result;
            }

            @Override
            public int readData() throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    this.mRemote.transact(TRANSACTION_readData,parcel,_reply,0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    parcel.recycle();
                }
                return _result;
            }

            @Override
            public int startTrans(byte transType) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    // The byte is written with writeByte so that Stub's readByte finds it at the
                    // same position.
                    parcel.writeByte(transType);
                    this.mRemote.transact(TRANSACTION_startTrans,parcel,_reply,0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    parcel.recycle();
                }
                return _result;
            }

            @Override
            public int cardAuth() throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    this.mRemote.transact(TRANSACTION_cardAuth,parcel,_reply,0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    parcel.recycle();
                }
                return _result;
            }

            @Override
            public int dataExchange(byte[] dataIn, int dataInLen, byte[] dataOutLen, byte[] outLen2) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    parcel.writeByteArray(dataIn);
                    parcel.writeInt(dataInLen);
                    // Each output array is described only by its length, or -1 for null, in the
                    // order dataOutLen and then outLen2.
                    if(dataOutLen == null)
                        parcel.writeInt(-1);
                    else
                        parcel.writeInt(dataOutLen.length);
                    if(outLen2 == null)
                        parcel.writeInt(-1);
                    else{
                        parcel.writeInt(outLen2.length);
                    }
                    this.mRemote.transact(TRANSACTION_dataExchange,parcel,_reply,0);
                    _reply.readException();
                    _result = _reply.readInt();
                    // Both arrays are overwritten in place, in the order Stub wrote them after the
                    // result.
                    _reply.readByteArray(dataOutLen);
                    _reply.readByteArray(outLen2);
                } finally {
                    _reply.recycle();
                    parcel.recycle();
                }
                return _result;
            }

            @Override
            public int transInitiate2() throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    this.mRemote.transact(TRANSACTION_transInitiate2,parcel,_reply,0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    parcel.recycle();
                }
                return _result;
            }

            @Override
            public int transProcess2() throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    this.mRemote.transact(TRANSACTION_transProcess2,parcel,_reply,0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    parcel.recycle();
                }
                return _result;
            }

            @Override
            public int transComplete2() throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    this.mRemote.transact(TRANSACTION_transComplete2,parcel,_reply,0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    parcel.recycle();
                }
                return _result;
            }

            @Override
            public int getDebugInfo(int outType, byte[] outInfo, int[] debugInfoLen) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    // outType goes first, followed by the lengths of the two output arrays, in the
                    // order in which Stub reads them.
                    parcel.writeInt(outType);
                    if(outInfo == null)
                        parcel.writeInt(-1);
                    else
                        parcel.writeInt(outInfo.length);
                    if(debugInfoLen == null)
                        parcel.writeInt(-1);
                    else
                        parcel.writeInt(debugInfoLen.length);
                    this.mRemote.transact(TRANSACTION_getDebugInfo,parcel,_reply,0);
                    _reply.readException();
                    _result = _reply.readInt();
                    // The byte buffer and then the int array are filled in place from the reply.
                    _reply.readByteArray(outInfo);
                    _reply.readIntArray(debugInfoLen);
                } finally {
                    _reply.recycle();
                    parcel.recycle();
                }
                return _result;
            }

            @Override
            public int setExtendFunc(int type, byte[] in, int arg2) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    parcel.writeInt(type);
                    // The byte array travels with its contents between type and arg2, and nothing
                    // except the result is read back.
                    parcel.writeByteArray(in);
                    parcel.writeInt(arg2);
                    this.mRemote.transact(TRANSACTION_setExtendFunc, parcel, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    parcel.recycle();
                }
                return _result;
            }

            /**
             * This returns the same string that serves as the token. The method is not part of
             * AidlMir, so it is reachable only through a Proxy reference.
             */
            public String getInterfaceDescriptor(){
                return DESCRIPTOR;
            }
        }
    }
    /**
     * Each int result is passed back unchanged, and its meaning is defined by the implementation,
     * not by this interface.
     */
    int initialize() throws RemoteException;
    /**
     * Through a Proxy, out must be allocated by the caller at the size wanted. Only its length
     * crosses, and the filled bytes are copied back into the same array.
     */
    int getVersion(byte[] out, int len) throws RemoteException;
    int setTLVDataList(byte[] data, int len) throws RemoteException;
    /**
     * outData and outDataLen are output buffers that the caller supplies. A local implementation
     * writes into them directly, and a remote one fills copies that the Proxy copies back.
     */
    int getTLVDataList(byte[] tagList, int tagLen, int tagType, byte[] outData, int[] outDataLen) throws RemoteException;
    /**
     * A null capk is allowed and reaches the implementation as null.
     */
    int addCAPK(EmvCapk capk) throws RemoteException;
    void delAllCAPK() throws RemoteException;
    int addRevocList(EmvRevocList revocList) throws RemoteException;
    void delAllRevocList() throws RemoteException;
    int setFinalSelectData(byte[] in, int inLen, byte[] out) throws RemoteException;
    int gpoProc() throws RemoteException;
    int readData() throws RemoteException;
    int startTrans(byte transType) throws RemoteException;
    int cardAuth() throws RemoteException;
    /**
     * dataIn is input, while dataOutLen and outLen2 are output buffers whose caller-chosen lengths
     * fix the size of what comes back.
     */
    int dataExchange(byte[] dataIn,int dataInLen, byte[] dataOutLen, byte[] outLen2) throws RemoteException;
    int transInitiate2() throws RemoteException;
    int transProcess2() throws RemoteException;
    int transComplete2() throws RemoteException;
    /**
     * outInfo and debugInfoLen are output buffers, sized by the caller and filled in place.
     */
    int getDebugInfo(int outType, byte[] outInfo, int[] debugInfoLen) throws RemoteException;
    /**
     * All three arguments are inputs, and nothing is written back to the caller except the result.
     */
    int setExtendFunc(int type, byte[] in,int arg2) throws RemoteException;
}
