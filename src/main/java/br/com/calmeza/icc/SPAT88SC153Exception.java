/*
 * Raised by SPICardAT88SC153 methods, passing an EAT88SC153SP status's code and message up to
 * SPGenericException.
 */
package br.com.calmeza.icc;

import br.com.calmeza.SPGenericException;
import br.com.calmeza.icc.enums.EAT88SC153SP;

public class SPAT88SC153Exception extends SPGenericException {
    public SPAT88SC153Exception(EAT88SC153SP status) {
        super(status.getCod(), status.getRetString());
    }
}
