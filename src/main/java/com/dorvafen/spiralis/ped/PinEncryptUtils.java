/*
 * Builds 8-byte PIN blocks in several layouts and encrypts them with a terminal PIN key read by
 * index. Each builder turns a PIN string, plus PAN, challenge or fill data, into a 16-hex-digit
 * string and packs it into bytes. In that string the first nibble is the format code and the
 * second is a length. format0 and format3 then XOR the PIN field with a PAN field. The two
 * mfsGetOnlinePin methods pick the builder from the mode, load the key through ReadKeyUtil,
 * encrypt with double DES or SM4, and return the first 8 bytes, or null when no key is found or
 * encryption throws.
 */
package com.dorvafen.spiralis.ped;

import android.text.TextUtils;
import android.util.Log;

import com.dorvafen.spiralis.ped.enums.EPinBlockModeSP;
import com.dorvafen.spiralis.ped.sm4.SM4Utils;
import com.dorvafen.spiralis.util.BytesUtil;
import com.dorvafen.spiralis.util.Misc;
import com.dorvafen.spiralis.util.SecurityUtil;

import java.security.SecureRandom;
import java.util.Random;

public class PinEncryptUtils {

    private static final String TAG = "PinEncryptUtils";

    /**
     * Lays out "1", the hex length of pan, pan itself, then the hex form of pin cut or
     * left-zero-padded to 14 minus pan's length; e.g. pan "1234" with pin bytes {0x56,0x78} gives
     * "14" + "1234" + "0000005678", packed to 14 12 34 00 00 00 56 78.
     */
    public static byte[] HKEPS(String pan, byte[] pin) {
        String strPin = BytesUtil.bytes2HexString(pin);
        String pwd = "1" + Integer.toHexString(pan.length()) + pan;
        String pwdSrc = BytesUtil.bytes2HexString(pin);
        int len = 14 - pan.length();
        if (pwdSrc.length() > len) {
            pwdSrc = pwdSrc.substring(0, len);
        } else {
            pwdSrc = String.format("%" + len + "s", pwdSrc).replace(' ', '0');
        }
        pwd = pwd + pwdSrc;
        pwd = pwd.toUpperCase();
        return BytesUtil.hexString2Bytes(pwd);
    }

    /**
     * Strips one trailing F pad digit, so the check-digit drop in format0 removes a real digit
     * rather than the pad.
     */
    private static String checkPan(String pan) {
        if (pan.endsWith("F") || pan.endsWith("f")) {
            return pan.substring(0, pan.length() - 1);
        }
        return pan;
    }

    public static byte[] format0(String pin, String pan) {
        // An empty or null PAN yields null instead of a block.
        if (TextUtils.isEmpty(pan)) {
            Log.e(TAG, "Pan is empty, PinBlock is empty");
            return null;
        }
        Log.i(TAG, "PAN length is " + pan.length());
        pan = checkPan(pan);
        // PIN field is "0", the length nibble, the PIN, then F fill to 14 characters; e.g. PIN
        // "1234" becomes "041234FFFFFFFFFF".
        String pinStr = "0" + (Integer.toHexString(pin.length())) + String.format("%-14s", pin).replace(' ', 'F');
        // Drops the last PAN digit, keeps the rightmost 12 or left-pads with zeros, then prefixes
        // four zeros; e.g. "4111111111111111" becomes "0000111111111111".
        pan = pan.substring(0, pan.length() - 1);
        if (pan.length() > 12) {
            pan = pan.substring(pan.length() - 12);
        } else {
            pan = String.format("%12s", pan).replace(' ', '0');
        }
        pan = "0000" + pan;
        byte[] pinbl = BytesUtil.hexString2Bytes(pinStr);
        byte[] panbl = BytesUtil.hexString2Bytes(pan);
        byte[] data = new byte[8];
        // For the example above the XOR gives 04 12 25 EE EE EE EE EE.
        for (int i = 0; i < 8; i++) {
            data[i] = (byte) (pinbl[i] ^ panbl[i]);
        }

        return data;
    }

    public static byte[] format1(String pin, byte[] challenge) {
        String pinStr = "1" + (Integer.toHexString(pin.length()));
        pinStr += pin;
        String challengeStr = BytesUtil.bytes2HexString(challenge);
        Random random = new SecureRandom();
        // Fill digits come from the challenge's hex form in order; once it runs out, SecureRandom
        // hex digits fill the rest, so output repeats only as far as the challenge reaches.
        for (int i = 0; i < 14 - pin.length(); i++) {
            if (i < challengeStr.length())
                pinStr += challengeStr.charAt(i);
            else
                pinStr += Integer.toHexString(random.nextInt(16));
        }

        // Integer.toHexString gives lowercase letters, so the string is uppercased before packing.
        pinStr = pinStr.toUpperCase();
        return BytesUtil.hexString2Bytes(pinStr);
    }

    public static byte[] format2(String pin) {
        String pinStr = "2" + (Integer.toHexString(pin.length()));
        // Same PIN field as format0 but with code 2, and no PAN is mixed in.
        pinStr += String.format("%-14s", pin).replace(' ', 'F');
        return BytesUtil.hexString2Bytes(pinStr);
    }

    public static byte[] format3(String pin, String pan) {
        String pinStr = "3" + (Integer.toHexString(pin.length()));
        pinStr += pin;
        Random random = new SecureRandom();
        for (int i = 0; i < 14 - pin.length(); i++) {
            // Each fill nibble is a random value from 10 to 15, i.e. a hex digit a to f.
            pinStr += Integer.toHexString(random.nextInt(6) + 0xa);
        }
        // PAN field is built as in format0, but without the empty check or the trailing-F strip.
        pan = pan.substring(0, pan.length() - 1);
        if (pan.length() > 12) {
            pan = pan.substring(pan.length() - 12);
        } else {
            pan = String.format("%12s", pan).replace(' ', '0');
        }
        pan = "0000" + pan;
        byte[] pinbl = BytesUtil.hexString2Bytes(pinStr);
        byte[] panbl = BytesUtil.hexString2Bytes(pan);
        byte[] data = new byte[8];
        for (int i = 0; i < 8; i++) {
            data[i] = (byte) (pinbl[i] ^ panbl[i]);
        }

        return data;
    }

    /**
     * 联机交易，密码运算
     *
     * @param keyIndex  tpk使用的秘钥
     * @return 加密后的数据
     */
    public static byte[] mfsGetOnlinePin(byte[] inBuf, int keyIndex,
                                         byte[] dataIn, EPinBlockModeSP mode) {
        // dataIn serves as PAN bytes for formats 0 and 3 (turned into hex), as the challenge for
        // format 1 and as fill for HKEPS; a mode with no case here leaves this all-zero block to
        // be encrypted.
        byte[] pinBlock = new byte[8];
        switch (mode) {
            case ISO9564_0:
                pinBlock = PinEncryptUtils.format0(new String(inBuf), BytesUtil.bytes2HexString(dataIn));
                break;
            case ISO9564_1:
                pinBlock = PinEncryptUtils.format1(new String(inBuf), dataIn);
                break;
            case ISO9564_3:
                pinBlock = PinEncryptUtils.format3(new String(inBuf), BytesUtil.bytes2HexString(dataIn));
                break;
            case HKEPS:
                // HKEPS takes the PIN digits first ("1", length, PIN) and fills with dataIn's digits.
                pinBlock = PinEncryptUtils.HKEPS(new String(inBuf), dataIn);
                break;
        }

        byte[] key = null;
        // The TPK is stored as hex; a missing key record or missing TPK makes the method return
        // null before any encryption.
        PedKey ped = ReadKeyUtil.readKey(keyIndex);
        if (ped != null && ped.getTPK() != null) {
            key = BytesUtil.hexString2Bytes(ped.getTPK());
        }
        if (key == null) {
            return null;
        }
        byte[] outdata = null;
        try {
            // Any exception from encryption is printed and reported to the caller as null.
            outdata = SecurityUtil.doubleDes(key, pinBlock);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        Misc.traceHex("PinEncryptUtils", "outpinblock ", outdata);
        byte[] outpinblock = new byte[8];
        // Only the first 8 bytes of the cipher output are returned.
        System.arraycopy(outdata, 0, outpinblock, 0, 8);
        return outpinblock;
    }

    /**
     * 联机交易，密码运算
     *
     * @param keyIndex  tpk使用的秘钥
     * @return 加密后的数据
     */
    public static byte[] mfsGetOnlinePinSM4(byte[] inBuf, int keyIndex, byte[] dataIn, EPinBlockModeSP mode) {
        byte[] pinBlock = new byte[8];
        switch (mode) {
            case ISO9564_0:
                pinBlock = PinEncryptUtils.format0(new String(inBuf), BytesUtil.bytes2HexString(dataIn));
                break;
            case ISO9564_1:
                pinBlock = PinEncryptUtils.format1(new String(inBuf), dataIn);
                break;
            case ISO9564_3:
                pinBlock = PinEncryptUtils.format3(new String(inBuf), BytesUtil.bytes2HexString(dataIn));
                break;
            case HKEPS:
                // HKEPS takes the PIN digits first ("1", length, PIN) and fills with dataIn's digits.
                pinBlock = PinEncryptUtils.HKEPS(new String(inBuf), dataIn);
                break;
        }

        byte[] key = null;
        PedKey ped = ReadKeyUtil.readKey(keyIndex);
        // Same flow as mfsGetOnlinePin, but the SM4 TPK is read instead of the DES one.
        if (ped != null && ped.getSM4TPK() != null) {
            key = BytesUtil.hexString2Bytes(ped.getSM4TPK());
        }
        if (key == null) {
            return null;
        }
        byte[] outdata = null;
        // SM4Utils is built from the key's hex form, and the PIN block is encrypted in ECB mode.
        SM4Utils sm4 = new SM4Utils(BytesUtil.bytes2HexString(key), null, true);
        try {
            outdata = sm4.encryptDataECB(pinBlock);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        Misc.traceHex("PinEncryptUtils", "outpinblock ", outdata);
        byte[] outpinblock = new byte[8];
        // However long the SM4 output is, only its first 8 bytes are returned, matching the DES
        // method's result length.
        System.arraycopy(outdata, 0, outpinblock, 0, 8);
        return outpinblock;
    }

}
