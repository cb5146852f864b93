/*
 * Fixed set of three alignment options, each carrying an integer code that getAlignment returns.
 */
package com.dorvafen.spiralis.printer.enums;

public enum EPrinterAlignmentSP {

    LEFT(0),
    CENTER(1),
    RIGHT(2);

    private final int alignment;

    EPrinterAlignmentSP(int alignment) {
        this.alignment = alignment;
    }

    public int getAlignment() {
        return alignment;
    }
}
