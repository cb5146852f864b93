/*
 * Return codes for base-device operations, each pairing an integer with a message read by getCod
 * and getRetString; SPBaseException copies both into the thrown exception.
 */
package br.com.calmeza.base.enums;

public enum EBaseReturnsSP {

    /**
     * Module-specific failures take -1 to -9, and the same numbers mean different errors in
     * ECommReturnsSP, so a code is only meaningful alongside its enum.
     */
    BASE_ERR_FILE_TYPE(-1, "ile type error"),
    BASE_ERR_COMM_TIME_OUT(-2, "Comm timeout error"),
    BASE_ERR_FILE_NO_EXIST(-3, "File no exist error"),
    BASE_ERR_FILE_TOO_BIG (-4, "File too big error"),
    BASE_ERR_GET_CFG (-5, "Get CFG error"),
    BASE_ERR_NOT_SUPPORT_CFG_KEY(-6, "Not support CFG key"),
    BASE_ERR_READ_FILE(-7, "Read file error"),
    BASE_ERR_FILE_SIG(-8, "File sign error"),
    BASE_ERR_WRITE_FILE(-9, "Write file error"),

    /**
     * These shared codes match EGenericsReturnsSP value for value.
     */
    GENERIC_ERROR(-99, "Somethings is wrong with the module"),
    SERVICE_UNAVAILABLE(-50, "The service hasn't started or it's unavailable"),
    METHOD_UNAVAILABLE(-98, "Method not available to the manufacturer/model"),
    INVALID_PARAMETER(-100, "Used parameter is invalid"),
    UNAVAILABLE_PARAMETER(-101, "Used parameter is not available for the device"),
    NO_PERMISSION(-102, "Without permission to this operation"),
    DEPRECATED(-103, "This method/parameter is deprecated"),

    SUCCESS(0, "Task OK");;
    private final int cod;
    private final String retString;

    EBaseReturnsSP(int cod, String retString) {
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
