/*
 * Defines the result codes for network operations, each pairing a numeric code with a fixed
 * English message that callers read through getCod and getRetString.
 */
package com.dorvafen.spiralis.network.enums;

/**
 * 联网操作返回码
 */
public enum ENetworkReturnsSP {
    /**
     * Codes -1 to -6 belong only to this enum. The codes -50, -98, -99 and -100 to -102 repeat the
     * values and messages of EMagReturnsSP. Code -3 means something different in the two enums, so
     * a bare code does not tell you which enum produced it.
     */
    NETWORK_EXECUTE_FAIL(-1, "Failed to execute the rule"),
    NO_SUPPORT_WHITELIST_MODE(-2, "This device does not support white list mode"),
    ERR_ALREADY_WHITELIST_MODE(-3, "This device already in white list mode"),
    ERR_NOT_WHITELIST_MODE(-4, "This device not in white list mode"),
    ERR_ALREADY_CUS_WHITELIST_MODE(-5, "This device already in customer white list mode"),
    ERR_NOT_CUS_WHITELIST_MODE(-6, "This device not in customer white list mode"),

    GENERIC_ERROR(-99, "Somethings is wrong with the module"),

    SERVICE_UNAVAILABLE(-50, "The service hasn't started or it's unavailable"),

    METHOD_UNAVAILABLE(-98, "Method not available to the manufacturer"),
    INVALID_PARAMETER(-100, "Used parameter is invalid"),
    UNAVAILABLE_PARAMETER(-101, "Used parameter is not available for the device"),
    NO_PERMISSION(-102, "Without permission to this operation"),
    /**
     * SUCCESS is the only constant here with a non-negative code.
     */
    SUCCESS(0, "Task OK");

    private final int cod;
    private final String retString;


    ENetworkReturnsSP(int cod, String retString) {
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
