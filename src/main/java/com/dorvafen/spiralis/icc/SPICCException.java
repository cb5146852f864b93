/*
 * Exception thrown by the IC card interface methods, carrying a return code; initSP throws it with
 * METHOD_UNAVAILABLE.
 */
package com.dorvafen.spiralis.icc;

import com.dorvafen.spiralis.SPGenericException;

public class SPICCException extends SPGenericException {
    public SPICCException(int returnsSPCode) {
        super(returnsSPCode);
    }
}
