package br.com.priritix.tectoysallmodules;

/**
 * Holds shared constant byte arrays.
 */
public abstract class ConstantBytes {

    // esse é o valor em byte de "N0N3"
    public static final byte[] tagBytes = {(byte) 0x4E, (byte) 0x30, (byte) 0x4E, (byte) 0x33};

}
