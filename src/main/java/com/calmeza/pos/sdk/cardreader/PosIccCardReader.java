/*
 * Wraps a remote ICC card-reader service reached through a binder, and allows every operation only
 * after a successful open, recorded in mDeviceOpened. Opening and later reconfiguration take a
 * byte buffer made of a leading 0 byte followed by TLV objects: tag 65 for baud rate and tag 66
 * for power voltage. The convenience methods check their integers against small fixed sets and
 * build that buffer with PosTlv. They then call open(byte[]) or setParameters. Failures come back
 * as -1 or null, and a RemoteException is only printed.
 */
package com.calmeza.pos.sdk.cardreader;

import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;

import com.calmeza.pos.sdk.PosLog;
import com.calmeza.pos.sdk.utils.PosByteArray;
import com.calmeza.pos.sdk.utils.PosTlv;

public class PosIccCardReader {
    private static final String TAG = "PosIccCardReader";

    private IPosIccCardReaderImpl mCardReader;
    private IBinder mCb;
    /**
     * Changed only by open(byte[]) and close, based on the service's result.
     */
    private boolean mDeviceOpened = false;

    /**
     * mCb is one Binder kept for the wrapper's life and given to both open and close.
     */
    protected PosIccCardReader(IBinder binder) {
        mCardReader = IPosIccCardReaderImpl.Stub.asInterface(binder);
        mDeviceOpened = false;
        mCb = new Binder();
    }

    /**
     * Opens with a one-byte buffer holding just the leading 0 and no TLV settings.
     */
    public int open() {
        byte[] params = { 0 };
        return open(params);
    }

    /**
     * Example: baudrate 18 passes isValidBaudrate, and 18 & 0xFF is still 18, so the buffer is a 0
     * followed by a tag-65 TLV holding the byte 18. An invalid value returns -1 before any remote
     * call.
     */
    public int open(int baudrate) {
        if (!isValidBaudrate(baudrate)) {
            PosLog.e(TAG, "open:: invalid parameters: baudrate= " + baudrate);
            return -1;
        }

        // parameter buffer: a leading 0 byte followed by TLV objects (tag 65: baudrate)
        byte[] baudrateTLV = PosTlv.constructTlvObject(65, (byte) (baudrate & 0xFF));
        byte[] openParam = new byte[1 + baudrateTLV.length];
        openParam[0] = 0;
        System.arraycopy(baudrateTLV, 0, openParam, 1, baudrateTLV.length);
        return open(openParam);
    }

    /**
     * Both values must be valid or nothing is sent, and the open state is left unchanged.
     */
    public int open(int baudrate, int powerVol) {
        if (!isValidBaudrate(baudrate) || !isValidPowerVol(powerVol)) {
            PosLog.e(TAG, "open:: invalid parameters: baudrate= " + baudrate + ", voltage= " + powerVol);
            return -1;
        }

        // tag 65: baudrate, tag 66: power voltage
        byte[] baudrateTLV = PosTlv.constructTlvObject(65, (byte) (baudrate & 0xFF));
        byte[] powerVolTLV = PosTlv.constructTlvObject(66, (byte) (powerVol & 0xFF));
        byte[] openParam = new byte[1 + baudrateTLV.length + powerVolTLV.length];
        openParam[0] = 0;
        System.arraycopy(baudrateTLV, 0, openParam, 1, baudrateTLV.length);
        // Offset 1 + baudrateTLV.length places the voltage TLV directly after the baud rate TLV,
        // with no gap.
        System.arraycopy(powerVolTLV, 0, openParam, 1 + baudrateTLV.length, powerVolTLV.length);
        return open(openParam);
    }

    /**
     * Voltage only; the service receives no baud rate TLV.
     */
    public int openWithPowerVol(int powerVol) {
        if (!isValidPowerVol(powerVol)) {
            PosLog.e(TAG, "openWithPowerVol:: invalid parameters: voltage= " + powerVol);
            return -1;
        }

        byte[] powerVolTLV = PosTlv.constructTlvObject(66, (byte) (powerVol & 0xFF));
        byte[] openParam = new byte[1 + powerVolTLV.length];
        openParam[0] = 0;
        System.arraycopy(powerVolTLV, 0, openParam, 1, powerVolTLV.length);
        return open(openParam);
    }

    /**
     * Every open overload ends here. Opening an already open wrapper returns -1 without contacting
     * the service, and a result of 0 marks the reader open.
     */
    public int open(byte[] params) {
        int ret = -1;

        if (mCardReader == null) {
            throw new NullPointerException("mCardReader is null!!");
        }

        if (mDeviceOpened) {
            PosLog.e(TAG, "open:: device is already opened!");
            return ret;
        }

        try {
            ret = mCardReader.open(params, mCb);

            if (ret == 0)
                mDeviceOpened = true;
            else
                mDeviceOpened = false;
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return ret;
    }

    public int detect() {
        int ret = -1;

        if (mCardReader == null) {
            throw new NullPointerException("mCardReader is null!!");
        }

        if (!mDeviceOpened) {
            PosLog.e(TAG, "detect:: device is not opened!");
            return ret;
        }

        try {
            ret = mCardReader.detect();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * Forwards to the service and returns its code; needs an open reader.
     */
    public int reset() {
        int ret = -1;

        if (mCardReader == null) {
            throw new NullPointerException("mCardReader is null!!");
        }

        if (!mDeviceOpened) {
            PosLog.e(TAG, "reset:: device is not opened!");
            return ret;
        }

        try {
            ret = mCardReader.reset();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * Null when the reader is closed or when the remote call fails.
     */
    public PosCardReaderInfo getCardReaderInfo() {
        PosCardReaderInfo cardReaderInfo = null;

        if (mCardReader == null) {
            throw new NullPointerException("mCardReader is null!!");
        }

        if (!mDeviceOpened) {
            PosLog.e(TAG, "getCardReaderInfo:: device is not opened!");
            return cardReaderInfo;
        }

        try {
            cardReaderInfo = mCardReader.getCardReaderInfo();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return cardReaderInfo;
    }

    /**
     * Returns nothing, so a closed reader or a RemoteException shows up only in the log or stack
     * trace; the timeout is passed on unchanged.
     */
    public void setTransmitApduTimeout(long timeout) {
        if (mCardReader == null) {
            throw new NullPointerException("mCardReader is null!!");
        }

        if (!mDeviceOpened) {
            PosLog.e(TAG, "setTransmitApduTimeout:: device is not opened!");
            return;
        }

        try {
            mCardReader.setTransmitApduTimeout(timeout);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same void pattern as setTransmitApduTimeout; getRspType is forwarded unchanged.
     */
    public void setTransmitApduGetRspType(int getRspType) {
        if (mCardReader == null) {
            throw new NullPointerException("mCardReader is null!!");
        }

        if (!mDeviceOpened) {
            PosLog.e(TAG, "setTransmitApduGetRspType:: device is not opened!");
            return;
        }

        try {
            mCardReader.setTransmitApduGetRspType(getRspType);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * cmd, rsp and swa go to the service together, and its result code comes back; -1 when the
     * reader is closed or on RemoteException.
     */
    public int transmitApdu(byte[] cmd, PosByteArray rsp, PosByteArray swa) {
        int ret = -1;

        if (mCardReader == null) {
            throw new NullPointerException("mCardReader is null!!");
        }

        if (!mDeviceOpened) {
            PosLog.e(TAG, "transmitApdu:: device is not opened!");
            return ret;
        }

        try {
            ret = mCardReader.transmitApdu(cmd, rsp, swa);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * A failed close leaves mDeviceOpened true, so close can be tried again.
     */
    public int close() {
        int ret = -1;

        if (mCardReader == null) {
            throw new NullPointerException("mCardReader is null!!");
        }

        if (!mDeviceOpened) {
            PosLog.e(TAG, "close:: device is not opened!");
            return ret;
        }

        try {
            ret = mCardReader.close(mCb);

            if (ret == 0)
                mDeviceOpened = false;
            else
                mDeviceOpened = true;
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * 设置数据通信波特率
     * @param baudrate 波特率
     * @return 0-success, other value: fail
     */
    public int setBaudrate(int baudrate) {
        if (!isValidBaudrate(baudrate)) {
            PosLog.e(TAG, "setBaudrate:: invalid parameters: baudrate= " + baudrate);
            return -1;
        }

        // Same buffer shape as open(int), but sent through setParameters, so it only takes effect
        // on a reader that is already open.
        byte[] params = PosTlv.constructTlvObject(65, (byte) (baudrate & 0xFF));
        byte[] openParam = new byte[1 + params.length];
        openParam[0] = 0;
        System.arraycopy(params, 0, openParam, 1, params.length);
        return setParameters(openParam);
    }

    /**
     * 设置卡片通信电压
     * @param voltage 电压
     * @return 0-success, other value: failure
     */
    public int setPowerVol(int voltage) {
        if (!isValidPowerVol(voltage)) {
            PosLog.e(TAG, "setPowerVol:: invalid parameters: voltage= " + voltage);
            return -1;
        }

        // Tag 66 carries the voltage, matching openWithPowerVol.
        byte[] params = PosTlv.constructTlvObject(66, (byte) (voltage & 0xFF));
        byte[] openParam = new byte[1 + params.length];
        openParam[0] = 0;
        System.arraycopy(params, 0, openParam, 1, params.length);
        return setParameters(openParam);
    }

    /**
     * Returns -1 without a remote call when the reader is closed.
     */
    public int setParameters(byte[] params) {
        int ret = -1;

        if (mCardReader == null) {
            throw new NullPointerException("mCardReader is null!!");
        }

        if (!mDeviceOpened) {
            PosLog.e(TAG, "setParameters:: device is not opened!");
            return ret;
        }

        try {
            ret = mCardReader.setParameters(params);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * Accepts only 17, 18 and 19. All fit in one byte, so the & 0xFF mask in the callers never
     * changes them.
     */
    private static boolean isValidBaudrate(int baudrate) {
        if (baudrate == 17 || baudrate == 18 || baudrate == 19) {
            return true;
        }

        return false;
    }

    /**
     * Accepts only 0, 1 and 2; any other value makes the caller return -1 before building a
     * buffer.
     */
    private static boolean isValidPowerVol(int voltage) {
        if (voltage == 0 || voltage == 1 || voltage == 2) {
            return true;
        }

        return false;
    }
}
