/*
 * Exception thrown by SPICardAT88SC1608 methods, carrying a return code up to SPGenericException.
 */
package com.dorvafen.spiralis.icc;

import com.dorvafen.spiralis.SPGenericException;

public class SPAT88SC1608Exception extends SPGenericException {
    public SPAT88SC1608Exception(int returnsSPCode) {
        super(returnsSPCode);
    }
}
