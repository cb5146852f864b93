package com.dorvafen.spiralis.ped.utils;

import com.dorvafen.spiralis.ped.PedKey;
import com.dorvafen.spiralis.ped.ReadKeyUtil;
import com.dorvafen.spiralis.ped.sm4.SM4Utils;
import com.dorvafen.spiralis.util.BytesUtil;
import com.dorvafen.spiralis.util.SecurityUtil;

import org.bouncycastle.crypto.digests.SM3Digest;
import org.bouncycastle.crypto.engines.DESedeEngine;
import org.bouncycastle.crypto.macs.CMac;
import org.bouncycastle.crypto.params.KeyParameter;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * MAC algorithms of the PED. Each writes its MAC into dest (as much as fits) and returns 0, or
 * a negative value on failure.
 */
public class MacUtil {

    /** ANSI X9.9 MAC (triple-DES CBC, zero IV, zero padding) under the TAK stored for keyIndex. */
    public static int mfsSetMac(int keyIndex, byte[] src, int len, byte[] dest) {
        PedKey pedKey = ReadKeyUtil.readKey(keyIndex);
        if (pedKey == null || pedKey.getTAK() == null) {
            return -1;
        }
        try {
            byte[] key = BytesUtil.hexString2Bytes(pedKey.getTAK());
            byte[] mac = new byte[8];
            for (byte[] block : blocks(src, len)) {
                mac = SecurityUtil.doubleDes(key, xor(mac, block));
            }
            copy(mac, dest);
            return 0;
        } catch (Exception e) {
            e.printStackTrace();
            return -2;
        }
    }

    /** XOR of all 8-byte blocks (zero padded), then triple-DES of the result. */
    public static int mfsSetMacXor(byte[] key, byte[] src, int len, byte[] dest) {
        try {
            byte[] x = new byte[8];
            for (byte[] block : blocks(src, len)) {
                x = xor(x, block);
            }
            copy(SecurityUtil.doubleDes(key, x), dest);
            return 0;
        } catch (Exception e) {
            e.printStackTrace();
            return -2;
        }
    }

    /** ANSI X9.19 retail MAC: single-DES CBC under the left key half, then 3DES on the last block. */
    public static int mfsSetMacX919(byte[] key, byte[] src, int len, byte[] dest) {
        try {
            byte[] left = new byte[8];
            System.arraycopy(key, 0, left, 0, 8);
            byte[] mac = new byte[8];
            java.util.List<byte[]> list = blocks(src, len);
            for (int i = 0; i < list.size(); i++) {
                byte[] in = xor(mac, list.get(i));
                mac = i == list.size() - 1 ? SecurityUtil.doubleDes(key, in) : SecurityUtil.doubleDes(left, in);
            }
            copy(mac, dest);
            return 0;
        } catch (Exception e) {
            e.printStackTrace();
            return -2;
        }
    }

    public static int mfsSetMacX9192(byte[] key, byte[] src, byte[] dest) {
        return mfsSetMacX919(key, src, src.length, dest);
    }

    /** CMAC (NIST SP 800-38B) over triple DES. */
    public static int getCMAC(byte[] key, byte[] src, byte[] dest) {
        try {
            CMac cmac = new CMac(new DESedeEngine());
            cmac.init(new KeyParameter(key));
            cmac.update(src, 0, src.length);
            byte[] out = new byte[cmac.getMacSize()];
            cmac.doFinal(out, 0);
            copy(out, dest);
            return 0;
        } catch (Exception e) {
            e.printStackTrace();
            return -2;
        }
    }

    public static int getHMacSHA1(byte[] key, byte[] data, byte[] dest) {
        return hmac("HmacSHA1", key, data, dest);
    }

    public static int getHMacSHA256(byte[] key, byte[] data, byte[] dest) {
        return hmac("HmacSHA256", key, data, dest);
    }

    /** SM4 CBC-MAC under a hex key and IV. */
    public static int getMacSM4(String hexKey, byte[] data, String hexIv, byte[] dest) {
        byte[] mac = new SM4Utils(hexKey, hexIv, true).getMacCBC(BytesUtil.bytes2HexString(data));
        if (mac == null) {
            return -2;
        }
        copy(mac, dest);
        return 0;
    }

    /** SM3 digest of the data. */
    public static int getMacSM3(byte[] data, byte[] dest) {
        SM3Digest digest = new SM3Digest();
        digest.update(data, 0, data.length);
        byte[] out = new byte[digest.getDigestSize()];
        digest.doFinal(out, 0);
        copy(out, dest);
        return 0;
    }

    private static int hmac(String algorithm, byte[] key, byte[] data, byte[] dest) {
        try {
            Mac mac = Mac.getInstance(algorithm);
            mac.init(new SecretKeySpec(key, algorithm));
            copy(mac.doFinal(data), dest);
            return 0;
        } catch (Exception e) {
            e.printStackTrace();
            return -2;
        }
    }

    private static java.util.List<byte[]> blocks(byte[] src, int len) {
        java.util.List<byte[]> list = new java.util.ArrayList<>();
        for (int off = 0; off < len || list.isEmpty(); off += 8) {
            byte[] block = new byte[8];
            System.arraycopy(src, off, block, 0, Math.max(0, Math.min(8, len - off)));
            list.add(block);
        }
        return list;
    }

    private static byte[] xor(byte[] a, byte[] b) {
        byte[] out = new byte[8];
        for (int i = 0; i < 8; i++) {
            out[i] = (byte) (a[i] ^ b[i]);
        }
        return out;
    }

    private static void copy(byte[] mac, byte[] dest) {
        System.arraycopy(mac, 0, dest, 0, Math.min(mac.length, dest.length));
    }
}
