/*
 * Exception thrown by SPICardAT24Cxx methods, carrying a return code up to SPGenericException.
 */
package com.dorvafen.spiralis.icc;

import com.dorvafen.spiralis.SPGenericException;

public class SPAT24CxxException extends SPGenericException {
    public SPAT24CxxException(int returnsSPCode) {
        super(returnsSPCode);
    }
}
