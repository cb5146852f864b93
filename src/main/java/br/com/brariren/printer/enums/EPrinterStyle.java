/*
 * Style kinds taken by both IPrinter.setPrinterStyle overloads, numeric or on/off.
 */
package br.com.brariren.printer.enums;

public enum EPrinterStyle {

    BOLD_STYLE,
    DOUBLE_HEIGHT,
    DOUBLE_WIDTH,
    INVERTED_STYLE,
    ITALIC_STYLE,
    LEFT_SPACE,
    LINE_SPACE

}
