/*
 * Plain holder with one byte buffer per track, each null until filled.
 */
package br.com.alvonia.gedi.structs;


/**
 * The three tracks read from a magnetic stripe.
 */
public class GEDI_MSR_st_Tracks {
    public byte[] abTk1Buf;
    public byte[] abTk2Buf;
    public byte[] abTk3Buf;
}
