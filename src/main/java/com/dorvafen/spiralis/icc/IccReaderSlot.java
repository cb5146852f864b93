/*
 * Numeric slot ids 1–7; IccCardSearchThread polls card status only for the three IC slots, 1 to 3.
 */
package com.dorvafen.spiralis.icc;

public class IccReaderSlot {

    public final static int  ICSlOT1 = 1;
    public final static int  ICSlOT2 = 2;
    public final static int  ICSlOT3 = 3;
    public final static int  PSAMSlOT1 = 4;
    public final static int  PSAMSlOT2 = 5;
    public final static int  PSAMSlOT3 = 6;
    public final static int  RFSlOT = 7;
}
