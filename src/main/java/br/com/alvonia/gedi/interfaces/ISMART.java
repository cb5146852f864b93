/*
 * Declares smart card calls that each take a slot, so the user card and each SAM are driven
 * separately. The calls check status, do a cold or warm reset at a chosen voltage, exchange APDUs
 * and power the card off.
 */
package br.com.alvonia.gedi.interfaces;

import br.com.alvonia.gedi.enums.GEDI_SMART_e_Slot;
import br.com.alvonia.gedi.enums.GEDI_SMART_e_Status;
import br.com.alvonia.gedi.enums.GEDI_SMART_e_Voltage;
import br.com.alvonia.gedi.exceptions.GediException;
import br.com.alvonia.gedi.structs.GEDI_SMART_st_ResetInfo;

/**
 * Access to the smart card slots.
 */
public interface ISMART {
    void PowerOff(GEDI_SMART_e_Slot slot) throws GediException;

    GEDI_SMART_st_ResetInfo ResetEMV(GEDI_SMART_e_Slot slot, GEDI_SMART_e_Voltage voltage) throws GediException;

    byte[] SendAPDU(GEDI_SMART_e_Slot slot, byte[] buffer) throws GediException;

    GEDI_SMART_e_Status Status(GEDI_SMART_e_Slot slot) throws GediException;

    /**
     * Takes the same parameters and returns the same reset info as ResetEMV, but performs a warm
     * reset of the card in the slot.
     */
    GEDI_SMART_st_ResetInfo WarmResetEMV(GEDI_SMART_e_Slot slot, GEDI_SMART_e_Voltage voltage) throws GediException;
}
