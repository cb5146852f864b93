/*
 * Result codes for comm-manager calls: negative codes for errors and 0 for SUCCESS, each with a
 * message. The same codes appear in EChannelReturnsSP, but the accessor here is getCode, not
 * getCod, so moving between the two enums means changing calls.
 */
package br.com.calmeza.commmanager.enums;

public enum ECommManagerReturnsSP {
    GENERIC_ERROR(-99, "Somethings is wrong with the module"),
    SERVICE_UNAVAILABLE(-50, "The service hasn't started or it's unavailable"),
    METHOD_UNAVAILABLE(-98, "Method not available to the manufacturer"),
    INVALID_PARAMETER(-100, "Used parameter is invalid"),
    UNAVAILABLE_PARAMETER(-101, "Used parameter is not available for the device"),
    NO_PERMISSION(-102, "Without permission to this operation"),
    SUCCESS(0, "Task OK");

    private final int code;
    private final String text;

    ECommManagerReturnsSP(int _cod, String _msgRet) {
        code = _cod;
        text = _msgRet;
    }

    public int getCode() {
        return code;
    }

    public String getRetString(){
        return text;
    }
}
