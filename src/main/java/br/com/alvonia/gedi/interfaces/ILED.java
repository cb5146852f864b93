/*
 * Declares a single call, Set, that turns the LED named by eLed on when fOn is true and off
 * otherwise.
 */
package br.com.alvonia.gedi.interfaces;

import br.com.alvonia.gedi.enums.GEDI_LED_e_Id;
import br.com.alvonia.gedi.exceptions.GediException;

/**
 * Access to the LEDs.
 */
public interface ILED {
    void Set(GEDI_LED_e_Id eLed, boolean fOn) throws GediException;
}
