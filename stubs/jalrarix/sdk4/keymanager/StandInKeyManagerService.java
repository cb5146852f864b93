// Stand-in for the terminal's key manager service (gedi.KeyManagerService, served through the key manager binder pool): keeps keys by group name and index, DUKPT KSNs by group, and computes KCVs, TDES ciphers and ISO 9564-0 PIN blocks with them (DUKPT keys at their KSN, ANSI X9.24-1).
package jalrarix.sdk4.keymanager;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;

import standin.ped.PedCrypto;

public class StandInKeyManagerService {
    public String caller;
    /** Keys by "group/index". */
    public final Map<String, byte[]> keys = new HashMap<>();

    public int getKeyStatus(int what) {
        return 0;
    }

    public void storeKseed(String packageName) {
        caller = packageName;
    }

    /** DUKPT key serial numbers (10 bytes) by group name. */
    public final Map<String, byte[]> ksns = new HashMap<>();

    /** Answers with a 2-byte header (type 1, length) and the KSN; 2 when the group has none. */
    public int queryKeyInfo(String group, byte[] ksn, int[] ksnLen) {
        byte[] k = ksns.get(group);
        if (k == null) {
            return 2;
        }
        ksn[0] = 1;
        ksn[1] = (byte) k.length;
        System.arraycopy(k, 0, ksn, 2, k.length);
        ksnLen[0] = k.length + 2;
        return 0;
    }

    /** 0 when the key is present, else 2. */
    public int checkKeyExist(String group, int index) {
        return keys.containsKey(group + "/" + index) ? 0 : 2;
    }

    /** The key's check value (standin.ped.PedCrypto: TDES, an 8-byte key as single DES); 2 when there is no such key. */
    public int getKeyKcv(String group, int index, int keyType, byte[] kcv, int[] kcvLen) {
        byte[] key = keys.get(group + "/" + index);
        if (key == null) {
            return 2;
        }
        System.arraycopy(PedCrypto.kcv(key), 0, kcv, 0, 3);
        kcvLen[0] = 3;
        return 0;
    }

    /**
     * Enciphers (operation 0) or deciphers (1) whole blocks of data under the key, ECB (mode 0) or
     * CBC (mode 1, from iv, zeros when null). A DUKPT key is the initial key of its group's KSN: the
     * KSN goes one on, and the data key of the transaction key at it is used. 2 when there is no
     * such key (or KSN), 3 when the data is not whole blocks.
     */
    public int crypt(int operation, String group, int index, boolean dukpt, byte[] data, int length, byte[] out, int mode,
            byte[] iv, int[] outLen) {
        byte[] key = keys.get(group + "/" + index);
        if (key == null || (dukpt && !ksns.containsKey(group))) {
            return 2;
        }
        if (length % 8 != 0) {
            return 3;
        }
        if (dukpt) {
            ksns.put(group, PedCrypto.nextKsn(ksns.get(group)));
            key = PedCrypto.dukptDataKey(PedCrypto.dukptKey(key, ksns.get(group)));
        }
        byte[] input = Arrays.copyOf(data, length);
        byte[] chain = mode == 1 && iv != null ? Arrays.copyOf(iv, length) : new byte[length];
        // CBC from the IV: the IV goes into the first block before enciphering, or after deciphering
        byte[] result = operation == 0
                ? PedCrypto.tdes(key, PedCrypto.xor(input, chain), Cipher.ENCRYPT_MODE, mode == 1)
                : PedCrypto.xor(PedCrypto.tdes(key, input, Cipher.DECRYPT_MODE, mode == 1), chain);
        System.arraycopy(result, 0, out, 0, result.length);
        outLen[0] = result.length;
        return 0;
    }

    /**
     * The ISO 9564 format 0 block of the PIN and PAN enciphered under the key; a DUKPT key enciphers
     * under the PIN variant of the transaction key at its group's KSN, gone one on. Null when there
     * is no such key (or KSN).
     */
    public byte[] pinBlock(String group, int index, boolean dukpt, String pin, String pan) {
        byte[] key = keys.get(group + "/" + index);
        if (key == null || (dukpt && !ksns.containsKey(group))) {
            return null;
        }
        if (dukpt) {
            ksns.put(group, PedCrypto.nextKsn(ksns.get(group)));
            key = PedCrypto.xor(PedCrypto.dukptKey(key, ksns.get(group)), PedCrypto.PIN_VARIANT);
        }
        return PedCrypto.pinBlock(key, pin, pan);
    }
}
