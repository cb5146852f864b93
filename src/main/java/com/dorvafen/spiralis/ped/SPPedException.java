/*
 * Signals a PED operation failure by passing an integer error code to SPGenericException.
 */
package com.dorvafen.spiralis.ped;

import com.dorvafen.spiralis.SPGenericException;

public class SPPedException extends SPGenericException {
    public SPPedException(int errCode){
        super(errCode);
    }
}
