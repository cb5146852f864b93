/*
 * Builds two fixed byte arrays once, when the class loads, and exposes them as public constants.
 */
package br.com.priritix.tectoysallmodules;

/**
 * Using this class just for decouple only the values
 */
public abstract class SpByteConstants {

    public static final byte[] prefixBytes;
    public static final byte[] sequenceBytes;

    static {
        prefixBytes = getByteCor();
        sequenceBytes = getByteSequence();
    }

    /**
     * Returns a new four-byte array holding the character codes of N, 0, N and 3, in that order.
     */
    private static byte[] getByteCor() {
        byte[] SPByteCor = new byte[4];
        SPByteCor[0] = (byte) ('N');
        SPByteCor[1] = (byte) ('0');
        SPByteCor[2] = (byte) ('N');
        SPByteCor[3] = (byte) ('3');
        return SPByteCor;
    }

    /**
     * Returns an eight-byte array written out as a literal.
     */
    private static byte[] getByteSequence() {
        byte[] mArrayInitBytes = {
                (byte) 0x01, (byte) 0x23, (byte) 0x45, (byte) 0x67,
                (byte) 0x89, (byte) 0xAB, (byte) 0xCD, (byte) 0xEF
        };

        return mArrayInitBytes;
    }
}
