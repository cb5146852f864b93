package br.com.calmeza.mag;

import br.com.calmeza.SPGenericException;
import br.com.calmeza.mag.enums.EMagReturnsSP;

/**
 * Exception to be implemented by the interface in errors
 * encountered dearth of the method being invoked
 */
public class SPMagException extends SPGenericException {
    /**
     * Copies the enum's code and message, so a caller can match the failure by its numeric code.
     */
    public SPMagException(EMagReturnsSP enumerator) {
        super(enumerator.getCod(), enumerator.getRetString());
    }
}
