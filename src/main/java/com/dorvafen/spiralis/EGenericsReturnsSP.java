/*
 * Pairs each generic module result with a numeric code and English text; SUCCESS is 0 and every
 * other code is negative.
 */
package com.dorvafen.spiralis;

public enum EGenericsReturnsSP {

    GENERIC_ERROR(-99, "Somethings is wrong with the module"),
    SERVICE_UNAVAILABLE(-50, "The service hasn't started or it's unavailable"),
    METHOD_UNAVAILABLE(-98, "Method not available to the manufacturer"),
    INVALID_PARAMETER(-100, "Used parameter is invalid"),
    UNAVAILABLE_PARAMETER(-101, "Used parameter is not available for the device"),
    NO_PERMISSION(-102, "Without permission to this operation"),
    SUCCESS(0, "Task OK");

    /**
     * Declaration order does not follow the code, so ordinal() is not the code; SUCCESS, with code
     * 0, is declared last.
     */
    private final int code;
    private final String text;

    EGenericsReturnsSP(int code, String text) {
        this.code = code;
        this.text = text;
    }

    public int getCode() {
        return code;
    }

    public String getText() {
        return text;
    }
}
