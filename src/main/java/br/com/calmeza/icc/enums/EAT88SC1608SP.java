package br.com.calmeza.icc.enums;

/**
 * Result codes and messages for AT88SC1608 card operations. Unlike most sibling enums, its chip
 * errors fill -1 to -9 without a gap before the missing-card code -22. The shared general block
 * follows, and SUCCESS closes the list with code 0.
 */
public enum EAT88SC1608SP {
	/* ====================================================================================================================================================
	 * ERROS
	 */
	AT88SC1608_ADDR_ROLL_ERR                    (-1, "AT88SC1608 ADDR roll error" ),
	AT88SC1608_AUTHEN_ERR                       (-2, "AT88SC1608 Authen error" ),
	AT88SC1608_CARD_NO_ACTIVATED                (-3, "AT88SC1608 no activated" ),
	AT88SC1608_CHANNEL_ERR                      (-4, "AT88SC1608 channel error" ),
	AT88SC1608_POLL_ANSWER_ERR                  (-5, "AT88SC1608 poll answer error" ),
	AT88SC1608_RESET_ERR                        (-6, "AT88SC1608 reset error" ),
    AT88SC1608_SC_INDEX_ERR                     (-7, "AT88SC1608 sc index error" ),
    AT88SC1608_VER_SC_ERR                       (-8, "AT88SC1608 ver sc error" ),
    AT88SC1608_WR_NACK                          (-9, "AT88SC1608 WR nack" ),
    /**
     * Every chip enum in this package gives the missing-card case -22, so that value can be tested
     * without knowing the card type.
     */
    AT88SC1608_CARD_NO_EXIST                    (-22, "AT88SC1608 no exist" ),
	
	/* DEFAULT */
	CONN_ERR                                    (-20, "AT88SC1608 connect error"),
	DISABLED_ERR                                (-21, "AT88SC1608 disabled error"),
	/**
	 * General codes are not sorted: -99 comes before -50, so declaration order says nothing about
	 * the size of a code.
	 */
	GENERIC_ERROR                               (-99, "Somethings is wrong with the module"),
	SERVICE_UNAVAILABLE                         (-50, "The service hasn't started or it's unavailable"),
	METHOD_UNAVAILABLE                          (-98, "Method not available to the manufacturer"),
	INVALID_PARAMETER                           (-100, "Used parameter is invalid"),
	UNAVAILABLE_PARAMETER                       (-101, "Used parameter is not available for the device"),
	NO_PERMISSION                               (-102,"Without permission to this operation"),
	/* ====================================================================================================================================================
	 * SUCESSO
	 */
	SUCCESS                                     ( 0, "Task OK" );
    
	private final int cod;
	private final String retString;
	
	/**
	 * Private, as enum constructors must be; it runs once per constant when the enum class is
	 * initialised.
	 */
	private EAT88SC1608SP( int cod, String retString ) {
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
