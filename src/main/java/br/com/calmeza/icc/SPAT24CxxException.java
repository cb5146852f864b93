/*
 * Raised by SPICardAT24Cxx methods; carries an EAT24CxxSP status's code and message into
 * SPGenericException.
 */
package br.com.calmeza.icc;

import br.com.calmeza.SPGenericException;
import br.com.calmeza.icc.enums.EAT24CxxSP;

public class SPAT24CxxException extends SPGenericException {
    public SPAT24CxxException(EAT24CxxSP status) {
        super(status.getCod(), status.getRetString());
    }
}
