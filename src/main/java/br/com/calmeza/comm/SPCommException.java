/*
 * Wraps an ECommReturnsSP value as an exception, handing its code and message to
 * SPGenericException.
 */
package br.com.calmeza.comm;

import br.com.calmeza.SPGenericException;
import br.com.calmeza.comm.enums.ECommReturnsSP;

public class SPCommException extends SPGenericException {

    public SPCommException(ECommReturnsSP erro) {
        super(erro.getCod(), erro.getRetString());
    }
}
