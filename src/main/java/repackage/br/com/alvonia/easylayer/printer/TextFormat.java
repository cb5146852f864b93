/*
 * Holds text formatting flags, font size, line spacing and alignment. The defaults are plain LEFT
 * text at size 20 with no extra spacing. Only setFontSize checks its argument.
 */
package repackage.br.com.alvonia.easylayer.printer;

public class TextFormat {

    /**
     * Boxed types let any field be null when set through the constructor or setters, so callers
     * that unbox them must handle that.
     */
    private Boolean bold = Boolean.FALSE;
    private Boolean italic = Boolean.FALSE;
    private Boolean underscore = Boolean.FALSE;
    private Integer fontSize = 20;
    private Integer lineSpacing = 0;
    private Alignment alignment = Alignment.LEFT;

    public TextFormat() { }

    /**
     * Bypasses the setFontSize check, so a zero, negative or null size can be stored here.
     */
    public TextFormat(Boolean bold, Boolean italic, Boolean underscore, Integer fontSize, Integer lineSpacing, Alignment alignment) {
        this.bold = bold;
        this.italic = italic;
        this.underscore = underscore;
        this.fontSize = fontSize;
        this.lineSpacing = lineSpacing;
        this.alignment = alignment;
    }

    public Alignment getAlignment() {
        return alignment;
    }

    public void setAlignment( Alignment alignment) {
        this.alignment = alignment;
    }

    public Integer getLineSpacing() {
        return lineSpacing;
    }

    public void setLineSpacing(Integer lineSpacing) {
        this.lineSpacing = lineSpacing;
    }

    public Boolean getBold() {
        return bold;
    }

    public void setBold(Boolean bold) {
        this.bold = bold;
    }

    public Boolean getItalic() {
        return italic;
    }

    public void setItalic(Boolean italic) {
        this.italic = italic;
    }

    public Boolean getUnderscore() {
        return underscore;
    }

    public void setUnderscore(Boolean underscore) {
        this.underscore = underscore;
    }

    public Integer getFontSize() {
        return fontSize;
    }

    public void setFontSize(Integer fontSize) throws PrinterException {
        // Rejects 0 and below: 0 throws PrinterException, while 1 is stored. A null argument
        // throws NullPointerException when it is unboxed for the comparison.
        if (fontSize <= 0) {
            throw new PrinterException("Tamanho de fonte inválido.");
        }
        this.fontSize = fontSize;
    }

}
