/*
 * Provides static key write, read and clear operations. Each builds a request buffer, sends it
 * through one shared MfManager with tlvCmd and a command string that selects the operation, and
 * takes its result from the reply buffer. Write and clear return the first reply byte. Read
 * returns the reply bytes after a three-byte prefix.
 */
package com.dorvafen.spiralis.ped;

import app.hardware.ipc.MfManager;

import android.util.Log;

import com.dorvafen.spiralis.util.BytesUtil;

/**
 * 预设密钥管理
 */

public class ApKeyStore {

    private static final String TAG = "ApKeyStore";

    private static MfManager mfManager = new MfManager();

    /**
     * 写入密钥
     *
     * @param keyIndex  密钥索引
     * @param keyValue  密钥数据存储区
     * @return 结果
     * @hide
     */
    public static int keyWrite(int keyIndex, byte[] keyValue) {
        if (keyValue != null && keyValue.length != 0) {
            // The reply has a fixed size, and only its first byte is used as the result.
            byte[] reply = new byte[516];
            // 索引(1字节) + 长度(2字节) + 密钥数据
            int bufferSize = 1 + 2 + keyValue.length;
            byte[] buffer = new byte[bufferSize];
            // The cast keeps only the low 8 bits, so an index of 256 is sent as 0.
            buffer[0] = (byte) keyIndex;
            Log.d(TAG, "data len:" + keyValue.length);
            // Example: a 16-byte key gives a 19-byte buffer, with the index at 0, the length at
            // 1–2 and the key at 3–18.
            BytesUtil.memcpy(buffer, 1, BytesUtil.int2Bytes(keyValue.length), 0, 2);
            BytesUtil.memcpy(buffer, 3, keyValue, 0, keyValue.length);
            mfManager.tlvCmd(reply, "1001", buffer, buffer.length);
            Log.d(TAG, "result:" + reply[0]);
            return reply[0];
        }
        // A null or empty key returns -1 without calling the device.
        return -1;
    }

    /**
     * 清除密钥
     *
     * @return 结果
     * @hide
     */
    public static int keyClear() {
        byte reply[] = new byte[2];
        byte buffer[] = new byte[1];
        int ret = mfManager.tlvCmd(reply, "1005", buffer, 1);
        Log.d(TAG, "keyClear ret:" + ret);
        Log.d(TAG, "keyClear result:" + BytesUtil.bytes2HexString(reply));
        // Returns the first reply byte whatever tlvCmd itself returned.
        return reply[0];
    }

    /**
     * 读取密钥
     *
     * @param keyIndex 密钥索引
     * @return 密钥数据存储区
     * @hide
     */
    public static byte[] keyRead(int keyIndex) {
        byte[] reply = new byte[2051];
        byte[] buffer = new byte[1];
        byte[] allKeyData = null;
        buffer[0] = (byte) keyIndex;
        int ret = mfManager.tlvCmd(reply, "1003", buffer, buffer.length);
        Log.d(TAG, "keyRead ret:" + ret);
        // ret is treated as the reply length and the first three bytes are skipped. With ret = 19,
        // 16 bytes starting at offset 3 are returned. A ret of 3 or less returns null.
        if (ret > 3) {
            Log.d(TAG, "keyRead result:" + reply[0]);
            allKeyData = BytesUtil.getByteArray(reply, 3, ret - 3);
        }
        return allKeyData;
    }
}
