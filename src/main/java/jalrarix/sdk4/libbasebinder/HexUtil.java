package jalrarix.sdk4.libbasebinder;

public final class HexUtil {
    /** Hex digit characters, indexed by nibble value. */
    private static final char[] HEX_DIGITS = {
            '0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'
    };

    /**
     * Byte array to hex string.
     *
     * @param buf The buffer to print in hex.
     * @return The resulting string in hex form.
     */
    public static String toHex(byte[] buf) {
        // Two characters per byte, high nibble first. Example: the byte 0x3C becomes "3C". A null
        // buffer throws.
        char[] chars = new char[2 * buf.length];
        int i=0;
        for (byte b : buf) {
            // The sign-extended shift is harmless because only the low four bits are used; 0xF0
            // still gives 'F'.
            int high = b >> 4;
            chars[i++] = HEX_DIGITS[high & 0xF];
            int low = b >> 0;
            chars[i++] = HEX_DIGITS[low & 0xF];
        }

        return new String(chars);
    }
}
