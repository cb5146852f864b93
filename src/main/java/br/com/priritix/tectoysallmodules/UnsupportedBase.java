/*
 * Implements SPIBase so that every operation fails. Each of the three methods throws
 * SPBaseException with METHOD_UNAVAILABLE and holds no state, so callers get the same exception
 * type that BaseAdapter raises for mapped errors.
 */
package br.com.priritix.tectoysallmodules;

import br.com.calmeza.base.SPBaseExInfo;
import br.com.calmeza.base.SPBaseException;
import br.com.calmeza.base.SPIBase;
import br.com.calmeza.base.enums.EBaseReturnsSP;

public final class UnsupportedBase implements SPIBase {


    @Override
    public void updateBaseFirmwareSP(String newFirmwarePath) throws SPBaseException {
        throw new SPBaseException(EBaseReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public void baseRebootSP() throws SPBaseException {
        throw new SPBaseException(EBaseReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public SPBaseExInfo getBaseExInfoSP() throws SPBaseException {
        throw new SPBaseException(EBaseReturnsSP.METHOD_UNAVAILABLE);
    }
}
