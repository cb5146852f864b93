/*
 * Plain list of eight style flags; constants carry no values.
 */
package com.dorvafen.spiralis.printer.enums;

public enum EPrinterStyleSP {
    BOLD_STYLE,
    ITALIC_STYLE,
    INVERTED_STYLE,
    LINE_SPACE,
    LEFT_SPACE,
    DOUBLE_WIDTH,
    DOUBLE_HEIGHT,
    INVERTED_WORD_STYLE
}
