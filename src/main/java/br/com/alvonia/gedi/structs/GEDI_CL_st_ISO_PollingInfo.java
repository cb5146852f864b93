/*
 * Holds what ICL.ISO_Polling returns; the byte arrays and the type stay null until they are set.
 */
package br.com.alvonia.gedi.structs;

import br.com.alvonia.gedi.enums.GEDI_CL_e_ISO_Type;

/**
 * What contactless polling found: the card type, ATQA, SAK and UID.
 */
public class GEDI_CL_st_ISO_PollingInfo {
    public GEDI_CL_e_ISO_Type peType;
    public byte[] abATQA;
    public byte bSAK;
    public byte[] abUID;
}
