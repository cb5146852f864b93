/*
 * Carries one key-storage request in public fields set by the constructor. abKey and abKCV are
 * kept by reference rather than copied, so changing the caller's arrays afterwards changes what
 * this struct holds.
 */
package br.com.alvonia.gedi.structs;

import br.com.alvonia.gedi.enums.GEDI_KMS_e_KEYPURPOSE;
import br.com.alvonia.gedi.enums.GEDI_KMS_e_KEYTYPE;

/**
 * A key to store: type, purpose, index, value and KCV.
 */
public class GEDI_KMS_st_SaveKey {
    public byte bVersion;
    public GEDI_KMS_e_KEYTYPE eKeyType;
    public GEDI_KMS_e_KEYPURPOSE eKeyPurpose;
    /**
     * A plain Java int, so it is signed; the constructor stores it without any range check.
     */
    public int uiKeyIdx;
    public byte[] abKey;
    public byte[] abKCV;

    public GEDI_KMS_st_SaveKey(byte bVersion, GEDI_KMS_e_KEYTYPE eKeyType, GEDI_KMS_e_KEYPURPOSE eKeyPurpose, int uiKeyIdx,
                               byte[] abKey, byte[] abKCV) {
        this.bVersion = bVersion;
        this.eKeyType = eKeyType;
        this.eKeyPurpose = eKeyPurpose;
        this.uiKeyIdx = uiKeyIdx;
        this.abKey = abKey;
        this.abKCV = abKCV;
    }
}
