/*
 * Client-side wrapper around a remote FeliCa card-reader service reached through a binder. A
 * caller opens the reader first. mDeviceOpened records whether the last open or close returned 0,
 * and while it is false every other operation returns -1 or null without a remote call. Each
 * operation throws NullPointerException when no service proxy exists. It forwards its arguments,
 * converting byte-array lists to PosByteArray lists where needed, and turns a RemoteException into
 * a printed stack trace and the default failure value. Parameters carries reader settings as typed
 * key/value pairs that travel to and from the service as a flattened string.
 */
package com.calmeza.pos.sdk.cardreader;

import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;

import com.calmeza.pos.sdk.PosLog;
import com.calmeza.pos.sdk.utils.PosByteArray;
import com.calmeza.pos.sdk.utils.PosParameters;

import java.util.ArrayList;
import java.util.List;

public class PosFelicaCardReader {
    public static final int FELICA_ID_SIZE = 8; ///< ID 占用字节数
    public static final int FELICA_PM_SIZE = 8; ///< PM 占用字节数
    public static final int FELICA_SFLAG_SIZE = 1; ///< S-FLAG 占用字节数
    public static final int FELICA_CNT_SIZE = 1; ///< CNT 占用字节数
    public static final int FELICA_CODE_SIZE = 1; ///< CODE 占用字节数
    public static final int FELICA_BLOCK_SIZE = 16; ///< 块大小
    public static final int FELICA_REQ_DATA_SIZE = 2; ///< Application data 占用字节数
    public static final int FELICA_SYS_CODE_SIZE = 2; ///< System Code 占用字节数
    public static final int FELICA_NODE_SIZE = 2; ///< NODE 占用字节数
    public static final int FELICA_BLKN_SIZE_S = 2; ///< BLKN(短)占用字节数
    public static final int FELICA_BLKN_SIZE_L = 3; ///< BLKN(长)占用字节数

    private static final String TAG = "PosFelicaCardReader";

    /**
     * Proxy from IPosFelicaCardReaderImpl.Stub.asInterface. It is null when the binder given to
     * the constructor was null, which makes each public method throw NullPointerException.
     */
    private IPosFelicaCardReaderImpl mCardReader;
    /**
     * One local Binder created per wrapper and passed to both open and close, so the service sees
     * the same token for a matching pair of calls.
     */
    private IBinder mCb;
    /**
     * Only open and close change this flag, and only from the value the service returns; a
     * RemoteException leaves it as it was.
     */
    private boolean mDeviceOpened = false;

    /**
     * Protected, so instances come from this package or from subclasses that already hold the
     * service binder; the reader starts closed.
     */
    protected PosFelicaCardReader(IBinder binder) {
        mCardReader = IPosFelicaCardReaderImpl.Stub.asInterface(binder);
        mDeviceOpened = false;
        mCb = new Binder();
    }

    /**
     * A second open on the same wrapper is refused with -1 and no remote call. A result of 0
     * unlocks the other calls. Any other result, or -1 after a RemoteException, keeps them
     * blocked.
     */
    public int open() {
        int ret = -1;

        if (mCardReader == null) {
            throw new NullPointerException("mCardReader is null!!");
        }

        if (mDeviceOpened) {
            PosLog.e(TAG, "open:: device is already opened!");
            return ret;
        }

        try {
            ret = mCardReader.open(mCb);

            if (ret == 0)
                mDeviceOpened = true;
            else
                mDeviceOpened = false;
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * The settings are sent as the string produced by flatten. A null params object raises
     * NullPointerException, which the RemoteException handler does not catch.
     */
    public int setParameters(PosFelicaCardReader.Parameters params) {
        int ret = -1;

        if (mCardReader == null) {
            throw new NullPointerException("mCardReader is null!!");
        }

        if (!mDeviceOpened) {
            PosLog.e(TAG, "setParameters:: device is not opened!");
            return ret;
        }

        try {
            ret = mCardReader.setParameters(params.flatten());
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * Fetches the service's current settings as a flattened string and parses it into a new
     * Parameters. Returns null when the reader is not open or the remote call fails, so callers
     * must check the result before use.
     */
    public Parameters getParameters() {
        PosFelicaCardReader.Parameters params = null;

        if (mCardReader == null) {
            throw new NullPointerException("mCardReader is null!!");
        }

        if (!mDeviceOpened) {
            PosLog.e(TAG, "getParameters:: device is not opened!");
            return params;
        }

        try {
            params = new Parameters();
            String flattenParams = mCardReader.getParameters();
            params.unflatten(flattenParams);
        } catch (RemoteException e) {
            e.printStackTrace();
            // Drops the half-built object so a failure is never mistaken for a set of empty
            // settings.
            params = null;
        }

        return params;
    }

    /**
     * Shortcut for slot 0 with the default request data and mode.
     */
    public int detect() {
        return detect(0);
    }

    public int detect(int slot) {
        // Default request: two bytes, each 0xFF, sent with request mode 1. Callers that need other
        // values use the three-argument form.
        byte reqData[] = {(byte)0xFF, (byte)0xFF};
        return detect(reqData, 1, slot);
    }

    /**
     * Every detect overload ends here. The arguments go to the service unchanged and its result
     * code is returned, or -1 when the reader is closed or on RemoteException.
     */
    public int detect(byte[] reqData, int reqMode, int slot) {
        int ret = -1;

        if (mCardReader == null) {
            throw new NullPointerException("mCardReader is null!!");
        }

        if (!mDeviceOpened) {
            PosLog.e(TAG, "detect:: device is not opened!");
            return ret;
        }

        try {
            ret = mCardReader.detect(reqData, reqMode, slot);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * Returns what the service reports about the detected card, or null when the reader is closed
     * or the call fails.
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
     * Node codes arrive as plain byte arrays and are wrapped one by one into PosByteArray, keeping
     * list order, because the remote interface takes PosByteArray lists. A null list or a null
     * element throws NullPointerException, which escapes the RemoteException handler.
     */
    public int requestService(byte[] idm, List<byte[]> nodeCodeList, PosByteArray ctrlCode) {
        int ret = -1;
        List<PosByteArray> nodeCodeList2 = null;
        PosByteArray nodeCode = null;

        if (mCardReader == null) {
            throw new NullPointerException("mCardReader is null!!");
        }

        if (!mDeviceOpened) {
            PosLog.e(TAG, "requestService:: device is not opened!");
            return ret;
        }

        try {
            nodeCodeList2 = new ArrayList<PosByteArray>();

            for (byte[] codeBuf : nodeCodeList) {
                // The length argument is the full array length, so no bytes are dropped from a
                // code.
                nodeCode = new PosByteArray(codeBuf, codeBuf.length);
                nodeCodeList2.add(nodeCode);
            }

            ret = mCardReader.requestService(idm, nodeCodeList2, ctrlCode);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * Builds two PosByteArray lists, one of service codes and one of block list elements, each in
     * the caller's order. The two lists are not matched against each other here, so their lengths
     * and pairing are decided by the service; response is handed over as given.
     */
    public int readNoSecure(byte[] idm, List<byte[]> serviceCodeList, List<byte[]> blockList, PosByteArray response) {
        int ret = -1;
        List<PosByteArray> serviceCodeList2 = null;
        PosByteArray serviceCode = null;
        List<PosByteArray> blockList2 = null;
        PosByteArray block = null;

        if (mCardReader == null) {
            throw new NullPointerException("mCardReader is null!!");
        }

        if (!mDeviceOpened) {
            PosLog.e(TAG, "readNoSecure:: device is not opened!");
            return ret;
        }

        try {
            serviceCodeList2 = new ArrayList<PosByteArray>();

            for (byte[] codeBuf : serviceCodeList) {
                serviceCode = new PosByteArray(codeBuf, codeBuf.length);
                serviceCodeList2.add(serviceCode);
            }

            blockList2 = new ArrayList<PosByteArray>();

            for (byte[] blockBuf : blockList) {
                block = new PosByteArray(blockBuf, blockBuf.length);
                blockList2.add(block);
            }

            ret = mCardReader.readNoSecure(idm, serviceCodeList2, blockList2, response);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * Same conversion as readNoSecure, with a third list for block data. Pairing and sizes across
     * the three lists are left to the service, and each element keeps its full length.
     */
    public int writeNoSecure(byte[] idm, List<byte[]> serviceCodeList, List<byte[]> blockList, List<byte[]> blockDataList, PosByteArray response) {
        int ret = -1;
        List<PosByteArray> serviceCodeList2 = null;
        PosByteArray serviceCode = null;
        List<PosByteArray> blockList2 = null;
        PosByteArray block = null;
        List<PosByteArray> blockDataList2 = null;
        PosByteArray blockData = null;

        if (mCardReader == null) {
            throw new NullPointerException("mCardReader is null!!");
        }

        if (!mDeviceOpened) {
            PosLog.e(TAG, "writeNoSecure:: device is not opened!");
            return ret;
        }

        try {
            serviceCodeList2 = new ArrayList<PosByteArray>();

            for (byte[] codeBuf : serviceCodeList) {
                serviceCode = new PosByteArray(codeBuf, codeBuf.length);
                serviceCodeList2.add(serviceCode);
            }

            blockList2 = new ArrayList<PosByteArray>();

            for (byte[] blockBuf : blockList) {
                block = new PosByteArray(blockBuf, blockBuf.length);
                blockList2.add(block);
            }

            blockDataList2 = new ArrayList<PosByteArray>();

            for (byte[] blockDataBuf : blockDataList) {
                blockData = new PosByteArray(blockDataBuf, blockDataBuf.length);
                blockDataList2.add(blockData);
            }

            ret = mCardReader.writeNoSecure(idm, serviceCodeList2, blockList2, blockDataList2, response);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * cmd and rsp go to the service together, and its result code is returned; -1 when the reader
     * is closed or on RemoteException.
     */
    public int transmitCmd(byte[] cmd, PosByteArray rsp) {
        int ret = -1;

        if (mCardReader == null) {
            throw new NullPointerException("mCardReader is null!!");
        }

        if (!mDeviceOpened) {
            PosLog.e(TAG, "transmitCmd:: device is not opened!");
            return ret;
        }

        try {
            ret = mCardReader.transmitCmd(cmd, rsp);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * Same guards and forwarding as transmitCmd; the only difference here is which remote method
     * is called.
     */
    public int transmitRawCmd(byte[] cmd, PosByteArray rsp) {
        int ret = -1;

        if (mCardReader == null) {
            throw new NullPointerException("mCardReader is null!!");
        }

        if (!mDeviceOpened) {
            PosLog.e(TAG, "transmitRawCmd:: device is not opened!");
            return ret;
        }

        try {
            ret = mCardReader.transmitRawCmd(cmd, rsp);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * Forwards to the service and, like the other calls, needs an open reader.
     */
    public int removeCard() {
        int ret = -1;

        if (mCardReader == null) {
            throw new NullPointerException("mCardReader is null!!");
        }

        if (!mDeviceOpened) {
            PosLog.e(TAG, "removeCard:: device is not opened!");
            return ret;
        }

        try {
            ret = mCardReader.removeCard();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * Only an open reader can be closed; -1 is returned otherwise. If the service rejects the
     * close, the wrapper stays open so close can be retried. mCb is the same token that was given
     * at open.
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
     * Typed accessors over PosParameters, each reading or writing one fixed string key.
     * getParameters fills an instance from the service's flattened string, and setParameters sends
     * one back the same way.
     */
    public static class Parameters extends PosParameters {
        /**
         * 接口类型
         * 取值: 整型
         */
        public static final String KEY_TYPE = "felica-type";
        /**
         * 读写器通信速率
         * 取值: 整型
         */
        public static final String KEY_READER_RATE = "felica-reader-rate";
        /**
         * 卡端通信速率
         * 取值: 整型
         */
        public static final String KEY_CARD_RATE = "felica-card-rate";
        /**
         * 帧模型
         * 取值: 整型
         */
        public static final String KEY_FRAME_MODE = "felica-frame-mode";
        /**
         * 帧等待时间
         * 取值：整形
         */
        public static final String KEY_FRAME_WAIT_TIME = "felica-frame-wait-time";
        /**
         * 帧间保护时间
         * 取值：整形
         */
        public static final String KEY_FRAME_GUARD_TIME = "felica-frame-guard-time";
        /**
         * 帧大小
         * 取值：整形
         */
        public static final String KEY_FRAME_SIZE = "felica-frame-size";
        /**
         * 是否使能CRC
         * 取值：布尔
         */
        public static final String KEY_CRC_ENABLE = "felica-crc-enable";

        /**
         * 配置FeliCa接口类型参数
         * @param type
         */
        public void setType(int type) {
            set(KEY_TYPE, type);
        }

        /**
         * 获取FeliCa接口类型参数
         * @return type
         */
        public int getType() {
            // Reads back what setType stored, or what unflatten loaded under KEY_TYPE.
            return getInt(KEY_TYPE);
        }

        /**
         * 配置FeliCa读卡器通信速率参数
         * @param rate
         */
        public void setReaderRate(int rate) {
            set(KEY_READER_RATE, rate);
        }

        /**
         * 获取FeliCa读卡器通信速率参数
         * @return rate
         */
        public int getReaderRate() {
            return getInt(KEY_READER_RATE);
        }

        /**
         * 配置FeliCa卡端通信速率参数
         * @param rate
         */
        public void setCardRate(int rate) {
            set(KEY_CARD_RATE, rate);
        }

        /**
         * 获取FeliCa卡端通信速率参数
         * @return rate
         */
        public int getCardRate() {
            return getInt(KEY_CARD_RATE);
        }

        /**
         * 配置FeliCa帧模型参数
         * @param mode
         */
        public void setFrameMode(int mode) {
            set(KEY_FRAME_MODE, mode);
        }

        /**
         * 获取FeliCa帧模型参数
         * @return mode
         */
        public int getFrameMode() {
            // Reads back the frame mode stored by setFrameMode or loaded by unflatten.
            return getInt(KEY_FRAME_MODE);
        }

        /**
         * 配置FeliCa帧等待时间参数
         * @param time
         */
        public void setFrameWaitTime(int time) {
            set(KEY_FRAME_WAIT_TIME, time);
        }

        /**
         * 获取FeliCa帧等待时间参数
         * @return 帧等待时间
         */
        public int getFrameWaitTime() {
            return getInt(KEY_FRAME_WAIT_TIME);
        }

        /**
         * 配置FeliCa帧间保护时间参数
         * @param time
         */
        public void setFrameGuardTime(int time) {
            set(KEY_FRAME_GUARD_TIME, time);
        }

        /**
         * 获取FeliCa帧间保护时间参数
         * @return 帧间保护时间
         */
        public int getFrameGuardTime() {
            return getInt(KEY_FRAME_GUARD_TIME);
        }

        /**
         * 配置FeliCa帧大小参数
         * @param size
         */
        public void setFrameSize(int size) {
            set(KEY_FRAME_SIZE, size);
        }

        /**
         * 获取FeliCa帧大小参数
         * @return 帧大小
         */
        public int getFrameSize() {
            // Reads back the frame size stored by setFrameSize or loaded by unflatten.
            return getInt(KEY_FRAME_SIZE);
        }

        /**
         * 配置FeliCa使能CRC校验
         * @param enable
         */
        public void setCrcEnable(boolean enable) {
            set(KEY_CRC_ENABLE, enable);
        }

        /**
         * 获取是否使能CRC
         * @return 是否使能CRC
         */
        public boolean getCrcEnable() {
            // Read with getBoolean to match setCrcEnable, which stores a boolean under this key.
            return getBoolean(KEY_CRC_ENABLE);
        }
    }
}
