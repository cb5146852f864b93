package com.obtatec.cloudpos.aidl.printer;

/**
 * Text for a PrintTemplate, in the given text size (pixels); "\n" makes an empty line.
 */
public class TextUnit {
    final String text;
    final int textSize;

    public TextUnit(String text, int textSize) {
        this.text = text;
        this.textSize = textSize;
    }
}
