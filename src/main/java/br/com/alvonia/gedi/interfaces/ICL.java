/*
 * Declares the contactless reader operations: power control, polling for a card, EMV reset, APDU
 * exchange and Mifare block access. The Mifare calls take block or sector numbers and byte arrays.
 * Every call reports failure by throwing GediException.
 */
package br.com.alvonia.gedi.interfaces;

import br.com.alvonia.gedi.exceptions.GediException;
import br.com.alvonia.gedi.structs.GEDI_CL_st_ISO_PollingInfo;
import br.com.alvonia.gedi.structs.GEDI_CL_st_MF_Key;
import br.com.alvonia.gedi.structs.GEDI_CL_st_ResetEMVInfo;

/**
 * Access to the contactless card reader (ISO 14443 and Mifare).
 */
public interface ICL {
    GEDI_CL_st_ISO_PollingInfo ISO_Polling(int flags) throws GediException;

    void MF_Authentication(int block, GEDI_CL_st_MF_Key key, byte[] snr) throws GediException;

    byte[] MF_BlockRead(int block) throws GediException;

    void MF_BlockWrite(int block, byte[] data) throws GediException;

    /**
     * In Mifare, Decrement, Increment and Restore work on a value held in sourceBlock, and
     * MF_Transfer names the block the result is written to, so the two kinds of call are used
     * together.
     */
    void MF_Decrement(int sourceBlock, int value) throws GediException;

    void MF_Increment(int sourceBlock, int value) throws GediException;

    void MF_Restore(int sourceBlock, int value) throws GediException;

    byte[] MF_SignatureGet(int sectorID) throws GediException;

    void MF_Transfer(int targetBlock) throws GediException;

    void PowerOff() throws GediException;

    void PowerOn() throws GediException;

    GEDI_CL_st_ResetEMVInfo ResetEMV() throws GediException;

    byte[] SendAPDU(byte[] data) throws GediException;
}
