// Stand-in helper shared by the PIN pad stand-ins (PAX, SUNMI): TDES, KCVs, ISO-0 PIN blocks, CBC MACs and DUKPT keys (ANSI X9.24-1), with javax.crypto.
package standin.ped;

import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class PedCrypto {
    /** The variants of a DUKPT transaction key: PIN encryption, MAC (request) and data encryption (request). */
    public static final byte[] PIN_VARIANT = hex("00000000000000FF00000000000000FF");
    public static final byte[] MAC_VARIANT = hex("000000000000FF00000000000000FF00");
    public static final byte[] DATA_VARIANT = hex("0000000000FF00000000000000FF0000");

    private PedCrypto() {
    }

    public static byte[] hex(String s) {
        byte[] b = new byte[s.length() / 2];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        }
        return b;
    }

    /** Triple DES (single, double or triple length key) in ECB or CBC with a zero IV, no padding. */
    public static byte[] tdes(byte[] key, byte[] data, int mode, boolean cbc) {
        byte[] k24 = key.length == 16 ? concat(key, Arrays.copyOf(key, 8)) : key.length == 8 ? concat(concat(key, key), key) : key;
        return crypt("DESede", k24, data, mode, cbc);
    }

    private static byte[] des(byte[] key, byte[] data) {
        return crypt("DES", key, data, Cipher.ENCRYPT_MODE, false);
    }

    private static byte[] crypt(String algorithm, byte[] key, byte[] data, int mode, boolean cbc) {
        try {
            Cipher cipher = Cipher.getInstance(algorithm + (cbc ? "/CBC/NoPadding" : "/ECB/NoPadding"));
            SecretKeySpec spec = new SecretKeySpec(key, algorithm);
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

    public static byte[] concat(byte[] a, byte[] b) {
        byte[] r = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, r, a.length, b.length);
        return r;
    }

    public static byte[] xor(byte[] a, byte[] b) {
        byte[] r = a.clone();
        for (int i = 0; i < r.length; i++) {
            r[i] ^= b[i];
        }
        return r;
    }

    /** The key check value: the first 3 bytes of zeros encrypted under the key. */
    public static byte[] kcv(byte[] key) {
        return Arrays.copyOf(tdes(key, new byte[8], Cipher.ENCRYPT_MODE, false), 3);
    }

    /** ISO 9564 format 0 PIN block (PIN field xor the 12 PAN digits before the check digit), encrypted under the key. */
    public static byte[] pinBlock(byte[] key, String pin, String pan) {
        StringBuilder pinField = new StringBuilder(String.format("0%X%s", pin.length(), pin));
        while (pinField.length() < 16) {
            pinField.append('F');
        }
        String digits = pan.substring(0, pan.length() - 1);
        digits = digits.substring(Math.max(0, digits.length() - 12));
        StringBuilder panField = new StringBuilder("0000");
        while (panField.length() + digits.length() < 16) {
            panField.append('0');
        }
        return tdes(key, xor(hex(pinField.toString()), hex(panField + digits)), Cipher.ENCRYPT_MODE, false);
    }

    /** CBC-MAC (TDES, zero IV, data zero-padded to 8 bytes): the last block. */
    public static byte[] cbcMac(byte[] key, byte[] data) {
        byte[] out = tdes(key, Arrays.copyOf(data, (data.length + 7) / 8 * 8), Cipher.ENCRYPT_MODE, true);
        return Arrays.copyOfRange(out, out.length - 8, out.length);
    }

    /** The DUKPT transaction counter: the low 21 bits of the KSN. */
    public static int counter(byte[] ksn) {
        int n = ksn.length;
        return (ksn[n - 3] & 0x1F) << 16 | (ksn[n - 2] & 0xFF) << 8 | (ksn[n - 1] & 0xFF);
    }

    /** The KSN with its transaction counter one higher. */
    public static byte[] nextKsn(byte[] ksn) {
        byte[] next = ksn.clone();
        int n = next.length;
        int counter = counter(ksn) + 1;
        next[n - 3] = (byte) (next[n - 3] & 0xE0 | counter >> 16 & 0x1F);
        next[n - 2] = (byte) (counter >> 8);
        next[n - 1] = (byte) counter;
        return next;
    }

    /** The current transaction key of a DUKPT initial key (IPEK) at the KSN: one non-reversible step per counter bit set. */
    public static byte[] dukptKey(byte[] ipek, byte[] ksn) {
        byte[] key = ipek.clone();
        byte[] reg = Arrays.copyOfRange(ksn, ksn.length - 8, ksn.length);
        int counter = counter(ksn);
        reg[5] &= (byte) 0xE0;
        reg[6] = 0;
        reg[7] = 0;
        for (int bit = 0x100000; bit > 0; bit >>= 1) {
            if ((counter & bit) != 0) {
                reg[5] |= (byte) (bit >> 16);
                reg[6] |= (byte) (bit >> 8);
                reg[7] |= (byte) bit;
                key = nonReversible(key, reg);
            }
        }
        return key;
    }

    private static byte[] nonReversible(byte[] key, byte[] reg) {
        byte[] right = half(key, 1);
        byte[] newRight = xor(des(half(key, 0), xor(reg, right)), right);
        byte[] variant = xor(key, hex("C0C0C0C000000000C0C0C0C000000000"));
        byte[] vRight = half(variant, 1);
        byte[] newLeft = xor(des(half(variant, 0), xor(reg, vRight)), vRight);
        return concat(newLeft, newRight);
    }

    private static byte[] half(byte[] key, int which) {
        return Arrays.copyOfRange(key, 8 * which, 8 * which + 8);
    }

    /** The data encryption key of a transaction key: its data variant encrypted half by half under itself. */
    public static byte[] dukptDataKey(byte[] key) {
        byte[] variant = xor(key, DATA_VARIANT);
        return tdes(variant, variant, Cipher.ENCRYPT_MODE, false);
    }
}
