/*
 * Concrete exception declared by SPIBase methods; it only passes its code upward.
 */
package com.dorvafen.spiralis.base;

import com.dorvafen.spiralis.SPGenericException;

 public class SPBaseException extends SPGenericException {

    public SPBaseException(int codeError) {
        super(codeError);
    }
}
