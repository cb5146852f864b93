/*
 * Computes MACs with MacUtil routines and returns the result buffer only when the routine returns
 * 0, otherwise null. getMac first loads the key record for an index through ReadKeyUtil and throws
 * if none exists. MODE_00 then passes the index straight to MacUtil, while the other handled modes
 * decode the record's hex TAK into bytes and require it to be present. getHMac and getMacSM take
 * raw keys instead and never throw. Their algorithm is chosen by an int or byte flag.
 */
package com.dorvafen.spiralis.ped;

import android.util.Log;

import com.dorvafen.spiralis.ped.enums.EPedMacModeSP;
import com.dorvafen.spiralis.ped.utils.MacUtil;
import com.dorvafen.spiralis.util.BytesUtil;

public class MacManager {
    private final static String TAG = "MacManager";

    /**
     * 生成mac
     * MODE_00 根据密钥索引计算，其余模式根据保存的TAK计算
     *
     * @param ped_TYPE_SRC 密钥索引
     * @param mode 加解密模式
     * @param srcBytes   要生成mac的数据
     * @return 返回加密后的数据，失败返回null，
     */
    public static byte[] getMac(int ped_TYPE_SRC, EPedMacModeSP mode, byte[] srcBytes) throws SPPedException {
        // Stays null for a null mode or any mode without a branch below, and for any routine that
        // returns non-zero.
        byte[] encByte = null;
        PedKey pedKey = ReadKeyUtil.readKey(ped_TYPE_SRC);
        // The key record must exist even for MODE_00, which never reads its TAK, so a missing
        // record throws before the mode is checked.
        if (pedKey == null) {
            throw new SPPedException(-3);
        }
        if (mode == EPedMacModeSP.MODE_00) {
            byte[] destMac = new byte[8];
            // MODE_00 is the only branch that works from the key index instead of key bytes.
            int ret = MacUtil.mfsSetMac(ped_TYPE_SRC, srcBytes, srcBytes.length, destMac);
            Log.d("getMac", "ret=" + ret);
            Log.d("getMac", "ret=" + ret);

            Log.d("getMac", BytesUtil.bytes2HexString(destMac));
            if (ret == 0) {
                encByte = destMac;
            }
        } else if (mode == EPedMacModeSP.MODE_01) {

            if (pedKey.getTAK() == null) {
                throw new SPPedException(-3);
            }
            byte[] destMac = new byte[8];
            Log.d("getMac", BytesUtil.bytes2HexString(srcBytes));
            // The TAK is stored as a hex string and is converted to bytes for every mode that uses
            // it.
            int ret = MacUtil.mfsSetMacXor(BytesUtil.hexString2Bytes(pedKey.getTAK()), srcBytes, srcBytes.length, destMac);
            Log.d("getMac", "ret=" + ret);

            Log.d("getMac", BytesUtil.bytes2HexString(destMac));
            if (ret == 0) {
                encByte = destMac;
            }
        } else if (mode == EPedMacModeSP.MODE_02) {
            if (pedKey.getTAK() == null) {
                throw new SPPedException(-3);
            }
            byte[] destMac = new byte[8];
            Log.d("getMac", BytesUtil.bytes2HexString(srcBytes));
            // Unlike the XOR mode, no explicit length is passed here. The whole srcBytes array is
            // used.
            int ret = MacUtil.mfsSetMacX9192(BytesUtil.hexString2Bytes(pedKey.getTAK()), srcBytes, destMac);
            Log.d("getMac From x9192", "ret=" + ret);
            Log.d("getMac", "ret=" + ret);

            Log.d("getMac", BytesUtil.bytes2HexString(destMac));
            if (ret == 0) {
                encByte = destMac;
            }
        } else if (mode == EPedMacModeSP.MODE_03) {
            if (pedKey.getTAK() == null) {
                throw new SPPedException(-3);
            }
            byte[] destMac = new byte[8];
            Log.d("getMac", BytesUtil.bytes2HexString(srcBytes));
            // The CMAC result goes into the same 8-byte buffer the other modes use.
            int ret = MacUtil.getCMAC(BytesUtil.hexString2Bytes(pedKey.getTAK()), srcBytes, destMac);
            Log.d("getMac From CMAC", "ret=" + ret);
            Log.d("getMac", "ret=" + ret);

            Log.d("getMac", BytesUtil.bytes2HexString(destMac));
            if (ret == 0) {
                encByte = destMac;
            }
        } else if (mode == EPedMacModeSP.MODE_05) {
            if (pedKey.getTAK() == null) {
                throw new SPPedException(-3);
            }
            byte[] destMac = new byte[8];
            Log.d("getMac", BytesUtil.bytes2HexString(srcBytes));
            // The HMAC-SHA256 result buffer is 8 bytes, the same size as in the other modes.
            int ret = MacUtil.getHMacSHA256(BytesUtil.hexString2Bytes(pedKey.getTAK()), srcBytes, destMac);
            Log.d("getMac From CMAC", "ret=" + ret);
            Log.d("getMac", "ret=" + ret);

            Log.d("getMac", BytesUtil.bytes2HexString(destMac));
            if (ret == 0) {
                encByte = destMac;
            }
        }
        return encByte;

    }

    /**
     * 借用MAC函数计算HMAC
     *
     * @param algorithmType 加密算法类型 1-SHA1算法，其他-SHA256
     * @param key           密钥
     * @param data          计算的数据
     * @return HmacData
     */
    public static byte[] getHMac(int algorithmType, byte[] key, byte[] data) {
        // Only exactly 1 selects SHA1. Any other value, including 0, falls through to SHA256.
        if (algorithmType == 1) {
            byte[] destMac = new byte[8];
            Log.d("getMac", BytesUtil.bytes2HexString(data));
            int ret = MacUtil.getHMacSHA1(key, data, destMac);
            Log.d("getMac From CMAC", "ret=" + ret);
            Log.d("getMac", "ret=" + ret);

            Log.d("getMac", BytesUtil.bytes2HexString(destMac));
            if (ret == 0) {
                return destMac;
            }
        } else {
            byte[] destMac = new byte[8];
            Log.d("getMac", BytesUtil.bytes2HexString(data));
            int ret = MacUtil.getHMacSHA256(key, data, destMac);
            Log.d("getMac From CMAC", "ret=" + ret);
            Log.d("getMac", "ret=" + ret);

            Log.d("getMac", BytesUtil.bytes2HexString(destMac));
            if (ret == 0) {
                return destMac;
            }
        }
        // Reached only when the chosen routine returns non-zero.
        return null;
    }

    /**
     * 国密MAC计算
     *
     * @param key   作业密钥
     * @param iv    向量
     * @param data  数据
     * @param state 加密规则 0-SM4算法、1-SM3算法
     * @return MacData
     */
    public static byte[] getMacSM(byte[] key, byte[] iv, byte[] data, byte state) {
        // State 0 selects SM4 and state 1 selects SM3. Any other state value returns null without
        // computing anything.
        if (state == 0) {
            byte[] destMac = new byte[16];//压缩返回16
            Log.d("getMacSM4", BytesUtil.bytes2HexString(data));
            Log.d("getMacSM4", "Key=" + key);
            // getMacSM4 takes the key and iv as hex strings, so both are converted from bytes
            // first.
            int ret = MacUtil.getMacSM4(BytesUtil.bytes2HexString(key), data, BytesUtil.bytes2HexString(iv), destMac);
            Log.d("getMacSM4", BytesUtil.bytes2HexString(destMac));
            if (ret == 0) {
                return destMac;
            }
        } else if (state == 1) {
            byte[] destMac = new byte[32];
            Log.d("getMacSM3", BytesUtil.bytes2HexString(data));
            // The SM3 branch digests only the data, and key and iv are not passed. Its result
            // buffer is 32 bytes, against 16 for SM4.
            int ret = MacUtil.getMacSM3(data, destMac);
            Log.d("getMacSM3", BytesUtil.bytes2HexString(destMac));
            if (ret == 0) {
                return destMac;
            }
        }
        return null;
    }
}
