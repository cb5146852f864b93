/*
 * Three bitmap modes, each paired with an integer code that getMode returns to callers.
 */
package com.dorvafen.spiralis.printer.enums;

public enum EPrinterBitmapModeSP {

    NORMAL(0),
    HIGH_INTENSITY_BLACK_WHITE(1),
    GRAYSCALE(2);

    private final int mode;

    EPrinterBitmapModeSP(int mode) {
        this.mode = mode;
    }

    public int getMode() {
        return mode;
    }
}
