/*
 * Four repeat options declared by name only, with no attached data.
 */
package br.com.brariren.sys.enums;

public enum ERepeat {

	Never,
	MondayToFriday,
	EveryDay,
	Custom
	
}
