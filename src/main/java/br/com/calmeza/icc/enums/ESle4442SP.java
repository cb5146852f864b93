/*
 * Result codes and messages for SLE4442 card operations, laid out like the SLE4428 enum: chip
 * errors first, the shared general block next, and SUCCESS last with code 0. All error codes are
 * negative, so a caller can tell success from failure by sign alone.
 */
package br.com.calmeza.icc.enums;

public enum ESle4442SP {
	/* ====================================================================================================================================================
	 * ERROS
	 */
	SLE4442_ATR_ERR                     (-1, "SLE4442 ATR error" ),
	SLE4442_CARD_LOCK                   (-2, "SLE4442 lock" ),
    /**
     * Same -22 missing-card value as the other chip enums; -3 is unused here.
     */
    SLE4442_CARD_NO_EXIST               (-22, "SLE4442 no exist" ),
    SLE4442_CARD_NOT_RESET              (-4, "SLE4442 not reset" ),
    SLE4442_NOT_OPEN                    (-5, "SLE4442 not open" ),
    SLE4442_RDWR_ERR                    (-6, "SLE4442 RDWR error" ),
    SLE4442_SIZE_EXCEED                 (-7, "SLE4442 size exceed" ),
    SLE4442_SLOT_ERR                    (-8, "SLE4442 slot error" ),
    SLE4442_UP_SC_ERR                   (-9, "SLE4442 up sc error" ),
    /**
     * -10 closes the chip errors; the general block resumes at -20.
     */
    SLE4442_VER_SC_ERR                  (-10, "SLE4442 ver sc error" ),
	
	/* DEFAULT */
	CONN_ERR                            (-20, "Connect error"),
	DISABLED_ERR                        (-21, "Disabled error"),
	GENERIC_ERROR                       (-99, "Somethings is wrong with the module"),
	SERVICE_UNAVAILABLE                 (-50, "The service hasn't started or it's unavailable"),
	METHOD_UNAVAILABLE                  (-98, "Method not available to the manufacturer"),
	INVALID_PARAMETER                   (-100, "Used parameter is invalid"),
	UNAVAILABLE_PARAMETER               (-101, "Used parameter is not available for the device"),
	NO_PERMISSION                       (-102,"Without permission to this operation"),
	/* ====================================================================================================================================================
	 * SUCESSO
	 */
	SUCCESS                             ( 0, "Task OK" );
    
	private final int cod;
	private final String retString;
	
	private ESle4442SP( int cod, String retString ) {
		this.cod = cod;
		this.retString = retString;
	}
	
	public int getCod() {
		return cod;
	}
	
	/**
	 * Returns the fixed message text, which is not derived from the code, so two enums can report
	 * different text for the same number.
	 */
	public String getRetString() {
		return this.retString;
	}

}
