/*
 * Result codes and messages for plugin, whitelist and card-transport failures such as timeout,
 * parity and protocol errors. It carries its own errors from -4 to -14, then the shared general
 * block plus an extra DEPRECATED entry at -103, with SUCCESS as the only zero code.
 */
package br.com.calmeza.icc.enums;

public enum EIccReturnsSP {
	/* ====================================================================================================================================================
	 * ERROS
	 */
	ERROR_PLUGIN_METHOD_NOT_FOUND   (-4, "Plugin method not found error" ),
	ERROR_NOT_IN_WHITELIST          (-5, "Not in Whitelist" ),
	ICC_ERR_TIMEOUT                 (-6, "Timeout error" ),
	ICC_ERR_PULLOUT_CARD            (-7, "Pullout card error" ),
	ICC_ERR_PARITY                  (-8, "Parity error" ),
	ICC_ERR_CHANNEL                 (-9, "Channel error" ),
	ICC_ERR_DATA_LEN                (-10, "Data len error" ),
	ICC_ERR_PROTOCOL                (-11, "Protocol error" ),
	ICC_ERR_NO_RESET                (-12, "No reset error" ),
	ICC_ERR_NOT_CALL                (-14, "Not call error" ),
	
	/* DEFAULT */
	CONN_ERR                        (-20, "Connect error"),
	DISABLED_ERR                    (-21, "Disabled error"),
	GENERIC_ERROR                   (-99, "Somethings is wrong with the module"),
	SERVICE_UNAVAILABLE             (-50, "The service hasn't started or it's unavailable"),
	METHOD_UNAVAILABLE              (-98, "Method not available to the manufacturer/model"),
	INVALID_PARAMETER               (-100, "Used parameter is invalid"),
	UNAVAILABLE_PARAMETER           (-101, "Used parameter is not available for the device"),
	NO_PERMISSION                   (-102,"Without permission to this operation"),
	/**
	 * Only this enum defines -103; the chip-specific enums stop at -102.
	 */
	DEPRECATED						(-103, "This method/parameter is deprecated"),
	/* ====================================================================================================================================================
	 * SUCESSO
	 */
	SUCCESS                         ( 0, "Task OK" );
    
	private final int cod;
	private final String retString;
	
	private EIccReturnsSP( int cod, String retString ) {
		this.cod = cod;
		this.retString = retString;
	}
	
	/**
	 * Returns the stored code; nothing in this enum maps an int back to a constant, so any reverse
	 * lookup has to scan values().
	 */
	public int getCod() {
		return cod;
	}
	
	public String getRetString() {
		return this.retString;
	}

}
