/*
 * Declares reboot, extended-info read and firmware update from a file path, each failing with
 * SPBaseException.
 */
package br.com.calmeza.base;

public interface SPIBase {
    void baseRebootSP() throws SPBaseException;

    SPBaseExInfo getBaseExInfoSP() throws SPBaseException;

    void updateBaseFirmwareSP(String filePath) throws SPBaseException;
}
