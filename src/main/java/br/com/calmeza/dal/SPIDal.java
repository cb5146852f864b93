/*
 * Gives access to each hardware module interface of the DAL; an instance reaches callers through
 * HardwareServiceListenerSP.onServiceConnected. Every getter may throw a plain Exception, so
 * callers must handle failure module by module. getSPIPed and getSPIPicc are the only getters
 * taking an argument, an enum type that selects which variant is returned, while
 * getManufacturerObject returns an untyped list.
 */
package br.com.calmeza.dal;

import br.com.calmeza.base.SPIBase;
import br.com.calmeza.cashdrawer.SPICashDrawer;
import br.com.calmeza.commmanager.SPICommManager;
import br.com.calmeza.deviceinfo.SPIDeviceInfo;
import br.com.calmeza.icc.SPIIcc;
import br.com.calmeza.mag.SPIMag;
import br.com.calmeza.network.SPINetwork;
import br.com.calmeza.ped.SPIPed;
import br.com.calmeza.ped.enums.EPedTypeSP;
import br.com.calmeza.phonemanager.SPIPhoneManager;
import br.com.calmeza.picc.SPIPicc;
import br.com.calmeza.picc.enums.EPiccTypeSP;
import br.com.calmeza.printer.SPIPrinter;
import br.com.calmeza.sys.SPISys;

import java.util.List;

public interface SPIDal {
    SPIBase getBase() throws Exception;
    List<Object> getManufacturerObject() throws Exception;
    SPICashDrawer getSPICashDrawer() throws Exception;
    SPICommManager getSPICommManager() throws Exception;
    SPIDeviceInfo getSPIDeviceInfo() throws Exception;
    SPIIcc getSPIIcc() throws Exception;
    SPIMag getSPIMag() throws Exception;
    SPINetwork getSPINetwork() throws Exception;
    SPIPed getSPIPed(EPedTypeSP type) throws Exception;
    SPIPhoneManager getSPIPhoneManager() throws Exception;
    SPIPicc getSPIPicc(EPiccTypeSP type) throws Exception;
    SPIPrinter getSPIPrinter() throws Exception;
    SPISys getSPISys() throws Exception;
}
