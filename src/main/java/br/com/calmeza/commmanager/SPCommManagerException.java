/*
 * Wraps an ECommManagerReturnsSP value as an exception; unlike the other wrappers it reads the
 * code through getCode.
 */
package br.com.calmeza.commmanager;

import br.com.calmeza.SPGenericException;
import br.com.calmeza.commmanager.enums.ECommManagerReturnsSP;

public class SPCommManagerException extends SPGenericException {

    public SPCommManagerException(ECommManagerReturnsSP cmrSp) {
        super(cmrSp.getCode(), cmrSp.getRetString());
    }
}
