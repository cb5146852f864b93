/*
 * Wraps an EChannelReturnsSP value as an exception, passing its code and message to
 * SPGenericException.
 */
package br.com.calmeza.commmanager;

import br.com.calmeza.SPGenericException;
import br.com.calmeza.commmanager.enums.EChannelReturnsSP;

public class SPChannelException extends SPGenericException {

    public SPChannelException(EChannelReturnsSP cr) {
        super(cr.getCod(), cr.getRetString());
    }
}
