/*
 * Navigation keys, each carrying a fixed integer code returned by getCode.
 */
package br.com.brariren.sys.enums;

public enum ENavigationKey {

	BACK(4),
	HOME(3),
	RECENT(187);

	private int iCode;

	ENavigationKey(int iCode) {
		this.iCode = iCode;
	}

	public int getCode() {
		return this.iCode;
	}

}
