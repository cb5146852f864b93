/*
 * Wraps a remote uart manager service as a blocking communication channel for one device path. The
 * constructor parses a "baud,bits,parity,stop" attribute string and registers a listener. The
 * listener's callbacks append incoming chunks to a shared queue, which recv and recvNonBlocking
 * drain. connect and send hand their remote call to a dedicated handler thread and wait on a lock
 * object. A second handler thread posts delayed timeout messages that store an exception and wake
 * the same lock. Results cross between threads through volatile exception fields, which the woken
 * caller rethrows.
 */
package br.com.brariren.comm.impl;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.util.Log;

import br.com.brariren.comm.CommErrorCode;
import br.com.brariren.comm.CommException;
import br.com.brariren.comm.IComm;
import br.com.brariren.comm.UartErrorCode;
import br.com.brariren.comm.enums.EConnectStatus;
import br.com.brariren.commmanager.UartParam;
import br.com.brariren.util.DataQueue;

import com.obnovia.server.uart.IXCUartManager;

import java.util.ArrayList;

public class UartComm implements IComm {
    private static final String TAG = "UartComm";

    /**
     * Serial settings filled by checkParam from the attribute string and passed unchanged to
     * initUartParams in connect.
     */
    int mBits;
    char mParity;
    int mBaudRate;
    int mStopBit;
    String mDevPath;
    /**
     * Set by checkParam just before it throws; every public operation refuses to run while this is
     * non-null.
     */
    String mParamExceptionMsg;
    UartParam mParam;
    /**
     * Held as a field so the registered callback object stays referenced for as long as this
     * instance lives.
     */
    private MyUartListener mUartListener;

    /**
     * Monitor that connect waits on; the uart handler notifies it when openUart returns, or the
     * timeout handler notifies it when the connect timeout fires.
     */
    private final Object mConnectLock = new Object();

    /**
     * What-codes for TimeoutHandler; they reuse the values of the two UartHandler codes below,
     * which is harmless because each set is only ever sent to its own Handler.
     */
    private static final int MSG_CONNECT_TIMEOUT = 1;
    private static final int MSG_READ_TIMEOUT = 2;
    private static final int MSG_WRITE_TIMEOUT = 3;
    private static final int UART_MSG_CONNECT = 1;
    private static final int UART_MSG_SEND_DATA = 2;

    /**
     * Timeouts in milliseconds, as passed to sendEmptyMessageDelayed; zero or a negative value
     * posts no timeout, so the matching wait is unbounded.
     */
    volatile int mConnectTimeout;
    volatile int mReceiveTimeout;
    volatile int mSendTimeout;
    /**
     * True while recv is looping; cancelRecv uses it to decide whether there is anything to
     * cancel.
     */
    volatile boolean onBlockReadNow = false;
    /**
     * Monitor that send waits on until the uart handler or the write timeout notifies it.
     */
    private final Object mSendDataLock = new Object();

    /**
     * Both handler pairs are created by startAllHandler and set back to null by stopAllHandler;
     * send treats a null mUartHandler as "no connection threads running".
     */
    TimeoutHandler mTimeoutHandler;
    HandlerThread mTimeoutHandlerThread;

    UartHandler mUartHandler;
    HandlerThread mUartHandlerThread;

    IXCUartManager mUartManager;

    /**
     * Received chunks in arrival order; the queue object also serves as the monitor that recv
     * waits on and that the listener, the read timeout and cancelRecv notify.
     */
    private final DataQueue<byte[]> mReadDataQueue;

    /**
     * Written by the handler or timeout thread and read by the woken caller; each operation clears
     * its field before it starts so an old failure is not reported again.
     */
    volatile CommException mConnectExceptionHappened = null;
    volatile CommException mSendExceptionHappened = null;
    volatile CommException mReadTimeoutExceptionHappened = null;

    /**
     * The queue is created before listenUart so an early onReceiveData never sees a null queue,
     * and checkParam runs first because listenUart needs mDevPath.
     */
    public UartComm(UartParam param, IXCUartManager uartManager) throws CommException {
        mParam = param;
        mUartManager = uartManager;
        mReadDataQueue = new DataQueue<>();
        checkParam();
        mUartListener = new MyUartListener();
        try {
            mUartManager.listenUart(mDevPath, mUartListener);
        } catch (RemoteException e) {
            e.printStackTrace();
            throw new CommException(CommErrorCode.UART_REMOTE_CALL_EXCEPTION, "remote call exception");
        }
    }

    public UartParam getParam() {
        return mParam;
    }

    /**
     * Example: "115200,8,N,1" gives baud 115200, bits 8, parity 'N', stop 1, and fields past the
     * fourth are ignored; "115200,8,N," splits to three parts, since split drops trailing empty
     * strings, and is rejected as too short.
     */
    private void checkParam() throws CommException {
        if (null == mParam) {
            mParamExceptionMsg = "UartParam is null point";
            throw new CommException(CommErrorCode.UART_PARAM_NULL_POINT, mParamExceptionMsg);
        }
        mDevPath = mParam.getDevPath();
        String controlAttr = mParam.getAttr();
        if (null == controlAttr) {
            mParamExceptionMsg = "UartParam attr is null point";
            throw new CommException(CommErrorCode.UART_PARAM_NULL_POINT, mParamExceptionMsg);
        }
        Log.i(TAG, "create UartComm by uart dev path: " + mDevPath + " attr: " + controlAttr);
        String[] controlAttrSet = controlAttr.split(",");
        if (controlAttrSet.length < 4) {
            mParamExceptionMsg = "UartParam attr is invalid";
            throw new CommException(CommErrorCode.UART_PARAM_LENGTH_LESS_4, mParamExceptionMsg);
        }
        try {
            mBaudRate = Integer.parseInt(controlAttrSet[0]);
        } catch (Exception e) {
            mParamExceptionMsg = "UarParam attr baudRate must be int";
            throw new CommException(CommErrorCode.UART_PARAM_BAURATE_MUST_INT, mParamExceptionMsg);
        }
        try {
            mBits = Integer.parseInt(controlAttrSet[1]);
        } catch (Exception e) {
            mParamExceptionMsg = "UarParam attr bits must be int";
            throw new CommException(CommErrorCode.UART_PARAM_BITS_MUST_INT, mParamExceptionMsg);
        }
        // A parity field longer than one character is rejected here; an empty field such as in
        // "9600,8,,1" passes this check but fails the index below, giving the same error code.
        if (controlAttrSet[2].toCharArray().length > 1) {
            mParamExceptionMsg = "UarParam attr parity must be char, it can't be " + controlAttrSet[2];
            throw new CommException(CommErrorCode.UART_PARAM_PARITY_MUST_CHAR, mParamExceptionMsg);
        }
        try {
            mParity = controlAttrSet[2].toCharArray()[0];
        } catch (Exception e) {
            mParamExceptionMsg = "UarParam attr parity must be char";
            throw new CommException(CommErrorCode.UART_PARAM_PARITY_MUST_CHAR, mParamExceptionMsg);
        }
        try {
            mStopBit = Integer.parseInt(controlAttrSet[3]);
        } catch (Exception e) {
            mParamExceptionMsg = "UarParam attr stop must be int";
            throw new CommException(CommErrorCode.UART_PARAM_STOP_MUST_INT, mParamExceptionMsg);
        }
    }

    /**
     * Maps the service's integer status onto the enum; UN_INIT, any unlisted value and a failed
     * remote call all report DISCONNECTED.
     */
    @Override
    public EConnectStatus getConnectStatus() {
        try {
            int uartStatus = mUartManager.getUartStatus(mDevPath);
            if (uartStatus == UartStatus.UN_INIT) {
                return EConnectStatus.DISCONNECTED;
            } else if (uartStatus == UartStatus.DISCONNECTED) {
                return EConnectStatus.DISCONNECTED;
            } else if (uartStatus == UartStatus.CONNECTING) {
                return EConnectStatus.CONNECTING;
            } else if (uartStatus == UartStatus.CONNECTED) {
                return EConnectStatus.CONNECTED;
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return EConnectStatus.DISCONNECTED;
    }

    @Override
    public int getConnectTimeout() {
        return mConnectTimeout;
    }

    @Override
    public int getRecvTimeout() {
        return mReceiveTimeout;
    }

    @Override
    public int getSendTimeout() {
        return mSendTimeout;
    }

    @Override
    public void setConnectTimeout(int timeout) {
        mConnectTimeout = timeout;
    }

    @Override
    public void setRecvTimeout(int timeout) {
        mReceiveTimeout = timeout;
    }

    @Override
    public void setSendTimeout(int timeout) {
        mSendTimeout = timeout;
    }

    @Override
    public void reset() {
        mReadDataQueue.clearData();
    }

    /**
     * Parameters are applied synchronously on the caller's thread, then the open runs on the uart
     * handler thread so that the caller's wait can be cut short by the connect timeout.
     */
    @Override
    public void connect() throws CommException {
        if (null != mParamExceptionMsg) {
            throw new CommException(CommErrorCode.UART_PARAM_ERROR, mParamExceptionMsg);
        }
        try {
            int result = mUartManager.initUartParams(mDevPath, mBaudRate, 0, mBits, mParity, mStopBit);
            Log.i(TAG, "init uart params result:" + result);
            // Result codes other than the three checked here are treated as success and the
            // connect goes on.
            if (result == UartErrorCode.DEV_READ_WRITE_PERMISSION_MISS) {
                throw new CommException(CommErrorCode.UART_READ_WRITE_PERMISSION_MISS, mDevPath + " read write permission miss");
            } else if (result == UartErrorCode.EXIST_OPENED_UART_WITH_DIFF_PARAMS) {
                throw new CommException(CommErrorCode.UART_EXIST_OPENED_UART_WITH_DIFF_PARAMS, mDevPath + " exist opened uart with diff params");
            } else if (result == UartErrorCode.UART_UN_EXIST) {
                throw new CommException(CommErrorCode.UART_UN_EXIST, mDevPath + " uart un-exist");
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            throw new CommException(CommErrorCode.UART_REMOTE_CALL_EXCEPTION, "remote call exception");
        }
        // Fresh handler threads are started before the timeout is posted so that the timeout
        // covers the whole open request.
        startAllHandler();
        if (mConnectTimeout > 0) {
            mTimeoutHandler.sendEmptyMessageDelayed(MSG_CONNECT_TIMEOUT, mConnectTimeout);
        }
        // The caller holds mConnectLock while posting the open request, and the handler must take
        // the same lock to notify, so the notify cannot happen before wait() releases the lock and
        // be lost.
        synchronized (mConnectLock) {
            mUartHandler.sendEmptyMessageDelayed(UART_MSG_CONNECT, 10);
            try {
                Log.i(TAG, "connect will wait for notify");
                mConnectLock.wait();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            Log.i(TAG, "connect has been notify, continue");
            // On success the handler threads stay running for later sends; on failure they are
            // stopped before the stored exception is thrown.
            if (null != mConnectExceptionHappened) {
                Log.i(TAG, "connect exception happened");
                stopAllHandler();
                throw mConnectExceptionHappened;
            }
        }
    }

    /**
     * Only a SUCCESS result clears buffered data, so leftover bytes are not returned by a recv
     * after a later connect; unlisted result codes skip the clear but still reach stopAllHandler.
     */
    @Override
    public void disconnect() throws CommException {
        if (null != mParamExceptionMsg) {
            throw new CommException(CommErrorCode.UART_PARAM_ERROR, mParamExceptionMsg);
        }
        try {
            int result = mUartManager.closeUart(mDevPath);
            if (result == UartErrorCode.SUCCESS) {
                mReadDataQueue.clearData();
            } else if (result == UartErrorCode.CLOSE_UART_WITHOUT_INIT_PARAMS) {
                throw new CommException(CommErrorCode.UART_PARAM_ERROR, "init uart params before disconnect " + mDevPath);
            } else if (result == UartErrorCode.CALL_CLOSE_UART_ON_DISCONNECTED) {
                throw new CommException(CommErrorCode.UART_CLOSE_UART_ON_DISCONNECTED, "can't disconnect again for " + mDevPath);
            } else if (result == UartErrorCode.CALL_CLOSE_UART_ON_CONNECTING) {
                throw new CommException(CommErrorCode.UART_CLOSE_UART_ON_CONNECTING, "can't disconnect on connecting status for" + mDevPath);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            throw new CommException(CommErrorCode.UART_REMOTE_CALL_EXCEPTION, e.getMessage());
        }
        stopAllHandler();
    }

    /**
     * Returns everything buffered so far, or a zero-length array when the queue is empty; for
     * example, chunks of 3 and 5 bytes come back as one 8-byte array.
     */
    @Override
    public byte[] recvNonBlocking() throws CommException {
        if (null != mParamExceptionMsg) {
            throw new CommException(CommErrorCode.UART_PARAM_ERROR, mParamExceptionMsg);
        }
        int totalLength = 0;
        ArrayList<byte[]> flashDataList = new ArrayList<>();
        // Chunks are popped under the queue lock, and the copying is done afterwards so the
        // listener thread is not held up.
        synchronized (mReadDataQueue) {
            while (mReadDataQueue.hasNext()) {
                byte[] data = mReadDataQueue.popFirst();
                totalLength += data.length;
                flashDataList.add(data);
            }
        }
        byte[] returnBytes = new byte[totalLength];
        int index = 0;
        int flashCount = flashDataList.size();
        for (int i = 0; i < flashCount; i++) {
            byte[] flashPart = flashDataList.get(i);
            System.arraycopy(flashPart, 0, returnBytes, index, flashPart.length);
            index += flashPart.length;
        }
        return returnBytes;
    }

    /**
     * Example: length 10 with chunks of 4 and 8 bytes copies all of the first; the second pushes
     * the running total to 12, so topLength = 10 - (12 - 8) = 2 bytes are copied and the other 6
     * are put back at the head of the queue for the next read.
     */
    @Override
    public byte[] recv(int length) throws CommException {
        if (null != mParamExceptionMsg) {
            throw new CommException(CommErrorCode.UART_PARAM_ERROR, mParamExceptionMsg);
        }
        byte[] result = new byte[length];
        int resultIndex = 0;
        int readTotalLength = 0;
        // Clears any timeout or cancellation left from an earlier call so it does not abort this
        // one.
        mReadTimeoutExceptionHappened = null;
        if (mReceiveTimeout > 0) {
            mTimeoutHandler.sendEmptyMessageDelayed(MSG_READ_TIMEOUT, mReceiveTimeout);
        }
        onBlockReadNow = true;
        while (true) {
            synchronized (mReadDataQueue) {
                while (mReadDataQueue.hasNext()) {
                    byte[] data = mReadDataQueue.popFirst();
                    readTotalLength += data.length;
                    if (readTotalLength > length) {
                        int topLength = length - (readTotalLength - data.length);
                        System.arraycopy(data, 0, result, resultIndex, topLength);
                        resultIndex = length;
                        readTotalLength = length;
                        // deal the remainder data
                        byte[] remainDat = new byte[data.length - topLength];
                        System.arraycopy(data, topLength, remainDat, 0, remainDat.length);
                        mReadDataQueue.addToTop(remainDat);
                    } else {
                        System.arraycopy(data, 0, result, resultIndex, data.length);
                        resultIndex += data.length;
                    }
                    if (readTotalLength == length) {
                        break;
                    }
                }
            }
            if (readTotalLength >= length) {
                break;
            } else {
                synchronized (mReadDataQueue) {
                    try {
                        // Re-checked under the same lock the listener and the timeout notify on,
                        // so a chunk or timeout that arrives between the drain above and this
                        // point still ends the wait.
                        if (!mReadDataQueue.hasNext() && null == mReadTimeoutExceptionHappened) {
                            mReadDataQueue.wait();
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                // A read timeout and a cancelRecv both arrive through this field and end the call
                // by throwing.
                if (null != mReadTimeoutExceptionHappened) {
                    throw mReadTimeoutExceptionHappened;
                }
            }
        }
        onBlockReadNow = false;

        // The pending timeout is removed so it cannot fire during a later recv and abort it after
        // that call has cleared the field.
        if (mTimeoutHandler != null) {
            mTimeoutHandler.removeMessages(MSG_READ_TIMEOUT);

        }
        return result;
    }

    /**
     * Aborts a blocked recv by storing a cancellation exception and waking it; the recv then
     * throws that exception. Throws if no recv is currently blocked.
     */
    @Override
    public void cancelRecv() throws CommException {
        if (null != mParamExceptionMsg) {
            throw new CommException(CommErrorCode.UART_PARAM_ERROR, mParamExceptionMsg);
        }
        if (!onBlockReadNow) {
            throw new CommException(CommErrorCode.UART_NO_RECEIVE_BLOCK_METHOD_TO_CANCEL, "recv(int) has return, not on block now, no more need call cancelRecv()");
        }
        mTimeoutHandler.removeMessages(MSG_READ_TIMEOUT);
        onBlockReadNow = false;
        mReadTimeoutExceptionHappened = new CommException(CommErrorCode.UART_USER_CANCEL_RECEIVE_BLOCK_METHOD, "user cancel receive data");
        synchronized (mReadDataQueue) {
            try {
                mReadDataQueue.notify();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * If no handler threads exist, temporary ones are started for this one write and stopped
     * afterwards; a send after connect reuses the connection's threads.
     */
    @Override
    public void send(byte[] dat) throws CommException {
        if (null != mParamExceptionMsg) {
            throw new CommException(CommErrorCode.UART_PARAM_ERROR, mParamExceptionMsg);
        }
        synchronized (mSendDataLock) {
            boolean needCloseConnect = false;
            if (null == mUartHandler) {
                startAllHandler();
                needCloseConnect = true;
            }
            if (mSendTimeout > 0) {
                mTimeoutHandler.sendEmptyMessageDelayed(MSG_WRITE_TIMEOUT, mSendTimeout);
            }
            // As in connect, the caller still holds mSendDataLock while posting, so the handler's
            // notify cannot be lost before wait() releases the lock.
            Message message = mUartHandler.obtainMessage(UART_MSG_SEND_DATA, dat);
            mUartHandler.sendMessageDelayed(message, 10);
            try {
                mSendDataLock.wait();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // If the handlers were created inside this block, the write timeout was posted after
            // they were started.
            mTimeoutHandler.removeMessages(MSG_WRITE_TIMEOUT);
            if (needCloseConnect) {
                stopAllHandler();
            }
            // Set by the uart handler from the sendBytes result, or by the write timeout.
            if (null != mSendExceptionHappened) {
                throw mSendExceptionHappened;
            }
        }
    }

    /**
     * Any existing threads are quit and their queued messages dropped before new ones are created,
     * so a repeated connect leaves neither old threads nor stale timeout messages behind.
     */
    private void startAllHandler() {
        if (null != mTimeoutHandlerThread) {
            mTimeoutHandlerThread.quit();
            mTimeoutHandler.removeCallbacksAndMessages(null);
        }
        mTimeoutHandlerThread = new HandlerThread(mDevPath + " timeout check");
        mTimeoutHandlerThread.start();
        mTimeoutHandler = new TimeoutHandler(mTimeoutHandlerThread.getLooper());
        if (null != mUartHandlerThread) {
            mUartHandlerThread.quit();
            mUartHandler.removeCallbacksAndMessages(null);
        }
        mUartHandlerThread = new HandlerThread(mDevPath);
        mUartHandlerThread.start();
        mUartHandler = new UartHandler(mUartHandlerThread.getLooper());
    }

    /**
     * Nulls the handler fields, and send relies on that null to decide whether to start temporary
     * threads.
     */
    private void stopAllHandler() {
        if (null != mTimeoutHandlerThread) {
            mTimeoutHandlerThread.quit();
            mTimeoutHandler.removeCallbacksAndMessages(null);
            mTimeoutHandlerThread = null;
            mTimeoutHandler = null;
        }
        if (null != mUartHandlerThread) {
            mUartHandlerThread.quit();
            mUartHandler.removeCallbacksAndMessages(null);
            mUartHandlerThread = null;
            mUartHandler = null;
        }
    }

    /**
     * Performs the blocking remote open and write calls, stores any failure in the shared
     * exception fields, then wakes the waiting caller.
     */
    private class UartHandler extends Handler {

        UartHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case UART_MSG_CONNECT:
                    mConnectExceptionHappened = null;
                    try {
                        int result = mUartManager.openUart(mDevPath);
                        Log.i(TAG, "connect result:" + result);
                        // mConnectExceptionHappened was cleared at the start of this message, so a
                        // non-null value here means the connect timeout fired during openUart; the
                        // caller has already been told the connect failed, so the port just opened
                        // is closed again.
                        if (result == UartErrorCode.SUCCESS) {
                            if (null != mConnectExceptionHappened) {
                                Log.w(TAG, mDevPath + " open success, but connect is timeout before, so close uart");
                                try {
                                    disconnect();
                                } catch (CommException e) {
                                    e.printStackTrace();
                                }
                            }
                        } else if (result == UartErrorCode.OPEN_UART_WITHOUT_INIT_PARAMS) {
                            mConnectExceptionHappened = new CommException(CommErrorCode.UART_PARAM_ERROR,
                                    "init uart params before connect " + mDevPath);
                        } else if (result == UartErrorCode.CALL_OPEN_UART_ON_CONNECTED) {
                            mConnectExceptionHappened = new CommException(CommErrorCode.UART_CONNECT_ON_CONNECTED_STATUS,
                                    "can't connect again for " + mDevPath);
                        } else if (result == UartErrorCode.CALL_OPEN_UART_ON_CONNECTING) {
                            mConnectExceptionHappened = new CommException(CommErrorCode.UART_CONNECT_ON_CONNECTING_STATUS,
                                    "can't connect uart on connecting status for" + mDevPath);
                        } else if (result == UartErrorCode.OPEN_IO_ERROR) {
                            mConnectExceptionHappened = new CommException(CommErrorCode.UART_IO_EXCEPTION,
                                    "io exception happen on open uart:" + mDevPath);
                        }
                    } catch (RemoteException e) {
                        e.printStackTrace();
                        mConnectExceptionHappened = new CommException(CommErrorCode.UART_REMOTE_CALL_EXCEPTION, e.getMessage());
                    }
                    // Read into a local because the caller's thread may run stopAllHandler and
                    // null the field at any moment.
                    TimeoutHandler timeoutHandler = mTimeoutHandler;
                    if (null != timeoutHandler) {
                        timeoutHandler.removeMessages(MSG_CONNECT_TIMEOUT);
                    }
                    synchronized (mConnectLock) {
                        try {
                            Log.i(TAG, "connect finished, notify connect method to continue");
                            mConnectLock.notify();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                // SUCCESS and any unlisted result code leave mSendExceptionHappened null, so send
                // returns normally.
                case UART_MSG_SEND_DATA:
                    mSendExceptionHappened = null;
                    byte[] sendData = (byte[]) message.obj;
                    try {
                        int result = mUartManager.sendBytes(mDevPath, sendData);
                        if (result == UartErrorCode.SUCCESS) {
                        } else if (result == UartErrorCode.CALL_WRITE_DATA_ON_DISCONNECTED) {
                            mSendExceptionHappened = new CommException(CommErrorCode.UART_SEND_ON_DISCONNECTED_STATUS,
                                    "can't send data on disconnected status for " + mDevPath);
                        } else if (result == UartErrorCode.SEND_BYTES_WITHOUT_INIT_PARAMS) {
                            mSendExceptionHappened = new CommException(CommErrorCode.UART_PARAM_ERROR,
                                    "init uart params before send data to " + mDevPath);
                        } else if (result == UartErrorCode.CALL_WRITE_DATE_ON_CONNECTING) {
                            mSendExceptionHappened = new CommException(CommErrorCode.UART_SEND_ON_CONNECTING_STATUS,
                                    "can't send data on connecting status for " + mDevPath);
                        } else if (result == UartErrorCode.WRITE_IO_ERROR) {
                            mSendExceptionHappened = new CommException(CommErrorCode.UART_IO_EXCEPTION,
                                    "io exception happen on send data to " + mDevPath);
                        }
                    } catch (RemoteException e) {
                        e.printStackTrace();
                        mSendExceptionHappened = new CommException(CommErrorCode.UART_REMOTE_CALL_EXCEPTION, e.getMessage());
                    }
                    // The timeout is removed before notifying so that it cannot overwrite the
                    // result after the caller has woken.
                    mTimeoutHandler.removeMessages(MSG_WRITE_TIMEOUT);
                    synchronized (mSendDataLock) {
                        try {
                            mSendDataLock.notify();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                default:
                    break;
            }

        }
    }

    /**
     * Each message stores a timeout exception for the matching operation, then wakes that
     * operation's monitor so the waiting method throws it.
     */
    private class TimeoutHandler extends Handler {

        TimeoutHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case MSG_CONNECT_TIMEOUT:
                    mConnectExceptionHappened = new CommException(CommErrorCode.UART_CONNECT_TIMEOUT, mDevPath + " connect timeout");
                    synchronized (mConnectLock) {
                        try {
                            mConnectLock.notify();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case MSG_READ_TIMEOUT:
                    mReadTimeoutExceptionHappened = new CommException(CommErrorCode.UART_RECEIVE_TIMEOUT, mDevPath + "receive data timeout");
                    synchronized (mReadDataQueue) {
                        try {
                            mReadDataQueue.notify();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case MSG_WRITE_TIMEOUT:
                    mSendExceptionHappened = new CommException(CommErrorCode.UART_WRITE_TIMEOUT, mDevPath + " send data timeout");
                    synchronized (mSendDataLock) {
                        try {
                            mSendDataLock.notify();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Callbacks from the uart service; only onReceiveData affects this class, while exceptions and
     * status changes are only logged and do not wake a waiting recv.
     */
    private class MyUartListener extends UartListener {

        @Override
        public void onException(int errorCode, String message) throws RemoteException {
            Log.i(TAG, mDevPath + " exception happen, errorCode:" + errorCode + ", msg:" + message);
        }

        @Override
        public void onReceiveData(byte[] data) throws RemoteException {
            // Null or empty chunks are dropped, so recv never pops a zero-length entry; notify
            // wakes a recv blocked on the queue.
            if (null != data && data.length > 0) {
                synchronized (mReadDataQueue) {
                    mReadDataQueue.add(data);
                    mReadDataQueue.notify();
                }
            }
        }

        @Override
        public void onStatusChanged(int status) throws RemoteException {
            Log.i(TAG, mDevPath + " connect status changed:" + status);
        }
    }
}
