package br.com.calmeza.sys;

import br.com.calmeza.SPGenericException;
import br.com.calmeza.sys.enums.ESysReturnsSP;

/**
 * The SYS module generic exception
 */
public class SPSysException extends SPGenericException {

    /**
     * The module class constructor
     *
     * @param sReturn generic information return
     */
    public SPSysException(ESysReturnsSP sReturn) {
        // Copies the code and the message from the enum, so callers can map the code back with
        // ESysReturnsSP.getESysByCode.
        super(sReturn.getCod(), sReturn.getRetString());
    }
}
