package br.com.calmeza.ped;

import br.com.calmeza.SPGenericException;
import br.com.calmeza.ped.enums.EPedReturnsSP;

/**
 * Exception to be implemented by the interface in errors
 * encountered dearth of the method being invoked
 */
public class SPPedException extends SPGenericException {
    /**
     * Like the other module exceptions, this keeps only the code and message of the enum constant.
     */
    public SPPedException(EPedReturnsSP enumerator) {
        super(enumerator.getCod(), enumerator.getRetString());
    }
}
