// Stand-in for the SUNMI terminal's security service: a key store (master, DUKPT, PIN, MAC and data keys by type and index) answering KCVs, MACs and DUKPT KSNs and MACs, computed by standin.ped.PedCrypto.
package com.sunmi.pay.hardware.aidlv2.security;

import android.os.Bundle;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;

import standin.ped.PedCrypto;

public class StandInSecurityOpt {
    /** Key types of the store: 0 master, 1 DUKPT, 3 SM2 (as the adapters erase them), and the working keys. */
    public static final int TYPE_MASTER = 0;
    public static final int TYPE_DUKPT = 1;
    public static final int TYPE_PIN = 4;
    public static final int TYPE_MAC = 5;
    public static final int TYPE_DATA = 6;
    /** The service's answers: done, no key at the index, KCV check failed. */
    public static final int OK = 0;
    public static final int ERR_NO_KEY = -4001;
    public static final int ERR_KCV_CHECK_FAIL = -4002;

    private final Map<String, byte[]> keys = new HashMap<>();
    private final Map<Integer, byte[]> ksns = new HashMap<>();

    public byte[] key(int type, int index) {
        return keys.get(type + "/" + index);
    }

    /** Stores a key: in clear from source index 0, else decrypted under the master key at the source index (TDES ECB); checked against the KCV when one is given. */
    public int saveKey(int type, int index, int srcIndex, byte[] keyData, byte[] kcv) {
        byte[] key = keyData.clone();
        if (srcIndex != 0) {
            byte[] master = key(TYPE_MASTER, srcIndex);
            if (master == null) {
                return ERR_NO_KEY;
            }
            key = PedCrypto.tdes(master, keyData, Cipher.DECRYPT_MODE, false);
        }
        if (kcv != null && !Arrays.equals(PedCrypto.kcv(key), Arrays.copyOf(kcv, 3))) {
            return ERR_KCV_CHECK_FAIL;
        }
        keys.put(type + "/" + index, key);
        return OK;
    }

    /** Stores a DUKPT initial key (TDES, ANSI X9.24-1) with its KSN. */
    public int saveDukptKey(int index, int srcIndex, byte[] ipek, byte[] ksn, byte[] kcv) {
        int result = saveKey(TYPE_DUKPT, index, srcIndex, ipek, kcv);
        if (result == OK) {
            ksns.put(index, ksn.clone());
        }
        return result;
    }

    public int getKeyCheckValue(int type, int index, byte[] out) {
        byte[] key = key(type, index);
        if (key == null) {
            return ERR_NO_KEY;
        }
        System.arraycopy(PedCrypto.kcv(key), 0, out, 0, Math.min(3, out.length));
        return OK;
    }

    public int deleteKey(int type, int index) {
        keys.remove(type + "/" + index);
        if (type == TYPE_DUKPT) {
            ksns.remove(index);
        }
        return OK;
    }

    public int deleteKey(int type, byte index) {
        return deleteKey(type, (int) index);
    }

    public int dukptCurrentKSN(int index, byte[] out) {
        byte[] ksn = ksns.get(index);
        if (ksn == null) {
            return ERR_NO_KEY;
        }
        System.arraycopy(ksn, 0, out, 0, Math.min(ksn.length, out.length));
        return OK;
    }

    public int dukptCurrentKSN(byte index, byte[] out) {
        return dukptCurrentKSN((int) index, out);
    }

    public int dukptIncreaseKSN(byte index) {
        byte[] ksn = ksns.get((int) index);
        if (ksn == null) {
            return ERR_NO_KEY;
        }
        ksns.put((int) index, PedCrypto.nextKsn(ksn));
        return OK;
    }

    /** CBC-MAC (TDES) under the MAC key at the index, whatever MAC type is asked; the MAC fills the start of out. */
    public int calcMacEx(byte keyIndex, int keyType, int macType, Object iv, byte[] data, byte[] out) {
        // keyType and iv are ignored as well, whereas the terminal service uses the given IV and
        // key system.
        byte[] key = key(TYPE_MAC, keyIndex);
        if (key == null) {
            return ERR_NO_KEY;
        }
        System.arraycopy(PedCrypto.cbcMac(key, data), 0, out, 0, Math.min(8, out.length));
        return OK;
    }

    /** CBC-MAC under the MAC variant of the current DUKPT key; the bundle carries "keyIndex" and "data". */
    public int calcMacDukptExtended(Bundle param, byte[] out) {
        int index = param.getInt("keyIndex");
        byte[] ipek = key(TYPE_DUKPT, index);
        if (ipek == null) {
            return ERR_NO_KEY;
        }
        byte[] key = PedCrypto.dukptKey(ipek, ksns.get(index));
        System.arraycopy(PedCrypto.cbcMac(PedCrypto.xor(key, PedCrypto.MAC_VARIANT), param.getByteArray("data")), 0, out, 0, Math.min(8, out.length));
        return OK;
    }
}
