/*
 * Computes 8-byte MACs over data with a DUKPT MAC key from a PED key group. Three modes fetch the
 * triple-DES MAC1 key through DukptUtil.dukptGetKey and pass it to DESUtil or MacUtil, while
 * mode01 only folds the data with XOR. Each mode catches any exception, prints it and returns null
 * instead of throwing, so callers must check for null.
 */
package com.dorvafen.spiralis.ped.utils;

import app.hardware.ipc.MfManager;

import com.dorvafen.spiralis.util.BytesUtil;

public class DukptMacUtil {
    private static final String TAG = "DukptMacUtil";


    public static MfManager mfManager = new MfManager();

    /**
     * Encrypts only the first 8 bytes of data with the derived MAC key, so bytes past offset 8
     * never change the result.
     */
    public static byte[] mode00(int group_index, byte[] data) {
        try {
            byte[] mackey = DukptUtil.dukptGetKey(group_index, DukptUtil.DukptTypeEnum.DUKPT_FUNC_AES_KEY_TYPE_TDES3.toInt(), DukptUtil.DukptDesEnum.DUKPT_FUNC_TDES_USAGE_KEY_MAC1.toInt());
            return DESUtil.encrypt(BytesUtil.getByteArray(data, 0, 8), mackey);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static byte[] mode02(int group_index, byte[] data) {
        try {
            byte[] mackey = DukptUtil.dukptGetKey(group_index, DukptUtil.DukptTypeEnum.DUKPT_FUNC_AES_KEY_TYPE_TDES3.toInt(), DukptUtil.DukptDesEnum.DUKPT_FUNC_TDES_USAGE_KEY_MAC1.toInt());
            // MacUtil writes its result into this preallocated 8-byte buffer, so the buffer has to
            // exist before the call.
            byte[] mac = new byte[8];
            MacUtil.mfsSetMacX919(mackey, data, data.length, mac);
            return mac;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static byte[] mode5(int group_index, byte[] data) {
        try {
            byte[] mackey = DukptUtil.dukptGetKey(group_index, DukptUtil.DukptTypeEnum.DUKPT_FUNC_AES_KEY_TYPE_TDES3.toInt(), DukptUtil.DukptDesEnum.DUKPT_FUNC_TDES_USAGE_KEY_MAC1.toInt());
            // The HMAC result is written into this 8-byte buffer, and the buffer is what gets
            // returned.
            byte[] mac = new byte[8];
            MacUtil.getHMacSHA256(mackey, data, mac);
            DukptUtil.getCurrentKSN(group_index);
            return mac;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * No key is fetched here, so the result depends on data alone.
     */
    public static byte[] mode01(int group_index, byte[] data) {
        try {
            // XOR of the three 8-byte parts of each 24-byte block; each block is accumulated into the result
            byte[] temp = new byte[8];
            int i, j;
            int datalen = data.length;
            int offset;
            // With 30 bytes, block i=0 folds bytes 0-7, 8-15 and 16-23 together, then i=24 folds
            // bytes 24-29 into temp[0..5]. The bounds checks skip positions past the end, which
            // acts like zero padding. Empty data skips the loop and returns eight zero bytes.
            for (i = 0; i < datalen; i += 24) {
                for (j = 0; j < 8; j++) {
                    offset = i + j;
                    if ((offset) < datalen)
                        temp[j] = (byte) (temp[j] ^ data[offset]);
                    if ((offset + 8) < datalen)
                        temp[j] = (byte) (temp[j] ^ data[offset + 8]);
                }

                for (j = 0; j < 8; j++) {
                    offset = i + j;
                    if ((offset + 16) < datalen)
                        temp[j] = (byte) (temp[j] ^ data[offset + 16]);
                }


            }
            return temp;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
