/*
 * Lists menu entries and reports through doCheckAvailable whether each one is available.
 */
package br.com.brariren.sys.enums;

public enum EPosMenu {

	ABOUT,
	ACCESSIBILITY,
	ACCOUNTS,
	APPS,
	APPS_NOTIFICATION,
	BATTERY,
	BT,
	BT_TETHER,
	DATA_USAGE,
	DATE,
	DISPLAY,
	DURASPEED,
	GL_AIRPLANE,
	GOOGLE,
	LANGUAGE,
	LOCATION,
	MEMORY,
	MORE,
	NOTIFICATION,
	NETWORK_INTERNET,
	PASSWORD,
	PRINTING,
	PRIVACY,
	QS_ADJUSTVOLUEM,
	QS_AIRPLANE,
	QS_BATTERY,
	QS_BT,
	QS_CAST,
	QS_DARKTHEME,
	QS_DATA,
	QS_DND,
	QS_EDIT,
	QS_FLASHLIGHT,
	QS_HOTSPOT,
	QS_INVERSION,
	QS_LOCATION,
	QS_LTE,
	QS_NEARBYSHARE,
	QS_NIGHTLIGHT,
	QS_ROTATION,
	QS_SAVER,
	QS_SCREENSHOT,
	QS_SETTING,
	QS_STORAGE,
	QS_WIFI,
	RKI_DOWNLOAD,
	SECURITY,
	SIM,
	SOUND,
	STORAGE,
	SYSTEM,
	UPDATES,
	WIFI;

	/// Informa se o menu está disponível.
	public boolean doCheckAvailable(EPosMenu ePosMenu) {
		boolean bResultIsAvailable;

		// Only the argument is consulted, not this constant, so any constant can answer for any
		// other, and a null argument throws NullPointerException.
		switch (ePosMenu) {
			case DATA_USAGE:
			case MORE:
			case PASSWORD:
			case QS_CAST:
			case QS_LTE:
			case RKI_DOWNLOAD:
			case SIM:
			case PRINTING:
				// These eight entries are the only unavailable ones; every other constant,
				// including one newly added, falls to the default and reports true.
				bResultIsAvailable = false;
				break;
			default:
				bResultIsAvailable = true;
		}

		return bResultIsAvailable;
	}

}
