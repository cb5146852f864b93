/*
 * Raised by SPICardSle4428 methods; forwards an ESle4428SP status's code and message to
 * SPGenericException.
 */
package br.com.calmeza.icc;

import br.com.calmeza.SPGenericException;
import br.com.calmeza.icc.enums.ESle4428SP;

public class SPSle4428Exception extends SPGenericException {
    public SPSle4428Exception(ESle4428SP status) {
        super(status.getCod(), status.getRetString());
    }
}
