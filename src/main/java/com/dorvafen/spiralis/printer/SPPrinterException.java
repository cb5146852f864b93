/*
 * Carries a printer failure as an integer code, handing it to SPGenericException's constructor.
 */
package com.dorvafen.spiralis.printer;

import com.dorvafen.spiralis.SPGenericException;
import com.dorvafen.spiralis.printer.enums.EPrinterReturnsSP;

public class SPPrinterException extends SPGenericException {

    private EPrinterReturnsSP ePrinterReturns;
    private int code;

    public SPPrinterException(int code) {
        super(code);
    }

}
