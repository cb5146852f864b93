/*
 * Contract for reading base info, rebooting, and updating firmware from a file path.
 */
package com.dorvafen.spiralis.base;

public interface SPIBase {

    SPBaseExInfo getBaseExInfoSP() throws SPBaseException;

    void baseRebootSP() throws SPBaseException;

    void updateBaseFirmwareSP(String filePath) throws SPBaseException;
}
