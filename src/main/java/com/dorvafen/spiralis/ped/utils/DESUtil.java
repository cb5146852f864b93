package com.dorvafen.spiralis.ped.utils;

import com.dorvafen.spiralis.util.SecurityUtil;

/**
 * DES encryption of one block.
 */
public class DESUtil {

    /** Encrypts data (ECB, no padding) under key: DES for an 8-byte key, else triple DES. */
    public static byte[] encrypt(byte[] data, byte[] key) throws Exception {
        return SecurityUtil.doubleDes(key, data);
    }
}
