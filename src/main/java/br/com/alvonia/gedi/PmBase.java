/*
 * Default program-management behavior: setting or deleting the default application and updating
 * from a file all throw NOT_AVAILABLE. A subclass must override whichever of these it supports.
 */
package br.com.alvonia.gedi;

import br.com.alvonia.gedi.enums.GEDI_FS_e_Storage;
import br.com.alvonia.gedi.exceptions.GediException;
import br.com.alvonia.gedi.interfaces.IPM;
import repackage.br.com.alvonia.easylayer.utils.Ret;

public abstract class PmBase implements IPM {

    @Override
    public void ApDefaultSet(String strApName) throws GediException {
        throw new GediException(Ret.NOT_AVAILABLE);
    }

    @Override
    public void ApDelete(String strApName) throws GediException {
        throw new GediException(Ret.NOT_AVAILABLE);
    }

    @Override
    public void UpdateFromFile(String pszFullFileName, GEDI_FS_e_Storage eStorage) throws GediException {
        throw new GediException(Ret.NOT_AVAILABLE);
    }

}
