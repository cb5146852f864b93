// Stand-in for the PAX terminal's PIN pad: a key store with TDES key loading, KCVs, ISO-0 PIN blocks, CBC MACs and DUKPT KSNs (javax.crypto).
package com.pax.dal;

import com.pax.dal.entity.ECheckMode;
import com.pax.dal.entity.EPedKeyType;
import com.pax.dal.entity.EPedMacMode;
import com.pax.dal.exceptions.PedDevException;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class StandInPed {
    /** The PED's error codes the adapters know: no key, KCV check failed. */
    public static final int ERR_NO_KEY = 1;
    public static final int ERR_KCV_CHECK_FAIL = 24;

    private final Map<String, byte[]> keys = new HashMap<>();
    private final Map<Byte, byte[]> ksns = new HashMap<>();
    /** The PIN the cardholder types on the pad. */
    public String pin = "1234";

    private byte[] key(EPedKeyType type, byte index) throws PedDevException {
        byte[] key = keys.get(type + "/" + index);
        if (key == null) {
            throw new PedDevException(ERR_NO_KEY, "no " + type + " at " + index);
        }
        return key;
    }

    static byte[] tdes(byte[] key, byte[] data, int mode, boolean cbc) {
        try {
            byte[] k24 = key.length == 16 ? concat(key, Arrays.copyOf(key, 8)) : key.length == 8 ? concat(concat(key, key), key) : key;
            Cipher cipher = Cipher.getInstance(cbc ? "DESede/CBC/NoPadding" : "DESede/ECB/NoPadding");
            SecretKeySpec spec = new SecretKeySpec(k24, "DESede");
            if (cbc) {
                cipher.init(mode, spec, new IvParameterSpec(new byte[8]));
            } else {
                cipher.init(mode, spec);
            }
            return cipher.doFinal(data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] r = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, r, a.length, b.length);
        return r;
    }

    private static byte[] kcv(byte[] key) {
        return Arrays.copyOf(tdes(key, new byte[8], Cipher.ENCRYPT_MODE, false), 3);
    }

    /** Index 0 of the source takes the key in clear; any other source key decrypts it (TDES ECB). */
    public void writeKey(EPedKeyType srcType, byte srcIndex, EPedKeyType dstType, byte dstIndex, byte[] keyData, ECheckMode checkMode, byte[] checkData) throws PedDevException {
        byte[] key = srcIndex == 0 ? keyData.clone() : tdes(key(srcType, srcIndex), keyData, Cipher.DECRYPT_MODE, false);
        if (checkMode != null && checkMode.name().startsWith("KCV_ENCRYPT_0") && !Arrays.equals(kcv(key), Arrays.copyOf(checkData, 3))) {
            throw new PedDevException(ERR_KCV_CHECK_FAIL, "KCV check failed");
        }
        keys.put(dstType + "/" + dstIndex, key);
    }

    public byte[] getKCV(EPedKeyType type, byte index, byte mode, byte[] data) throws PedDevException {
        return kcv(key(type, index));
    }

    /** ISO 9564 format 0 with the PIN typed on the pad, under the TPK at the index. */
    public byte[] getPinBlock(byte index, String pan, byte[] lengths, byte format, int timeout) throws PedDevException {
        byte[] tpk = key(EPedKeyType.TPK, index);
        StringBuilder pinField = new StringBuilder(String.format("0%d%s", pin.length(), pin));
        while (pinField.length() < 16) {
            pinField.append('F');
        }
        String digits = pan.substring(0, pan.length() - 1);
        String panField = "0000" + digits.substring(Math.max(0, digits.length() - 12));
        while (panField.length() < 16) {
            panField = panField.substring(0, 4) + "0" + panField.substring(4);
        }
        byte[] block = new byte[8];
        for (int i = 0; i < 8; i++) {
            block[i] = (byte) (Integer.parseInt(pinField.substring(2 * i, 2 * i + 2), 16) ^ Integer.parseInt(panField.substring(2 * i, 2 * i + 2), 16));
        }
        return tdes(tpk, block, Cipher.ENCRYPT_MODE, false);
    }

    /** CBC-MAC (TDES, zero IV, zero padding) under the TAK at the index. */
    public byte[] getMac(byte index, byte[] data, EPedMacMode mode) throws PedDevException {
        byte[] padded = Arrays.copyOf(data, (data.length + 7) / 8 * 8);
        byte[] out = tdes(key(EPedKeyType.TAK, index), padded, Cipher.ENCRYPT_MODE, true);
        return Arrays.copyOfRange(out, out.length - 8, out.length);
    }

    /** Loads a DUKPT initial key (clear, or under the TIK-loading key) and its KSN. */
    public void writeTIK(byte groupIndex, byte srcKeyIndex, byte[] keyData, byte[] ksn, ECheckMode checkMode, byte[] checkData) throws PedDevException {
        byte[] key = srcKeyIndex == 0 ? keyData.clone() : tdes(key(EPedKeyType.TMK, srcKeyIndex), keyData, Cipher.DECRYPT_MODE, false);
        if (checkMode != null && checkMode.name().startsWith("KCV_ENCRYPT_0") && !Arrays.equals(kcv(key), Arrays.copyOf(checkData, 3))) {
            throw new PedDevException(ERR_KCV_CHECK_FAIL, "KCV check failed");
        }
        keys.put(EPedKeyType.TIK + "/" + groupIndex, key);
        ksns.put(groupIndex, ksn.clone());
    }

    public byte[] getDUKPTKsn(byte groupIndex) throws PedDevException {
        byte[] ksn = ksns.get(groupIndex);
        if (ksn == null) {
            throw new PedDevException(ERR_NO_KEY, "no DUKPT key at " + groupIndex);
        }
        return ksn.clone();
    }

    /** The transaction counter is the low 21 bits of the KSN. */
    public void incDUKPTKsn(byte groupIndex) throws PedDevException {
        byte[] ksn = getDUKPTKsn(groupIndex);
        int n = ksn.length;
        int counter = ((ksn[n - 3] & 0x1F) << 16 | (ksn[n - 2] & 0xFF) << 8 | (ksn[n - 1] & 0xFF)) + 1;
        ksn[n - 3] = (byte) (ksn[n - 3] & 0xE0 | counter >> 16 & 0x1F);
        ksn[n - 2] = (byte) (counter >> 8);
        ksn[n - 1] = (byte) counter;
        ksns.put(groupIndex, ksn);
    }
}
