/*
 * Raised by SPICardAT88SC1608 methods, passing an EAT88SC1608SP status's code and message up to
 * SPGenericException.
 */
package br.com.calmeza.icc;

import br.com.calmeza.SPGenericException;
import br.com.calmeza.icc.enums.EAT88SC1608SP;

public class SPAT88SC1608Exception extends SPGenericException {
    public SPAT88SC1608Exception(EAT88SC1608SP status) {
        super(status.getCod(), status.getRetString());
    }
}
