package br.com.calmeza.network.enums;

/**
 * Codes -1 to -6 are network-specific. The others mirror the shared set used by the mag enum, with
 * SUCCESS as 0.
 */
public enum ENetworkReturnsSP {
    NETWORK_EXECUTE_FAIL(-1,"Failed to execute the rule"),
    NO_SUPPORT_WHITELIST_MODE(-2, "This device does not support white list mode"),
    ERR_ALREADY_WHITELIST_MODE(-3, "This device already in white list mode"),
    /**
     * The whitelist-mode codes come in already/not pairs, so a caller can tell a redundant request
     * apart from a wrong-state request.
     */
    ERR_NOT_WHITELIST_MODE(-4, "This device not in white list mode"),
    ERR_ALREADY_CUS_WHITELIST_MODE(-5, "This device already in customer white list mode"),
    ERR_NOT_CUS_WHITELIST_MODE(-6, "This device not in customer white list mode"),
    /**
     * -99 lies inside the global range, so new codes must not collide with it.
     */
    GENERIC_ERROR(-99, "Somethings is wrong with the module"),
    SERVICE_UNAVAILABLE(-50, "The service hasn't started or it's unavailable"),
    METHOD_UNAVAILABLE(-98, "Method not available to the manufacturer/model"),
    INVALID_PARAMETER(-100, "Used parameter is invalid"),
    UNAVAILABLE_PARAMETER(-101, "Used parameter is not available for the device"),
    NO_PERMISSION(-102, "Without permission to this operation"),
    DEPRECATED(-103, "This method/parameter is deprecated"),
    /**
     * SUCCESS is the only non-negative code. A caller may treat any negative code as failure.
     */
    SUCCESS(0, "Task OK");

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
     * @param cod int cod that indicates the error cause
     * @param retString String that indicates the error nature
     */
    ENetworkReturnsSP (int cod, String retString){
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
