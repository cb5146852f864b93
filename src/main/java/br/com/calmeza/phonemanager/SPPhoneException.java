/*
 * Wraps an EPhoneManagerReturnsSP value as an exception, handing its numeric code and message text
 * to SPGenericException.
 */
package br.com.calmeza.phonemanager;

import br.com.calmeza.SPGenericException;
import br.com.calmeza.phonemanager.enums.EPhoneManagerReturnsSP;

public class SPPhoneException extends SPGenericException {

    public SPPhoneException(EPhoneManagerReturnsSP ret) {
        super(ret.getCod(), ret.getRetString());
    }
}
