package br.com.alvonia.gedi.interfaces;

import br.com.alvonia.gedi.enums.GEDI_INFO_e_ControlNumber;
import br.com.alvonia.gedi.enums.GEDI_INFO_e_Module;
import br.com.alvonia.gedi.exceptions.GediException;

/**
 * This component is used to get product data onboard.
 */
public interface IINFO {

    /**
     * This method gets the product manufacturer name.
     *
     * @return an instance of String providing the product manufacturer name.
     * @throws GediException when some error occurs.
     */
    String ProductNameGet() throws GediException;

    /**
     * This method gets the firmware revision.
     *
     * @return An instance of String providing the firmware's revision.
     * @throws GediException when some error occurs.
     */
    String FirmwareVersionGet() throws GediException;

    /**
     * This method gets the module version.
     *
     * @param module (one of in {@link GEDI_INFO_e_Module})
     * @return An instance of String providing the module's version.
     * @throws GediException when some error occurs.
     */
    String ModuleVersionGet(final GEDI_INFO_e_Module module) throws GediException;

    /**
     * Gets the control number.
     *
     * @param controlNumberIndicator (one of the enumerated types in {@link GEDI_INFO_e_ControlNumber})
     * @return An instance of String providing the control number.
     * @throws GediException when some error occurs.
     */
    String ControlNumberGet(final GEDI_INFO_e_ControlNumber controlNumberIndicator) throws GediException;

}
