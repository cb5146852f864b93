/*
 * Drives a serial link on the device node /dev/ttyGS0 through MfManager and exposes it as an
 * SPIComm. getInstance hands out one shared instance, whose constructor broadcasts a USB
 * configuration intent; the public constructor instead takes line settings from an SPUartParam.
 * connectSP must succeed before any I/O, because the isOpen flag it sets gates recvSP,
 * recvNonBlockingSP and sendSP. The descriptor it stores is passed to the later MfManager calls.
 * Of the three timeouts, only the receive timeout changes behavior: it bounds the polling loop in
 * recvSP.
 */
package com.dorvafen.spiralis.comm;

import app.hardware.ipc.MfManager;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.dorvafen.spiralis.comm.enums.EConnectStatusSP;
import com.dorvafen.spiralis.commmanager.SPUartParam;
import com.dorvafen.spiralis.commmanager.enums.EUartPortSP;
import com.dorvafen.spiralis.util.BytesUtil;
import com.dorvafen.spiralis.util.Log;

public class CommImpl implements SPIComm {

    private final String TAG = this.getClass().getSimpleName();

    /**
     * Created lazily by getInstance; only the Context of the first call is ever used.
     */
    private static CommImpl commImpl;

    private static final String UART_EXT_NAME = "/dev/ttyGS0";//串口文件名称

    private MfManager mfManager;
    private EUartPortSP uartPortSP;
    /**
     * Holds the last openUart2 result, negative on failure; disconnectSP does not reset it, so
     * isOpen, not this value, tells whether the port is usable.
     */
    private int fileDescriptor = -1;//串口File Descriptor
    /**
     * Defaults are 9600 baud, 8 data bits, 1 stop bit, no parity; only the SPUartParam constructor
     * overrides them.
     */
    private int mBaudRate = 9600; //波特率
    private int mDataBit = 8; //数据位
    private int mStopBit = 1; //停止位
    private int mParity = 0; //校验


    /**
     * connectTimeout and sendTimeout are only stored and returned; recvTimeout, in milliseconds,
     * sets the deadline in recvSP.
     */
    private int connectTimeout;
    private int recvTimeout;
    private int sendTimeout;

    private boolean isOpen = false;


    private CommImpl() {
        mfManager = new MfManager();
    }

    /**
     * Synchronized so concurrent first calls still create a single instance.
     */
    public static synchronized CommImpl getInstance(Context context) {
        if (commImpl == null) {
            commImpl = new CommImpl(context);
        }
        return commImpl;
    }


    @Override
    public void connectSP() throws SPCommException {
        Log.d(TAG, "######connectSP######");
        // A negative descriptor is logged and the method returns without throwing, leaving isOpen
        // false, so getConnectStatusSP is how a caller sees the failure.
        fileDescriptor = mfManager.openUart2(UART_EXT_NAME, mBaudRate, mDataBit, mStopBit, mParity);
        Log.d(TAG, "Open Serial hs2:" + fileDescriptor);
        if (fileDescriptor < 0) {
            Log.e(TAG, "Open Serial Fail!");
            return;
        }
        isOpen = true;
    }

    @Override
    public void cancelRecvSP() throws SPCommException {
    }

    @Override
    public void disconnectSP() throws SPCommException {
        Log.d(TAG, "######disconnectSP######");
        isOpen = false;
        mfManager.closeUart2(fileDescriptor);
    }

    @Override
    public EConnectStatusSP getConnectStatusSP() {
        Log.d(TAG, "######getConnectStatusSP######");
        return isOpen ? EConnectStatusSP.CONNECTED : EConnectStatusSP.DISCONNECTED;
    }

    @Override
    public int getConnectTimeoutSP() {
        return connectTimeout;
    }

    @Override
    public int getRecvTimeoutSP() {
        return recvTimeout;
    }

    @Override
    public int getSendTimeoutSP() {
        return sendTimeout;
    }

    @Override
    public byte[] recvNonBlockingSP() throws SPCommException {
        Log.d(TAG, "######recvNonBlockingSP######");
        // Stays empty while the port is closed, so the result is then a zero-length array rather
        // than null; received text is turned into bytes with the platform default charset.
        String s = "";
        if (isOpen) {
            s = mfManager.recvUart2(fileDescriptor);
        }
        return s.getBytes();
    }

    @Override
    public byte[] recvSP(int expLen) throws SPCommException {
        Log.d(TAG, "######recvSP######");
        Log.d(TAG, "expLen:" + expLen);
        if (!isOpen) {
            return null;
        }

        // Polls recvByteUart every 100 ms until it reports at least one byte, or returns null once
        // recvTimeout milliseconds have passed. The deadline is checked only after a failed read,
        // so even a timeout of 0 allows a read. A read shorter than expLen still ends the loop.
        int time = recvTimeout;
        byte[] data = new byte[expLen];
        long endTime = System.currentTimeMillis() + time;
        int re;

        while (true) {
            re = mfManager.recvByteUart(fileDescriptor, data, expLen);
            if (re > 0) {
                break;
            }

            if (re <= 0) {
                if (System.currentTimeMillis() > endTime) {
                    return null;
                }
            }

            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        // 按实际接收长度截取，最多expLen字节
        byte[] temp = data;
        // Trims the buffer to the count read, capped at expLen: with expLen 16 and re 5, five
        // bytes are returned.
        data = new byte[re > expLen ? expLen : re];
        System.arraycopy(temp, 0, data, 0, data.length);
        return data;
    }

    @Override
    public void resetSP() {
        Log.d(TAG, "######resetSP######");
        // Uses the stored descriptor whether or not the port is open.
        mfManager.clearUartInputCount2(fileDescriptor);
    }

    @Override
    public void sendSP(byte[] sendByte) throws SPCommException {
        Log.d(TAG, "######sendSP######");
        Log.d(TAG, "sendSP:" + BytesUtil.bytes2HexString(sendByte));
        // Nothing is sent while closed or for a null array; the result of sendByteUart is only
        // logged and raises no exception.
        if (isOpen) {
            if (sendByte == null) {
                return;
            }
            int ret = mfManager.sendByteUart(fileDescriptor, sendByte, sendByte.length);
            Log.d(TAG, "Send Ret:" + ret);
        }
    }

    @Override
    public void setConnectTimeoutSP(int timeout) {
        Log.d(TAG, "######setConnectTimeoutSP######");
        Log.d(TAG, "setConnectTimeoutSP:" + timeout);
        connectTimeout = timeout;
    }

    @Override
    public void setRecvTimeoutSP(int timeout) {
        Log.d(TAG, "######setRecvTimeoutSP######");
        Log.d(TAG, "setRecvTimeoutSP:" + timeout);
        recvTimeout = timeout;
    }

    @Override
    public void setSendTimeoutSP(int timeout) {
        Log.d(TAG, "######setSendTimeoutSP######");
        Log.d(TAG, "setSendTimeoutSP:" + timeout);
        sendTimeout = timeout;
    }


    private CommImpl(Context context) {
        mfManager = new MfManager();

        String UsbConfig;
        // Picks the USB function list by platform level, with Android 10 (Q) and later getting the
        // shorter list, and broadcasts it under the UsbConfig extra.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
            UsbConfig = "dorvafen_tty,adb";
        }else {
            UsbConfig = "diag,serial_tty,serial_smd,adb";
        }
        Intent usbIntent = new Intent("com.dorvafen.usbconfig");
        usbIntent.putExtra("UsbConfig", UsbConfig);
        context.sendBroadcast(usbIntent);
    }

    /**
     * getAttrSP must hold comma-separated baud, data bits, parity letter and stop bits:
     * "115200,8,e,1" gives 115200 baud, 8 data bits, parity 2 and 1 stop bit. Fewer than four
     * fields, or a non-numeric number field, throws here.
     */
    public CommImpl(SPUartParam uartParam) {
        mfManager = new MfManager();
        uartPortSP = uartParam.getUartPortSP();

        String[] attrs = uartParam.getAttrSP().split(",");
        mBaudRate = Integer.parseInt(attrs[0]);
        mDataBit = Integer.parseInt(attrs[1]);
        mStopBit = Integer.parseInt(attrs[3]);

        // Letters n, o, e, m and s map to 0 through 4; any other text, uppercase included, falls
        // back to 0.
        switch (attrs[2]) {
            case "n":
                mParity = 0;
                break;
            case "o":
                mParity = 1;
                break;
            case "e":
                mParity = 2;
                break;
            case "m":
                mParity = 3;
                break;
            case "s":
                mParity = 4;
                break;
            default:
                mParity = 0;
                break;
        }
    }
}
