/*
 * Holds what ICL.ResetEMV returns; abATR holds the answer bytes and starts as null.
 */
package br.com.alvonia.gedi.structs;


/**
 * The answer of a contactless card to the EMV reset.
 */
public class GEDI_CL_st_ResetEMVInfo {
    public byte[] abATR;
}
