/*
 * Exception for magnetic card operations that carries an int code to SPGenericException.
 */
package com.dorvafen.spiralis.mag;

import com.dorvafen.spiralis.SPGenericException;

public class SPMagException extends SPGenericException {
    public SPMagException(int value) {
        super(value);
    }
}
