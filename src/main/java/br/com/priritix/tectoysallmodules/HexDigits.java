/*
 * Converts a byte array to uppercase hex text, two characters per byte, high nibble first; masking
 * with 0x0F keeps negative bytes within the table's range.
 */
package br.com.priritix.tectoysallmodules;

public abstract class HexDigits {
    public static final char[] CHARS = "0123456789ABCDEF".toCharArray();

    public static String bytesToHex(byte[] bytes) {
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            out[2 * i] = CHARS[(bytes[i] >> 4) & 0x0F];
            out[2 * i + 1] = CHARS[bytes[i] & 0x0F];
        }
        return new String(out);
    }
}
