/*
 * Wraps a remote card-reader service behind plain Java methods and adds local helpers for
 * unpacking its replies. The constructor resolves the service binder once into mService. Each card
 * method then forwards its arguments to the matching service call, unchanged or with fixed values
 * or scratch buffers added, and mostly returns that call's int status. Callers supply the byte
 * arrays and one-element int arrays that carry reply data and lengths. parseART and parseMagnetic
 * split such a length-prefixed reply buffer into its parts.
 */
package jalrarix.sdk4.libbasebinder;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

import gedi.BaseService;

/**
 * mService and queryBinder are not declared here, so they come from BinderClient or its ancestors;
 * every forwarding method below depends on mService having been set by the constructor.
 */
public class BankCard extends BinderClient {
    /* 卡片读卡类型 */
    public static final int CARD_MODE_PICC = 0x00000200;    // 非接卡标识
    public static final int CARD_MODE_ICC = 0x00000100;        // IC 卡标识（包含SWIPE）
    public static final int CARD_MODE_NFC = 0x00000011; //NFC 标识

    public static final int CARD_MODE_MAG = 0x00000400;        // 刷卡标识
    public static final int CARD_MODE_PSAM1 = 0x00004100;    // PSAM1卡
    public static final int CARD_MODE_PSAM2 = 0x00008100;    // PSAM2卡

    public static final int CARD_MODE_ICC_APDU = 0x00008100;    // ICC卡暂时透传指令
    public static final int CARD_MODE_PSAM1_APDU = 0x00009100;    // PSAM1卡暂时透传指令
    public static final int CARD_MODE_PSAM2_APDU = 0x0000A100;    // PSAM2卡暂时透传指令
    /* 卡片状态 */
    public static final int CARD_DETECT_NOTEXIST = 0x0;            //卡片不存在
    public static final int CARD_DETECT_EXIST = 0x1;                //卡片存在

    /* 卡类型 */
    public static final byte CARD_TYPE_NORMAL = 0x0;                // 正式卡
    public static final byte CARD_TYPE_TEST = 0x1;                //测试卡
    public static final byte CARD_TYPE_INDUSTRY = 0x1;                //工业卡

    /* 读取卡片结果码 */
    public static final byte CARD_READ_FAIL = 0x01;                //卡操作失败
    public static final byte CARD_READ_CLOSE = 0x02;                //设备未开启
    public static final byte CARD_READ_TIMEOUT = 0x03;                //操作超时
    public static final byte CARD_READ_CANCELED = 0x04;                //操作取消
    public static final byte CARD_READ_ICDETACT = 0x05;                //IC 卡不在位置
    public static final byte CARD_READ_MANUAL = 0x06;                //降级刷卡
    public static final byte CARD_READ_PICCDETACT = 0x07;                //非接卡不在
    // 位置

    public static final byte CARD_READ_PSAM1DETACT = (byte) 0x45;    //PSAM1卡不在
    // 位置
    public static final byte CARD_READ_PSAM2DETACT = (byte) 0x85;    //PSAM2卡不在
    // 位置

    /* bitmap */
    public static final byte CARD_READ_OPEN = 0x01;
    public static final byte CARD_READ_BANKCARD = 0x00;

    public static final byte CARD_READ_MAGENC = 0x00;                // 加密磁条卡不在
    // 位置
    public static final byte CARD_READ_MAGENCFAIL = 0x02;

    /**
     * These three values are distinct single bits, unlike the CARD_MODE_ codes above, so they can
     * be combined and tested with bitwise operators; for example CARD_NMODE_ICC | CARD_NMODE_MAG
     * is 5, and 5 & CARD_NMODE_PICC is 0.
     */
    public static final int CARD_NMODE_ICC = (1 << 0);
    public static final int CARD_NMODE_PICC = (1 << 1);
    public static final int CARD_NMODE_MAG = (1 << 2);

    /**
     * Log tag used by the local parsing helpers when they log their entry at verbose level.
     */
    static final String TAG = "BankCard";

    /**
     * BaseService.Stub.asInterface turns the raw IBinder returned by queryBinder(-1) into the
     * typed interface, so later calls go through mService rather than raw transactions.
     */
    public BankCard(Context context) {
        BinderClient.getInstance(context);
        //初始化服务
        mService = BaseService.Stub.asInterface(queryBinder(-1));
    }

    /**
     * Returns the service status unchanged; a RemoteException from the binder is not caught here
     * and reaches the caller.
     */
    public int readCard(byte readType, int cardMode, int timeout, byte[] response, int[] responseLength, String extra)
            throws RemoteException {
        return mService.readCard(readType, cardMode, timeout, response, responseLength, extra);
    }

    /**
     * Same forwarding as readCard, but index, count and flags are passed through in place of the
     * extra string.
     */
    public int readCardIndex(byte readType, int cardMode, int timeout, byte[] response, int[] responseLength, int index, int count, int flags)
            throws RemoteException {
        return mService.readCardIndex(readType, cardMode, timeout, response, responseLength, index, count, flags);
    }

    public int getCardSNFunction(byte[] serialNumber, int[] serialNumberLength)
            throws RemoteException {
        return mService.getCardSN(serialNumber, serialNumberLength);
    }

    public int L1_Contactless_wupa()
            throws RemoteException {
        return mService.contactlessWupa();
    }

    public int NFCTagReadBlock(int block, byte[] data, int[] dataLength) throws RemoteException {
        return mService.nfcTagReadBlock(block, data, dataLength);
    }

    /**
     * The 10-byte buffer and length array are created fresh and never returned, so the caller
     * learns the outcome only from the returned status.
     */
    public int VerifyLogicCardPwd(byte[] password) throws RemoteException {
        return mService.verifyLogicCardPassword(password, new byte[10], new int[1]);
    }

    /**
     * As with VerifyLogicCardPwd, the reply buffer and its length are discarded; only the int
     * status comes back.
     */
    public int WriteLogicCardData(byte[] password, int address, int length, byte[] data) throws RemoteException {
        return mService.writeLogicCardData(password, address, length, data, new byte[10], new int[1]);
    }

    public int ReadLogicCardData(int address, int length, byte[] data, int[] dataLength) throws RemoteException {
        return mService.readLogicCardData(address, length, data, dataLength);
    }

    public int NFCTagWriteBlock(int block, byte[] data) throws RemoteException {
        return mService.nfcTagWriteBlock(block, data);
    }

    public int MifareULCAuthenticate(byte[] key, int keyLength) throws RemoteException {
        return mService.mifareUlcAuthenticate(key, keyLength);
    }

    public int cardReaderDetact(int cardMode, int option, int timeout, byte[] response, int[] responseLength, String extra) throws RemoteException {
        return mService.cardReaderDetect(cardMode, option, timeout, response, responseLength, extra);
    }

    public int getCardTypeValidity(int cardType) throws RemoteException {
        return mService.getCardTypeValidity(cardType);
    }

    public int enableAutoCheckCard(int cardMode, int enable) throws RemoteException {
        return mService.enableAutoCheckCard(cardMode, enable);
    }

    public int breakOffCommand() throws RemoteException {
        return mService.breakOffCommand();
    }

    public int emvGuiHalt() throws RemoteException {
        return mService.emvGuiHalt();
    }

    public int icsLotPower(int slot, int operation, int option, byte[] response, int[] responseLength) throws RemoteException {
        return mService.icsLotPower(slot, operation, option, response, responseLength);
    }

    public int sendAPDU(int cardMode, byte[] command, int commandLength, byte[] response, int[] responseLength) throws RemoteException {
        return mService.sendApdu(cardMode, command, commandLength, response, responseLength);
    }

    /**
     * The first two service arguments are fixed at 0, so this method cannot request any other
     * activation setting.
     */
    public int CardActivation(byte[] response, int[] responseLength) throws RemoteException {
        return mService.cardActivation(0, 0, response, responseLength);
    }

    public int CLGetVersion(byte[] version, int[] versionLength, byte[] extra, int[] extraLength) throws RemoteException {
        return mService.clGetVersion(version, versionLength, extra, extraLength);
    }

    public int ScrdGetVersion(byte[] version, int[] versionLength, byte[] extra, int[] extraLength) throws RemoteException {
        return mService.scrdGetVersion(version, versionLength, extra, extraLength);
    }

    public int M0CardKeyAuth(byte[] key, int keyLength, byte[] response, int[] responseLength) throws RemoteException {
        return mService.m0CardKeyAuth(key, keyLength, response, responseLength);
    }

    public int M0GetSignData(int address, byte[] signature, int[] signatureLength) throws RemoteException {
        return mService.m0GetSignData(address, signature, signatureLength);
    }

    public int Logic_ReadPWDegree(byte[] degree) throws RemoteException {
        return mService.logicReadPasswordDegree(degree);
    }

    public int Logic_ModifyPW(int mode, byte[] password) throws RemoteException {
        return mService.logicModifyPassword(mode, password);
    }

    public int piccDetect() throws RemoteException {
        return mService.piccDetect();
    }

    public int iccDetect() throws RemoteException {
        return mService.iccDetect();
    }

    public int isMitec() throws RemoteException {
        return mService.isMitec();
    }

    /**
     * A new 255-byte buffer and length array receive the service reply on each call and are then
     * dropped; the caller gets only the status.
     */
    public int m1CardWriteBlockData(int mode, int block, byte[] data) throws RemoteException {
        return mService.m1CardWriteBlockData(mode, block, data, new byte[255], new int[1]);
    }

    /**
     * The uid and key lengths are passed separately from their arrays, so they must describe how
     * many bytes of each array the service should use.
     */
    public int m1CardKeyAuth(int keyType, int block, int keyLength, byte[] key, int uidLength, byte[] uid) throws RemoteException {
        return mService.m1CardKeyAuth(keyType, block, keyLength, key, uidLength, uid, new byte[255], new int[1]);
    }

    /**
     * The reply buffer is discarded here too; m1CardValueOperationAndReadBlockData passes the
     * caller's own response array instead.
     */
    public int m1CardValueOperation(int operation, int block, int value, int transferBlock) throws RemoteException {
        return mService.m1CardValueOperation(operation, block, value, transferBlock, new byte[255], new int[1]);
    }

    public int m1CardReadBlockData(int block, byte[] data, int[] dataLength) throws RemoteException {
        return mService.m1CardReadBlockData(block, data, dataLength);
    }

    public int DesFire_CreatApp(int mode, int keySettings, int keyCount, byte[] appId, byte[] response, int[] responseLength) throws RemoteException {
        return mService.desFireCreateApp(mode, keySettings, keyCount, appId, response, responseLength);
    }

    public int DesFire_CreatFile(int mode, int fileNo, int commMode, byte[] accessRights, byte[] fileSize, byte[] response, int[] responseLength) throws RemoteException {
        return mService.desFireCreateFile(mode, fileNo, commMode, accessRights, fileSize, response, responseLength);
    }

    public int DesFire_CreatValueFile(int mode, int fileNo, int commMode, byte[] accessRights, byte[] lowerLimit, byte[] upperLimit, byte[] value, int limitedCredit, byte[] response, int[] responseLength) throws RemoteException {
        return mService.desFireCreateValueFile(mode, fileNo, commMode, accessRights, lowerLimit, upperLimit, value, limitedCredit, response, responseLength);
    }

    public int DesFire_DelFile(int mode, byte[] fileNo, byte[] response, int[] responseLength) throws RemoteException {
        return mService.desFireDeleteFile(mode, fileNo, response, responseLength);
    }

    public int DesFire_ISO7816(byte[] command, byte[] response, int[] responseLength) throws RemoteException {
        return mService.desFireIso7816(command, response, responseLength);
    }

    public int DesFire_SelApp(int mode, byte[] appId, byte[] response, int[] responseLength) throws RemoteException {
        return mService.desFireSelectApp(mode, appId, response, responseLength);
    }

    public int DesFire_Auth(int mode, int keyNo, int keyType, byte[] key) throws RemoteException {
        return mService.desFireAuth(mode, keyNo, keyType, key);
    }

    public int DesFire_ReadFile(int mode, int fileNo, int offset, int length, byte[] data, int[] dataLength) throws RemoteException {
        return mService.desFireReadFile(mode, fileNo, offset, length, data, dataLength);
    }

    public int DesFire_WriteFile(int mode, int fileNo, int offset, int length, byte[] data, byte[] response, int[] responseLength) throws RemoteException {
        return mService.desFireWriteFile(mode, fileNo, offset, length, data, response, responseLength);
    }

    public int DesFire_Comfirm_Cancel(int mode, byte[] response, int[] responseLength) throws RemoteException {
        return mService.desFireConfirmCancel(mode, response, responseLength);
    }

    public int DesFire_ValueFileOpr(int operation, int fileNo, byte[] value, byte[] response, int[] responseLength) throws RemoteException {
        return mService.desFireValueFileOperation(operation, fileNo, value, response, responseLength);
    }

    public int DesFire_GetCardInfo(int mode, int type, byte[] info, int[] infoLength) throws RemoteException {
        return mService.desFireGetCardInfo(mode, type, info, infoLength);
    }

    public int DesFire_CreatLine_CycleFile(int mode, int fileNo, int commMode, byte[] accessRights, byte[] recordSize, byte[] maxRecords, byte[] response, int[] responseLength) throws RemoteException {
        return mService.desFireCreateLineCycleFile(mode, fileNo, commMode, accessRights, recordSize, maxRecords, response, responseLength);
    }

    public int Felica_Open(int systemCode, int requestCode, int timeSlot, int[] status, byte[] response, int[] responseLength) throws RemoteException {
        return mService.felicaOpen(systemCode, requestCode, timeSlot, status, response, responseLength);
    }

    public int Felica_Transmit(byte[] command, int commandLength, byte[] response, int[] responseLength) throws RemoteException {
        return mService.felicaTransmit(command, commandLength, response, responseLength);
    }

    public int m1CardWriteAndReadBlockData(int mode, int block, byte[] data, byte[] response, int[] responseLength) throws RemoteException {
        return mService.m1CardWriteAndReadBlockData(mode, block, data, response, responseLength);
    }

    public int m1CardValueOperationAndReadBlockData(int operation, int block, int value, int transferBlock, byte[] response, int[] responseLength) throws RemoteException {
        return mService.m1CardValueOperationAndReadBlockData(operation, block, value, transferBlock, response, responseLength);

    }

    /**
     * Arguments keep their order: after the key and uid come three block numbers, then three
     * length-array and data-buffer pairs in the same first, second, third order.
     */
    public int m1CardKeyAuthAndReadBlockData(int keyType, int block, int keyLength, byte[] key, int uidLength, byte[] uid, int firstBlock, int secondBlock, int thirdBlock, int[] firstLength, byte[] firstData, int[] secondLength, byte[] secondData, int[] thirdLength, byte[] thirdData) throws RemoteException {
        return mService.m1CardKeyAuthAndReadBlockData(keyType, block, keyLength, key, uidLength, uid, firstBlock, secondBlock, thirdBlock, firstLength, firstData, secondLength, secondData, thirdLength, thirdData);
    }

    public int openCloseCardReader(int cardMode, int open) throws RemoteException {
        return mService.openCloseCardReader(cardMode, open);
    }

    public int readContactlessInfo(byte[] info, int[] infoLength) throws RemoteException {
        return mService.readContactlessInfo(info, infoLength);
    }

    public int readCardms(byte readType, int cardMode, int timeout, byte[] response, int[] responseLength, String extra) throws RemoteException {
        return mService.readCardMs(readType, cardMode, timeout, response, responseLength, extra);
    }

    /**
     * The service result is not returned, so a RemoteException is the only failure this method can
     * report.
     */
    public void setCardTypeValidity(int cardType, int validity) throws RemoteException {
        mService.setCardTypeValidity(cardType, validity);

    }

    public int rfAnticoll(int mode, int level, byte[] uid, int[] uidLength) throws RemoteException {
        return mService.rfAnticoll(mode, level, uid, uidLength);
    }

    public int rfRequst(int mode, boolean wakeUp, int timeout, byte[] response, int[] responseLength) throws RemoteException {
        return mService.rfRequest(mode, wakeUp, timeout, response, responseLength);
    }

    public int rfSelect(byte[] uid, int uidLength, byte[] response, int[] responseLength) throws RemoteException {
        return mService.rfSelect(uid, uidLength, response, responseLength);
    }

    /**
     * Reads a reply laid out as one ignored leading byte, then a length byte, then that many
     * payload bytes; copies the payload into art and its length into artLength[0].
     */
    public int parseART(byte[] source, int sourceLength, byte[] art, int[] artLength) {
        Log.v(TAG, "-----getART-----");
        // Buffers of two bytes or fewer hold no payload, so -1 is returned and art and artLength
        // are left untouched.
        if (sourceLength > 2) {
            // Example: source {x, 3, a, b, c} with sourceLength 5 sets artLength[0] to 3.
            artLength[0] = source[1];
            // The payload starts at index 2, so that example copies {a, b, c} into art. The art
            // array must hold at least source[1] bytes, and source must hold at least 2 +
            // source[1] bytes, or arraycopy throws.
            System.arraycopy(source, 2, art, 0, artLength[0]);
            return 0;
        } else {
            return -1;
        }
    }

    /**
     * Expects byte 0 to be ignored, bytes 1 to 3 to be the three track lengths, and the track data
     * to follow back to back from index 4; each track is copied into its own caller-supplied
     * array.
     */
    public int parseMagnetic(byte[] source, int sourceLength, byte[] track1, int[] track1Length, byte[] track2, int[] track2Length, byte[] track3, int[] track3Length) {
        Log.v(TAG, "-----parseMagnetic-----");
        // Buffers of two bytes or fewer return -1 without touching any output array.
        if (sourceLength > 2) {
            // The lengths are stored before copying so the offsets below can be built from them.
            track1Length[0] = source[1];
            track2Length[0] = source[2];
            track3Length[0] = source[3];
            // A zero length skips the copy, leaving that track array unchanged.
            if (track1Length[0] > 0)
                for (int i = 0; i < track1Length[0]; i++)
                    track1[i] = source[(4 + i)];
            // Track 2 starts right after track 1. Example: lengths 2, 3, 0 put track 1 at indices
            // 4 and 5 and track 2 at indices 6 to 8, and copy no bytes for track 3.
            int offset = 4 + track1Length[0];
            if (track2Length[0] > 0)
                for (int i = 0; i < track2Length[0]; i++) {
                    track2[i] = source[(offset + i)];
                }
            // Track 3 starts after both earlier tracks, at 4 + track1Length + track2Length.
            offset += track2Length[0];
            if (track3Length[0] > 0)
                for (int i = 0; i < track3Length[0]; i++) {
                    track3[i] = source[(offset + i)];
                }
            offset += track3Length[0];
            return 0;
        }
        // Reached only when sourceLength is 2 or less.
        return -1;
    }


    /**
     * Builds a lowercase hex string from the first length bytes, two characters per byte.
     */
    private static String bytesToHexString(byte[] bytes, int length) {
        Log.v(TAG, "-----bytesToHexString-----");
        StringBuilder builder = new StringBuilder();
        // A zero or negative length returns null, not an empty string.
        if (length <= 0)
            return null;

        for (int i = 0; i < length; i++) {
            // Masking with 0xFF maps a negative byte to 0 to 255, so -1 becomes "ff" instead of a
            // sign-extended int.
            String hex = Integer.toHexString(bytes[i] & 0xFF);
            // Single-digit values get a leading zero, so byte 0x0A gives "0a" and every byte adds
            // exactly two characters.
            if (hex.length() < 2) {
                builder.append(0);
            }
            builder.append(hex);
        }
        return builder.toString();
    }
}
