package br.com.calmeza.network;

import br.com.calmeza.SPGenericException;
import br.com.calmeza.network.enums.ENetworkReturnsSP;

/**
 * Exception to be implemented by the interface in errors
 * encountered dearth of the method being invoked
 */
public class SPNetworkException extends SPGenericException {

    /**
     * Only the code and message survive, so callers distinguish failures by the numeric code.
     */
    public SPNetworkException(ENetworkReturnsSP enumerator) {
        super(enumerator.getCod(), enumerator.getRetString());
    }
}
