/*
 * Defines a Binder interface for a card reader and the code that carries its calls between
 * processes. A caller obtains an instance through Stub.asInterface. In the same process this
 * yields the Stub subclass itself. Otherwise it yields a Proxy that writes the arguments into a
 * Parcel, sends them under a numbered transaction code and reads the reply. On the serving side
 * Stub.onTransact checks the interface token, reads the arguments in the same order the Proxy
 * wrote them, calls the concrete method and writes the result back. Byte output comes back through
 * PosByteArray holders that the caller supplies, and a process-wide fallback implementation can
 * answer calls whose transact returns false.
 */
package com.calmeza.pos.sdk.cardreader;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.calmeza.pos.sdk.utils.PosByteArray;

import java.util.List;

/**
 * Every method can throw RemoteException because, through a Proxy, each call crosses a process
 * boundary and the remote process may die or fail mid-call.
 */
public interface IPosFelicaCardReaderImpl extends IInterface
{

    /**
     * The IBinder is sent as a live binder reference, so the serving side receives an object it
     * can call back or hold, not a copy of data.
     */
    public abstract int open(IBinder binder)
            throws RemoteException;

    public abstract int setParameters(String parameters)
            throws RemoteException;

    public abstract String getParameters()
            throws RemoteException;

    /**
     * The byte array and both ints are sent in that order; the serving side reads them back in the
     * same order, so reordering parameters on one side only corrupts the call.
     */
    public abstract int detect(byte data[], int arg1, int arg2)
            throws RemoteException;

    public abstract PosCardReaderInfo getCardReaderInfo()
            throws RemoteException;

    /**
     * The list is sent to the serving side but never read back, so changes made there are not
     * visible to the caller; only response is filled on return.
     */
    public abstract int requestService(byte data[], List<PosByteArray> list, PosByteArray response)
            throws RemoteException;

    /**
     * Both lists travel one way, in order, and only response is written back into the caller's
     * object.
     */
    public abstract int readNoSecure(byte data[], List<PosByteArray> firstList, List<PosByteArray> secondList, PosByteArray response)
            throws RemoteException;

    /**
     * The three lists are written in order and read in the same order by onTransact; response is
     * the only value returned besides the int.
     */
    public abstract int writeNoSecure(byte data[], List<PosByteArray> firstList, List<PosByteArray> secondList, List<PosByteArray> thirdList, PosByteArray response)
            throws RemoteException;

    /**
     * Only the command bytes are sent; any bytes the caller put in response beforehand are not
     * sent, since the serving side always starts from a fresh PosByteArray.
     */
    public abstract int transmitCmd(byte command[], PosByteArray response)
            throws RemoteException;

    public abstract int transmitRawCmd(byte command[], PosByteArray response)
            throws RemoteException;

    /**
     * Takes no arguments, so the Parcel carries only the interface token.
     */
    public abstract int removeCard()
            throws RemoteException;

    /**
     * Like open, the binder is sent as a live reference that the serving side reads with
     * readStrongBinder.
     */
    public abstract int close(IBinder binder)
            throws RemoteException;

    /**
     * Base class for the serving side: a subclass implements the twelve methods, and Binder
     * delivers incoming calls to onTransact, which unpacks them and calls those methods.
     */
    public static abstract class Stub extends Binder
            implements IPosFelicaCardReaderImpl
    {

        /**
         * Returns null for a null binder, the local object when the binder lives in this process,
         * and otherwise a new Proxy, so callers get direct calls without marshalling whenever
         * possible.
         */
        public static IPosFelicaCardReaderImpl asInterface(IBinder binder)
        {
            if(binder == null)
                return null;
            // Finds an object only if one was registered under this descriptor by the Stub
            // constructor's attachInterface in this process; for a remote binder it yields null.
            IInterface localInterface = binder.queryLocalInterface("com.calmeza.pos.sdk.cardreader.IPosFelicaCardReaderImpl");
            // The instanceof check guards against a local object registered under the same
            // descriptor that does not implement this interface; in that case a Proxy is used
            // instead.
            if(localInterface != null && (localInterface instanceof IPosFelicaCardReaderImpl))
                return (IPosFelicaCardReaderImpl)localInterface;
            else
                return new Proxy(binder);
        }

        /**
         * Registers the fallback that every Proxy in this process uses when transact returns
         * false; it can be set only once.
         */
        public static boolean setDefaultImpl(IPosFelicaCardReaderImpl impl)
        {
            // A second registration throws instead of replacing the first, so the fallback stays
            // fixed once set.
            if(Proxy.sDefaultImpl != null)
            {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else
            {
                // A null argument returns false and leaves the slot empty, so a later call with a
                // real implementation can still succeed.
                if(impl != null)
                {
                    Proxy.sDefaultImpl = impl;
                    return true;
                }
                return false;
            }
        }

        /**
         * Returns null until setDefaultImpl has succeeded.
         */
        public static IPosFelicaCardReaderImpl getDefaultImpl()
        {
            return Proxy.sDefaultImpl;
        }

        /**
         * A Stub is itself the Binder, so it can be handed directly to another process, which will
         * see it through a Proxy.
         */
        public IBinder asBinder()
        {
            return this;
        }

        /**
         * Returns true when the code was handled and false through super.onTransact for codes it
         * does not know, which is what makes a Proxy's transact return false and try the default
         * implementation.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException
        {
            // INTERFACE_TRANSACTION: answer with the descriptor
            if(code == 0x5f4e5446)
            {
                reply.writeString("com.calmeza.pos.sdk.cardreader.IPosFelicaCardReaderImpl");
                return true;
            }
            // Holds the int status written back by every case except the two that return an
            // object.
            int result;
            switch(code)
            {
            default:
                // Unknown codes go to Binder, which also handles the standard system transactions.
                return super.onTransact(code, data, reply, flags);

            case 1:
                // Each case first checks the interface token the Proxy wrote; a Parcel sent for
                // another interface is rejected before any argument is read.
                data.enforceInterface("com.calmeza.pos.sdk.cardreader.IPosFelicaCardReaderImpl");
                // If the implementation throws, writeNoException is never reached, so the reply is
                // written only after a normal return.
                result = open(data.readStrongBinder());
                reply.writeNoException();
                reply.writeInt(result);
                return true;

            case 2:
                data.enforceInterface("com.calmeza.pos.sdk.cardreader.IPosFelicaCardReaderImpl");
                result = setParameters(data.readString());
                reply.writeNoException();
                reply.writeInt(result);
                return true;

            case 3:
                data.enforceInterface("com.calmeza.pos.sdk.cardreader.IPosFelicaCardReaderImpl");
                String parameters = getParameters();
                reply.writeNoException();
                reply.writeString(parameters);
                return true;

            case 4:
                data.enforceInterface("com.calmeza.pos.sdk.cardreader.IPosFelicaCardReaderImpl");
                // Java evaluates arguments left to right, so the first readInt yields the Proxy's
                // arg1 and the second its arg2.
                result = detect(data.createByteArray(), data.readInt(), data.readInt());
                reply.writeNoException();
                reply.writeInt(result);
                return true;

            case 5:
                data.enforceInterface("com.calmeza.pos.sdk.cardreader.IPosFelicaCardReaderImpl");
                PosCardReaderInfo cardReaderInfo = getCardReaderInfo();
                reply.writeNoException();
                // Writes a presence flag first (1 then the object, or 0 alone), which lets the
                // Proxy turn a 0 back into null.
                if(cardReaderInfo != null)
                {
                    reply.writeInt(1);
                    // The flag value 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, marking the
                    // object as a return value.
                    cardReaderInfo.writeToParcel(reply, 1);
                } else
                {
                    reply.writeInt(0);
                }
                return true;

            case 6:
                data.enforceInterface("com.calmeza.pos.sdk.cardreader.IPosFelicaCardReaderImpl");
                // A null array or list sent by the Proxy arrives here as null, because Parcel
                // writes a negative length for null and the create methods return null for it.
                byte requestData[] = data.createByteArray();
                List<PosByteArray> requestList = data.createTypedArrayList(com.calmeza.pos.sdk.utils.PosByteArray.CREATOR);
                // The response is always a new empty holder, so anything the caller put in its own
                // holder never reaches the implementation.
                PosByteArray requestResponse = new PosByteArray();
                result = requestService(requestData, requestList, requestResponse);
                reply.writeNoException();
                reply.writeInt(result);
                // The flag is always 1 here because the response was created in this case and
                // cannot be null; the Proxy reads it before the holder's contents.
                reply.writeInt(1);
                requestResponse.writeToParcel(reply, 1);
                return true;

            case 7:
                data.enforceInterface("com.calmeza.pos.sdk.cardreader.IPosFelicaCardReaderImpl");
                byte readData[] = data.createByteArray();
                // The two lists are read in the same order the Proxy wrote them; swapping these
                // lines would swap the caller's lists.
                List<PosByteArray> readFirstList = data.createTypedArrayList(com.calmeza.pos.sdk.utils.PosByteArray.CREATOR);
                List<PosByteArray> readSecondList = data.createTypedArrayList(com.calmeza.pos.sdk.utils.PosByteArray.CREATOR);
                PosByteArray readResponse = new PosByteArray();
                result = readNoSecure(readData, readFirstList, readSecondList, readResponse);
                reply.writeNoException();
                reply.writeInt(result);
                reply.writeInt(1);
                readResponse.writeToParcel(reply, 1);
                return true;

            case 8:
                data.enforceInterface("com.calmeza.pos.sdk.cardreader.IPosFelicaCardReaderImpl");
                byte writeData[] = data.createByteArray();
                List<PosByteArray> writeFirstList = data.createTypedArrayList(com.calmeza.pos.sdk.utils.PosByteArray.CREATOR);
                List<PosByteArray> writeSecondList = data.createTypedArrayList(com.calmeza.pos.sdk.utils.PosByteArray.CREATOR);
                // The third list is read last, matching the Proxy's last writeTypedList in
                // writeNoSecure.
                List<PosByteArray> writeThirdList = data.createTypedArrayList(com.calmeza.pos.sdk.utils.PosByteArray.CREATOR);
                PosByteArray writeResponse = new PosByteArray();
                result = writeNoSecure(writeData, writeFirstList, writeSecondList, writeThirdList, writeResponse);
                reply.writeNoException();
                reply.writeInt(result);
                reply.writeInt(1);
                writeResponse.writeToParcel(reply, 1);
                return true;

            case 9:
                data.enforceInterface("com.calmeza.pos.sdk.cardreader.IPosFelicaCardReaderImpl");
                byte command[] = data.createByteArray();
                PosByteArray commandResponse = new PosByteArray();
                // The reply layout, result int, then flag 1, then the holder, is the same for all
                // four calls that return a PosByteArray.
                result = transmitCmd(command, commandResponse);
                reply.writeNoException();
                reply.writeInt(result);
                reply.writeInt(1);
                commandResponse.writeToParcel(reply, 1);
                return true;

            case 10:
                data.enforceInterface("com.calmeza.pos.sdk.cardreader.IPosFelicaCardReaderImpl");
                byte rawCommand[] = data.createByteArray();
                PosByteArray rawResponse = new PosByteArray();
                result = transmitRawCmd(rawCommand, rawResponse);
                reply.writeNoException();
                reply.writeInt(result);
                reply.writeInt(1);
                rawResponse.writeToParcel(reply, 1);
                return true;

            case 11:
                data.enforceInterface("com.calmeza.pos.sdk.cardreader.IPosFelicaCardReaderImpl");
                // No arguments follow the token, so nothing is read before the call.
                result = removeCard();
                reply.writeNoException();
                reply.writeInt(result);
                return true;

            case 12:
                data.enforceInterface("com.calmeza.pos.sdk.cardreader.IPosFelicaCardReaderImpl");
                // Reads the binder the Proxy wrote with writeStrongBinder in close.
                result = close(data.readStrongBinder());
                reply.writeNoException();
                reply.writeInt(result);
                return true;
            }
        }

        /**
         * These codes must equal the numbers used in the Proxy's transact calls and the onTransact
         * cases; changing one side alone routes calls to the wrong method.
         */
        static final int TRANSACTION_close = 12;
        static final int TRANSACTION_detect = 4;
        static final int TRANSACTION_getCardReaderInfo = 5;
        static final int TRANSACTION_getParameters = 3;
        static final int TRANSACTION_open = 1;
        static final int TRANSACTION_readNoSecure = 7;
        static final int TRANSACTION_removeCard = 11;
        static final int TRANSACTION_requestService = 6;
        static final int TRANSACTION_setParameters = 2;
        static final int TRANSACTION_transmitCmd = 9;
        static final int TRANSACTION_transmitRawCmd = 10;
        static final int TRANSACTION_writeNoSecure = 8;
        /**
         * The same descriptor string is used as the token every Proxy writes, the value onTransact
         * enforces, and the key for attachInterface and queryLocalInterface, so all uses must stay
         * identical.
         */
        private static final String DESCRIPTOR = "com.calmeza.pos.sdk.cardreader.IPosFelicaCardReaderImpl";


        /**
         * Each new Stub registers itself, so asInterface on its own binder in this process returns
         * it directly.
         */
        public Stub()
        {
            // Without this registration queryLocalInterface would return null and even
            // same-process callers would be wrapped in a Proxy and marshalled.
            attachInterface(this, "com.calmeza.pos.sdk.cardreader.IPosFelicaCardReaderImpl");
        }


        private static class Proxy
                implements IPosFelicaCardReaderImpl
        {

            /**
             * Returns the remote binder, so passing a Proxy to another process passes the original
             * remote object.
             */
            public IBinder asBinder()
            {
                return mRemote;
            }

            public String getInterfaceDescriptor()
            {
                return "com.calmeza.pos.sdk.cardreader.IPosFelicaCardReaderImpl";
            }

            /**
             * Each Proxy method follows this shape: obtain two pooled Parcels, write the token and
             * arguments, call transact, then either parse the reply or use the default
             * implementation, and recycle both Parcels in finally.
             */
            public int open(IBinder binder)
                    throws RemoteException
            {
                // Parcels come from a shared pool and must be recycled exactly once after use,
                // which the finally block does.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int result;
                try
                {
                    // The token must come first; onTransact's enforceInterface reads it before any
                    // argument.
                    data.writeInterfaceToken("com.calmeza.pos.sdk.cardreader.IPosFelicaCardReaderImpl");
                    data.writeStrongBinder(binder);
                    // Flag 0 makes the call synchronous, so transact blocks until the reply is
                    // filled. The reply is parsed when transact succeeded or when no default is
                    // registered; only a false return with a default registered takes the local
                    // path.
                    if(mRemote.transact(1, data, reply, 0) || getDefaultImpl() == null)
                    {
                        // Rethrows here any exception the serving side recorded in the reply;
                        // otherwise it consumes the no-exception marker so that readInt sees the
                        // result.
                        reply.readException();
                        result = reply.readInt();
                    } else
                    {
                        // The default gets the same arguments, and the unused reply Parcel is
                        // still recycled in finally.
                        result = getDefaultImpl().open(binder);
                    }
                }
                finally
                {
                    // Runs on every path, including a thrown RemoteException, so the pooled
                    // Parcels are always returned.
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            /**
             * Writes a single String after the token; a null String is sent and read back as null
             * by onTransact.
             */
            public int setParameters(String parameters)
                    throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int result;
                try
                {
                    data.writeInterfaceToken("com.calmeza.pos.sdk.cardreader.IPosFelicaCardReaderImpl");
                    data.writeString(parameters);
                    if(mRemote.transact(2, data, reply, 0) || getDefaultImpl() == null)
                    {
                        reply.readException();
                        result = reply.readInt();
                    } else
                    {
                        result = getDefaultImpl().setParameters(parameters);
                    }
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            /**
             * The only Proxy call besides getCardReaderInfo that returns an object instead of an
             * int status.
             */
            public String getParameters()
                    throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                String parameters;
                try
                {
                    data.writeInterfaceToken("com.calmeza.pos.sdk.cardreader.IPosFelicaCardReaderImpl");
                    if(mRemote.transact(3, data, reply, 0) || getDefaultImpl() == null)
                    {
                        reply.readException();
                        // May be null if the implementation returned null, since a null String is
                        // written and read back as such.
                        parameters = reply.readString();
                    } else
                    {
                        parameters = getDefaultImpl().getParameters();
                    }
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
                return parameters;
            }

            /**
             * The write order here (array, arg1, arg2) is the contract that onTransact's reads
             * depend on.
             */
            public int detect(byte bytes[], int arg1, int arg2)
                    throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int result;
                try
                {
                    data.writeInterfaceToken("com.calmeza.pos.sdk.cardreader.IPosFelicaCardReaderImpl");
                    // A null array is written with a negative length and arrives at the serving
                    // side as null.
                    data.writeByteArray(bytes);
                    data.writeInt(arg1);
                    data.writeInt(arg2);
                    if(mRemote.transact(4, data, reply, 0) || getDefaultImpl() == null)
                    {
                        reply.readException();
                        result = reply.readInt();
                    } else
                    {
                        result = getDefaultImpl().detect(bytes, arg1, arg2);
                    }
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            /**
             * The returned object is newly built from the reply; with the default path it is
             * whatever the default returns.
             */
            public PosCardReaderInfo getCardReaderInfo()
                    throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                PosCardReaderInfo cardReaderInfo;
                try
                {
                    data.writeInterfaceToken("com.calmeza.pos.sdk.cardreader.IPosFelicaCardReaderImpl");
                    if(mRemote.transact(5, data, reply, 0) || getDefaultImpl() == null)
                    {
                        reply.readException();
                        // A 0 flag means the serving side had no object, so null is returned
                        // instead of reading a PosCardReaderInfo.
                        if(reply.readInt() != 0)
                            cardReaderInfo = PosCardReaderInfo.CREATOR.createFromParcel(reply);
                        else
                            cardReaderInfo = null;
                    } else
                    {
                        cardReaderInfo = getDefaultImpl().getCardReaderInfo();
                    }
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
                return cardReaderInfo;
            }

            /**
             * The caller's response holder is filled in place from the reply; it must not be null
             * on the remote path, since readFromParcel is called on it.
             */
            public int requestService(byte bytes[], List<PosByteArray> list, PosByteArray response)
                    throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int result;
                try
                {
                    data.writeInterfaceToken("com.calmeza.pos.sdk.cardreader.IPosFelicaCardReaderImpl");
                    data.writeByteArray(bytes);
                    // A null list is written as a negative count and arrives at the serving side
                    // as null.
                    data.writeTypedList(list);
                    if(mRemote.transact(6, data, reply, 0) || getDefaultImpl() == null)
                    {
                        reply.readException();
                        result = reply.readInt();
                        // The flag comes after the result int, matching the order onTransact
                        // writes them; with a 0 flag the holder is left untouched.
                        if(reply.readInt() != 0)
                            response.readFromParcel(reply);
                    } else
                    {
                        // On the default path the caller's own list and response objects are
                        // passed straight through, so the default can change them directly.
                        result = getDefaultImpl().requestService(bytes, list, response);
                    }
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            /**
             * Same reply layout as requestService: exception marker, int result, presence flag,
             * then the response contents.
             */
            public int readNoSecure(byte bytes[], List<PosByteArray> firstList, List<PosByteArray> secondList, PosByteArray response)
                    throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int result;
                try
                {
                    data.writeInterfaceToken("com.calmeza.pos.sdk.cardreader.IPosFelicaCardReaderImpl");
                    data.writeByteArray(bytes);
                    data.writeTypedList(firstList);
                    data.writeTypedList(secondList);
                    if(mRemote.transact(7, data, reply, 0) || getDefaultImpl() == null)
                    {
                        reply.readException();
                        result = reply.readInt();
                        if(reply.readInt() != 0)
                            response.readFromParcel(reply);
                    } else
                    {
                        result = getDefaultImpl().readNoSecure(bytes, firstList, secondList, response);
                    }
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            /**
             * The three lists are written in this order and must be read in the same order by
             * onTransact's case 8.
             */
            public int writeNoSecure(byte bytes[], List<PosByteArray> firstList, List<PosByteArray> secondList, List<PosByteArray> thirdList, PosByteArray response)
                    throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int result;
                try
                {
                    data.writeInterfaceToken("com.calmeza.pos.sdk.cardreader.IPosFelicaCardReaderImpl");
                    data.writeByteArray(bytes);
                    data.writeTypedList(firstList);
                    data.writeTypedList(secondList);
                    // The third list is the last argument written, right after the second.
                    data.writeTypedList(thirdList);
                    if(mRemote.transact(8, data, reply, 0) || getDefaultImpl() == null)
                    {
                        reply.readException();
                        result = reply.readInt();
                        if(reply.readInt() != 0)
                            response.readFromParcel(reply);
                    } else
                    {
                        result = getDefaultImpl().writeNoSecure(bytes, firstList, secondList, thirdList, response);
                    }
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            /**
             * Sends only the command bytes; the response holder is filled from the reply when the
             * flag is non-zero.
             */
            public int transmitCmd(byte command[], PosByteArray response)
                    throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int result;
                try
                {
                    data.writeInterfaceToken("com.calmeza.pos.sdk.cardreader.IPosFelicaCardReaderImpl");
                    data.writeByteArray(command);
                    if(mRemote.transact(9, data, reply, 0) || getDefaultImpl() == null)
                    {
                        reply.readException();
                        result = reply.readInt();
                        if(reply.readInt() != 0)
                            response.readFromParcel(reply);
                    } else
                    {
                        result = getDefaultImpl().transmitCmd(command, response);
                    }
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            /**
             * Marshalled exactly like transmitCmd but sent under code 10, so the serving side
             * routes it to transmitRawCmd.
             */
            public int transmitRawCmd(byte command[], PosByteArray response)
                    throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int result;
                try
                {
                    data.writeInterfaceToken("com.calmeza.pos.sdk.cardreader.IPosFelicaCardReaderImpl");
                    data.writeByteArray(command);
                    if(mRemote.transact(10, data, reply, 0) || getDefaultImpl() == null)
                    {
                        reply.readException();
                        result = reply.readInt();
                        if(reply.readInt() != 0)
                            response.readFromParcel(reply);
                    } else
                    {
                        result = getDefaultImpl().transmitRawCmd(command, response);
                    }
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            /**
             * The request carries only the interface token; the reply holds the marker and one
             * int.
             */
            public int removeCard()
                    throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int result;
                try
                {
                    data.writeInterfaceToken("com.calmeza.pos.sdk.cardreader.IPosFelicaCardReaderImpl");
                    if(mRemote.transact(11, data, reply, 0) || getDefaultImpl() == null)
                    {
                        reply.readException();
                        result = reply.readInt();
                    } else
                    {
                        result = getDefaultImpl().removeCard();
                    }
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            /**
             * Mirrors open with code 12; the binder is sent as a live reference.
             */
            public int close(IBinder binder)
                    throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int result;
                try
                {
                    data.writeInterfaceToken("com.calmeza.pos.sdk.cardreader.IPosFelicaCardReaderImpl");
                    data.writeStrongBinder(binder);
                    if(mRemote.transact(12, data, reply, 0) || getDefaultImpl() == null)
                    {
                        reply.readException();
                        result = reply.readInt();
                    } else
                    {
                        result = getDefaultImpl().close(binder);
                    }
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            /**
             * Static, so one fallback is shared by every Proxy of this interface in the process;
             * Stub.setDefaultImpl and getDefaultImpl read and write this field.
             */
            public static IPosFelicaCardReaderImpl sDefaultImpl;
            /**
             * The binder every call is sent through, fixed at construction.
             */
            private IBinder mRemote;

            /**
             * Only asInterface creates Proxies, and only for binders that have no matching local
             * object in this process.
             */
            Proxy(IBinder remote)
            {
                mRemote = remote;
            }
        }
    }


    /**
     * Implementation whose every method returns 0 or null without doing anything; it can be
     * registered with setDefaultImpl or extended to override only some methods.
     */
    public static class Default
            implements IPosFelicaCardReaderImpl
    {

        /**
         * Returns null, so a Default cannot be sent to another process as a binder.
         */
        public IBinder asBinder()
        {
            return null;
        }

        /**
         * Every int method here returns 0 whatever its arguments, and nothing is written into the
         * response holders.
         */
        public int open(IBinder binder)
                throws RemoteException
        {
            return 0;
        }

        public int setParameters(String parameters)
                throws RemoteException
        {
            return 0;
        }

        /**
         * Returns null, as does getCardReaderInfo, so callers of the default must handle a missing
         * value.
         */
        public String getParameters()
                throws RemoteException
        {
            return null;
        }

        public int detect(byte data[], int arg1, int arg2)
                throws RemoteException
        {
            return 0;
        }

        public PosCardReaderInfo getCardReaderInfo()
                throws RemoteException
        {
            return null;
        }

        public int requestService(byte data[], List<PosByteArray> list, PosByteArray response)
                throws RemoteException
        {
            return 0;
        }

        public int readNoSecure(byte data[], List<PosByteArray> firstList, List<PosByteArray> secondList, PosByteArray response)
                throws RemoteException
        {
            return 0;
        }

        public int writeNoSecure(byte data[], List<PosByteArray> firstList, List<PosByteArray> secondList, List<PosByteArray> thirdList, PosByteArray response)
                throws RemoteException
        {
            return 0;
        }

        public int transmitCmd(byte command[], PosByteArray response)
                throws RemoteException
        {
            return 0;
        }

        public int transmitRawCmd(byte command[], PosByteArray response)
                throws RemoteException
        {
            return 0;
        }

        public int removeCard()
                throws RemoteException
        {
            return 0;
        }

        public int close(IBinder binder)
                throws RemoteException
        {
            return 0;
        }

        /**
         * Has no state, so instances are interchangeable.
         */
        public Default()
        {
        }
    }

}
