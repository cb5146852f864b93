/*
 * Raised by SPICardAT88SC102 methods, passing an EAT88SC102SP status's code and message up to
 * SPGenericException.
 */
package br.com.calmeza.icc;

import br.com.calmeza.SPGenericException;
import br.com.calmeza.icc.enums.EAT88SC102SP;

public class SPAT88SC102Exception extends SPGenericException {
    public SPAT88SC102Exception(EAT88SC102SP status) {
        super(status.getCod(), status.getRetString());
    }
}
