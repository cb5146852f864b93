/*
 * Wraps an EPiccReturnsSP value as an exception, handing its code and message to
 * SPGenericException.
 */
package br.com.calmeza.picc;

import br.com.calmeza.SPGenericException;
import br.com.calmeza.picc.enums.EPiccReturnsSP;

public class SPPiccException extends SPGenericException {

    public SPPiccException(EPiccReturnsSP ret) {
        super(ret.getCod(), ret.getRetString());
    }
}
