/*
 * Serves as the entry point that hands out one interface per module, so callers reach each part of
 * the device through a getter. EnterEng takes a password and may throw, while VersionGet declares
 * no GediException.
 */
package br.com.alvonia.gedi.interfaces;

import br.com.alvonia.gedi.exceptions.GediException;

/**
 * The device API: the engineering mode, the version and one accessor per module.
 */
public interface IGEDI {
    void EnterEng(String pwd) throws GediException;

    String VersionGet();

    IAUDIO getAUDIO();

    ICL getCL();

    ICLOCK getCLOCK();

    ICRYPT getCRYPT();

    IINFO getINFO();

    IKBD getKBD();

    IKMS getKMS();

    ILED getLED();

    IMSR getMSR();

    IPM getPM();

    IPRNTR getPRNTR();

    ISMART getSMART();
}
