/*
 * Holds the key passed to ICL.MF_Authentication. The two-argument constructor stores the array
 * reference itself, so later changes to that array show through.
 */
package br.com.alvonia.gedi.structs;

import br.com.alvonia.gedi.enums.GEDI_CL_e_MF_KeyType;

/**
 * A Mifare key: its type (A or B) and its 6 bytes.
 */
public class GEDI_CL_st_MF_Key {
    public GEDI_CL_e_MF_KeyType eType;
    public byte[] abValue;

    public GEDI_CL_st_MF_Key() {
    }

    public GEDI_CL_st_MF_Key(GEDI_CL_e_MF_KeyType eType, byte[] abValue) {
        this.eType = eType;
        this.abValue = abValue;
    }
}
