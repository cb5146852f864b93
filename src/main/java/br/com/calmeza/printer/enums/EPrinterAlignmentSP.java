/*
 * Pairs each alignment with an integer, LEFT 0, CENTER 1 and RIGHT 2, read through getAlignment.
 */
package br.com.calmeza.printer.enums;

public enum EPrinterAlignmentSP {
    LEFT(0),
    CENTER(1),
    RIGHT(2);
    private final int alignment;

    EPrinterAlignmentSP(int alignment){
        this.alignment = alignment;
    }

    public int getAlignment(){
        return this.alignment;
    }
}
