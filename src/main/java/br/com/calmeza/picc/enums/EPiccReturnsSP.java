/*
 * Maps each card-reader outcome to a fixed integer code and a message, read back through two
 * getters. Zero marks success and every other code is negative: card errors take -1 to -18 plus
 * -20 and -21, with -19 unassigned, while the shared module errors take -50 and -98 to -103.
 * Unlike the printer return enum, it has no lookup from a code back to a constant.
 */
package br.com.calmeza.picc.enums;

public enum EPiccReturnsSP {

    ERROR_NOT_IN_WHITELIST(-1, "Not in whitelist"),
    ERROR_PLUGIN_METHOD_NOT_FOUND(-2, "Plugin method not found error"),
    PICC_ERR_CARD_SENSE(-3, "Picc card sense error"),
    PICC_ERR_CARD_STATUS(-4, "Picc card status error"),
    PICC_ERR_CARD_TOO_MANY(-5, "Picc card too many error"),
    PICC_ERR_DATA_BLOCK(-6, "Picc data block error"),
    PICC_ERR_FAN_VERIFY(-7, "Picc fan verify error"),
    PICC_ERR_IO(-8, "Picc IO error"),
    PICC_ERR_M1_VERIFY(-9, "Picc M1 verify error"),
    PICC_ERR_MULTI_CARD(-10, "Picc multi card error"),
    PICC_ERR_NO_ACTIVATION(-11, ""),
    PICC_ERR_NOT_CALL(-12, "Picc not call error"),
    PICC_ERR_NOT_OPEN(-13, "Picc not open error"),
    PICC_ERR_NOT_SEARCH_CARD(-14, "Picc not search card error"),
    PICC_ERR_PARA(-15, "Picc param error"),
    PICC_ERR_PROTOCOL1(-16, "Picc protocol1 error"),
    PICC_ERR_PROTOCOL2(-17, "Picc protocol2 error"),
    PICC_ERR_TIMEOUT(-18, "Picc timeout error"),
    CONN_ERR(-20, ""),
    DISABLED_ERR(-21, ""),

    /// Error
    GENERIC_ERROR(-99, "Somethings is wrong with the module"),
    SERVICE_UNAVAILABLE(-50, "The service hasn't started or it's unavailable"),
    METHOD_UNAVAILABLE(-98, "Method not available to the manufacturer/model"),
    INVALID_PARAMETER(-100, "Used parameter is invalid"),
    UNAVAILABLE_PARAMETER(-101, "Used parameter is not available for the device"),
    NO_PERMISSION(-102, "Without permission to this operation"),
    DEPRECATED(-103, "This method/parameter is deprecated"),


    /// Success
    SUCCESS(0, "Task OK");

    /**
     * Every constant here has a distinct code, so a code identifies exactly one constant.
     */
    private final int cod;
    private final String retString;

    EPiccReturnsSP(int cod, String retString) {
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
