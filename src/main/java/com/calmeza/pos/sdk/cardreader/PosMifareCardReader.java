package com.calmeza.pos.sdk.cardreader;

import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;

import com.calmeza.pos.sdk.PosLog;
import com.calmeza.pos.sdk.utils.PosByteArray;
import com.calmeza.pos.sdk.utils.PosUtils;

/**
 * Mifare卡读卡接口类
 *
 */
public class PosMifareCardReader {
    /**
     * Wraps the remote Mifare reader service. Every operation except open() needs a successful
     * open() first, and a null service interface throws NullPointerException instead of returning
     * an error code.
     */
    private static final String TAG = "PosMifareCardReader";

    public final static int CARD_TYPE_NONE = 0x0; //none card
    public final static int CARD_TYPE_MIFARE_ULTRALIGHT = 0x01; //Mifare Ultralight
    public final static int CARD_TYPE_MIFARE_CLASSIC = 0x02; //Mifare S70/S50
    public final static int CARD_TYPE_MIFARE_PLUS = 0x04; //Mifare Plus
    public final static int CARD_TYPE_MIFARE_DESFIRE = 0x08; //Mifare Desfire

    public final static int AUTH_KEY_TYPE_CLASSIC_A = 'A';
    public final static int AUTH_KEY_TYPE_CLASSIC_B = 'B';
    public final static int AUTH_KEY_TYPE_TDES = 'T';
    public final static int AUTH_KEY_TYPE_AES = 'S';

    public final static int OPERATE_BLK_TYPE_ADD = '+';
    public final static int OPERATE_BLK_TYPE_SUBSTRACT = '-';
    public final static int OPERATE_BLK_TYPE_TRANSFER = '>';

    public final static int CARDREADER_DETECT_MODE_M = 'M';
    public final static int CARDREADER_DETECT_MODE_N = 'N';
    public final static int CARDREADER_DETECT_MODE_X = 'X';

    /**
     * Null when the constructor's binder was null, in which case each public method throws before
     * doing any work.
     */
    private IPosMifareCardReaderImpl mCardReader;
    /**
     * Tracks only what this wrapper has seen. It is set by open() returning 0 and cleared by
     * close() returning 0, never by a failed remote call.
     */
    private boolean mDeviceOpened;
    /**
     * The same Binder token is passed to open() and close(), so the service sees one caller across
     * the open/close pair. It is created once, so the pair must go through the same instance.
     */
    private IBinder mCb;

    /**
     * 构造函数
     * @param binder 底层服务
     * */
    protected PosMifareCardReader(IBinder binder) {
        // asInterface returns null for a null binder, and that is what the null checks in every
        // method guard against.
        mCardReader = IPosMifareCardReaderImpl.Stub.asInterface(binder);
        mDeviceOpened = false;
        mCb = new Binder();
    }

    /**
     * 打开卡驱动
     * @return 返回 0为成功；为负值是失败；
     * */
    public int open() {
        // With no argument the driver is opened for Mifare Classic cards only.
        return open(CARD_TYPE_MIFARE_CLASSIC);
    }

    /**
     * 打开卡驱动
     * @param mode 支持的卡类型
     * @return 返回错误码
     * */
    public int open(int mode) {
        if(mCardReader == null) {
            throw new NullPointerException("mCardReader is null!!");
        }

        // A second open is refused with -1 without contacting the service. The first open stays in
        // effect and close() is still required.
        if(mDeviceOpened) {
            PosLog.e(TAG, "open:: device is already opened!");
            return -1;
        }

        // The -1 default is returned if the remote call throws. In that case mDeviceOpened is left
        // unchanged.
        int ret = -1;
        try {
            ret = mCardReader.open(mode, mCb);
            // Only a 0 result marks the device open. Any other code leaves it closed, so the
            // caller may retry open().
            mDeviceOpened = (ret == 0) ? true : false;
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * 检测是否有Mifare卡
     * @return 返回0成功，为负值是失败
     * */
    public int detect() {
        if(mCardReader == null) {
            throw new NullPointerException("mCardReader is null!!");
        }

        if(!mDeviceOpened) {
            PosLog.e(TAG, "detect:: device is not opened!");
            return -1;
        }

        try {
            return mCardReader.detect();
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

        if(!mDeviceOpened) {
            PosLog.e(TAG, "getCardReaderInfo:: device is not opened!");
            // Returns null rather than an error code here, so callers must null-check the result.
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
     * @return 返回0，若返回负数则为错误码
     * */
    public int transmitApdu(byte[] request, PosByteArray rsp) {
        if(mCardReader == null) {
            throw new NullPointerException("mCardReader is null!!");
        }

        if(!mDeviceOpened) {
            PosLog.e(TAG, "transmitApdu:: device is not opened!");
            return -1;
        }

        try {
            return mCardReader.transmitApdu(request, rsp);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * 发送原始指令（经由APDU通道发送）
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
            // This goes through the same remote transmitApdu as transmitApdu(). The raw command
            // travels over the APDU channel and gets no separate handling.
            return mCardReader.transmitApdu(request, rsp);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * 校验Mifare卡
     * @param blk 要认证的块号
     * @param type 认证的KEY类型
     * @param key 认证的KEY
     * @return 返回0为成功，负值为失败
     * */
    public int auth(int blk, int type, byte[] key) {
        // A null uid is forwarded as is, and the service decides what a missing UID means.
        return auth(blk, type, key, null);
    }

    /**
     * 校验Mifare卡
     * @param blk 要认证的块号
     * @param type 认证的KEY类型
     * @param key 认证的KEY
     * @param uid 认证的UID
     * @return 返回0为成功，负值为失败
     * */
    public int auth(int blk, int type, byte[] key, byte[] uid) {
        if(mCardReader == null) {
            throw new NullPointerException("mCardReader is null!!");
        }

        if(!mDeviceOpened) {
            PosLog.e(TAG, "auth:: device is not opened!");
            return -1;
        }

        try {
            return mCardReader.auth(blk, type, key, uid);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * 读Mifare卡内容
     * @param blk 要读取的块号
     * @param data 返回的块内容
     * @return 返回0为成功，负值为失败
     * */
    public int read(int blk, PosByteArray data) {
        // This defaults to a 16-byte read from sector 0.
        return read(0, blk, 16, data);
    }

    /**
     * 读Mifare卡内容
     * @param blk 要读取的块号
     * @param len 要读的字节个数
     * @param data 返回的块内容
     * @return 返回0为成功，负值为失败
     * */
    public int read(int blk, int len, PosByteArray data) {
        // Sector 0 is used, so blk is passed through unchanged in the sector/block form.
        return read(0, blk, len, data);
    }

    /**
     * 读Mifare卡内容
     * @param sec 要读取的扇区号
     * @param blk 要读取的块号
     * @param len 要读的字节个数
     * @param data 返回的块内容
     * @return 返回0为成功，负值为失败
     * */
    public int read(int sec, int blk, int len, PosByteArray data) {
        if(mCardReader == null) {
            throw new NullPointerException("mCardReader is null!!");
        }

        if(!mDeviceOpened) {
            PosLog.e(TAG, "read:: device is not opened!");
            return -1;
        }

        try {
            return mCardReader.read(sec, blk, len, data);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * 写Mifare卡内容
     * @param blk 要写入的块号
     * @param data 要写入的块内容
     * @return 返回0为成功，负值为失败
     * */
    public int write(int blk, byte[] data) {
        // Sector 0 is used. The length of data decides how many bytes are written.
        return write(0, blk, data);
    }

    /**
     * 写Mifare卡内容
     * @param sec 要写入的扇区号
     * @param blk 要写入的块号
     * @param data 要写入的块内容
     * @return 返回0为成功，负值为失败
     * */
    public int write(int sec, int blk, byte[] data) {
        if(mCardReader == null) {
            throw new NullPointerException("mCardReader is null!!");
        }

        if(!mDeviceOpened) {
            PosLog.e(TAG, "write:: device is not opened!");
            return -1;
        }

        try {
            return mCardReader.write(sec, blk, data);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Mifare卡数据块操作, 该函数只能操作一个整型数字，即只有4个字节会被操作
     * @param type    操作类型，参考OPERATE_BLK_TYPE_%
     * @param blk_src 源块号
     * @param blk_dst 目标块号
     * @param value   参与计算的整数值
     * @return 返回0为成功，负值为失败
     * */
    public int operate(int type, int blk_src, int blk_dst, int value) {
        // The int is encoded as 4 little-endian bytes, so only those 4 bytes of the block take
        // part. For example, value 1 becomes {01,00,00,00}.
        return operate(type, 0, blk_src, blk_dst, PosUtils.intToBytesLe(value));
    }

    /**
     * Mifare卡数据块操作
     * @param type    操作类型，参考OPERATE_BLK_TYPE_%
     * @param blk_src 源块号
     * @param blk_dst 目标块号
     * @param value   参与计算的值
     * @return 返回0为成功，负值为失败
     * */
    public int operate(int type, int blk_src, int blk_dst, byte[] value) {
        return operate(type, 0, blk_src, blk_dst, value);
    }

    /**
     * Mifare卡数据块操作
     * @param type    操作类型，参考OPERATE_BLK_TYPE_%
     * @param sec     要操作的扇区号
     * @param blk_src 源块号
     * @param blk_dst 目标块号
     * @param value   参与计算的值
     * @return 返回0为成功，负值为失败
     * */
    public int operate(int type, int sec, int blk_src, int blk_dst, byte[] value) {
        if(mCardReader == null) {
            throw new NullPointerException("mCardReader is null!!");
        }

        if(!mDeviceOpened) {
            PosLog.e(TAG, "operate:: device is not opened!");
            return -1;
        }

        try {
            return mCardReader.operate(type, sec, blk_src, blk_dst, value);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * 等待卡拿走
     * @return 返回0为成功；为负值是失败；
     * */
    public int removeCard() {
        // A -1 for either argument means no card type is given, and the service applies its own
        // default.
        return removeCard(-1, -1);
    }

    /**
     * 等待卡拿走
     * @param cardType 等待的卡类型，参考CARD_TYPE_
     * @return 返回0为成功；为负值是失败；
     * */
    public int removeCard(int cardType) {
        return removeCard(cardType, -1);
    }

    /**
     * 等待卡拿走
     * @param cardType 等待的卡类型，参考CARD_TYPE_，默认传入-1
     * @param preType  取卡前的卡类型，参考CARD_TYPE_，默认传入-1
     * @return 返回0为成功；为负值是失败；
     * */
    public int removeCard(int cardType, int preType) {
        if(mCardReader == null) {
            throw new NullPointerException("mCardReader is null!!");
        }

        if(!mDeviceOpened) {
            PosLog.e(TAG, "removeCard:: device is not opened!");
            return -1;
        }

        try {
            return mCardReader.removeCard(cardType, preType);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * 关闭卡驱动
     * @return 返回 0为成功；为负值是失败；
     * */
    public int close() {
        if(mCardReader == null) {
            throw new NullPointerException("mCardReader is null!!");
        }

        // Closing when not open returns -1 without a remote call, so a double close() is harmless
        // but reports failure.
        if(!mDeviceOpened) {
            PosLog.e(TAG, "close:: device is not opened!");
            return -1;
        }

        // If the remote call throws, -1 is returned and the wrapper still counts as open.
        int ret = -1;
        try {
            ret = mCardReader.close(mCb);
            // The wrapper stays marked open when close fails, so a later close() retries and
            // open() keeps refusing.
            mDeviceOpened = (ret != 0);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * 增强型检卡
     * @param mode 检卡模式，以十进制字符串传给底层
     * @return 负值为错误码
     * */
    public int detectEx(int mode) {
        // The int is sent as its decimal text. CARDREADER_DETECT_MODE_M ('M' = 77) becomes "77",
        // not "M". Pass the String form to send the letter itself.
        return detectEx(Integer.toString(mode));
    }

    /**
     * 增强型检卡
     * @param mode 检卡模式，可参考CARDREADER_DETECT_MODE_
     * @return 负值为错误码
     * */
    public int detectEx(String mode) {
        if(mCardReader == null) {
            throw new NullPointerException("mCardReader is null!!");
        }

        if(!mDeviceOpened) {
            PosLog.e(TAG, "detectEx:: device is not opened!");
            return -1;
        }

        try {
            return mCardReader.detectEx(mode);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * 设置卡类型
     * @param cardType 设置卡类型
     * @return 返回0为成功，负值为失败
     * */
    public int setCardType(int cardType) {
        if(mCardReader == null) {
            throw new NullPointerException("mCardReader is null!!");
        }

        if(!mDeviceOpened) {
            PosLog.e(TAG, "setCardType:: device is not opened!");
            return -1;
        }

        try {
            return mCardReader.setCardType(cardType);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }
}
