/*
 * Thrown by SPIDeviceInfo.cleanAppCache; passes an EDeviceInfoReturns entry's code and message to
 * SPGenericException.
 */
package br.com.calmeza.deviceinfo;

import br.com.calmeza.SPGenericException;
import br.com.calmeza.deviceinfo.enums.EDeviceInfoReturns;

public class SPIDeviceInfoException extends SPGenericException {
    public SPIDeviceInfoException(EDeviceInfoReturns returns) {
        super(returns.getCod(), returns.getRetString());
    }
}
