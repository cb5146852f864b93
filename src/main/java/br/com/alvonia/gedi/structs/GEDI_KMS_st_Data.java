/*
 * Carries both the request and the result of IKMS.EncryptData. The constructor fills the request
 * fields and leaves abOutput and abKSN null for the result.
 */
package br.com.alvonia.gedi.structs;

import br.com.alvonia.gedi.enums.GEDI_KMS_e_EncMode;
import br.com.alvonia.gedi.enums.GEDI_KMS_e_KEYTYPE;
import br.com.alvonia.gedi.enums.GEDI_KMS_e_OP;

/**
 * A KMS cipher request (operation, key, mode, input, IV, tweak) and its result (output, DUKPT KSN).
 */
public class GEDI_KMS_st_Data {
    public byte bVersion;
    public GEDI_KMS_e_OP eOperation;
    public GEDI_KMS_e_KEYTYPE eKeyType;
    public int uiKeyIndex;
    public GEDI_KMS_e_EncMode eMode;
    public byte[] abInput;
    public byte[] abICV;
    public byte[] abTweak;
    public byte[] abOutput;
    public byte[] abKSN;

    /**
     * Stores the array references without copying them or checking their length. A null abICV or
     * abTweak is accepted here, with no check on whether the mode needs it.
     */
    public GEDI_KMS_st_Data(byte bVersion, GEDI_KMS_e_OP eOperation, GEDI_KMS_e_KEYTYPE eKeyType, int uiKeyIndex,
                            GEDI_KMS_e_EncMode eMode, byte[] abInput, byte[] abICV, byte[] abTweak) {
        this.bVersion = bVersion;
        this.eOperation = eOperation;
        this.eKeyType = eKeyType;
        this.uiKeyIndex = uiKeyIndex;
        this.eMode = eMode;
        this.abInput = abInput;
        this.abICV = abICV;
        this.abTweak = abTweak;
    }
}
