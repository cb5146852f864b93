/*
 * Declares package manager calls that name applications by string: set the default application,
 * delete one, or update from a file path in private or public storage.
 */
package br.com.alvonia.gedi.interfaces;

import br.com.alvonia.gedi.enums.GEDI_FS_e_Storage;
import br.com.alvonia.gedi.exceptions.GediException;

/**
 * Access to the package manager (install, delete, default application).
 */
public interface IPM {
    void ApDefaultSet(String strApName) throws GediException;

    void ApDelete(String strApName) throws GediException;

    void UpdateFromFile(String pszFullFileName, GEDI_FS_e_Storage eStorage) throws GediException;
}
