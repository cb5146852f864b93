/*
 * Result codes, each pairing a fixed integer with an English message, read back through getCode
 * and getRetString.
 */
package br.com.brariren.sys.enums;

public enum ESysReturns {
	/**
	 * Codes run 0 to 33 in declaration order, so each currently equals ordinal(); inserting or
	 * reordering constants shifts ordinal() but leaves the explicit codes unchanged, and nothing
	 * here checks that codes stay unique.
	 */
	DEPRECATED (0, "This method/parameter is deprecated"),
	FILE_NOT_READ_EXIST (1, "File not read exist"),
	GENERIC_ERROR (2, "Somethings is wrong with the module"),
	GET_SUBID_ERROR (3, "Get sub id error"),
	INSTALL_FAIL (4, "install fail"),
	INSTALL_FAILED_NO_SPACE (5, "Install failed no space"),
	INSTALL_FAILED_OLDER_SDK (6, "Android SDK older than min .apk"),
	INSTALL_FAILED_PERMISSION_MODEL_DOWNGRADE (7, "Install failed permission model downgrade"),
	INSTALL_FAILED_VERIFICATION_FAILURE (8, "Install failed verification failure"),
	INSTALL_FAILED_VERSION_DOWNGRADE (9, "Install failed version downgrade"),
	INSTALL_PARSE_FAILED_NO_CERTIFICATES (10, "Install parse failed no certificates"),
	INVALID_PARAMETER (11, "Used parameter is invalid"),
	METHOD_UNAVAILABLE (12, "Method not available to the manufacturer"),
	NO_PERMISSION (13, "Without permission to this operation"),
	NO_USBSECURITY_PERMISSION (14, "No USB security permission"),
	PKG_OR_CLASS_NAME_ERROR (15, "Package or class name error"),
	READ_DATA_FAIL (16, "Read data fail"),
	SERVICE_UNAVAILABLE (17, "The service hasn't started or it's unavailable"),
	SUCCESS (18, "Task OK"),
	TIMEOUT_ERR (19, "Timeout error"),
	UNAVAILABLE_PARAMETER (20, "Used parameter is not available for the device"),
	UNINSTALL_FAILED (21, "Uninstall failed"),
	UNINSTALL_FAILED_APP_NOT_FOUND (22, "Uninstall failed app not found"),
	UNINSTALL_FAILED_NO_PERMISSION (23, "Uninstall failed no permission"),
	UPDATE_CUSTOMER_ERR (24, "Update customer error"),
	UPDATE_MODEM_ERR (25, "Update modem error"),
	UPDATE_PACKAGE_ERR (26, "Update package error"),
	UPDATE_PERMISSION_ERROR (27, "Update permission error"),
	UPDATE_RPC_OPEN_ERR (28, "Update RPC open error"),
	UPDATE_UNKNOWN_ERR (29, "Update unknown error"),
	UPDATE_UNZIP_ERR (30, "Update unzip error"),
	UPDATE_VERIFY_ERR (31, "Update verify error"),
	UPDATE_WRITE_PUK_ERR (32, "Update write PUK error"),
	UPDATE_WRITE_SP_IMG_ERR (33, "Update write SP IMG error");
	
	/**
	 * Both fields are set only by the constructor, and nothing in this enum changes them
	 * afterward.
	 */
	private int mCode;
	private String mRetString;
	
	/**
	 * Enum constructors cannot be public; this runs once per constant when the enum class is
	 * initialised.
	 */
	private ESysReturns (int code, String retString) {
		mCode = code;
		mRetString = retString;
	}
	
	/**
	 * Returns the explicit code, so SUCCESS gives 18 and TIMEOUT_ERR gives 19.
	 */
	public int getCode () { return mCode; }
	
	/**
	 * Returns the fixed message given at declaration, such as "Task OK" for SUCCESS.
	 */
	public String getRetString () { return mRetString; }
}
