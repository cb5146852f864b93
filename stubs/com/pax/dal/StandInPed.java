// Stand-in for the PAX terminal's PIN pad: a key store with TDES key loading, KCVs, ISO-0 PIN blocks, CBC MACs and DUKPT (ANSI X9.24-1 keys per KSN), computed by standin.ped.PedCrypto.
package com.pax.dal;

import com.pax.dal.entity.DUKPTResult;
import com.pax.dal.entity.ECheckMode;
import com.pax.dal.entity.EDUKPTMacMode;
import com.pax.dal.entity.EDUKPTPinMode;
import com.pax.dal.entity.EPedKeyType;
import com.pax.dal.entity.EPedMacMode;
import com.pax.dal.exceptions.PedDevException;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;

import standin.ped.PedCrypto;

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

    /** Index 0 of the source takes the key in clear; any other source key decrypts it (TDES ECB). */
    public void writeKey(EPedKeyType srcType, byte srcIndex, EPedKeyType dstType, byte dstIndex, byte[] keyData, ECheckMode checkMode, byte[] checkData) throws PedDevException {
        byte[] key = srcIndex == 0 ? keyData.clone() : PedCrypto.tdes(key(srcType, srcIndex), keyData, Cipher.DECRYPT_MODE, false);
        // Only KCV_ENCRYPT_0 is checked here, so every other check mode loads the key unchecked,
        // while a real PED also verifies the fixed-data and MAC-input checks.
        if (checkMode != null && checkMode.name().startsWith("KCV_ENCRYPT_0") && !Arrays.equals(PedCrypto.kcv(key), Arrays.copyOf(checkData, 3))) {
            throw new PedDevException(ERR_KCV_CHECK_FAIL, "KCV check failed");
        }
        keys.put(dstType + "/" + dstIndex, key);
    }

    public byte[] getKCV(EPedKeyType type, byte index, byte mode, byte[] data) throws PedDevException {
        // The mode and data are ignored, so whatever mode is asked for, the result is always
        // PedCrypto.kcv of the stored key.
        return PedCrypto.kcv(key(type, index));
    }

    /** ISO 9564 format 0 with the PIN typed on the pad, under the TPK at the index. */
    public byte[] getPinBlock(byte index, String pan, byte[] lengths, byte format, int timeout) throws PedDevException {
        // Nothing is prompted on a pad, and lengths, format and timeout are ignored: the block
        // always carries the pin field, where a real PED waits for the cardholder to type.
        return PedCrypto.pinBlock(key(EPedKeyType.TPK, index), pin, pan);
    }

    /** CBC-MAC (TDES, zero IV, zero padding) under the TAK at the index. */
    public byte[] getMac(byte index, byte[] data, EPedMacMode mode) throws PedDevException {
        return PedCrypto.cbcMac(key(EPedKeyType.TAK, index), data);
    }

    /** Loads a DUKPT initial key (clear, or under the TIK-loading key) and its KSN. */
    public void writeTIK(byte groupIndex, byte srcKeyIndex, byte[] keyData, byte[] ksn, ECheckMode checkMode, byte[] checkData) throws PedDevException {
        byte[] key = srcKeyIndex == 0 ? keyData.clone() : PedCrypto.tdes(key(EPedKeyType.TMK, srcKeyIndex), keyData, Cipher.DECRYPT_MODE, false);
        if (checkMode != null && checkMode.name().startsWith("KCV_ENCRYPT_0") && !Arrays.equals(PedCrypto.kcv(key), Arrays.copyOf(checkData, 3))) {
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
        ksns.put(groupIndex, PedCrypto.nextKsn(getDUKPTKsn(groupIndex)));
    }

    /** ISO-0 PIN block under the PIN variant of the current DUKPT key; the *_INC modes first move the KSN on. */
    public DUKPTResult getDUKPTPin(byte groupIndex, String pan, byte[] lengths, EDUKPTPinMode mode, int timeout) throws PedDevException {
        if (mode.name().endsWith("_INC")) {
            incDUKPTKsn(groupIndex);
        }
        byte[] ksn = getDUKPTKsn(groupIndex);
        byte[] key = PedCrypto.dukptKey(key(EPedKeyType.TIK, groupIndex), ksn);
        return new DUKPTResult(PedCrypto.pinBlock(PedCrypto.xor(key, PedCrypto.PIN_VARIANT), pin, pan), ksn);
    }

    /** CBC-MAC under the MAC variant of the current DUKPT key. */
    public DUKPTResult getDUKPTMac(byte groupIndex, byte[] data, EDUKPTMacMode mode) throws PedDevException {
        byte[] ksn = getDUKPTKsn(groupIndex);
        byte[] key = PedCrypto.dukptKey(key(EPedKeyType.TIK, groupIndex), ksn);
        return new DUKPTResult(PedCrypto.cbcMac(PedCrypto.xor(key, PedCrypto.MAC_VARIANT), data), ksn);
    }
}
