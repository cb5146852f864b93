/*
 * Exception carrying only an integer error number, passed to SPGenericException.
 */
package com.dorvafen.spiralis.sys;

import com.dorvafen.spiralis.SPGenericException;

public class SPSysException extends SPGenericException {
	
	public SPSysException(int errno) {
		super(errno);
	}
}
