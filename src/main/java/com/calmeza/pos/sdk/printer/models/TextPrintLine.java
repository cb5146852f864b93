/*
 * Value holder for one text line's content and drawing attributes, with a plain getter and setter
 * per field and no range checks.
 */
package com.calmeza.pos.sdk.printer.models;

/**
 * A text line of a POIPrinterManager job with its font attributes.
 */
public class TextPrintLine extends PrintLine {
    /**
     * Null until set; there is no default text.
     */
    private String content;
    /**
     * Starts at 24 when no size is ever set.
     */
    private int size = 24;
    /**
     * The boolean effects all start off and are independent, so any mix of them can be set.
     */
    private boolean bold;
    private boolean italic;
    private boolean invert;
    private boolean mirrorInvertY;
    private int paddingLeft;
    /**
     * Starts at a factor of 1.0, while letter spacing and left padding start at 0.
     */
    private float textScaleX = 1.0f;
    private float letterSpacing;

    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public int getSize() { return size; }
    public void setSize(int size) { this.size = size; }
    public boolean isBold() { return bold; }
    public void setBold(boolean bold) { this.bold = bold; }
    public boolean isItalic() { return italic; }
    public void setItalic(boolean italic) { this.italic = italic; }
    public boolean isInvert() { return invert; }
    public void setInvert(boolean invert) { this.invert = invert; }
    public boolean isMirrorInvertY() { return mirrorInvertY; }
    public void setMirrorInvertY(boolean mirrorInvertY) { this.mirrorInvertY = mirrorInvertY; }
    public int getPaddingLeft() { return paddingLeft; }
    public void setPaddingLeft(int paddingLeft) { this.paddingLeft = paddingLeft; }
    public float getTextScaleX() { return textScaleX; }
    public void setTextScaleX(float textScaleX) { this.textScaleX = textScaleX; }
    public float getLetterSpacing() { return letterSpacing; }
    public void setLetterSpacing(float letterSpacing) { this.letterSpacing = letterSpacing; }
}
