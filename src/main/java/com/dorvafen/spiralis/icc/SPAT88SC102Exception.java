/*
 * Exception thrown by SPICardAT88SC102 methods, carrying a return code up to SPGenericException.
 */
package com.dorvafen.spiralis.icc;

import com.dorvafen.spiralis.SPGenericException;

public class SPAT88SC102Exception extends SPGenericException {
    public SPAT88SC102Exception(int returnsSPCode) {
        super(returnsSPCode);
    }
}
