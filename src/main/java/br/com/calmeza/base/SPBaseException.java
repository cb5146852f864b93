/*
 * Wraps an EBaseReturnsSP value as an exception, passing its code and message to
 * SPGenericException.
 */
package br.com.calmeza.base;

import br.com.calmeza.SPGenericException;
import br.com.calmeza.base.enums.EBaseReturnsSP;

public class SPBaseException extends SPGenericException {

    public SPBaseException(EBaseReturnsSP bre) {
        super(bre.getCod(), bre.getRetString());
    }

}
