/*
 * Holds one PIN block request and its result in public mutable fields that the constructor fills
 * in argument order. The string and both arrays are stored by reference, not copied, so the caller
 * and this struct share abEncPINBlock and any later change shows in both.
 */
package br.com.alvonia.gedi.structs;

import br.com.alvonia.gedi.enums.GEDI_KMS_e_BLOCKTYPE;

/**
 * One PIN block to build: its format, a fixed PIN (or null to capture one), and the encrypted block.
 */
public class GEDI_KMS_st_PINBlock {
    public byte bVersion;
    public GEDI_KMS_e_BLOCKTYPE eBlockType;
    public String szFixedPIN;
    public byte[] abEncPINBlock;
    public byte bPINLen;
    public byte bReserved;

    public GEDI_KMS_st_PINBlock(byte bVersion, GEDI_KMS_e_BLOCKTYPE eBlockType, String szFixedPIN, byte[] abEncPINBlock,
                                byte bPINLen, byte bReserved) {
        this.bVersion = bVersion;
        this.eBlockType = eBlockType;
        this.szFixedPIN = szFixedPIN;
        this.abEncPINBlock = abEncPINBlock;
        this.bPINLen = bPINLen;
        this.bReserved = bReserved;
    }
}
