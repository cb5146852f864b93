/*
 * Return codes for communication and device-connection operations, each an integer with a message
 * that SPCommException copies through getCod and getRetString.
 */
package br.com.calmeza.comm.enums;

public enum ECommReturnsSP {

    /**
     * Specific failures occupy -1 to -12 and reuse numbers from EBaseReturnsSP with other
     * meanings, so -1 here is a cancel error but a file-type error there.
     */
    COMM_ERR_CANCEL(-1, "Comm Cancel error"),
    COMM_ERR_CONNECT(-2, "Comm Connect error"),
    COMM_ERR_DISCONNECT(-3, "Comm Disconnect error"),
    COMM_ERR_HTTP_GET(-4, "Get HTTP error"),
    COMM_ERR_HTTP_POST(-5, "HTTP Post error"),
    COMM_ERR_KEY_MANAGEMENT(-6, "Key management error"),
    COMM_ERR_RECV(-7, "Recv error"),
    COMM_ERR_SEND(-8, "Send error"),
    DEVICES_ERR_CONNECT(-9, "Connect device error"),
    DEVICES_ERR_NO_SUPPORT(-10, "No Support"),
    DEVICES_ERR_NULL_POINT(-11, "Null point error"),
    DEVICES_ERR_UNEXPECTED(-12, "Unexpected error"),

    /**
     * The shared codes from GENERIC_ERROR down carry the same values as in EGenericsReturnsSP, and
     * SUCCESS is the one non-negative code.
     */
    GENERIC_ERROR(-99, "Somethings is wrong with the module"),
    SERVICE_UNAVAILABLE(-50, "The service hasn't started or it's unavailable"),
    METHOD_UNAVAILABLE(-98, "Method not available to the manufacturer/model"),
    INVALID_PARAMETER(-100, "Used parameter is invalid"),
    UNAVAILABLE_PARAMETER(-101, "Used parameter is not available for the device"),
    NO_PERMISSION(-102, "Without permission to this operation"),
    DEPRECATED(-103, "This method/parameter is deprecated"),

    SUCCESS(0, "Task OK");

    private final int cod;
    private final String retString;

    ECommReturnsSP(int cod, String retString) {
        this.cod = cod;
        this.retString = retString;
    }

    public int getCod() {
        return cod;
    }

    public String getRetString() {
        return retString;
    }
}
