/*
 * Pairs each outcome with an integer code and a message, SUCCESS as 0 and failures negative;
 * getCode and getRetString read the pair back.
 */
package br.com.calmeza;

public enum EGenericsReturnsSP {
    /**
     * Declaration order differs from code order (-99, then -50, then -98), so ordinal() cannot
     * stand in for getCode.
     */
    GENERIC_ERROR(-99, "Somethings is wrong with the module"),
    SERVICE_UNAVAILABLE(-50, "The service hasn't started or it's unavailable"),
    METHOD_UNAVAILABLE(-98, "Method not available to the manufacturer/model"),
    INVALID_PARAMETER(-100, "Used parameter is invalid"),
    UNAVAILABLE_PARAMETER(-101, "Used parameter is not available for the device"),
    NO_PERMISSION(-102, "Without permission to this operation"),
    DEPRECATED(-103, "This method/parameter is deprecated"),

    SUCCESS(0, "Task OK");

    private final int code;
    private final String text;

    EGenericsReturnsSP(int code, String text) {
        this.code = code;
        this.text = text;
    }

    public int getCode() {
        return code;
    }

    public String getRetString() {
        return text;
    }
}
