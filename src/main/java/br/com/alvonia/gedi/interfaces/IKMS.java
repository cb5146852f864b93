/*
 * Declares the key management calls: query keys, read their check value or DUKPT KSN, encrypt
 * data, and capture a PIN into PIN blocks. A key is always named by its type, purpose and index
 * together. Every call reports failure by throwing GediException.
 */
package br.com.alvonia.gedi.interfaces;

import br.com.alvonia.gedi.enums.GEDI_KMS_e_KEYPURPOSE;
import br.com.alvonia.gedi.enums.GEDI_KMS_e_KEYTYPE;
import br.com.alvonia.gedi.exceptions.GediException;
import br.com.alvonia.gedi.structs.GEDI_KMS_st_CapturePINBlockInfo;
import br.com.alvonia.gedi.structs.GEDI_KMS_st_Control;
import br.com.alvonia.gedi.structs.GEDI_KMS_st_Data;
import br.com.alvonia.gedi.structs.GEDI_KMS_st_PINBlock;
import br.com.alvonia.gedi.structs.GEDI_KMS_st_SaveKey;
import java.util.List;

/**
 * Access to the key management system (keys, KCV, DUKPT, PIN capture).
 */
public interface IKMS {
    /**
     * Takes the capture control with its timeouts and callbacks, an online flag, the data struct
     * and a list of PIN block requests. It returns the blocks built, wrapped in a
     * GEDI_KMS_st_CapturePINBlockInfo.
     */
    GEDI_KMS_st_CapturePINBlockInfo CapturePINBlock(GEDI_KMS_st_Control pstControl, boolean boOnline, GEDI_KMS_st_Data pstData, List<GEDI_KMS_st_PINBlock> astPBInfo) throws GediException;

    byte[] DUKPTKSNGet(GEDI_KMS_e_KEYTYPE eKeyType, GEDI_KMS_e_KEYPURPOSE eKeyPurpose, int uiKeyIdx) throws GediException;

    GEDI_KMS_st_Data EncryptData(GEDI_KMS_st_Data data) throws GediException;

    byte[] KCVGet(GEDI_KMS_e_KEYTYPE eKeyType, GEDI_KMS_e_KEYPURPOSE eKeyPurpose, int uiKeyIdx) throws GediException;

    List<GEDI_KMS_st_SaveKey> KeyMapGet() throws GediException;

    boolean KeyPresenceTest(GEDI_KMS_e_KEYTYPE eKeyType, GEDI_KMS_e_KEYPURPOSE eKeyPurpose, int uiKeyIdx) throws GediException;
}
