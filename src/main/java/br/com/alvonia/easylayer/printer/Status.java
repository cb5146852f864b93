/*
 * Printer states returned by Printer.getStatus, each with a description and a numeric code.
 */
package br.com.alvonia.easylayer.printer;

/**
 * The constant names must match the GEDI status names, because getStatus converts by name;
 * toString returns the description rather than the name.
 */
public enum Status {

    OK("Printer is ready for use", 0),
    OVERHEAT("Printer is overheat", 1),
    OUT_OF_PAPER("Printer is out of paper", 2),
    UNKNOWN_ERROR("Error unknown", 3);

    private String string;
    private int code;

    Status(String string, int code) {
        this.string = string;
        this.code = code;
    }

    @Override
    public String toString() {
        return string;
    }

    public int getCode() {
        return code;
    }

}
