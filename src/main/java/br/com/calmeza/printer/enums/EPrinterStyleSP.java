/*
 * Eight style constants with no attached codes, used as the key in SPIPrinter's setPrinterStyleSP
 * overloads.
 */
package br.com.calmeza.printer.enums;

public enum EPrinterStyleSP{
    BOLD_STYLE,
    ITALIC_STYLE,
    INVERTED_WORD_STYLE,
    INVERTED_STYLE,
    LINE_SPACE,
    LEFT_SPACE,
    DOUBLE_WIDTH,
    DOUBLE_HEIGHT
    ;
}
