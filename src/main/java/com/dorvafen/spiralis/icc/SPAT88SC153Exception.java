/*
 * Exception thrown by SPICardAT88SC153 methods, carrying a return code up to SPGenericException.
 */
package com.dorvafen.spiralis.icc;

import com.dorvafen.spiralis.SPGenericException;

public class SPAT88SC153Exception extends SPGenericException {
    public SPAT88SC153Exception(int returnsSPCode) {
        super(returnsSPCode);
    }
}
