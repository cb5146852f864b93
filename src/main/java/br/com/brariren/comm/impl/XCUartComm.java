/*
 * Implements IComm over a UART device by splitting the work across two Android handler threads
 * while callers block on Java monitors. The constructor parses the comma-separated attribute
 * string. connect creates a fresh uart thread and timeout thread, posts a request to the uart
 * thread, and waits on this object until that thread or a connect timeout notifies it. send works
 * the same way on sendDataLock, and recv waits on readDataQueue until enough bytes are queued, its
 * timeout fires or cancelRecv wakes it. Each outcome comes back through a volatile exception field
 * that is written before the matching notify. connect must succeed before send, and recv relies on
 * the timeout handler that connect creates.
 */
package br.com.brariren.comm.impl;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import br.com.brariren.comm.CommErrorCode;
import br.com.brariren.comm.CommException;
import br.com.brariren.comm.IComm;
import br.com.brariren.comm.enums.EConnectStatus;
import br.com.brariren.commmanager.UartParam;
import br.com.brariren.util.DataQueue;

import java.util.ArrayList;
import java.util.List;

public class XCUartComm implements IComm {

    /**
     * These are the what codes for timeoutHandler. Elsewhere the code posts and removes them as
     * the literals 1, 2 and 3, so those literals must match these values.
     */
    private static final int MSG_CONNECT_TIMEOUT = 1;

    private static final int MSG_READ_TIMEOUT = 2;

    private static final int MSG_WRITE_TIMEOUT = 3;

    public static final String TAG = XCUartComm.class.getSimpleName();

    /**
     * These are the what codes for uartHandler. send posts its request with the literal 2, which
     * must match UART_MSG_SEND_DATA.
     */
    private static final int UART_MSG_CONNECT = 1;

    private static final int UART_MSG_SEND_DATA = 2;

    /**
     * Connect timeout in milliseconds, since it is passed as a Handler delay. Zero or less means
     * connect waits with no time limit.
     */
    volatile int connectTimeout;

    /**
     * Current reader. connect and disconnect clear its alive flag and drop the reference before
     * any new one starts.
     */
    volatile ReadRunnable readRunnable;

    /**
     * Receive timeout in milliseconds. Zero or less lets recv wait without limit.
     */
    volatile int receiveTimeout;

    /**
     * Send timeout in milliseconds. Zero or less lets send wait without limit.
     */
    volatile int sendTimeout;

    /**
     * Recreated on each connect and set to null by disconnect, so send and cancelRecv copy it to a
     * local and check it for null before use.
     */
    TimeoutHandler timeoutHandler;

    HandlerThread timeoutHandlerThread;

    UartHandler uartHandler;

    HandlerThread uartHandlerThread;

    /**
     * Parsed from the first attribute field by the constructor. bits, parity and stop come from
     * fields two to four.
     */
    int baudrate;

    int bits;

    /**
     * Written by either handler thread before it notifies this object. After waking, connect reads
     * it to decide between failing and starting the reader.
     */
    volatile CommException connectExceptionHappened;

    /**
     * Moves from DISCONNECTED to CONNECTING in connect, to CONNECTED on the uart thread, and back
     * to DISCONNECTED on connect failure or disconnect. Both send and the uart handler gate on it.
     */
    EConnectStatus currStatus;

    String devPath;

    /**
     * Monitor a send caller waits on. The uart handler, the write timeout and disconnect all
     * notify it.
     */
    private final Object sendDataLock;

    /**
     * Result of the last send: null on success, otherwise the exception send throws. Only the uart
     * handler clears it, and only when the status is CONNECTED.
     */
    volatile CommException sendExceptionHappened;

    /**
     * Also the monitor for recv: waiters block on it and the read timeout or cancelRecv notifies it.
     */
    private final DataQueue<byte[]> readDataQueue;

    /**
     * Set by the read timeout or by cancelRecv. recv clears it on entry and throws it if it is
     * non-null after waking.
     */
    volatile CommException readTimeoutExceptionHappened;

    char parity;

    int stop;

    UartParam uartParam;

    /**
     * Volatile because recv writes it on the caller's thread while cancelRecv reads it on another.
     */
    volatile boolean onBlockReadNow;

    private class ReadRunnable implements Runnable {

        /**
         * Loop condition for run. It is cleared from connect or disconnect on another thread,
         * hence volatile.
         */
        volatile boolean alive = true;

        private ReadRunnable() {
        }

        public void run() {
            while (this.alive) {
            }
        }
    }

    private class TimeoutHandler extends Handler {
        TimeoutHandler(Looper looper) {
            super(looper);
        }

        /**
         * Runs on the timeout thread. Each case stores the failure first and then notifies the
         * monitor its waiter sleeps on, so the waiter finds the exception as soon as it wakes.
         */
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_CONNECT_TIMEOUT /*1*/:
                    XCUartComm.this.connectExceptionHappened = new CommException(CommErrorCode.UART_CONNECT_TIMEOUT, XCUartComm.this.devPath + " connect timeout");
                    synchronized (XCUartComm.this) {
                        XCUartComm.this.notify();
                    }
                    return;
                case MSG_READ_TIMEOUT /*2*/:
                    XCUartComm.this.readTimeoutExceptionHappened = new CommException(CommErrorCode.UART_RECEIVE_TIMEOUT, XCUartComm.this.devPath + "receive data timeout");
                    synchronized (XCUartComm.this.readDataQueue) {
                        XCUartComm.this.readDataQueue.notify();
                    }
                    return;
                case MSG_WRITE_TIMEOUT /*3*/:
                    XCUartComm.this.sendExceptionHappened = new CommException(CommErrorCode.UART_WRITE_TIMEOUT, XCUartComm.this.devPath + " send data timeout");
                    synchronized (XCUartComm.this.sendDataLock) {
                        XCUartComm.this.sendDataLock.notify();
                    }
                    return;
                default:
                    return;
            }
        }
    }

    private class UartHandler extends Handler {
        UartHandler(Looper looper) {
            super(looper);
        }

        /**
         * Runs on the uart thread, handling one message at a time in posting order.
         */
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case XCUartComm.UART_MSG_CONNECT:
                    try {
                        XCUartComm.this.currStatus = EConnectStatus.CONNECTED;
                    } catch (IllegalArgumentException e) {
                        XCUartComm.this.connectExceptionHappened = new CommException(CommErrorCode.UART_PARAM_ERROR, e.getMessage());
                        XCUartComm.this.currStatus = EConnectStatus.DISCONNECTED;
                    }
                    // Drops the pending connect timeout (what 1) so it cannot later store an
                    // exception for a connect that has already succeeded.
                    XCUartComm.this.timeoutHandler.removeMessages(1);
                    // connect posted the message while holding this monitor, so this notify cannot
                    // happen until connect has entered wait.
                    synchronized (XCUartComm.this) {
                        XCUartComm.this.notify();
                    }
                    break;
                case XCUartComm.UART_MSG_SEND_DATA:
                    // The request is answered by status. CONNECTED clears the stored exception,
                    // while CONNECTING and DISCONNECTED each store their own error code.
                    if (XCUartComm.this.currStatus == EConnectStatus.CONNECTED) {
                        XCUartComm.this.sendExceptionHappened = null;
                        byte[] data = (byte[]) msg.obj;
                        // Removes the write timeout (what 3) so it cannot overwrite the cleared
                        // result after this reply.
                        XCUartComm.this.timeoutHandler.removeMessages(3);
                    } else if (XCUartComm.this.currStatus == EConnectStatus.CONNECTING) {
                        XCUartComm.this.sendExceptionHappened = new CommException(CommErrorCode.UART_SEND_ON_CONNECTING_STATUS, XCUartComm.this.devPath + " must connect first before send data");
                    } else {
                        XCUartComm.this.sendExceptionHappened = new CommException(CommErrorCode.UART_SEND_ON_DISCONNECTED_STATUS, XCUartComm.this.devPath + " must connect first before send data");
                    }
                    // send posted the message while holding sendDataLock, so this notify waits
                    // until send is inside wait.
                    synchronized (XCUartComm.this.sendDataLock) {
                        XCUartComm.this.sendDataLock.notify();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Example: attr "115200,8,N,1" gives baudrate 115200, bits 8, parity 'N' and stop 1, and
     * fields after the fourth are ignored. Each failure throws CommException with a code naming
     * the bad field, and no thread is started here.
     */
    public XCUartComm(UartParam uartParam) throws CommException {
        this.readDataQueue = new DataQueue<>();
        this.currStatus = EConnectStatus.DISCONNECTED;
        this.connectExceptionHappened = null;
        this.sendDataLock = new Object();
        this.onBlockReadNow = false;
        this.sendExceptionHappened = null;
        this.readTimeoutExceptionHappened = null;
        this.uartParam = uartParam;
        this.devPath = this.uartParam.getDevPath();
        String attr = this.uartParam.getAttr();
        Log.i(TAG, "create XCUartComm by uart dev path: " + this.devPath + " attr: " + attr);
        // Fewer than four fields, such as "9600,8,N", fails with UART_PARAM_LENGTH_LESS_4.
        // String.split drops trailing empty fields, so "9600,8,N," also counts as three.
        String[] tmpArray = attr.split(",");
        if (tmpArray.length < 4) {
            throw new CommException(CommErrorCode.UART_PARAM_LENGTH_LESS_4, "UartParam attr is invalid");
        }
        try {
            this.baudrate = Integer.parseInt(tmpArray[0]);
        } catch (Exception e) {
            throw new CommException(CommErrorCode.UART_PARAM_BAURATE_MUST_INT, "UarParam attr baudrate must be int");
        }
        try {
            this.bits = Integer.parseInt(tmpArray[1]);
        } catch (Exception e) {
            throw new CommException(CommErrorCode.UART_PARAM_BITS_MUST_INT, "UarParam attr bits must be int");
        }
        // More than one character fails here. A field with no characters passes this check but
        // makes the index below throw, which is caught and reported with the same code.
        if (tmpArray[2].toCharArray().length > 1) {
            throw new CommException(CommErrorCode.UART_PARAM_PARITY_MUST_CHAR, "UarParam attr parity must be char, it can't be " + tmpArray[2]);
        }
        try {
            this.parity = tmpArray[2].toCharArray()[0];
        } catch (Exception e) {
            throw new CommException(CommErrorCode.UART_PARAM_PARITY_MUST_CHAR, "UarParam attr parity must be char");
        }
        try {
            this.stop = Integer.parseInt(tmpArray[3]);
        } catch (Exception e) {
            throw new CommException(CommErrorCode.UART_PARAM_STOP_MUST_INT, "UarParam attr stop must be int");
        }
    }

    /**
     * Quits any earlier threads and discards their queued messages before creating new ones, so a
     * timeout posted during an earlier connection cannot fire into this one.
     */
    private void startAllHandler() {
        if (this.timeoutHandlerThread != null) {
            this.timeoutHandlerThread.quit();
            this.timeoutHandler.removeCallbacksAndMessages(null);
        }
        this.timeoutHandlerThread = new HandlerThread(this.devPath + " timeout check");
        // HandlerThread.getLooper blocks until the new thread has prepared its looper, so the
        // handler can be built right after start.
        this.timeoutHandlerThread.start();
        this.timeoutHandler = new TimeoutHandler(this.timeoutHandlerThread.getLooper());
        if (this.uartHandlerThread != null) {
            this.uartHandlerThread.quit();
            this.uartHandler.removeCallbacksAndMessages(null);
        }
        this.uartHandlerThread = new HandlerThread(this.devPath);
        this.uartHandlerThread.start();
        this.uartHandler = new UartHandler(this.uartHandlerThread.getLooper());
    }

    /**
     * Also sets the handler fields to null, which is why send and cancelRecv check a local copy
     * for null.
     */
    private void stopAllHandler() {
        if (this.timeoutHandlerThread != null) {
            this.timeoutHandlerThread.quit();
            this.timeoutHandler.removeCallbacksAndMessages(null);
            this.timeoutHandlerThread = null;
            this.timeoutHandler = null;
        }
        if (this.uartHandlerThread != null) {
            this.uartHandlerThread.quit();
            this.uartHandler.removeCallbacksAndMessages(null);
            this.uartHandlerThread = null;
            this.uartHandler = null;
        }
    }

    /**
     * Example: with connectTimeout 3000, the timeout thread posts what 1 after 3000 ms. If the
     * uart thread replies first it removes that message; otherwise connect wakes with
     * UART_CONNECT_TIMEOUT, tears down both threads and throws.
     */
    public void connect() throws CommException {
        // Only CONNECTING is rejected. Calling connect while CONNECTED restarts both threads and
        // connects again.
        if (this.currStatus == EConnectStatus.CONNECTING) {
            throw new CommException(CommErrorCode.UART_CONNECT_ON_CONNECTING_STATUS, this.devPath + "connecting now, don't connect again");
        }
        this.currStatus = EConnectStatus.CONNECTING;
        if (this.readRunnable != null) {
            this.readRunnable.alive = false;
            this.readRunnable = null;
        }
        startAllHandler();
        // Cleared before posting so an error from an earlier attempt is not rethrown.
        this.connectExceptionHappened = null;
        if (this.connectTimeout > 0) {
            this.timeoutHandler.sendEmptyMessageDelayed(1, this.connectTimeout);
        }
        synchronized (this) {
            this.uartHandler.sendEmptyMessage(UART_MSG_CONNECT);
            try {
                // An interrupt is only printed. connect then continues as if notified, and the
                // exception field decides the result.
                wait();
            } catch (InterruptedException e1) {
                e1.printStackTrace();
            }
            if (this.connectExceptionHappened != null) {
                stopAllHandler();
                this.currStatus = EConnectStatus.DISCONNECTED;
                throw this.connectExceptionHappened;
            }
            // Reached only on success, and starts a new reader thread for this connection.
            this.readRunnable = new ReadRunnable();
            new Thread(this.readRunnable).start();
        }
    }

    /**
     * The first check throws when already disconnected. The second, under this object's monitor,
     * returns quietly if another thread disconnected in between.
     */
    public void disconnect() throws CommException {
        if (this.currStatus == EConnectStatus.DISCONNECTED) {
            throw new CommException(CommErrorCode.UART_CLOSE_UART_ON_DISCONNECTED, "please connect " + this.devPath + " first before disconnect");
        }
        synchronized (this) {
            if (this.currStatus == EConnectStatus.DISCONNECTED) {
                Log.i(TAG, this.devPath + " is disconnect yet, return");
                return;
            }
            this.currStatus = EConnectStatus.DISCONNECTED;
            stopAllHandler();
            // Wakes every send blocked on sendDataLock and makes it throw the disconnected error,
            // since the uart thread that would reply has just been stopped.
            synchronized (this.sendDataLock) {
                this.sendExceptionHappened = new CommException(CommErrorCode.UART_SEND_ON_DISCONNECTED_STATUS, this.devPath + " must connect first before send data");
                this.sendDataLock.notifyAll();
            }
            if (this.readRunnable != null) {
                this.readRunnable.alive = false;
                this.readRunnable = null;
            }
        }
    }

    /**
     * Read without locking, though the caller's thread and the uart thread both write the status.
     */
    public EConnectStatus getConnectStatus() {
        return this.currStatus;
    }

    public int getConnectTimeout() {
        return this.connectTimeout;
    }

    public int getRecvTimeout() {
        return this.receiveTimeout;
    }

    public int getSendTimeout() {
        return this.sendTimeout;
    }

    /**
     * Drains every queued chunk while holding the queue lock, then joins them outside it in queue
     * order. Example: chunks of 3 and 2 bytes give one 5-byte array, and an empty queue gives a
     * zero-length array. It never waits.
     */
    public byte[] recvNonBlocking() throws CommException {
        List<byte[]> dataList = new ArrayList<>();
        int dataListLength = 0;
        synchronized (this.readDataQueue) {
            while (this.readDataQueue.hasNext()) {
                byte[] tmpData = (byte[]) this.readDataQueue.popFirst();
                dataListLength += tmpData.length;
                dataList.add(tmpData);
            }
        }
        byte[] readData = new byte[dataListLength];
        dataListLength = 0;
        int i = 0;
        while (i < dataList.size()) {
            byte[] tmpData = (byte[]) dataList.get(i);
            System.arraycopy(tmpData, 0, readData, dataListLength, tmpData.length);
            dataListLength += tmpData.length;
            i++;
        }
        return readData;
    }

    /**
     * Collects exactly length bytes from queued chunks, waiting on the queue monitor when too few
     * are available. Example with length 5 and chunks of 3 and 4 bytes: the first chunk fills
     * offsets 0 to 2. The second makes the running total 7, so its first 2 bytes fill offsets 3
     * and 4 and its last 2 bytes go back to the front of the queue. A length of 0 returns an empty
     * array without consuming data.
     */
    public byte[] recv(int length) throws CommException {
        byte[] readData = new byte[length];
        int nowReadDataLength = 0;
        int offsetInReadDataArray = 0;
        // Cleared on entry so a timeout or cancel left over from an earlier call does not end this
        // one.
        this.readTimeoutExceptionHappened = null;
        this.onBlockReadNow = true;
        if (this.receiveTimeout > 0) {
            // Uses the handler created by connect.
            this.timeoutHandler.sendEmptyMessageDelayed(2, this.receiveTimeout);
        }
        while (true) {
            synchronized (this.readDataQueue) {
                while (this.readDataQueue.hasNext()) {
                    byte[] tmpData = (byte[]) this.readDataQueue.popFirst();
                    nowReadDataLength += tmpData.length;
                    if (nowReadDataLength > length) {
                        // Take only what fits and push the rest back to the front of the queue
                        int remainLength = nowReadDataLength - length;
                        System.arraycopy(tmpData, 0, readData, offsetInReadDataArray, tmpData.length - remainLength);
                        byte[] remainData = new byte[remainLength];
                        System.arraycopy(tmpData, tmpData.length - remainLength, remainData, 0, remainLength);
                        this.readDataQueue.addToTop(remainData);
                        nowReadDataLength = length;
                        offsetInReadDataArray = nowReadDataLength;
                    } else {
                        System.arraycopy(tmpData, 0, readData, offsetInReadDataArray, tmpData.length);
                        offsetInReadDataArray += tmpData.length;
                    }
                    if (nowReadDataLength == length) {
                        break;
                    }
                }
            }
            // Exits only once the array is full; otherwise it falls through to wait.
            if (nowReadDataLength >= length) {
                break;
            }
            synchronized (this.readDataQueue) {
                try {
                    // Checked under the same lock as wait, so a timeout or cancel stored before
                    // this point skips the wait instead of sleeping with no one left to notify.
                    if (this.readTimeoutExceptionHappened == null) {
                        this.readDataQueue.wait();
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // A timeout or cancel ends the call with its stored exception. Bytes already copied
            // into readData are dropped with the array, not returned to the queue.
            if (this.readTimeoutExceptionHappened != null) {
                this.onBlockReadNow = false;
                throw this.readTimeoutExceptionHappened;
            }
        }
        this.onBlockReadNow = false;
        // Cancels the pending read timeout so it cannot set the exception field during a later
        // call.
        this.timeoutHandler.removeMessages(2);
        return readData;
    }

    /**
     * Wakes a waiting recv only while onBlockReadNow is set (recv sets it until it returns), and
     * that recv then fails with 113; otherwise fails with 112.
     */
    public void cancelRecv() throws CommException {
        if (this.onBlockReadNow) {
            // Cleared first, so a second cancelRecv before recv runs again throws
            // UART_NO_RECEIVE_BLOCK_METHOD_TO_CANCEL.
            this.onBlockReadNow = false;
            // Removes the read timeout so it cannot wake or fail a later recv.
            TimeoutHandler handler = this.timeoutHandler;
            if (handler != null) {
                handler.removeMessages(2);
            }
            // Stored before notifying, so the woken recv finds it when it checks the field.
            this.readTimeoutExceptionHappened = new CommException(CommErrorCode.UART_USER_CANCEL_RECEIVE_BLOCK_METHOD, this.devPath + " user cancel receive data");
            synchronized (this.readDataQueue) {
                this.readDataQueue.notify();
            }
            return;
        }
        throw new CommException(CommErrorCode.UART_NO_RECEIVE_BLOCK_METHOD_TO_CANCEL, "recv(int) has return, not on block now, no more need call cancelRecv()");
    }

    /**
     * Discards queued received bytes. It does not notify, so a recv already waiting stays blocked.
     */
    public void reset() {
        this.readDataQueue.clearData();
    }

    /**
     * Only CONNECTED passes. The request then goes to the uart thread, and the caller waits for
     * its reply, a write timeout or disconnect.
     */
    public void send(byte[] sendData) throws CommException {
        if (this.currStatus == EConnectStatus.DISCONNECTED) {
            throw new CommException(CommErrorCode.UART_SEND_ON_DISCONNECTED_STATUS, this.devPath + " must connect first before send data");
        } else if (this.currStatus == EConnectStatus.CONNECTING) {
            throw new CommException(CommErrorCode.UART_SEND_ON_CONNECTING_STATUS, this.devPath + " must connect first before send data");
        } else {
            // Posted before taking the lock; with zero or less, send waits without limit.
            if (this.sendTimeout > 0) {
                this.timeoutHandler.sendEmptyMessageDelayed(3, this.sendTimeout);
            }
            synchronized (this.sendDataLock) {
                // Posted while holding sendDataLock so the reply's notify cannot arrive before
                // wait.
                this.uartHandler.obtainMessage(2, sendData).sendToTarget();
                try {
                    this.sendDataLock.wait();
                } catch (InterruptedException e1) {
                    e1.printStackTrace();
                }
                // Copied to a local because disconnect may set the field to null while this thread
                // waited.
                TimeoutHandler handler = this.timeoutHandler;
                if (handler != null) {
                    handler.removeMessages(3);
                }
                // Null here means the uart thread confirmed the send. Otherwise the error comes
                // from that thread, the write timeout or disconnect.
                if (this.sendExceptionHappened != null) {
                    throw this.sendExceptionHappened;
                }
            }
        }
    }

    public void setConnectTimeout(int timeout) {
        this.connectTimeout = timeout;
    }

    public void setRecvTimeout(int timeout) {
        this.receiveTimeout = timeout;
    }

    public void setSendTimeout(int timeout) {
        this.sendTimeout = timeout;
    }
}
