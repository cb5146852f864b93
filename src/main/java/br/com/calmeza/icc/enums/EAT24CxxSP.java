/*
 * Maps each result of an AT24Cxx card operation to a fixed integer code and a readable message,
 * with zero for SUCCESS and a negative value for every failure. Chip-specific failures come first,
 * then a block of general results whose codes match those of the other result enums in this
 * package. A caller can therefore test the shared codes the same way for any card type.
 */
package br.com.calmeza.icc.enums;

public enum EAT24CxxSP {
	/* ====================================================================================================================================================
	 * ERROS
	 */
    AT24Cxx_CHIP_TIMEOUT    (-1, "AT24Cxx Chip timeout" ),
    AT24Cxx_CTYPE_ERR       (-2, "AT24Cxx CType error" ),
    AT24Cxx_DEVADDR_ERR     (-3, "AT24Cxx devador error" ),
    AT24Cxx_DEVICE_CLOSE    (-4, "AT24Cxx device close" ),
    AT24Cxx_DEVICE_NO_VALID (-5, "AT24Cxx device no valid" ),
    AT24Cxx_DEVICE_OCCUPY   (-6, "AT24Cxx device occupy" ),
    /**
     * -22 breaks the sequence of its neighbours, and no constant here uses -7; every chip enum in
     * this package gives -22 to its missing-card case.
     */
    AT24Cxx_CARD_NO_EXIST   (-22, "AT24Cxx card no exist" ),
    AT24Cxx_PARA_ADDR_ERR   (-8, "AT24Cxx param addr err" ),
    AT24Cxx_PARA_NUM_ERR    (-9, "AT24Cxx param num error" ),
    AT24Cxx_RESET_ERR       (-10, "AT24Cxx reset error" ),
    AT24Cxx_TWI_WB_ERR      (-11, "AT24Cxx TWI WB error" ),
    
    /* DEFAULT */
    CONN_ERR                (-20, "AT24Cxx connect error"),
    DISABLED_ERR            (-21, "AT24Cxx disabled error"),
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
    
	/**
	 * Integer result code; each constant in this enum carries a distinct value, and only SUCCESS
	 * is non-negative.
	 */
	private final int cod;
	private final String retString;
	
	private EAT24CxxSP( int cod, String retString ) {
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
