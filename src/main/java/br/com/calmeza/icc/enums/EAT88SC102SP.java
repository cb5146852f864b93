/*
 * Result codes and messages for AT88SC102 card operations, laid out like the other chip enums:
 * negative codes for errors, zero for SUCCESS, and the shared general block running from -20 to
 * -102.
 */
package br.com.calmeza.icc.enums;

public enum EAT88SC102SP {
	/* ====================================================================================================================================================
	 * ERROS
	 */
	AT88SC102_CARD_NO_EXIST (-22, "AT88SC102 no exist" ),
	/**
	 * Chip codes reuse small negatives that mean something else in other enums (-2 is a CType
	 * error for AT24Cxx), so a bare number can only be read together with its enum.
	 */
	AT88SC102_NO_POWER      (-2, "AT88SC102 no power" ),
	AT88SC102_ADDR_ERR      (-3, "AT88SC102 addr error" ),
	AT88SC102_PGM_ERR       (-4, "AT88SC102 PGM error" ),
	AT88SC102_LEN_ERR       (-5, "AT88SC102 len error" ),
	AT88SC102_SCV_ERR       (-6, "AT88SC102 SCV error" ),
	AT88SC102_EZ1V_ERR      (-7, "AT88SC102 EZ1V error" ),
	AT88SC102_EZ2V_ERR      (-8, "AT88SC102 EZ2V error" ),
	AT88SC102_NO_ALLOW      (-9, "AT88SC102 no allow" ),
	
	/* DEFAULT */
	CONN_ERR                (-20, "Connect error"),
	DISABLED_ERR            (-21, "Disabled error"),
	GENERIC_ERROR           (-99, "Somethings is wrong with the module"),
	SERVICE_UNAVAILABLE     (-50, "The service hasn't started or it's unavailable"),
	METHOD_UNAVAILABLE      (-98, "Method not available to the manufacturer"),
	INVALID_PARAMETER       (-100, "Used parameter is invalid"),
	UNAVAILABLE_PARAMETER   (-101, "Used parameter is not available for the device"),
	NO_PERMISSION           (-102,"Without permission to this operation"),
	/* ====================================================================================================================================================
	 * SUCESSO
	 */
	SUCCESS                 ( 0, "Task OK" );
    
	private final int cod;
	private final String retString;
	
	private EAT88SC102SP( int cod, String retString ) {
		this.cod = cod;
		this.retString = retString;
	}
	
	/**
	 * Ordinals follow declaration order, not codes, so compare or store the value from getCod()
	 * rather than ordinal().
	 */
	public int getCod() {
		return cod;
	}
	
	public String getRetString() {
		return this.retString;
	}

}
