/*
 * Plain holder pairing the raw ATR bytes with the card type; both fields start null.
 */
package br.com.alvonia.gedi.structs;

import br.com.alvonia.gedi.enums.GEDI_SMART_e_Type;

/**
 * The answer to reset of a smart card and its protocol.
 */
public class GEDI_SMART_st_ResetInfo {
    public byte[] abATR;
    public GEDI_SMART_e_Type peCardType;
}
