/*
 * Result codes for channel operations, each pairing a negative error number (or 0 for SUCCESS)
 * with a message read through getCod and getRetString. The codes are all distinct but not in
 * declaration order, so ordinal() cannot stand in for the code.
 */
package br.com.calmeza.commmanager.enums;

public enum EChannelReturnsSP {
    DEVICES_ERR_NULL_POINT(-1, "Null point error"),
    CHANNEL_ERR_INVALID(-2, "Channel invalid error"),
    CHANNEL_ERR_NOT_READY(-3, "Channel not ready error"),
    CHANNEL_ERR_ENABLE(-4, "Channel enable error"),
    CHANNEL_ERR_DISABLE(-5, "Channel disable error"),
    CHANNEL_ERR_ETH_LINK(-6, "Channel eth link error"),
    CONN_ERR(-20, "Connect error"),
    DISABLED_ERR(-21, "Disabled error"),

    /**
     * The constants from here down repeat the code and message pairs of ECommManagerReturnsSP,
     * except DEPRECATED, which only this enum has.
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

    /**
     * Each constant's code and message are fixed here, and this enum offers no lookup from an int
     * back to a constant.
     */
    EChannelReturnsSP(int _cod, String _msgRet) {
        cod = _cod;
        retString = _msgRet;
    }

    public int getCod() {
        return cod;
    }

    public String getRetString(){
        return retString;
    }
}
