/*
 * Communication-layer error carrying an integer code handed to SPGenericException.
 */
package com.dorvafen.spiralis.comm;

import com.dorvafen.spiralis.SPGenericException;

public class SPCommException extends SPGenericException {

    public SPCommException(int spError){
        super(spError);
    }
}
