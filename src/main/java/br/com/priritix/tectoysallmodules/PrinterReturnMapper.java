package br.com.priritix.tectoysallmodules;

import br.com.calmeza.printer.enums.EPrinterReturnsSP;

public abstract class PrinterReturnMapper {
    /**
     * Matches constants by name only. It returns null when the calmeza enum has no constant of the
     * same name.
     */
    public static EPrinterReturnsSP toCalmezaReturn(com.dorvafen.spiralis.printer.enums.EPrinterReturnsSP dorvafenReturn) {
        for (EPrinterReturnsSP returnsSP : EPrinterReturnsSP.values()) {
            if (returnsSP.name().equals(dorvafenReturn.name())) return returnsSP;
        }
        return null;
    }
}
