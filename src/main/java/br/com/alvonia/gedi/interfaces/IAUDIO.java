/*
 * Declares a single buzzer call, Beep, that reports failure by throwing GediException.
 */
package br.com.alvonia.gedi.interfaces;

import br.com.alvonia.gedi.exceptions.GediException;

/**
 * Access to the buzzer.
 */
public interface IAUDIO {
    void Beep() throws GediException;
}
