/*
 * Two touch input modes, finger or pen, with no attached data.
 */
package br.com.brariren.sys.enums;

public enum ETouchMode {
	FINGER,
	PEN;
}
