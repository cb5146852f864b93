/*
 * Raised by SPICardSle4442 methods; forwards an ESle4442SP status's code and message to
 * SPGenericException.
 */
package br.com.calmeza.icc;

import br.com.calmeza.SPGenericException;
import br.com.calmeza.icc.enums.ESle4442SP;

public class SPSle4442Exception extends SPGenericException {
    public SPSle4442Exception(ESle4442SP status) {
        super(status.getCod(), status.getRetString());
    }
}
