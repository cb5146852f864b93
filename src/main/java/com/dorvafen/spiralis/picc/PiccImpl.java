/*
 * Drives the contactless reader through the Hardware layer. A search thread detects a card and
 * records its type and UID, and that type then picks which radio module (M1, FeliCa or general RF)
 * is opened, closed and used for raw, ISO and APDU exchanges. The singleton keeps its state in
 * mIsOpen, mCardType and static fields for the UID buffer, the search thread and the context. A
 * detect call must therefore come before openSP and the exchanges, which refuse or return empty
 * results while the type is UNKNOWN or the module is closed. The M1 block auth, read, write and
 * value operations open the M1 module on demand and check that a card is in the field before each
 * command. Several interface methods only throw METHOD_UNAVAILABLE.
 */
package com.dorvafen.spiralis.picc;

import android.content.Context;
import android.os.Bundle;

import com.dorvafen.spiralis.EGenericsReturnsSP;
import com.dorvafen.spiralis.commmanager.enums.EUartPortSP;
import com.dorvafen.spiralis.icc.IccCardUtils;
import com.dorvafen.spiralis.icc.SPApduSendInfo;
import com.dorvafen.spiralis.listener.IPiccCardListener;
import com.dorvafen.spiralis.picc.enums.EDetectModeSP;
import com.dorvafen.spiralis.picc.enums.EM1KeyTypeSP;
import com.dorvafen.spiralis.picc.enums.EM1OperateTypeSP;
import com.dorvafen.spiralis.picc.enums.EPiccRemoveModeSP;
import com.dorvafen.spiralis.util.BytesUtil;
import com.dorvafen.spiralis.util.Hardware;
import com.dorvafen.spiralis.util.Log;
import com.dorvafen.spiralis.util.Misc;

import java.util.Arrays;
import java.util.Objects;

/**
 * Singleton whose open flag and card type persist across calls, so every caller shares one reader
 * state; the search thread and UID buffer are static and so outlive any single detect call.
 */
public class PiccImpl implements SPIPicc {

    private final String    TAG         = getClass().getSimpleName();

    /**
     * Created lazily under the class lock in getInstance and never reset.
     */
    private static PiccImpl piccImpl    = null;
    private boolean         mIsOpen     = false;            //射频模块是否已打开
    private boolean         mIsDetect   = false;
    /**
     * Stays "UNKNOWN" until a search callback stores the detected type. It then selects the module
     * in openSP, closeSP and the exchange methods, and getType maps it to the single-letter code
     * reported in the card info.
     */
    private String          mCardType   = "UNKNOWN";
    private static byte[]   firstRecv;

    /**
     * Shared 16-byte UID buffer, filled by rfidGetUid in the search callbacks and later read by
     * m1AuthSP for the first four UID bytes.
     */
    private static byte[]   serialInfo  = new byte[16];
    /**
     * SW1 value 0x61 means more response bytes are waiting; SW2 then holds how many to request
     * with GET RESPONSE.
     */
    private static final byte NEED_GET_RESPONSE = 0x61;     //需要继续发get response指令
    /**
     * Kept static so a new detect call can cancel and join a search still running from an earlier
     * call before starting its own.
     */
    private static PiccCardSearchThread thread;
    /**
     * Replaced on every getInstance call, so search threads always receive the most recently
     * supplied context.
     */
    private static Context mContext;

    private PiccImpl() {}

    /**
     * 获取PiccImpl唯一对象
     * @return PiccImpl
     */
    public static synchronized PiccImpl getInstance(Context context) {
        // The instance is created only once, but the context assignment below still runs on each
        // call.
        if (piccImpl == null) {
            piccImpl = new PiccImpl();
        }
        mContext = context;
        return piccImpl;
    }

    /**
     * Maps the stored type name to its ASCII letter; "UNKNOWN" and any unlisted name give 0.
     */
    private byte getType() {
        if (Objects.equals(mCardType, "M1CARD")) {
            return BytesUtil.charToByte('M');       // CARD_M1:0x4D
        } else if (Objects.equals(mCardType, "TYPEA")) {
            return BytesUtil.charToByte('A');       // CARD_A:0x41
        } else if (Objects.equals(mCardType, "TYPEB")) {
            return BytesUtil.charToByte('B');       // CARD_B:0x42
        } else if (Objects.equals(mCardType, "CPUCARD")) {
            return BytesUtil.charToByte('C');       // CARD_C:0x43
        } else if (Objects.equals(mCardType, "FELICA")) {
            return BytesUtil.charToByte('F');       // CARD_F:0x46
        }
        return 0;
    }

    /**
     * Closes the open module when a newly detected card type differs from the current one.
     */
    private void closeOnTypeChange(String newType) {
        // Runs before mCardType is overwritten, because closeSP picks the module to shut from the
        // current type. A change from M1CARD to TYPEA therefore closes the M1 module, not the RF
        // one. Failures are printed and swallowed so detection can go on.
        if (mIsOpen && !Objects.equals(newType, mCardType)) {
            try {
                closeSP();
            } catch (SPPiccException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 暂不支持
     * @throws SPPiccException SPPiccException
     */
    @Override
    public void resetCarrierSP() throws SPPiccException {
        throw new SPPiccException(EGenericsReturnsSP.METHOD_UNAVAILABLE.getCode());
    }

    @Override
    public void openSP() throws SPPiccException {
        Log.d(TAG, "######openSP######");
        // Does nothing when already open, so repeated calls are cheap and keep the current
        // session.
        if (!mIsOpen) {
            // Both the M1 and general RF modules are shut first so that only the module for the
            // detected type ends up active.
            Hardware.rfidMfclClose();
            Hardware.rfCardClose();
            if (Objects.equals(mCardType, "UNKNOWN")) {
                Log.d(TAG, "CardType unkonwn, please detect card first!!");
                throw new SPPiccException(EGenericsReturnsSP.GENERIC_ERROR.getCode());
            }
            int openRet;
            if (Objects.equals(mCardType, "M1CARD")) {
                openRet = Hardware.rfidMfclOpen();
            } else if (Objects.equals(mCardType, "FELICA")) {
                openRet = Hardware.rfidFelicaOpen();
            } else {
                openRet = Hardware.rfCardOpen();
            }
            Log.d(TAG, "openSP ret :" + openRet);
            // Both -1 and 0 count as failure; mIsOpen then stays false and the caller gets
            // GENERIC_ERROR.
            if (openRet == -1 || openRet == 0) {
                throw new SPPiccException(EGenericsReturnsSP.GENERIC_ERROR.getCode());
            }
            mIsOpen = true;
            // 关闭后按卡类型重新打开
            Hardware.rfidMfclClose();
            Hardware.rfCardClose();
            if (Objects.equals(mCardType, "M1CARD")) {
                Hardware.rfidMfclOpen();
            } else if (Objects.equals(mCardType, "FELICA")) {
                Hardware.rfidFelicaOpen();
            } else {
                Hardware.rfCardOpen();
            }
        }
    }

    @Override
    public void closeSP() throws SPPiccException {
        Log.d(TAG, "######closeSP######");
        // The module is chosen from mCardType at the time of the call, so this must run before the
        // type changes; closeOnTypeChange relies on that.
        if (mIsOpen) {
            String cardType = this.mCardType;
            if (Objects.equals(cardType, "M1CARD")) {
                Hardware.rfidMfclClose();
            } else if (Objects.equals(cardType, "FELICA")) {
                Hardware.rfidFelicaClose();
            } else {
                Hardware.rfCardClose();
            }
            mIsOpen = false;
        }
    }

    @Override
    public SPPiccCardInfo detectSP(byte searchMode)
            throws SPPiccException {
        // Filled only by the callback. If no card is detected, or the wait is interrupted, the
        // caller receives this object with nothing set.
        SPPiccCardInfo spPiccCardInfo = new SPPiccCardInfo();
        try {
            // A search still running from an earlier call is told to stop through the static
            // cancel flag and joined, so two searches never drive the radio at once.
            if (thread != null) {
                PiccCardSearchThread.setUserCancelCheckCard();
                thread.join();
                thread = null;
            }
            // 在寻卡线程中寻卡，并等待其结束
            thread = new PiccCardSearchThread(mContext, new IPiccCardListener(){
                @Override
                public void onSearchResult(int retCode, Bundle bundle) {
                    // Runs on the search thread. The join below makes these writes to mCardType,
                    // serialInfo and the card info visible to the calling thread before it
                    // returns.
                    if (thread.isDetected()) {
                        closeOnTypeChange(thread.getCardType());
                        mCardType = thread.getCardType();
                        // The UID is read into the shared static buffer; the serial info is set
                        // only when rfidGetUid reports a positive result.
                        int ret_uid = Hardware.rfidGetUid(serialInfo);
                        spPiccCardInfo.setCardTypeSP(getType());
                        spPiccCardInfo.setCidSP((byte) 7);
                        if (ret_uid > 0) {
                            spPiccCardInfo.setSerialInfoSP(serialInfo);
                            Log.d("M1Card", "rfid_getuid(" + ret_uid + "):" + Misc.hex2asc(serialInfo, 8, 1));
                        }
                    }
                }

            }, 10, searchMode);
            thread.start();
            // Blocks the caller until the search finishes or is cancelled, which makes detectSP
            // synchronous even though the search runs on another thread.
            thread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return spPiccCardInfo;
    }

    /**
     * 重新打开射频卡与M1卡模块，并检测是否为M1卡；返回空的卡属性
     *
     * @param detectMode  寻卡模式（寻 M1 卡、A 卡、B 卡、F 卡、任意卡）
     * @param atqbOrFail1 Felica卡片返回数据，卡片信息或卡片失败信息
     * @return SPPiccCardInfo 卡属性
     * @throws SPPiccException SPPiccException
     */
    @Override
    public SPPiccCardInfo detectSP(byte detectMode, byte[] atqbOrFail1)
            throws SPPiccException {
        // Reopens both the general RF and M1 modules. Neither the detect mode nor the output array
        // is read, and mIsOpen and mCardType are left unchanged.
        Hardware.rfCardClose();
        int result = Hardware.rfCardOpen();
        Log.d(TAG, "result: " + result);
        Hardware.rfidMfclClose();
        result = Hardware.rfidMfclOpen();
        Log.d(TAG, "result: " + result);
        // The M1 check only affects logging; the result is always a new, empty card info.
        if (Hardware.isM1Card()) {
            Log.d(TAG, "result: " + 1);
        }
        return new SPPiccCardInfo();
    }

    /**
     * 暂不支持
     * @throws SPPiccException SPPiccException
     */
    @Override
    public void removeSP(EPiccRemoveModeSP removeMode, byte opTimeOut)
            throws SPPiccException {
        throw new SPPiccException(EGenericsReturnsSP.METHOD_UNAVAILABLE.getCode());
    }

    @Override
    public byte[] cmdExchangeSP(byte[] dataIn, int recvLen) throws SPPiccException {
        // The reply buffer has exactly recvLen bytes, and any bytes the card did not return stay
        // zero.
        byte[] dataOut = new byte[recvLen];
        // Without a detected type there is no module to talk to, so this fails with code 1 before
        // any exchange.
        if (Objects.equals(mCardType, "UNKNOWN")) {
            throw new SPPiccException(1);
        }
        if (Objects.equals(mCardType, "FELICA")) {
            // FeliCa returns a fresh array, which is copied into the front of the fixed-size
            // buffer; a null reply leaves the buffer all zeros.
            byte[] felicaOut = Hardware.rfidFelicaExchange(dataIn, dataIn.length);
            if (felicaOut != null) {
                Misc.memcpy(dataOut, 0, felicaOut, 0, felicaOut.length);
            }
        } else {
            // The byte count returned by the exchange is ignored, and the whole recvLen-byte
            // buffer is returned.
            Hardware.rfidExchangeComm(dataIn, dataIn.length, dataOut);
        }
        return dataOut;
    }

    /**
     * 发送ISO7816及EMV类业务消息
     * @param slot      calss slot id
     * @param dataIn    业务消息数据包
     * @return 业务消息数据包
     * @throws SPPiccException SPPiccException
     */
    @Override
    public byte[] isoCommandSP(byte slot, byte[] dataIn)
            throws SPPiccException {
        Log.d(TAG, "######isoCommandSP######");
        Log.d(TAG, "slot:" + slot);

        // A closed module yields these 256 zero bytes instead of an exception.
        byte[] dataOut = new byte[256];
        if (!mIsOpen) {
            return dataOut;
        }

        if (Objects.equals(mCardType, "FELICA")) {
            // On the FeliCa path the array returned by the hardware replaces the 256-byte buffer,
            // so its length follows the card reply.
            dataOut = Hardware.rfidFelicaExchange(dataIn, dataIn.length);
        } else {
            Hardware.rfidExchangeComm(dataIn, dataIn.length, dataOut);
        }
        return dataOut;
    }

    /**
     * 射频M1认证，认证后才能对认证块进行操作。
     * @param m1KeyTypeSP       密钥类型
     * @param blockNo           块号
     * @param passwordSP        密钥
     * @param uidSendInfo       卡序列号
     * @throws SPPiccException  SPPiccException
     */
    @Override
    public void m1AuthSP(EM1KeyTypeSP m1KeyTypeSP, byte blockNo, byte[] passwordSP, byte[] uidSendInfo)
            throws SPPiccException {
        Log.d(TAG, "#####m1AuthSP#####");
        Log.d(TAG, "#####type:" + m1KeyTypeSP);
        Log.d(TAG, "#####blkNo:" + blockNo);
        Log.d(TAG, "#####pwd:"   + passwordSP);
        Log.d(TAG, "#####serialNo:" + uidSendInfo);

        // Opens only the M1 module on demand and marks it open, so later M1 calls skip reopening.
        if (!mIsOpen) {
            Hardware.rfidMfclClose();
            Hardware.rfCardClose();
            int openRet = Hardware.rfidMfclOpen();
            if (openRet == -1) {
                throw new SPPiccException(EGenericsReturnsSP.SERVICE_UNAVAILABLE.getCode());
            }
            mIsOpen = true;
        }

        byte[] uid = new byte[16];
        // rfidMfclCheck must report a positive value, meaning a card answered. Otherwise the
        // module is closed and mIsOpen cleared, so the next call starts with a fresh open.
        int ret = Hardware.rfidMfclCheck(uid);
        if (ret <= 0x00) {
            mIsOpen = false;
            Hardware.rfidMfclClose();
            throw new SPPiccException(EGenericsReturnsSP.GENERIC_ERROR.getCode());
        }
        // Parameters are checked only after the card check, so a missing card is reported before a
        // bad argument.
        if (passwordSP == null || blockNo < 0 || blockNo > 16) {
            throw new SPPiccException(EGenericsReturnsSP.UNAVAILABLE_PARAMETER.getCode());
        }
        // The caller's array is overwritten with the first four bytes of the UID stored by the
        // last detect; the auth call itself never reads it.
        if (uidSendInfo != null) {
            Misc.memcpy(uidSendInfo, 0, serialInfo, 0, 4);
        }
        // 0x60 and 0x61 are the MIFARE Classic authenticate commands for key A and key B; any
        // value other than TYPE_B uses key A.
        int keyType = 0x60;
        if (m1KeyTypeSP == EM1KeyTypeSP.TYPE_B) {
            keyType = 0x61;
        }
        // The key must be loaded before the auth call, which takes only the key type and block.
        Hardware.rfidMfclSetkey(passwordSP);
        ret = Hardware.rfidMfclAuth(keyType, blockNo);
        // A failed authentication is logged and then thrown, so callers know the block stays
        // locked.
        Log.d(TAG, "M1Card Auth:" + (ret == 0 ? "success" : "flase"));
        if (ret != 0) {
            throw new SPPiccException(EGenericsReturnsSP.GENERIC_ERROR.getCode());
        }
    }

    /**
     * M1操作命令，包括加、减、值存储
     *
     * @param m1OperateTypeSP M1操作类型（加、减、值存储）
     * @param blockNo         块号
     * @param valueSP         值
     * @param transBlockNo    交易块号
     * @throws SPPiccException SPPiccException
     */
    @Override
    public void m1OperateSP(EM1OperateTypeSP m1OperateTypeSP, byte blockNo, byte[] valueSP,
            byte transBlockNo) throws SPPiccException {
        Log.d(TAG, "#####m1OperateSP#####");
        Log.d(TAG, "#####type:" + m1OperateTypeSP);
        Log.d(TAG, "#####blkNo:" + blockNo);
        Log.d(TAG, "#####blkValue:" + BytesUtil.bytes2HexString(valueSP));
        Log.d(TAG, "#####updateBlkNo:" + transBlockNo);

        // Opens the M1 module when closed, but mIsOpen is left unchanged here.
        if (!mIsOpen) {
            Hardware.rfidMfclClose();
            Hardware.rfCardClose();
            int openRet = Hardware.rfidMfclOpen();
            if (openRet == -1) {
                throw new SPPiccException(EGenericsReturnsSP.SERVICE_UNAVAILABLE.getCode());
            }
        }

        byte[] uid = new byte[16];
        int ret = Hardware.rfidMfclCheck(uid);
        if (ret <= 0x00) {
            mIsOpen = false;
            Hardware.rfidMfclClose();
            throw new SPPiccException(EGenericsReturnsSP.GENERIC_ERROR.getCode());
        }
        // Both block numbers must be 0 to 15 and a value must be given; these checks run after the
        // card presence check.
        if (blockNo < 0 || blockNo >= 16 || transBlockNo < 0 || transBlockNo >= 16 || valueSP == null) {
            throw new SPPiccException(EGenericsReturnsSP.UNAVAILABLE_PARAMETER.getCode());
        }
        // Increment and decrement each work on the card's internal value register, and the
        // transfer that follows writes the result back to the same blockNo. A failure at either
        // step throws, and the later step is skipped.
        if (m1OperateTypeSP == EM1OperateTypeSP.INCREMENT) {
            ret = Hardware.rfidMfclIncrement(blockNo, BytesUtil.byteToInt(valueSP));
            Log.d(TAG,"M1Card Operate: Increment " + ret);
            if (ret < 0) {
                throw new SPPiccException(EGenericsReturnsSP.GENERIC_ERROR.getCode());
            }
            ret = Hardware.rfidMfclTransfer(blockNo);
            Log.d(TAG,"M1Card Operate: Transfer " + ret);
            if (ret < 0) {
                throw new SPPiccException(EGenericsReturnsSP.GENERIC_ERROR.getCode());
            }
        } else if (m1OperateTypeSP == EM1OperateTypeSP.DECREMENT) {
            ret = Hardware.rfidMfclDecrement(blockNo, BytesUtil.byteToInt(valueSP));
            Log.d(TAG,"M1Card Operate: Decrement " + ret);
            if (ret < 0) {
                throw new SPPiccException(EGenericsReturnsSP.GENERIC_ERROR.getCode());
            }

            ret = Hardware.rfidMfclTransfer(blockNo);
            Log.d(TAG,"M1Card Operate: Transfer " + ret);
            if (ret < 0) {
                throw new SPPiccException(EGenericsReturnsSP.GENERIC_ERROR.getCode());
            }
        } else {
            // 值存储：读出块值，写入交易块
            byte[] blockValue = m1ReadSP(blockNo);
            m1WriteSP(transBlockNo, blockValue);
        }
    }

    /**
     * M1读块值
     *
     * @param blockNo 块号
     * @return M1卡的块值
     * @throws SPPiccException SPPiccException
     */
    @Override
    public byte[] m1ReadSP(byte blockNo) throws SPPiccException {
        Log.d(TAG, "#####m1ReadSP#####");
        Log.d(TAG, "#####blkNo:" + blockNo);

        // Range is 0 to 16. The check is repeated after the card check below, so an out-of-range
        // block is rejected before the radio is touched.
        if (blockNo < 0 || blockNo > 16) {
            throw new SPPiccException(EGenericsReturnsSP.INVALID_PARAMETER.getCode());
        }
        if (!mIsOpen) {
            Hardware.rfidMfclClose();
            Hardware.rfCardClose();
            int openRet = Hardware.rfidMfclOpen();
            if (openRet == -1) {
                throw new SPPiccException(EGenericsReturnsSP.SERVICE_UNAVAILABLE.getCode());
            }
        }

        byte[] uid = new byte[16];
        int ret = Hardware.rfidMfclCheck(uid);
        // A missing card closes the M1 module and clears mIsOpen, so the next call reopens it.
        if (ret <= 0x00) {
            mIsOpen = false;
            Hardware.rfidMfclClose();
            throw new SPPiccException(EGenericsReturnsSP.SERVICE_UNAVAILABLE.getCode());
        }
        if (blockNo < 0 || blockNo > 16) {
            throw new SPPiccException(EGenericsReturnsSP.INVALID_PARAMETER.getCode());
        }
        // Always returns a full 16-byte block buffer; only a negative read result is treated as an
        // error.
        byte[] value = new byte[16];
        ret = Hardware.rfidMfclRead(blockNo, value, value.length);
        Log.d(TAG, "value :" + BytesUtil.bytes2HexString(value));
        Log.d(TAG, "M1Card ReadBlock: " + ret);
        if (ret < 0) {
            throw new SPPiccException(EGenericsReturnsSP.SERVICE_UNAVAILABLE.getCode());
        }
        return value;
    }

    /**
     * M1写块值
     *
     * @param blockNo    块号
     * @param dataInInfo 写入值
     * @throws SPPiccException SPPiccException
     */
    @Override
    public void m1WriteSP (byte blockNo, byte[] dataInInfo)
            throws SPPiccException {
        Log.d(TAG, "#####m1ReadSP#####");
        Log.d(TAG, "#####blkNo:" + blockNo);
        Log.d(TAG, "#####blkValue:" + BytesUtil.bytes2HexString(dataInInfo));

        if (blockNo < 0 || blockNo > 16) {
            throw new SPPiccException(EGenericsReturnsSP.INVALID_PARAMETER.getCode());
        }
        if (!mIsOpen) {
            Hardware.rfidMfclClose();
            Hardware.rfCardClose();
            int openRet = Hardware.rfidMfclOpen();
            if (openRet == -1) {
                throw new SPPiccException(EGenericsReturnsSP.SERVICE_UNAVAILABLE.getCode());
            }
        }

        byte[] uid = new byte[16];
        int ret = Hardware.rfidMfclCheck(uid);
        Log.d(TAG, "rfidMfclCheck ret : " + ret);
        if (ret <= 0x00) {
            mIsOpen = false;
            Hardware.rfidMfclClose();
            throw new SPPiccException(EGenericsReturnsSP.SERVICE_UNAVAILABLE.getCode());
        }
        if (dataInInfo == null || blockNo < 0 || blockNo > 16) {
            throw new SPPiccException(EGenericsReturnsSP.INVALID_PARAMETER.getCode());
        }
        // The block is always written as 16 bytes. With a 4-byte input, realLen is 4, bytes 0 to 3
        // are copied and 4 to 15 stay zero; with a 20-byte input, realLen is 16 and the extra 4
        // bytes are dropped.
        byte[] value = new byte[16];
        int realLen = value.length > dataInInfo.length ? dataInInfo.length : value.length;
        Log.d(TAG, "blkValue :" + BytesUtil.bytes2HexString(dataInInfo));
        System.arraycopy(dataInInfo, 0, value, 0, realLen);
        Log.d(TAG, "value :" + BytesUtil.bytes2HexString(value));
        ret = Hardware.rfidMfclWrite(blockNo, value, value.length);
        Log.d(TAG, "M1Card Write: " + ret);
        Log.d(TAG, "value :" + BytesUtil.bytes2HexString(value));
        if (ret < 0) {
            throw new SPPiccException(EGenericsReturnsSP.SERVICE_UNAVAILABLE.getCode());
        }
    }

    @Override
    public void initFelicaSP(byte timeOutMs, byte passwordSP) throws SPPiccException {
        throw new SPPiccException(EGenericsReturnsSP.METHOD_UNAVAILABLE.getCode());
    }

    /**
     * 暂不支持
     * @param bpsSP     波特率
     * @throws SPPiccException SPPiccException
     */
    @Override
    public void changeBaudRateSP(int bpsSP) throws SPPiccException {
        throw new SPPiccException(EGenericsReturnsSP.METHOD_UNAVAILABLE.getCode());
    }

    @Override
    public void setFelicaTimeoutSP(int timeout) throws SPPiccException {
        Log.d(TAG, "######setFelicaTimeoutSP######");
        Log.d(TAG, "######timeout:" + timeout);

        // Requires an open module, which openSP sets only after a successful detect and open.
        if (!mIsOpen) {
            // 未寻到卡片...
            throw new SPPiccException(1);
        }

        // A 1024-byte scratch buffer and empty data are passed with length 0. A -1 result is only
        // logged, so the caller sees no error when the timeout is not set.
        byte[] sDeviceId = new byte[1024];
        byte[] data = new byte[0];
        int ret = Hardware.rfFelicaSetTimeout(sDeviceId, data, 0, timeout);
        if (ret != -1) {
            Log.d(TAG, "######setFelicaTimeout: success");
        } else {
            Log.d(TAG, "######setFelicaTimeout: false");
        }
    }

    @Override
    public void setFelicaTimeOutSP(long timeOutMs) throws SPPiccException {
        Log.d(TAG, "######setFelicaTimeoutSP######");
        Log.d(TAG, "######timeout:" + timeOutMs);

        if (!mIsOpen) {
            // 未寻到卡片...
            throw new SPPiccException(1);
        }

        // Same call as the int overload, but with the long timeout passed through.
        byte[] sDeviceId = new byte[1024];
        byte[] data = new byte[0];
        int ret = Hardware.rfFelicaSetTimeout(sDeviceId, data, 0, timeOutMs);
        if (ret != -1) {
            Log.d(TAG, "######setFelicaTimeout: success");
        } else {
            Log.d(TAG, "######setFelicaTimeout: false");
        }
    }

    /**
     * 按位设置LED：1、2、4、8各点亮一个灯，15全亮，0全灭
     * @param ledFlag   LED位标志
     * @throws SPPiccException SPPiccException
     */
    @Override
    public void setLedSP(byte ledFlag) throws SPPiccException {
        // Only the exact values 1, 2, 4, 8, 15 and 0 act. Combinations such as 3 or 12 match no
        // branch and leave the LEDs unchanged. Flag 2 drives the fourth setLed argument and 8 the
        // second.
        if (ledFlag == 1) {
            Hardware.setLed(true, false, false, false);
        } else if (ledFlag == 2) {
            Hardware.setLed(false, false, false, true);
        } else if (ledFlag == 4) {
            Hardware.setLed(false, false, true, false);
        } else if (ledFlag == 8) {
            Hardware.setLed(false, true, false, false);
        } else if (ledFlag == 15) {
            Hardware.setLed(true, true, true, true);
        } else if (ledFlag == 0) {
            Hardware.setLed(false, false, false, false);
        }
    }

    /**
     * 暂不支持
     * @param portSP    串口
     * @throws SPPiccException SPPiccException
     */
    @Override
    public void setPortSP(EUartPortSP portSP) throws SPPiccException {
        throw new SPPiccException(EGenericsReturnsSP.METHOD_UNAVAILABLE.getCode());
    }

    /**
     * 暂不支持
     * @param dataInInfo    指令内容
     * @return  返回的响应数据
     * @throws  SPPiccException SPPiccException
     */
    @Override
    public byte[] extendFunctionSP(byte[] dataInInfo)
            throws SPPiccException {
        throw new SPPiccException(EGenericsReturnsSP.METHOD_UNAVAILABLE.getCode());
    }

    @Override
    public void cardEmulateSetListenParaSP(byte[] sakSP, byte[] atqbSP, byte[] serialInfoSP, byte[] ats)
            throws SPPiccException {
        throw new SPPiccException(EGenericsReturnsSP.METHOD_UNAVAILABLE.getCode());
    }

    @Override
    public byte[] cardEmulateListenSP(byte type, int bParaMA, int outTimeMs) throws SPPiccException {
        throw new SPPiccException(EGenericsReturnsSP.METHOD_UNAVAILABLE.getCode());
    }

    @Override
    public byte[] cardEmulateReceiveSP(int bExpectRcvLen, int outTimeMs) throws SPPiccException {
        throw new SPPiccException(EGenericsReturnsSP.METHOD_UNAVAILABLE.getCode());
    }

    @Override
    public void cardEmulateSendSP(byte[] dataInInfo) throws SPPiccException {
        throw new SPPiccException(EGenericsReturnsSP.METHOD_UNAVAILABLE.getCode());
    }

    /**
     * 暂时不支持
     * @return PICC非接参数
     * @throws SPPiccException SPPiccException
     */
    @Override
    public SPPiccPara readParamSP() throws SPPiccException {
        throw new SPPiccException(EGenericsReturnsSP.METHOD_UNAVAILABLE.getCode());
    }

    /**
     * 暂不支持
     * 设置PICC非接参数
     * @param spPiccPara    传入参数
     * @throws SPPiccException SPPiccException
     */
    @Override
    public void setParamSP(SPPiccPara spPiccPara) throws SPPiccException {
        throw new SPPiccException(EGenericsReturnsSP.METHOD_UNAVAILABLE.getCode());
    }

    @Override
    public SPPiccCardInfo detectSP(EDetectModeSP detectModeSP) throws SPPiccException {
        SPPiccCardInfo spPiccCardInfo = new SPPiccCardInfo();
        // ONLY_M, ONLY_A and ONLY_B become the ASCII letters M, A and B; any other mode keeps 1
        // and is passed to the search thread as is. A null mode throws NullPointerException from
        // the switch.
        byte mode = 1;
        switch (detectModeSP) {
            case ONLY_M:
                mode = BytesUtil.charToByte('M');   //只寻 M 卡
                break;
            case ONLY_A:
                mode = BytesUtil.charToByte('A');   //只寻 A 卡
                break;
            case ONLY_B:
                mode = BytesUtil.charToByte('B');   //只寻 B 卡
                break;
            default:
                break;
        }
        try {
            // The cancel, join and callback steps are the same as in detectSP(byte), so this call
            // also blocks until the search ends.
            if (thread != null) {
                PiccCardSearchThread.setUserCancelCheckCard();
                thread.join();
                thread = null;
            }
            // 在寻卡线程中寻卡，并等待其结束
            thread = new PiccCardSearchThread(mContext, new IPiccCardListener(){
                @Override
                public void onSearchResult(int retCode, Bundle bundle) {
                    if (thread.isDetected()) {
                        closeOnTypeChange(thread.getCardType());
                        mCardType = thread.getCardType();
                        int ret_uid = Hardware.rfidGetUid(serialInfo);
                        spPiccCardInfo.setCardTypeSP(getType());
                        spPiccCardInfo.setCidSP((byte) 7);
                        if (ret_uid > 0) {
                            spPiccCardInfo.setSerialInfoSP(serialInfo);
                            Log.d("M1Card", "rfid_getuid(" + ret_uid + "):" + Misc.hex2asc(serialInfo, 8, 1));
                        }
                    }
                }

            }, 10, mode);
            thread.start();
            thread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return spPiccCardInfo;
    }

    /**
     * 发送APDU指令，SW1为0x61时自动发送get response
     * @param slot          calss slot id
     * @param dataInApdu    APDU指令
     * @return 响应数据
     * @throws SPPiccException SPPiccException
     */
    @Override
    public SPApduRespInfo isoCommandByApduSP(byte slot, SPApduSendInfo dataInApdu)
            throws SPPiccException {
        Log.d(TAG, "######isoCommandByApduSP######");
        Log.d(TAG, "slot:" + slot);
        // Opens the module for the detected type first, so a call without a prior detect throws
        // here from openSP.
        openSP();
        if (!mIsOpen) {
            return new SPApduRespInfo();
        }

        SPApduRespInfo apduRespInfo = new SPApduRespInfo();
        byte[] dataRaw;
        int dataCnt;

        // Builds CLA INS P1 P2 [Lc data] Le. For Lc 3 the buffer has 6 + 3 = 9 bytes: bytes 0 to 3
        // hold the command, byte 4 holds 3, bytes 5 to 7 hold the data, dataCnt ends at 4 + 1 + 3
        // = 8 and byte 8 holds Le. The Lc value must fit in one byte, because it is stored by a
        // byte cast.
        byte[] dataIn = new byte[(dataInApdu.getLcSP() > 0 ? 6 : 5) + dataInApdu.getLcSP()];
        System.arraycopy(dataInApdu.getCommandSP(), 0, dataIn, 0, 4);  // 指令码4字节
        // When Lc is 0, byte 4 takes Le and is the buffer's last byte.
        dataCnt = 4;
        if (dataInApdu.getLcSP() > 0) {
            dataIn[4] = (byte) dataInApdu.getLcSP();
            System.arraycopy(dataInApdu.getDataInSP(),0, dataIn,5,dataInApdu.getLcSP());
            dataCnt += 1 + dataInApdu.getLcSP();
        }
        dataIn[dataCnt] = (byte) dataInApdu.getLeSP();
        Log.d(TAG, "Apdu Command:" + Arrays.toString(dataIn));
        Log.d(TAG, "dataIn:" + BytesUtil.bytes2HexString(dataIn));
        int maxApduRespLen = 256;

        byte[] dataOut = new byte[maxApduRespLen];
        int outLen;
        int inLen = dataIn.length;
        // FeliCa replies come back as a new array whose length gives outLen; a null reply is an
        // error. Other cards fill the 256-byte buffer, and the hardware return value is used as
        // the length.
        if (Objects.equals(mCardType, "FELICA")) {
            dataOut = Hardware.rfidFelicaExchange(dataIn, dataIn.length);
            if (dataOut == null) {
                throw new SPPiccException(EGenericsReturnsSP.GENERIC_ERROR.getCode());
            }
            outLen = dataOut.length;
        } else {
            outLen = Hardware.rfidExchangeComm(dataIn, inLen, dataOut);
        }
        Log.d(TAG, "dataIn:" + BytesUtil.bytes2HexString(dataOut));

        apduRespInfo = IccCardUtils.setAdpuRestInfoByRecv(dataOut, outLen);
        // When SW1 is 0x61, SW2 is sent as Le in GET RESPONSE (00 C0 00 00 SW2). The extra bytes
        // are then merged with the first response by IccCardUtils.getResponseMerge, and only one
        // follow-up is made.
        if (apduRespInfo.getSwaSP() == NEED_GET_RESPONSE) {
            byte len = apduRespInfo.getSwbSP();
            byte[] order = BytesUtil.hexString2Bytes("00C00000");
            byte[] sendInfo = BytesUtil.merage(order, new byte[]{len});
            dataRaw = new byte[256];
            outLen = Hardware.rfidExchangeComm(sendInfo, sendInfo.length, dataRaw);

            apduRespInfo = IccCardUtils.getResponseMerge(apduRespInfo, dataRaw, outLen);
        }
        return apduRespInfo;
    }
}
