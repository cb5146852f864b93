/*
 * Maps integer key codes to a fixed set of keypad keys, with NO_kEY for any code not listed.
 */
package br.com.brariren.sys.enums;

public enum EKeyCode {

	KEY_0,
	KEY_1,
	KEY_2,
	KEY_3,
	KEY_4,
	KEY_5,
	KEY_6,
	KEY_7,
	KEY_8,
	KEY_9,
	KEY_CANCEL,
	KEY_CLEAR,
	KEY_ENTER,
	KEY_POUND,
	KEY_STAR,

	NO_kEY;

	/// Devolve declaraçăo do tipo enum, de acordo com o KeyEvent.
	public static EKeyCode doGetKeyCode(int nKeyCode) {
		EKeyCode eKeyCode;

		// Codes 7 through 16 map in order to KEY_0 through KEY_9, so 12 gives KEY_5.
		switch (nKeyCode) {

			case 7:
				eKeyCode = KEY_0;
				break;
			case 8:
				eKeyCode = KEY_1;
				break;
			case 9:
				eKeyCode = KEY_2;
				break;
			case 10:
				eKeyCode = KEY_3;
				break;
			case 11:
				eKeyCode = KEY_4;
				break;
			case 12:
				eKeyCode = KEY_5;
				break;
			case 13:
				eKeyCode = KEY_6;
				break;
			case 14:
				eKeyCode = KEY_7;
				break;
			case 15:
				eKeyCode = KEY_8;
				break;
			case 16:
				eKeyCode = KEY_9;
				break;

			// Codes 4 and 3, which ENavigationKey uses for BACK and HOME, map here to KEY_CLEAR
			// and KEY_CANCEL.
			case 4:
				eKeyCode = KEY_CLEAR;
				break;
			case 18:
				eKeyCode = KEY_POUND;
				break;
			case 17:
				eKeyCode = KEY_STAR;
				break;
			case 66:
				eKeyCode = KEY_ENTER;
				break;
			case 3:
				eKeyCode = KEY_CANCEL;
				break;

			// Unlisted codes return NO_kEY, never null.
			default:
				eKeyCode = NO_kEY;
		}

		return eKeyCode;
	}

}
