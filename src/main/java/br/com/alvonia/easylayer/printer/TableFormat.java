/*
 * Layout settings for Printer.printTable, which are written into the generated HTML's CSS.
 */
package br.com.alvonia.easylayer.printer;

import repackage.br.com.alvonia.easylayer.printer.Alignment;

public class TableFormat {
    /**
     * Both alignments are written into CSS text-align through toString, and fontSize becomes the
     * body font size in px; the defaults are left and 10.
     */
    private Alignment headerAlignment = Alignment.LEFT;
    private Alignment rowAlignment = Alignment.LEFT;
    private int fontSize = 10;

    public TableFormat() {
    }

    public TableFormat(Alignment headerAlignment, Alignment rowAlignment, int fontSize) {
        this.headerAlignment = headerAlignment;
        this.rowAlignment = rowAlignment;
        this.fontSize = fontSize;
    }

    public Alignment getHeaderAlignment() {
        return headerAlignment;
    }

    public void setHeaderAlignment(Alignment headerAlignment) {
        this.headerAlignment = headerAlignment;
    }

    public Alignment getRowAlignment() {
        return rowAlignment;
    }

    public void setRowAlignment(Alignment rowAlignment) {
        this.rowAlignment = rowAlignment;
    }

    public int getFontSize() {
        return fontSize;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }
}
