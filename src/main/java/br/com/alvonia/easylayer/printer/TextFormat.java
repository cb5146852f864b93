/*
 * Text style settings that Printer.printText turns into an Android Paint: typeface style,
 * underline, size, line spacing and alignment.
 */
package br.com.alvonia.easylayer.printer;

import repackage.br.com.alvonia.easylayer.printer.Alignment;

public class TextFormat {
    /**
     * Boxed values, unboxed in printText, so setting any of them to null makes printText throw a
     * NullPointerException.
     */
    private Boolean bold = false;
    private Boolean italic = false;
    private Boolean underscore = false;
    private Integer fontSize = 15;
    private Integer lineSpacing = 0;
    private Alignment alignment = Alignment.LEFT;

    public TextFormat() {

    }

    /**
     * Takes values as given, without the positive-size check that setFontSize applies.
     */
    public TextFormat(Boolean bold, Boolean italic, Boolean underscore,
                      Integer fontSize, Integer lineSpacing, Alignment alignment) {
        this.bold = bold;
        this.italic = italic;
        this.underscore = underscore;
        this.fontSize = fontSize;
        this.lineSpacing = lineSpacing;
        this.alignment = alignment;
    }

    /**
     * Returns the alignment's toString, which printText passes to Paint.Align.valueOf, so it must
     * spell a Paint.Align constant.
     */
    public String getAlignment() {
        return this.alignment.toString();
    }

    public void setAlignment(Alignment alignment) {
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

    public void setBold(Boolean isBold) {
        this.bold = isBold;
    }

    public Boolean getItalic() {
        return italic;
    }

    public void setItalic(Boolean isItalic) {
        this.italic = isItalic;
    }

    public Boolean getUnderscore() {
        return underscore;
    }

    public void setUnderscore(Boolean isUnderscore) {
        this.underscore = isUnderscore;
    }

    public Integer getFontSize() {
        return fontSize;
    }

    public void setFontSize(Integer fontSize) throws PrinterException {
        // Zero and negative sizes are rejected with PrinterException, and the current size is left
        // unchanged.
        if (fontSize <= 0) {
            throw new PrinterException("Tamanho de fonte inválido.");
        }
        this.fontSize = fontSize;
    }
}
