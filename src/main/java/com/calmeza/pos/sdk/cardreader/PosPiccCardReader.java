/*
 * Wraps a binder to the contactless card reader service and forwards each call to it through
 * IPosPiccCardReaderImpl. A local flag tracks whether open() succeeded; until then every other
 * method logs and returns -1 (null for getCardReaderInfo) without reaching the service. open() and
 * close() both pass the same local Binder token. A RemoteException from the service is printed and
 * reported as -1 or null, not rethrown.
 */
package com.calmeza.pos.sdk.cardreader;

import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;

import com.calmeza.pos.sdk.PosLog;
import com.calmeza.pos.sdk.utils.PosByteArray;

/**
 * Picc非接读卡接口类
 *
 */
public class PosPiccCardReader {
    private static final String TAG = "PosPiccCardReader";

    /**
     * Integer detect-mode values; detect() itself takes a String mode, so these are not passed to
     * it directly by any code here.
     */
    public final static int CARDREADER_DETECT_MODE_ISO14443 = 0;
    public final static int CARDREADER_DETECT_MODE_EMV = 1;

    /**
     * Character codes, so these hold 65 and 66.
     */
    public final static int CARDREADER_DETECT_MODE_A = 'A';
    public final static int CARDREADER_DETECT_MODE_B = 'B';

    /**
     * Holds null if asInterface got a null binder; every public method then throws
     * NullPointerException before checking the open flag.
     */
    private IPosPiccCardReaderImpl mCardReader;
    private boolean mDeviceOpened;
    /**
     * The one token passed to both open(mCb) and close(mCb), so the service receives the same
     * object on open and close.
     */
    private IBinder mCb;

    /**
     * 构造函数
     * @param binder 底层服务
     * */
    protected PosPiccCardReader(IBinder binder) {
        mCardReader = IPosPiccCardReaderImpl.Stub.asInterface(binder);
        mDeviceOpened = false;
        mCb = new Binder();
    }

    /**
     * 打开需要通信的卡设备
     * @return 返回0为成功；为负值是失败；
     * */
    public int open() {
        if(mCardReader == null) {
            throw new NullPointerException("mCardReader is null!!");
        }

        // A second open() while already open returns -1 and does not call the service.
        if(mDeviceOpened) {
            PosLog.e(TAG, "open:: device is already opened!");
            return -1;
        }

        int ret = -1;
        try {
            ret = mCardReader.open(mCb);
            // Only a return of exactly 0 marks the device open; any other code leaves it closed,
            // so open() can be tried again.
            mDeviceOpened = (ret == 0) ? true : false;
        } catch (RemoteException e) {
            // ret stays -1 and the open flag is unchanged when the call fails remotely.
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * 检测是否有NFC卡
     * @return 返回0成功，为负值是失败
     * */
    public int detect() {
        // Passes a null mode on to the service.
        return detect(null);
    }

    /**
     * 检测是否有NFC卡
     * @param mode 检测模式，可为null
     * @return 返回0成功，为负值是失败
     * */
    public int detect(String mode) {
        if(mCardReader == null) {
            throw new NullPointerException("mCardReader is null!!");
        }

        if(!mDeviceOpened) {
            PosLog.e(TAG, "detect:: device is not opened!");
            return -1;
        }

        try {
            return mCardReader.detect(mode);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * 得到卡的信息
     * @return 返回一个包含卡信息的PosCardReaderInfo对象
     * */
    public PosCardReaderInfo getCardReaderInfo() {
        if(mCardReader == null) {
            throw new NullPointerException("mCardReader is null!!");
        }

        // Unlike the int-returning methods, a closed device yields null here, so callers must
        // null-check.
        if(!mDeviceOpened) {
            PosLog.e(TAG, "getCardReaderInfo:: device is not opened!");
            return null;
        }

        try {
            return mCardReader.getCardReaderInfo();
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 传送APDU命令
     * @param request 输入的APDU命令
     * @param rsp 传出的数据载体PosByteArray
     * @param mode 附加的数据载体PosByteArray
     * @return 返回0，若返回负数则为错误码
     * */
    public int transmitApdu(byte[] request, PosByteArray rsp, PosByteArray mode) {
        if(mCardReader == null) {
            throw new NullPointerException("mCardReader is null!!");
        }

        if(!mDeviceOpened) {
            PosLog.e(TAG, "transmitApdu:: device is not opened!");
            return -1;
        }

        try {
            // Both PosByteArray arguments go to the service as they are; the mode carrier is not
            // checked for null here.
            return mCardReader.transmitApdu(request, rsp, mode);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * 发送原始指令
     * @param request 输入的原始指令
     * @param rsp 传出的数据载体PosByteArray
     * @return 返回0，若返回负数则为错误码
     * */
    public int transmitRawCmd(byte[] request, PosByteArray rsp) {
        if(mCardReader == null) {
            throw new NullPointerException("mCardReader is null!!");
        }

        if(!mDeviceOpened) {
            PosLog.e(TAG, "transmitRawCmd:: device is not opened!");
            return -1;
        }

        try {
            return mCardReader.transmitRawCmd(request, rsp);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * 得到当前的操作状态
     * @return 负数为错误码
     * */
    public int getCurrentOperation() {
        if(mCardReader == null) {
            throw new NullPointerException("mCardReader is null!!");
        }

        if(!mDeviceOpened) {
            PosLog.e(TAG, "getCurrentOperation:: device is not opened!");
            return -1;
        }

        try {
            return mCardReader.getCurrentOperation();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     *  循环检测卡取走的状态
     * @return 返回0为成功，负值为失败
     * */
    public int removeCard() {
        // -1 for both arguments is the default, the same values the one-argument overload uses for
        // cardType.
        return removeCard(-1, -1);
    }

    /**
     * 循环检测卡取走的状态
     * @param mode 要检测的模式
     * @return 返回0为成功，负值为失败
     * */
    public int removeCard(int mode) {
        return removeCard(mode, -1);
    }

    /**
     * 循环检测卡取走的状态
     * @param mode 要检测的模式，默认传入-1
     * @param cardType 表示该卡的类型，默认传入-1
     * @return 返回0为成功，负值为失败
     * */
    public int removeCard(int mode, int cardType) {
        if(mCardReader == null) {
            throw new NullPointerException("mCardReader is null!!");
        }

        if(!mDeviceOpened) {
            PosLog.e(TAG, "removeCard:: device is not opened!");
            return -1;
        }

        try {
            return mCardReader.removeCard(mode, cardType);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * 关闭卡设备
     * @return 返回0成功，为负值是失败
     * */
    public int close() {
        if(mCardReader == null) {
            throw new NullPointerException("mCardReader is null!!");
        }

        if(!mDeviceOpened) {
            PosLog.e(TAG, "close:: device is not opened!");
            return -1;
        }

        int ret = -1;
        try {
            ret = mCardReader.close(mCb);
            // The flag follows the result: 0 clears it, while a failure such as -3 leaves the
            // device marked open so close() can be retried.
            mDeviceOpened = (ret != 0);
        } catch (RemoteException e) {
            // On a remote failure the device stays marked open and -1 is returned.
            e.printStackTrace();
        }

        return ret;
    }
}
