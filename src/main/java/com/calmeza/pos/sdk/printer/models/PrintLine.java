/*
 * Holds the fields every print line shares, while subclasses add the content. Nothing ties the
 * type code to the subclass, so it must be set to match it.
 */
package com.calmeza.pos.sdk.printer.models;

/**
 * One line of a POIPrinterManager job: its type (0 text, 1 bitmap) and its alignment
 * (0 left, 1 center, 2 right).
 */
public abstract class PrintLine {
    protected int type;
    protected int position;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
