package com.printer.printersdk;

/**
 * Defaults of the print attributes and the printer's paper configuration, in dots.
 */
public final class PrinterConfigs {
    /** Printable width of the printer head: 384 dots (2 inch, 58 mm paper). */
    public static final int CONFIG_PRINTER_PAPER_WIDTH = 384;
    /** Width of the printer head in inches. */
    public static final int CONFIG_PRINTERINCH = 2;
    /** Width of the paper in inches. */
    public static final int CONFIG_PAPERINCH = 2;
    /** Left offset of 2-inch paper on a 3-inch printer. */
    public static final int CONFIG_PAPEROFFSET = 96;

    public static final int DEF_PRINTER_ATTRIBUTES_ALIGN = 0;
    public static final int DEF_PRINTER_ATTRIBUTES_TEXTSIZE = 24;
    public static final int DEF_PRINTER_ATTRIBUTES_TYPEFACE = 0;
    public static final int DEF_PRINTER_ATTRIBUTES_MARGINLEFT = 0;
    public static final int DEF_PRINTER_ATTRIBUTES_MARGINRIGHT = 0;
    public static final int DEF_PRINTER_ATTRIBUTES_MARGINTOP = 0;
    public static final int DEF_PRINTER_ATTRIBUTES_MARGINBOTTOM = 0;
    public static final int DEF_PRINTER_ATTRIBUTES_LINESPACE = 0;
    public static final int DEF_PRINTER_ATTRIBUTES_WEIGHT = 1;
    public static final int DEF_PRINTER_ATTRIBUTES_PAPERWIDTH = CONFIG_PRINTER_PAPER_WIDTH;
    public static final int DEF_PRINTER_ATTRIBUTES_UNDERLINE = 0;
    public static final float DEF_PRINTER_ATTRIBUTES_TEXTSCALEX = 1.0f;
    public static final float DEF_PRINTER_ATTRIBUTES_LETTERSPACING = 0.0f;
    public static final float DEF_PRINTER_ATTRIBUTES_WORDSPACING = 0.0f;
    public static final int DEF_PRINTER_ATTRIBUTES_BARCODE_ALIGN = 1;
    public static final int DEF_PRINTER_ATTRIBUTES_BARCODE_WIDTH = 2;
    public static final int DEF_PRINTER_ATTRIBUTES_BARCODE_HEIGHT = 162;
    public static final int DEF_PRINTER_ATTRIBUTES_BARCODE_HRIPOS = 0;
    public static final int DEF_PRINTER_ATTRIBUTES_BARCODE_FORMAT = 73;
    public static final int DEF_PRINTER_ATTRIBUTES_QRCODE_SIZE = 4;
    public static final int DEF_PRINTER_ATTRIBUTES_QRCODE_ERROR = 48;
    public static final int DEF_PRINTER_ATTRIBUTES_QRCODE_SAVE = 0;
    public static final int DEF_PRINTER_ATTRIBUTES_REVERSE = 0;
    public static final int DEF_PRINTER_ATTRIBUTES_DOUBLESTRIKE = 0;
    public static final int DEF_PRINTER_ATTRIBUTES_CODE_TYPE = 0;
    public static final int DEF_PRINTER_ATTRIBUTES_FONT_TYPE = 0;
    public static final int DEF_PRINTER_ATTRIBUTES_INVERT_BITMAP = 0;
    public static final int DEF_PRINTER_ATTRIBUTES_GRAY = 100;

    private PrinterConfigs() {
    }
}
