// Stand-in for the terminal's key manager service (gedi.KeyManagerService, served through the key manager binder pool): keeps keys by group name and index, DUKPT KSNs by group, and computes KCVs, DES/TDES/AES ciphers and ISO 9564-0 PIN blocks with them.
package jalrarix.sdk4.keymanager;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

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

    /** The key's check value: the first 3 bytes of a zero block enciphered under it; 2 when there is no such key. */
    public int getKeyKcv(String group, int index, int keyType, byte[] kcv, int[] kcvLen) throws Exception {
        byte[] key = keys.get(group + "/" + index);
        if (key == null) {
            return 2;
        }
        byte[] zeros = new byte[keyType == 4 ? 16 : 8];
        System.arraycopy(cipher(key, keyType, Cipher.ENCRYPT_MODE, 0, null).doFinal(zeros), 0, kcv, 0, 3);
        kcvLen[0] = 3;
        return 0;
    }

    /**
     * Enciphers (operation 0) or deciphers (1) whole blocks of data under the key, ECB (mode 0) or
     * CBC (mode 1, from iv, zeros when null); 2 when there is no such key, 3 when the data is not
     * whole blocks.
     */
    public int crypt(int operation, int keyType, String group, int index, byte[] data, int length, byte[] out, int mode,
            byte[] iv, int[] outLen) throws Exception {
        byte[] key = keys.get(group + "/" + index);
        if (key == null) {
            return 2;
        }
        if (length % (keyType == 4 ? 16 : 8) != 0) {
            return 3;
        }
        byte[] result = cipher(key, keyType, operation == 0 ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE, mode, iv)
                .doFinal(data, 0, length);
        System.arraycopy(result, 0, out, 0, result.length);
        outLen[0] = result.length;
        return 0;
    }

    /** The ISO 9564 format 0 block of the PIN and PAN, enciphered under the key; null when there is no such key. */
    public byte[] pinBlock(String group, int index, String pin, String pan) throws Exception {
        byte[] key = keys.get(group + "/" + index);
        if (key == null) {
            return null;
        }
        String digits = pan.length() > 1 ? pan.substring(0, pan.length() - 1) : "";
        digits = "000000000000" + digits;
        String panField = "0000" + digits.substring(digits.length() - 12);
        String pinField = ("0" + pin.length() + pin + "FFFFFFFFFFFFFFFF").substring(0, 16);
        byte[] block = new byte[8];
        for (int i = 0; i < 8; i++) {
            block[i] = (byte) (Integer.parseInt(pinField.substring(2 * i, 2 * i + 2), 16)
                    ^ Integer.parseInt(panField.substring(2 * i, 2 * i + 2), 16));
        }
        return cipher(key, 1, Cipher.ENCRYPT_MODE, 0, null).doFinal(block);
    }

    /** AES for key type 4; else DES for an 8-byte key, TDES for 16 (K1 K2 K1) or 24 bytes. */
    private static Cipher cipher(byte[] key, int keyType, int direction, int mode, byte[] iv) throws Exception {
        String algorithm = keyType == 4 ? "AES" : key.length == 8 ? "DES" : "DESede";
        if (key.length == 16 && !algorithm.equals("AES")) {
            key = Arrays.copyOf(key, 24);
            System.arraycopy(key, 0, key, 16, 8);
        }
        Cipher cipher = Cipher.getInstance(algorithm + (mode == 1 ? "/CBC/NoPadding" : "/ECB/NoPadding"));
        if (mode == 1) {
            cipher.init(direction, new SecretKeySpec(key, algorithm), new IvParameterSpec(iv != null ? iv : new byte[cipher.getBlockSize()]));
        } else {
            cipher.init(direction, new SecretKeySpec(key, algorithm));
        }
        return cipher;
    }
}
