/*
 * Wraps the PED's DUKPT commands. Each method packs a byte request, sends it through the shared
 * mfManager.tlvCmd under a command code (20C0 in dukptLoad, 20C2 in increaseKSN, 20C4 in
 * dukptGetKey, 20C6 in dukptCompute) and decodes a fixed-size response buffer. The enums supply
 * the integer codes written into those requests. increaseKSN stores each new KSN through
 * setCurrentKSN, which caches it in map and forwards it to the PED service that getCurrentKSN
 * reads back.
 */
package com.dorvafen.spiralis.ped.utils;

import app.hardware.ipc.MfManager;

import android.text.TextUtils;
import android.util.Log;

import com.dorvafen.spiralis.util.BytesUtil;
import com.dorvafen.spiralis.util.Misc;
import com.dorvafen.spiralis.util.ServiceHelper;

import java.util.HashMap;
import java.util.Map;

public class DukptUtil {


    private static final String TAG = "DukptUtil";



    /**
     * Each enum here only maps a name to the int that toInt returns. Those ints are cast to a byte
     * or written little-endian into request fields.
     */
    public enum DukptLoadModeEnum {
        DUKPT_FUNC_IPEK(0), DUKPT_FUNC_BDK(1), DUKPT_FUNC_CLEAR_KSN(2);

        private int mode;

        DukptLoadModeEnum(int mode) {
            this.mode = mode;
        }

        public int toInt() {
            return mode;
        }
    }

    public enum DukptLoadKeyTypeEnum {
        DUKPT_FUNC_TDES(1), DUKPT_FUNC_AES128(2), DUKPT_FUNC_AES192(3), DUKPT_FUNC_AES256(4);

        private int keyType;

        DukptLoadKeyTypeEnum(int keyType) {
            this.keyType = keyType;
        }

        public int toInt() {
            return keyType;
        }
    }

    public enum DukptTypeEnum {
        DUKPT_FUNC_AES_KEY_TYPE_TDES2(0),
        DUKPT_FUNC_AES_KEY_TYPE_TDES3(1),
        DUKPT_FUNC_AES_KEY_TYPE_AES128(2),
        DUKPT_FUNC_AES_KEY_TYPE_AES192(3),
        DUKPT_FUNC_AES_KEY_TYPE_AES256(4),
        DUKPT_FUNC_AES_KEY_TYPE_HMAC128(5),
        DUKPT_FUNC_AES_KEY_TYPE_HMAC192(6),
        DUKPT_FUNC_AES_KEY_TYPE_HMAC256(7);

        private int type;

        DukptTypeEnum(int type) {
            this.type = type;
        }

        public int toInt() {
            return type;
        }
    }

    /**
     * Usage codes go up to 0x8001, more than one byte, which is why dukptGetKey writes the usage
     * as four little-endian bytes.
     */
    public enum DukptAesEnum {
        DUKPT_FUNC_AES_KEY_USAGE_KEY_ENCRYPTION_KEY(0x2),
        DUKPT_FUNC_AES_KEY_USAGE_PIN_ENCRYPTION(0x1000),
        DUKPT_FUNC_AES_KEY_USAGE_MAC_GENERATION(0x2000),
        DUKPT_FUNC_AES_KEY_USAGE_MAC_VERIFICATION(0x2001),
        DUKPT_FUNC_AES_KEY_USAGE_MAC_BOTH(0x2002),
        DUKPT_FUNC_AES_KEY_USAGE_DATA_ENCRYPTION_ENCRYPT(0x3000),
        DUKPT_FUNC_AES_KEY_USAGE_DATA_ENCRYPTION_DECRYPT(0x3001),
        DUKPT_FUNC_AES_KEY_USAGE_DATA_ENCRYPTION_BOTH(0x3002),
        DUKPT_FUNC_AES_KEY_USAGE_KEY_DERIVATION(0x8000),
        DUKPT_FUNC_AES_KEY_USAGE_KEY_DERIVATION_INITIAL_KEY(0x8001);

        private int dukptAES;

        DukptAesEnum(int dukptAES) {
            this.dukptAES = dukptAES;
        }

        public int toInt() {
            return dukptAES;
        }
    }


    /**
     * DukptMacUtil passes MAC1 (0x01) together with TDES3 (1) from DukptTypeEnum to dukptGetKey.
     */
    public enum DukptDesEnum {
        DUKPT_FUNC_TDES_USAGE_KEY_PIN(0x00),
        DUKPT_FUNC_TDES_USAGE_KEY_MAC1(0x01),
        DUKPT_FUNC_TDES_USAGE_KEY_MAC2(0x02),
        DUKPT_FUNC_TDES_USAGE_KEY_DATA1(0x03),
        DUKPT_FUNC_TDES_USAGE_KEY_DATA2(0x04),
        DUKPT_FUNC_TDES_USAGE_KEY_PEK(0x99);

        private int dukptDES;

        DukptDesEnum(int dukptDES) {
            this.dukptDES = dukptDES;
        }

        public int toInt() {
            return dukptDES;
        }
    }

    public enum DukptComputeFillingModeEnum {
        DUKPT_MODE_ECB(0),
        DUKPT_MODE_CBC(1);

        private int dukptFillingMode;

        DukptComputeFillingModeEnum(int dukptFillingMode) {
            this.dukptFillingMode = dukptFillingMode;
        }

        public int toInt() {
            return dukptFillingMode;
        }
    }

    public enum DukptComputeModeEnum {
        DUKPT_MODE_ENCRYPTION(0), DUKPT_MODE_DECRYPTION(1);

        private int dukptComputeMode;

        DukptComputeModeEnum(int dukptComputeMode) {
            this.dukptComputeMode = dukptComputeMode;
        }

        public int toInt() {
            return dukptComputeMode;
        }
    }

    /**
     * Cache of KSN hex strings keyed "KSN" plus the group index, filled by setCurrentKSN.
     */
    private static Map<String, String> map = new HashMap<>();

    /**
     * Single static channel used by every command in this class; it is a separate instance from
     * the one in DukptMacUtil.
     */
    public static MfManager mfManager = new MfManager();
    private static int mLastDukptGroup = 0;


    /**
     * Returns 0 when the device replies with exactly 4 bytes holding status 0, -1 when key or ksn
     * is empty, and -3 for any other reply.
     */
    public static int dukptLoad(int group_index, String key, String ksn, int loadMode, int keyType) {

        Log.d(TAG, "dukptLoad index: " + group_index);
        Log.d(TAG, "dukptLoad key length: " + (key == null ? 0 : key.length()));
        Log.d(TAG, "dukptLoad ksn: " + ksn);
        Log.d(TAG, "dukptLoad mode: " + loadMode);

        if (!(TextUtils.isEmpty(key)) && !(TextUtils.isEmpty(ksn))) {
            // For inputs no longer than this, padding to 24 and 64 hex characters fixes the KSN
            // field at 12 bytes and the key field at 32 bytes.
            ksn = Misc.fillstr(ksn, "0", 24, 1);
            key = Misc.fillstr(key, "0", 64, 1);
            byte[] resp = new byte[48];
            String merage_str = ksn + key;
            // Request layout is group, load mode, key type, then KSN bytes and key bytes. With
            // padded inputs that gives 3 + 12 + 32 = 47 bytes.
            byte[] req = new byte[merage_str.length() / 2 + 3];
            req[0] = (byte) group_index;
            req[1] = (byte) loadMode;
            req[2] = (byte) keyType;
            byte[] bytes = BytesUtil.merage(BytesUtil.hexString2Bytes(ksn), BytesUtil.hexString2Bytes(key));
            System.arraycopy(bytes, 0, req, 3, merage_str.length() / 2);
            Log.d(TAG, "dukptLoad cmd length:" + req.length);
            int retLen = mfManager.tlvCmd(resp, "20C0", req, req.length);
            Log.d(TAG, "dukptLoad ret: " + ((retLen == 4 && (Misc.bytes2int(resp, 0) == 0))));
            if (retLen == 4 && (Misc.bytes2int(resp, 0) == 0)) {
                Log.d(TAG, "dukptLoad load success");
                // The status is already known to be 0 here, so this always returns 0.
                return Misc.bytes2int(resp, 0);
            }
        } else {
            Log.e(TAG, "Key or ksn error!");
            return -1;
        }

        return -3;
    }

    /**
     * Reads the KSN from the PED service, not from map, and returns null if the service call
     * throws.
     */
    public static String getCurrentKSN(int group_index) {
        try {
            String ksn = ServiceHelper.getSpPed().getCurrentKsn(group_index);
            Log.d(TAG, "ksn :" + ksn);
            return ksn;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Caches before forwarding, so map holds the value even if the service call then fails.
     */
    public static void setCurrentKSN(int group_index, String ksn) {

        if (map != null) {
            map.put("KSN" + group_index, ksn);
        }

        try {
            ServiceHelper.getSpPed().setCurrentKSN(group_index, ksn);
        } catch (Exception e) {
            e.printStackTrace();

        }


    }

    /**
     * Request layout is group, command, datain_len as 4 little-endian bytes, mode, keyType, then
     * ksn followed by data. For example, a 10-byte KSN and 16 bytes of data give 8 + 26 = 34
     * bytes.
     */
    public static byte[] dukptCompute(int group_index, int command, int datain_len, int mode, int keyType, byte[] data, byte[] ksn) {
        byte[] resp = new byte[999];
        String merage_str = BytesUtil.bytes2HexString(ksn) + BytesUtil.bytes2HexString(data);
        byte[] req = new byte[merage_str.length() / 2 + 8];
        req[0] = (byte) group_index;
        req[1] = (byte) command;
        byte[] intToLittleEndianBytes = BytesUtil.intToLittleEndianBytes(datain_len);
        System.arraycopy(intToLittleEndianBytes, 0, req, 2, 4);
        req[6] = (byte) mode;
        req[7] = (byte) keyType;
        // The variable is reused here to hold the merged ksn and data bytes, not the length bytes.
        intToLittleEndianBytes = BytesUtil.merage(ksn, data);
        System.arraycopy(intToLittleEndianBytes, 0, req, 8, merage_str.length() / 2);
        Log.d(TAG, "dukptCompute cmd length:" + req.length);
        mfManager.tlvCmd(resp, "20C6", req, req.length);
        Log.d(TAG, "dukptCompute ret:" + Misc.bytes2int(Misc.getByteArray(resp, 0, 4), 0));
        // Success is judged only by the status in the first 4 response bytes. On status 0, the
        // output is read from offset 4 with the same length as data.
        if (Misc.bytes2int(Misc.getByteArray(resp, 0, 4), 0) == 0) {
            Log.d(TAG, "dukptCompute success");
            return Misc.getByteArray(resp, 4, data.length);
        }
        return null;
    }


    /**
     * Asks the device to advance the group's KSN and returns the new KSN as hex, also storing it
     * via setCurrentKSN. It returns null if tlvCmd returns 0 or less, or if the reported length is
     * 0.
     */
    public static String increaseKSN(int group_index) {
        byte[] resp = new byte[48];
        byte[] req = new byte[2];
        req[0] = (byte) group_index;
        int Len;
        int ret = mfManager.tlvCmd(resp, "20C2", req, req.length);
        if (ret > 0) {
            // The first response byte holds the KSN length, parsed from hex so it reads 0 to 255.
            // For example, 0x0A gives 10 bytes copied from offset 4, which makes a 20-character
            // hex KSN.
            Len = Integer.parseInt(BytesUtil.bytes2HexString(Misc.getByteArray(resp, 0, 1)), 16);
            Log.d(TAG, "len :" + Len);
            if (Len > 0) {
                byte[] ks = Misc.getByteArray(resp, 4, Len);
                setCurrentKSN(group_index, BytesUtil.bytes2HexString(ks));
                return BytesUtil.bytes2HexString(ks);
            }
        }

        return null;
    }

    /**
     * Fetches a derived key for a group. The request is group, key type, and usage as 4
     * little-endian bytes, so TDES3 with MAC1 gives the group byte followed by 01 01 00 00 00.
     */
    public static byte[] dukptGetKey(int group_index, int key_type_req, int key_usage_req) {

        byte[] resp = new byte[48];
        byte[] req = new byte[6];
        req[0] = (byte) group_index;
        req[1] = (byte) key_type_req;
        byte[] intToLittleEndianBytes = BytesUtil.intToLittleEndianBytes(key_usage_req);
        System.arraycopy(intToLittleEndianBytes, 0, req, 2, 4);
        Log.d(TAG, "dukptGetKey cmd:" + BytesUtil.bytes2HexString(req));
        mfManager.tlvCmd(resp, "20C4", req, req.length);
        int len = Integer.parseInt(BytesUtil.bytes2HexString(Misc.getByteArray(resp, 0, 1)), 16);
        Log.d(TAG, "ret : " + len);
        // Only 16-, 24- or 32-byte lengths count as a key, and any other length byte returns null.
        if ((len == 16) || (len == 24) || (len == 32))
            return Misc.getByteArray(resp, 4, len);
        return null;
    }
}
