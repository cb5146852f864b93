/*
 * Defines a Binder IPC contract for a card reader and both ends of its transport. A caller gets an
 * implementation through Stub.asInterface, which returns the local object when the binder lives in
 * the same process and otherwise wraps it in Proxy. Proxy writes the interface token and arguments
 * into a Parcel and calls transact with a fixed code. On the serving side, Stub.onTransact checks
 * the token, reads the arguments in the same order, calls the concrete method and writes back the
 * status, the result and any output object. When the remote side does not handle a code, Proxy
 * falls back to a process-wide default implementation registered through setDefaultImpl.
 */
package com.calmeza.pos.sdk.cardreader;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.calmeza.pos.sdk.utils.PosByteArray;

public interface IPosSidCardReaderImpl extends IInterface{

	public int open(IBinder token) throws RemoteException;

	public int detect() throws RemoteException;

	public PosCardReaderInfo getCardReaderInfo() throws RemoteException;

	public int transmitCmd(byte[] cmd, PosByteArray outRsp) throws RemoteException;

	public int removeCard(int cardType, int delayMsec) throws RemoteException;

	public int close(IBinder token) throws RemoteException;

	public int transmitRawCmd(byte[] cmd, PosByteArray outRsp) throws RemoteException;

	public int setParameters(String param) throws RemoteException;

	public String getParameters() throws RemoteException;

	public static abstract class Stub extends Binder implements IPosSidCardReaderImpl
	{
		/**
		 * Interface token written first into every request and checked by enforceInterface before
		 * dispatch; both ends must use the same string or the call is rejected.
		 */
		private static final String DESCRIPTOR = "com.calmeza.pos.sdk.cardreader.IPosSidCardReaderImpl";
		/**
		 * Transaction codes are the wire contract: Proxy and onTransact must agree on each number,
		 * so renumbering one side breaks every call that uses it.
		 */
		static final int TRANSACTION_open = 1;
		static final int TRANSACTION_detect = 2;
		static final int TRANSACTION_getCardReaderInfo = 3;
		static final int TRANSACTION_transmitCmd = 4;
		static final int TRANSACTION_removeCard = 5;
		static final int TRANSACTION_close = 6;
		static final int TRANSACTION_transmitRawCmd = 7;
		static final int TRANSACTION_setParameters = 8;
		static final int TRANSACTION_getParameters= 9;

		public Stub()
		{
			// Registers this object under DESCRIPTOR so that queryLocalInterface in asInterface
			// can find it when caller and service share a process.
			attachInterface(this, DESCRIPTOR);
		}

		public static IPosSidCardReaderImpl asInterface(IBinder obj)
		{
			if (obj == null)
				return null;
			// A non-null result means the binder is a local Stub, so calls go straight to the
			// object without marshalling; a remote binder yields null and is wrapped in a Proxy.
			IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			if (iin != null && (iin instanceof IPosSidCardReaderImpl))
				return (IPosSidCardReaderImpl)iin;
			return new Proxy(obj);
		}

		public IBinder asBinder()
		{
			return this;
		}

		/**
		 * Each case reads arguments in exactly the order Proxy wrote them, and writes a
		 * no-exception marker before any result, which Proxy's readException consumes first.
		 */
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
				throws RemoteException
		{
			int _result;
			switch (code) {
			case TRANSACTION_open:
				data.enforceInterface(DESCRIPTOR);
				_result = open(data.readStrongBinder());
				reply.writeNoException();
				reply.writeInt(_result);
				return true;
			case TRANSACTION_detect:
				data.enforceInterface(DESCRIPTOR);
				_result = detect();
				reply.writeNoException();
				reply.writeInt(_result);
				return true;
			case TRANSACTION_getCardReaderInfo:
				data.enforceInterface(DESCRIPTOR);
				PosCardReaderInfo t = getCardReaderInfo();
				reply.writeNoException();
				// A leading 1 or 0 tells the reader whether an object follows; Proxy turns 0 back
				// into a null return.
				if (t != null) {
					reply.writeInt(1);
					t.writeToParcel(reply, 1);
				} else {
					reply.writeInt(0);
				}
				return true;
			case TRANSACTION_transmitCmd: {
				data.enforceInterface(DESCRIPTOR);
				byte[] _arg0;
				_arg0 = data.createByteArray();
				// The response holder is created here because the request carries only the command
				// bytes; after the call it goes back behind a presence flag of 1, so the reply is
				// laid out as no-exception marker, result, 1, response.
				PosByteArray _arg1 = new PosByteArray();
				_result = transmitCmd(_arg0, _arg1);
				reply.writeNoException();
				reply.writeInt(_result);
				reply.writeInt(1);
				_arg1.writeToParcel(reply, 1);
				return true;
			}
			case TRANSACTION_removeCard: {
				data.enforceInterface(DESCRIPTOR);
				int _arg0 = data.readInt();
				int _arg1 = data.readInt();
				_result = removeCard(_arg0, _arg1);
				reply.writeNoException();
				reply.writeInt(_result);
				return true;
			}
			case TRANSACTION_close:
				data.enforceInterface(DESCRIPTOR);
				_result = close(data.readStrongBinder());
				reply.writeNoException();
				reply.writeInt(_result);
				return true;
			case TRANSACTION_transmitRawCmd: {
				data.enforceInterface(DESCRIPTOR);
				byte[] _arg0;
				_arg0 = data.createByteArray();
				PosByteArray _arg1 = new PosByteArray();
				_result = transmitRawCmd(_arg0, _arg1);
				reply.writeNoException();
				reply.writeInt(_result);
				reply.writeInt(1);
				_arg1.writeToParcel(reply, 1);
				return true;
			}
			case TRANSACTION_setParameters:
				data.enforceInterface(DESCRIPTOR);
				_result = setParameters(data.readString());
				reply.writeNoException();
				reply.writeInt(_result);
				return true;
			case TRANSACTION_getParameters:
				data.enforceInterface(DESCRIPTOR);
				String _res = getParameters();
				reply.writeNoException();
				reply.writeString(_res);
				return true;
			// Answers the standard descriptor query by writing DESCRIPTOR, with no token check.
			case INTERFACE_TRANSACTION:
				reply.writeString(DESCRIPTOR);
				return true;
			}
			// Codes not handled above go to Binder's default handling.
			return super.onTransact(code, data, reply, flags);
		}

		/**
		 * Only one default can be installed: a second call with one already set throws, and a null
		 * argument leaves the slot empty and returns false.
		 */
		public static boolean setDefaultImpl(IPosSidCardReaderImpl impl) {
			if (Proxy.sDefaultImpl != null) {
				throw new IllegalStateException("setDefaultImpl() called twice");
			}
			if (impl != null) {
				Proxy.sDefaultImpl = impl;
				return true;
			}
			return false;
		}

		public static IPosSidCardReaderImpl getDefaultImpl() {
			return Proxy.sDefaultImpl;
		}

		private static class Proxy implements IPosSidCardReaderImpl{
			private IBinder mRemote;
			/**
			 * Static, so a single fallback serves every Proxy in the process; it is used only when
			 * transact returns false.
			 */
			public static IPosSidCardReaderImpl	sDefaultImpl;

			Proxy(IBinder remote) {
				this.mRemote = remote;
			}

			public IBinder asBinder(){
				return this.mRemote;
			}

			public int open(IBinder token) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(IPosSidCardReaderImpl.Stub.DESCRIPTOR);
					_data.writeStrongBinder(token);
					// transact returns false when the remote side did not handle the code; only
					// then, and only with a default set, is the call redirected locally. Otherwise
					// readException rethrows any exception the service reported before the int
					// result is read.
					if (!this.mRemote.transact(TRANSACTION_open, _data, _reply, 0) && getDefaultImpl() != null) {
						return Stub.getDefaultImpl().open(token);
					}
					_reply.readException();
					return _reply.readInt();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			public int detect() throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(IPosSidCardReaderImpl.Stub.DESCRIPTOR);
					if (!this.mRemote.transact(Stub.TRANSACTION_detect, _data, _reply, 0) && getDefaultImpl() != null){
						return Stub.getDefaultImpl().detect();
					}
					_reply.readException();
					return _reply.readInt();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			public PosCardReaderInfo getCardReaderInfo() throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				PosCardReaderInfo _result;
				try {
					_data.writeInterfaceToken(IPosSidCardReaderImpl.Stub.DESCRIPTOR);
					if (
							(!this.mRemote.transact(TRANSACTION_getCardReaderInfo, _data, _reply, 0)) && 
							(getDefaultImpl() != null)) {
						return Stub.getDefaultImpl().getCardReaderInfo();
					}
					_reply.readException();
					// Reads the presence flag written by onTransact and unparcels the object with
					// CREATOR only when the flag is nonzero.
					if (_reply.readInt() != 0) {
						_result = PosCardReaderInfo.CREATOR.createFromParcel(_reply);
					} else {
						_result = null;
					}
					return _result;
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			public int transmitCmd(byte[] cmd, PosByteArray outRsp) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(IPosSidCardReaderImpl.Stub.DESCRIPTOR);
					_data.writeByteArray(cmd);
					if ((!this.mRemote.transact(TRANSACTION_transmitCmd, _data, _reply, 0)) &&
							(getDefaultImpl() != null)) {
						return Stub.getDefaultImpl().transmitCmd(cmd, outRsp);
					}
					_reply.readException();
					// The status comes before the flag and the response, matching the write order
					// in onTransact; outRsp is filled in place, so the caller passes a non-null
					// holder and reads it after the call.
					int _rc = _reply.readInt();
					if(_reply.readInt() != 0 ){
						outRsp.readFromParcel(_reply);
					}
					return _rc;
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			public int removeCard(int cardType, int delayMsec) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(IPosSidCardReaderImpl.Stub.DESCRIPTOR);
					_data.writeInt(cardType);
					// The two ints go out in parameter order, and onTransact reads them back as
					// cardType then delayMsec.
					_data.writeInt(delayMsec);
					if ((!this.mRemote.transact(TRANSACTION_removeCard, _data, _reply, 0)) && 
							(getDefaultImpl() != null)) {
						return Stub.getDefaultImpl().removeCard(cardType, delayMsec);
					}
					_reply.readException();
					return _reply.readInt();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			public int close(IBinder token) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(IPosSidCardReaderImpl.Stub.DESCRIPTOR);
					_data.writeStrongBinder(token);
					if ((!this.mRemote.transact(TRANSACTION_close, _data, _reply, 0)) && 
							(Stub.getDefaultImpl() != null)) {
						return Stub.getDefaultImpl().close(token);
					}
					_reply.readException();
					return _reply.readInt();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			public int transmitRawCmd(byte[] cmd, PosByteArray outRsp) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(IPosSidCardReaderImpl.Stub.DESCRIPTOR);
					_data.writeByteArray(cmd);
					if ((!this.mRemote.transact(TRANSACTION_transmitRawCmd, _data, _reply, 0)) &&
							(getDefaultImpl() != null)) {
						return Stub.getDefaultImpl().transmitRawCmd(cmd, outRsp);
					}
					_reply.readException();
					int _rc = _reply.readInt();
					if(_reply.readInt() != 0 ){
						outRsp.readFromParcel(_reply);
					}
					return _rc;
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}
			
			public int setParameters(String param) throws RemoteException{
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(IPosSidCardReaderImpl.Stub.DESCRIPTOR);
					_data.writeString(param);
					if ((!this.mRemote.transact(TRANSACTION_setParameters, _data, _reply, 0)) &&
							(getDefaultImpl() != null)) {
						return Stub.getDefaultImpl().setParameters(param);
					}
					_reply.readException();
					return _reply.readInt();
				}finally{
					_reply.recycle();
					_data.recycle();
				}
			}
			
			public String getParameters() throws RemoteException{
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(IPosSidCardReaderImpl.Stub.DESCRIPTOR);
					if ((!this.mRemote.transact(TRANSACTION_getParameters, _data, _reply, 0)) &&
							(getDefaultImpl() != null)) {
						return Stub.getDefaultImpl().getParameters();
					}
					_reply.readException();
					// A null string written by the service comes back as null.
					return _reply.readString();
				}finally{
					_reply.recycle();
					_data.recycle();
				}
			}

			public String getInterfaceDescriptor() {
				return DESCRIPTOR;
			}
		}
	}

	/**
	 * Returns 0 or null from every method without any IPC, and can be passed to setDefaultImpl as
	 * the fallback.
	 */
	public static class Default implements IPosSidCardReaderImpl {

		public int open(IBinder token) throws RemoteException{
			return 0;
		}

		public int detect() throws RemoteException{
			return 0;
		}

		public PosCardReaderInfo getCardReaderInfo() throws RemoteException{
			return null;
		}

		public int transmitCmd(byte[] cmd, PosByteArray outRsp) throws RemoteException{
			return 0;
		}

		public int removeCard(int cardType, int delayMsec) throws RemoteException{
			return 0;
		}

		public int close(IBinder token) throws RemoteException{
			return 0;
		}

		public int transmitRawCmd(byte[] cmd, PosByteArray outRsp) throws RemoteException{
			return 0;
		}

		public int setParameters(String param) throws RemoteException{
			return 0;
		}

		public String getParameters() throws RemoteException{
			return null;
		}

		public IBinder asBinder(){
			// No binder backs this implementation, so asBinder gives null.
			return null;
		}

	}

}
