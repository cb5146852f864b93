package br.com.priritix.tectoysallmodules;

/**
 * Shared uppercase hex digit table, indexed by a nibble value from 0 to 15.
 */
public abstract class HexDigits {
    /**
     * The array is public and mutable, so writing to it would change hex output everywhere it is
     * used.
     */
    public static final char[] CHARS = "0123456789ABCDEF".toCharArray();
}
