/*
 * Holds table formatting: header and row alignment plus a font size, defaulting to LEFT, LEFT and
 * 10.
 */
package repackage.br.com.alvonia.easylayer.printer;

public class TableFormat {

    private Alignment headerAlignment = Alignment.LEFT;
    private Alignment rowAlignment = Alignment.LEFT;
    private int fontSize = 10;

    public TableFormat() { }

    /**
     * Stores the arguments as given. Unlike TextFormat.setFontSize, it makes no font size check,
     * and it accepts null alignments.
     */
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

    /**
     * Any int is stored, including zero or a negative value.
     */
    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

}
