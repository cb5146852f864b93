/*
 * Raised by SPIIcc methods; forwards an EIccReturnsSP status's code and message to
 * SPGenericException.
 */
package br.com.calmeza.icc;

import br.com.calmeza.SPGenericException;
import br.com.calmeza.icc.enums.EIccReturnsSP;

public class SPICCException extends SPGenericException {
    public SPICCException(EIccReturnsSP status) {
        super(status.getCod(), status.getRetString());
    }
}
