/*
 * Horizontal alignment choices taken by IPrinter.setAlignment.
 */
package br.com.brariren.printer.enums;

public enum EPrinterAlignment {

    LEFT,
    CENTER,
    RIGHT

}
