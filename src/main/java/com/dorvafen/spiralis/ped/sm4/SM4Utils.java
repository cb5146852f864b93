/*
 * Wraps SM4 encryption and decryption in CBC and ECB modes, plus two MAC-style digests, around a
 * key and an IV held as strings. Each operation builds a fresh SM4Model context and SM4 engine,
 * sets the direction, loads the encryption or decryption key schedule into the context, then runs
 * the cipher. Calls therefore share only the three fields. Every method catches any exception,
 * prints its stack trace and returns null.
 */
package com.dorvafen.spiralis.ped.sm4;

import com.dorvafen.spiralis.ped.utils.Util;
import com.dorvafen.spiralis.util.BytesUtil;

public class SM4Utils {
    private String secretKey = "";
    private String iv = "";
    /**
     * When true, the four encrypt and decrypt methods hex-decode secretKey and iv; otherwise they
     * use the strings' getBytes results. The MAC methods always hex-decode both.
     */
    private boolean hexString = false;

    /**
     * Defaults leave hexString false, so the key and IV are the raw character bytes of these
     * strings.
     */
    public SM4Utils() {
        secretKey = "11111111111111111111111111111111";
        iv = "22222222222222222222222222222222";
        hexString = false;
    }

    public SM4Utils(String secretKey,String iv, boolean hexString) {
        this.secretKey = secretKey;
        this.iv = iv;
        this.hexString = hexString;
    }


    /**
     * Uses sm4SetkeyDec rather than the encryption schedule and passes the stored IV to CBC; the
     * whole input goes through one sm4CryptCbc call.
     */
    public byte[] decryptDataCBC(byte[] secretData) {
        try {
            SM4Model ctx = new SM4Model();
            ctx.isPadding = true;
            ctx.mode = 0; // decrypt

            byte[] keyBytes;
            byte[] ivBytes;
            if (hexString) {
                keyBytes = BytesUtil.hexString2Bytes(secretKey);
                ivBytes = BytesUtil.hexString2Bytes(iv);
            } else {
                keyBytes = secretKey.getBytes();
                ivBytes = iv.getBytes();
            }


            SM4 sm4 = new SM4();
            sm4.sm4SetkeyDec(ctx, keyBytes);
            return sm4.sm4CryptCbc(ctx, ivBytes, secretData);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * No IV is read here, since ECB handles each block on its own.
     */
    public byte[] decryptDataECB(byte[] secretData) {
        try {
            SM4Model ctx = new SM4Model();
            ctx.isPadding = true;
            ctx.mode = 0; // decrypt

            byte[] keyBytes;
            if (hexString) {
                keyBytes = BytesUtil.hexString2Bytes(secretKey);
            } else {
                keyBytes = secretKey.getBytes();
            }
            SM4 sm4 = new SM4();
            sm4.sm4SetkeyDec(ctx, keyBytes);
            return sm4.sm4CryptEcb(ctx, secretData);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public byte[] encryptDataCBC(byte[] plainData) {
        try {
            SM4Model ctx = new SM4Model();
            ctx.isPadding = true;
            ctx.mode = 1; // encrypt

            byte[] keyBytes;
            byte[] ivBytes;
            if (hexString) {
                keyBytes = BytesUtil.hexString2Bytes(secretKey);
                ivBytes = BytesUtil.hexString2Bytes(iv);
            } else {
                keyBytes = secretKey.getBytes();

                ivBytes = iv.getBytes();
            }

            SM4 sm4 = new SM4();
                sm4.sm4SetkeyEnc(ctx, keyBytes);
            byte[] encrypted =sm4.sm4CryptCbc(ctx, ivBytes, plainData);
            return encrypted;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public byte[] encryptDataECB(byte[] plainData) {
        try {
            SM4Model ctx = new SM4Model();
            ctx.isPadding = true;
            ctx.mode = 1; // encrypt

            byte[] keyBytes;
            if (hexString) {
                keyBytes = BytesUtil.hexString2Bytes(secretKey);
            } else {
                keyBytes = secretKey.getBytes();
            }
            SM4 sm4 = new SM4();
            sm4.sm4SetkeyEnc(ctx, keyBytes);
            return sm4.sm4CryptEcb(ctx, plainData);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Splits the hex input with Util.dataGrouping at size 32 and chains one CBC encryption per
     * group; the key and IV must be hex whatever hexString is set to.
     */
    public byte[] getMacCBC(String hexStr){
        try{
            SM4Model ctx = new SM4Model();
            ctx.isPadding = true;
            ctx.mode = 1; // encrypt

            byte[] keyBytes;
            byte[] ivBytes;
            keyBytes = BytesUtil.hexString2Bytes(secretKey);
            ivBytes = BytesUtil.hexString2Bytes(iv);
            String[] strs = Util.dataGrouping(hexStr,32);
            // Chaining starts from the IV, so input that yields no groups returns the decoded IV
            // unchanged.
            byte[] encrypted= ivBytes;
            SM4 sm4 = new SM4();
            sm4.sm4SetkeyEnc(ctx, keyBytes);
            for (int i = 0 ; i< strs.length ; i++){
                // Each group uses the previous output as its IV, which makes the final output
                // depend on every group.
                encrypted = sm4.sm4CryptCbc(ctx, encrypted,BytesUtil.hexString2Bytes(strs[i]));
            }
            return encrypted;
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }
    public byte[] getMacECB(String hexStr){
        try{
            SM4Model ctx = new SM4Model();
            ctx.isPadding = true;
            ctx.mode = 1; // encrypt

            byte[] keyBytes;
            keyBytes = BytesUtil.hexString2Bytes(secretKey);
            byte[] xor = new byte[16];
            byte[] src = BytesUtil.hexString2Bytes(hexStr);
            // Folds byte i into slot i%16. For example, a 20-byte input XORs bytes 16 to 19 into
            // slots 0 to 3, leaving one 16-byte block for a single ECB encryption.
            for (int i = 0; i < src.length; i++) {
                xor[i%16] ^= src[i];
            }
            SM4 sm4 = new SM4();
            sm4.sm4SetkeyEnc(ctx, keyBytes);
            return sm4.sm4CryptEcb(ctx, xor);
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }

}
