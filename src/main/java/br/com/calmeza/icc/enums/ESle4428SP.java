/*
 * Result codes and messages for SLE4428 card operations, each constant pairing either a negative
 * error code or the zero SUCCESS code with fixed text. Chip errors use -1, -2, -4 to -9 and -22,
 * and the general block after them repeats the codes of the sibling enums.
 */
package br.com.calmeza.icc.enums;

public enum ESle4428SP {
	/* ====================================================================================================================================================
	 * ERROS
	 */
	SLE4428_ADDR_RDWR_ERR               (-1, "SLE4428 ADDR RDWR error" ),
	SLE4428_CARD_LOCKED_ERR             (-2, "SLE4428 locked error" ),
    /**
     * Uses -22, the missing-card value shared by every chip enum here, and leaves -3 unused.
     */
    SLE4428_CARD_NO_EXIST               (-22, "SLE4428 no exist" ),
    SLE4428_CARD_TYPE_ERR               (-4, "SLE4428 card type error" ),
    SLE4428_LEN_RDWR_ERR                (-5, "SLE4428 len RDWR error" ),
    SLE4428_PSC_ERR                     (-6, "SLE4428 PSC error" ),
    SLE4428_RDWR_ERR                    (-7, "SLE4428 RDWR error" ),
    SLE4428_SLOT_ERR                    (-8, "SLE4428 slot error" ),
    SLE4428_VCC_ERR                     (-9, "SLE4428 VCC error" ),
    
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
	
	private ESle4428SP( int cod, String retString ) {
		this.cod = cod;
		this.retString = retString;
	}
	
	public int getCod() {
		return cod;
	}
	
	public String getRetString() {
		return this.retString;
	}

}
