/*
 * Wraps a printer return constant as an exception by passing its code and message to
 * SPGenericException.
 */
package br.com.calmeza.printer;

import br.com.calmeza.SPGenericException;
import br.com.calmeza.printer.enums.EPrinterReturnsSP;

public class SPPrinterException extends SPGenericException {
    public SPPrinterException(EPrinterReturnsSP ePrinterReturnsSP) {
        super(ePrinterReturnsSP.getCod(), ePrinterReturnsSP.getRetString());
    }
}
