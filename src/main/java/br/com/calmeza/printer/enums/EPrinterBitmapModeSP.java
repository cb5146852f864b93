/*
 * Gives each bitmap conversion mode a fixed integer from 0 to 2, returned by getMode.
 */
package br.com.calmeza.printer.enums;

public enum EPrinterBitmapModeSP {
    NORMAL(0),
    HIGH_INTENSITY_BLACK_WHITE(1),
    GRAYSCALE(2);

    private final int mode;

    EPrinterBitmapModeSP(int mode){
        this.mode = mode;
    }

    public int getMode(){
        return this.mode;
    }
}
