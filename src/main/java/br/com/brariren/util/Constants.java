package br.com.brariren.util;

public class Constants {
	/**
	 * UNKNOWN and FUNC_RETURN_FAIL both equal 0, so a bare int does not say which set it belongs
	 * to.
	 */
	public static final int UNKNOWN = 0;
	public static final int AVAILABLE = 1;
	public static final int CURRENT = 2;
	public static final int FORBIDDEN = 3;
	public static final int FUNC_RETURN_FAIL = 0;
	public static final int FUNC_RETURN_SUCCESS = 1;
	public static final int FUNC_RETURN_INVALID = -1;
	/// Struct value
	public static final int STATUS_PRINTER_STATE_NORMAL = 0;
	public static final int STATUS_PRINTER_STATE_NO_PAPER = 1;
	public static final int STATUS_PRINTER_STATE_TEMPERATURE_HIGH = 2;
	public static final int STATUS_PRINTER_STATE_NO_COVERED = 3;
	public static final int STATUS_PRINTER_STATE_PREPARING = 4;
	public static final int STATUS_PRINTER_STATE_COMM_EXCEPTION = 5;
	/**
	 * Printer states 0 to 5 are contiguous, but no-printer and upgrade-fail are 505 and 507, so a
	 * range check against 0 to 5 misses them.
	 */
	public static final int STATUS_PRINTER_STATE_NO_PRINTER = 505;
	public static final int STATUS_PRINTER_STATE_UPGRADE_FAIL = 507;
	/// Control Limite de Carga
	public static final String KEY_CHARGE_LIMIT_LOW = "charge_limit_low";
	public static final String KEY_CHARGE_LIMIT_HIGH = "charge_limit_high";	
	public static final String KEY_CHARGE_LIMIT_ENABLE = "charge_limit";
	/**
	 * Default charge limits: low 15 and high 35; the high value must stay above the low one.
	 */
	public static final int DEFAULT_CHARGE_LIMIT_LOW_VALUE = 15;
	public static final int DEFAULT_CHARGE_LIMIT_HIGH_VALUE = 35;
	/// Impressora - Attributes align:'ALIGN_LEFT,ALIGN_CENTER,ALIGN_RIGHT'
	public static final String KEY_ALIGN = "key_attributes_align";
	/// Impressora - Attributes codetable:'PC437,PC852'
	public static final String KEY_CODETABLE = "key_attributes_codetable";
	/// Impressora - Attributes doubleStrike:'1：boolean variable'
	public static final String KEY_DOUBLESTRIKE = "key_attributes_doublestrike";
	/// Impressora - Attributes gray:'1 ~ 12'
	public static final String KEY_GRAY = "key_attributes_gray";
	/// Impressora - Attributes invert:'0~1'
	public static final String KEY_REVERSE = "key_attributes_reverse";
	/// Impressora - Attributes typeFace:'NORMAL,SANS_SERIF,SERIF,MONOSPACE'
	public static final String KEY_TYPEFACE = "key_attributes_typeface";
	/// Impressora - Attributes underLine:'1：boolean variable'
	public static final String KEY_UNDERLINE = "key_attributes_underline";
	/// Impressora - Attributes weight:'WEIGHT_MIN(400),WEIGHT_MAX(700),WEIGHT_DEFAULT(500)'
	public static final String KEY_WEIGHT = "key_attributes_weight";
	/// Impressora - Attributes wordspacing:'>=0'
	public static final String KEY_WORDSPACING = "key_attributes_wordspacing";
	/// Impressora - Attributes letterSpcing:'>=0'
	public static final String KEY_LETTERSPACING = "key_attributes_letterspacing";
	/// Impressora - Attributes lineSpace:'>96'
	public static final String KEY_LINESPACE = "key_attributes_linespace";
	/// Impressora -   Attributes textsize:'font size=1/2*(1>=textScale<50)'
	public static final String KEY_TEXTSIZE = "key_attributes_textsize";
	/// Impressora -   Attributes textscaleX:'font size X ０-100%'
	public static final String KEY_TEXTSCALEX = "key_attributes_textscalex";
	/// Impressora - Attributes marginLeft:'0~384'
	public static final String KEY_MARGINLEFT = "key_attributes_marginleft";
	/// Impressora - Attributes marginRight:'0~384'
	public static final String KEY_MARGINRIGHT = "key_attributes_marginright";
	/// Impressora - Attributes marginBottom:'0~384'
	public static final String KEY_MARGINBOTTOM = "key_attributes_marginbottom";
	/// Impressora - Attributes marginTop:'0~384'
	public static final String KEY_MARGINTOP = "key_attributes_margintop";
	/// Impressora - Attributes Paperwidth:'0~Integer.MAX_VALUE'
	public static final String KEY_PAPERWIDTH = "key_attributes_paperwidth";
	/// Impressora - Attributes Baraligh:'ALIGN_LEFT,ALIGN_CENTER,ALIGN_RIGHT'
	public static final String KEY_BARALIGN = "key_attributes_baraligh";
	/// Impressora - Attributes Barformat:'BARCODE_1D_UPCA,BARCODE_1D_UPCE...'
	public static final String KEY_BARFORMAT = "key_attributes_barformat";
	/// Impressora - Attributes Barwidth
	public static final String KEY_BARWIDTH = "key_attributes_barwidth";
	/// Impressora - Attributes Barhripos:'ALIGN_LEFT,ALIGN_CENTER,ALIGN_RIGHT'
	public static final String KEY_BARHRIPOS = "key_attributes_barhripos";
	/// Impressora - Attributes Barheight:'0~384'
	public static final String KEY_BARHEIGHT = "key_attributes_barheight";
	/// Impressora - Attributes Qrsize:'QRCODE_MODULE_MIN,QRCODE_MODULE_MAX,QRCODE_MODULE_DEFAULT'
	public static final String KEY_QRSIZE = "key_attributes_qrsize";
	/// Impressora - Attributes Qrsave:'0-1'
	public static final String KEY_QRSAVE = "key_attributes_qrsave";
	/// Impressora - Attributes Qrerror:'QRCODE_ERROR_CORRECTION_LEVEL_LOW,QRCODE_ERROR_CORRECTION_LEVEL_MEDIUM,QRCODE_ERROR_CORRECTION_LEVEL_HIGH,QRCODE_ERROR_CORRECTION_LEVEL_HIGHEST'
	public static final String KEY_QRERROR = "key_attributes_qrerror";
	/// Impressora - Attributes invertColor:'0-1'
	public static final String KEY_INVERT_BITMAP = "key_attributes_invert_bitmap";
	/// Utils - Proxy Type
	public static final String KEY_PROXYSETTINGS_TYPE = "proxy_type";
	/// Utils - Proxy Info
	public static final String KEY_PROXYINFO_HOST = "proxy_server_host";
	/**
	 * The constant name reads PROT, but the stored key is proxy_server_port.
	 */
	public static final String KEY_PROXYINFO_PROT = "proxy_server_port";
	public static final String KEY_PROXYINFO_AGENT = "proxy_server_agent";
	public static final String KEY_PROXYINFO_PAC = "proxy_pac_address";
	/// Utils - NTP
	public static final String KEY_NTP_SEPARATOR = "##";
	/// Impressora - attributes fontType:'TYPE_FACE_PN(0),TYPE_FACE_SN(1),TYPE_FACE_COMMON(2)'
	public static final String KEY_FONT_TYPE = "key_font_type";
	
}
