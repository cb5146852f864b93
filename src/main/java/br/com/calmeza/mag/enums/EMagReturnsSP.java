package br.com.calmeza.mag.enums;

/**
 * Each constant pairs a negative failure code with a message. SUCCESS is the only zero, and the
 * codes are not in numeric order.
 */
public enum EMagReturnsSP {
    /**
     * Constants and representative strings that must be returned by the SytaDex API or module
     */

    //Magreader
    DEVICES_ERR_NO_SUPPORT(-2, "Terminal don't support this method"),
    /**
     * Codes -2 to -9 are reader-specific, while -50 and -98 to -103 match the network enum's
     * global codes.
     */
    DEVICES_ERR_CONNECT(-3, "error to connect"),
    ERROR_DISABLED(-5, "Module disabled"),
    ERROR_PLUGIN_METHOD_NOT_FOUND(-6, "Plugin method not found"),
    ERROR_NOT_IN_WHITELIST(-7, "Not in whitelist"),
    ALREADY_OPENED(-8, "Mag already opened"),
    ALREADY_CLOSED(-9, "Mag already closed"),
    /**
     * GENERIC_ERROR uses -99, which sits between the global codes -98 and -100, so adding a global
     * code must avoid reusing it.
     */
    GENERIC_ERROR(-99, "Somethings is wrong with the module"),
    //Global
    SERVICE_UNAVAILABLE(-50, "The service hasn't started or it's unavailable"),
    METHOD_UNAVAILABLE(-98, "Method not available to the manufacturer/model"),
    INVALID_PARAMETER(-100, "Used parameter is invalid"),
    UNAVAILABLE_PARAMETER(-101, "Used parameter is not available for the device"),
    NO_PERMISSION(-102, "Without permission to this operation"),
    DEPRECATED(-103, "This method/parameter is deprecated"),
    /**
     * Codes here must stay unique, because SPMagException carries only the number and the text and
     * not the constant.
     */
    SUCCESS(0, "Task OK");
    //CONSTANTES
    /**
     * Value that indicates the cause of the error
     */
    private final int cod;
    /**
     * String that indicates the nature of the error
     */
    private final String retString;

    /**
     * Constant states
     *
     * @param cod       int cod that indicates the error cause
     * @param retString String that indicates the error nature
     */
    EMagReturnsSP(int cod, String retString) {
        this.cod = cod;
        this.retString = retString;
    }

    /**
     * Returns the error cause
     * @return cod
     */
    public int getCod() {
        return cod;
    }

    /**
     * Returns the error nature
     * @return retString
     */
    public String getRetString() {
        return retString;
    }
}
