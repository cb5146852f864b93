package com.dorvafen.spiralis.util;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * DES helpers of the PIN encryption.
 */
public class SecurityUtil {

    /**
     * Triple DES (ECB, no padding) of data under a double- or triple-length key; an 8-byte key
     * gives single DES.
     */
    public static byte[] doubleDes(byte[] key, byte[] data) throws Exception {
        Cipher cipher;
        if (key.length == 8) {
            cipher = Cipher.getInstance("DES/ECB/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "DES"));
        } else {
            byte[] k = new byte[24];
            System.arraycopy(key, 0, k, 0, 16);
            System.arraycopy(key, key.length == 24 ? 16 : 0, k, 16, 8);
            cipher = Cipher.getInstance("DESede/ECB/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(k, "DESede"));
        }
        return cipher.doFinal(data);
    }
}
