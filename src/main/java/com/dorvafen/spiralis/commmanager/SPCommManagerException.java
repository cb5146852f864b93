/*
 * Communication-manager error carrying just the integer code handed to its parent.
 */
package com.dorvafen.spiralis.commmanager;

import com.dorvafen.spiralis.SPGenericException;

public class SPCommManagerException extends SPGenericException {
    public SPCommManagerException(int errCode) {
        super(errCode);
    }
}
