/*
 * Sixteen volume levels, VOLUME_0 through VOLUME_15, with no attached data or methods.
 */
package br.com.brariren.sys.enums;

public enum EBeepVolume {

	VOLUME_0,
	VOLUME_1,
	VOLUME_2,
	VOLUME_3,
	VOLUME_4,
	VOLUME_5,
	VOLUME_6,
	VOLUME_7,
	VOLUME_8,
	VOLUME_9,
	VOLUME_10,
	VOLUME_11,
	VOLUME_12,
	VOLUME_13,
	VOLUME_14,
	VOLUME_15;
	
}
