/*
 * Per-call SM4 context: a direction flag, a padding switch and a 32-slot key schedule.
 */
package com.dorvafen.spiralis.ped.sm4;

public class SM4Model {
    public int mode;
    public boolean isPadding;
    public long[] sk;

    public SM4Model(){
        this.mode = 1; // encrypt
        this.isPadding = true;
        this.sk = new long[32];
    }
}
