/*
 * Bitmap modes taken by IPrinter.printBitmapWithMonoThreshold.
 */
package br.com.brariren.printer.enums;

public enum EPrinterBitmapMode {

    GRAYSCALE,
    HIGH_INTENSITY_BLACK_WHITE,
    NORMAL

}
