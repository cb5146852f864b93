/*
 * Returns the first EPrinterReturnsSP constant, in declaration order, whose getCod() equals the
 * code. When none matches or the search throws an Exception, it returns GENERIC_ERROR, so it never
 * returns null.
 */
package br.com.priritix.tectoysallmodules;

import br.com.calmeza.printer.enums.EPrinterReturnsSP;

public abstract class PrinterReturnLookup {
    public static EPrinterReturnsSP fromCode(int code) {
        try {
            EPrinterReturnsSP ret = null;
            for (EPrinterReturnsSP value : EPrinterReturnsSP.values()) {
                if (value.getCod() == code) {
                    ret = value;
                    break;
                }
            }
            if (ret == null) {
                ret = EPrinterReturnsSP.GENERIC_ERROR;
            }
            return ret;
        } catch (Exception e) {
            return EPrinterReturnsSP.GENERIC_ERROR;
        }
    }
}
