package br.com.alvonia.gedi;

import br.com.alvonia.gedi.enums.GEDI_FS_e_Storage;
import br.com.alvonia.gedi.exceptions.GediException;
import br.com.alvonia.gedi.interfaces.IPM;

public abstract class PmBase implements IPM {

    @Override
    public void ApDefaultSet(String strApName) throws GediException {
        throw new GediException(10002);
    }

    @Override
    public void ApDelete(String strApName) throws GediException {
        throw new GediException(10002);
    }

    @Override
    public void UpdateFromFile(String pszFullFileName, GEDI_FS_e_Storage eStorage) throws GediException {
        throw new GediException(10002);
    }

}
