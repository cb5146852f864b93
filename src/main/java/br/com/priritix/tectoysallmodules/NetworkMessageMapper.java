/*
 * Turns a network error message into an ENetworkReturnsSP code by exact text match. Any text it
 * does not know falls back to a generic error code.
 */
package br.com.priritix.tectoysallmodules;

import br.com.calmeza.network.enums.ENetworkReturnsSP;

public abstract class NetworkMessageMapper {

    /**
     * Matching is exact and case-sensitive, so "task ok", or "Task OK" with a trailing space, both
     * fall through to GENERIC_ERROR. A null message makes the string switch throw
     * NullPointerException, so callers must pass non-null text.
     */
    public static ENetworkReturnsSP fromErrorMessage(String message) {
        switch (message) {
            // The success text is mapped like any other message, so the method only ever returns a
            // code and never throws for known or unknown text.
            case "Task OK" -> {
                return ENetworkReturnsSP.SUCCESS;
            }
            case "Without permission to this operation" -> {
                return ENetworkReturnsSP.NO_PERMISSION;
            }
            case "Used parameter is invalid" -> {
                return ENetworkReturnsSP.INVALID_PARAMETER;
            }
            case "Used parameter is not available for the device" -> {
                return ENetworkReturnsSP.UNAVAILABLE_PARAMETER;
            }
            case "This device does not support white list mode" -> {
                return ENetworkReturnsSP.NO_SUPPORT_WHITELIST_MODE;
            }
            case "This device already in white list mode" -> {
                return ENetworkReturnsSP.ERR_ALREADY_WHITELIST_MODE;
            }
            case "This device not in customer white list mode" -> {
                return ENetworkReturnsSP.ERR_NOT_CUS_WHITELIST_MODE;
            }
            case "This device not in white list mode" -> {
                return ENetworkReturnsSP.ERR_NOT_WHITELIST_MODE;
            }
            case "This device already in customer white list mode" -> {
                return ENetworkReturnsSP.ERR_ALREADY_CUS_WHITELIST_MODE;
            }
            case "This method/parameter is deprecated" -> {
                return ENetworkReturnsSP.DEPRECATED;
            }
            case "Method not available to the manufacturer/model" -> {
                return ENetworkReturnsSP.METHOD_UNAVAILABLE;
            }
            case "The service hasn't started or it's unavailable" -> {
                return ENetworkReturnsSP.SERVICE_UNAVAILABLE;
            }
            case "Failed to execute the rule" -> {
                return ENetworkReturnsSP.NETWORK_EXECUTE_FAIL;
            }
            // Also reached for the empty string and for any wording that differs from the cases
            // above.
            default -> {
                return ENetworkReturnsSP.GENERIC_ERROR;
            }
        }
    }

}
