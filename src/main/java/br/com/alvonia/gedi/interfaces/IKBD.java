/*
 * Declares a single call, Set, that hands the on-screen keypad's buttons and activity to the
 * device layer.
 */
package br.com.alvonia.gedi.interfaces;

import br.com.alvonia.gedi.exceptions.GediException;
import br.com.alvonia.gedi.structs.GEDI_KBD_st_Info;

/**
 * Access to the keypad.
 */
public interface IKBD {
    void Set(GEDI_KBD_st_Info stInfo) throws GediException;
}
