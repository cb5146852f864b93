/*
 * Declares a single call, RNG, which is asked for uiDstLen bytes and returns them as an array or
 * throws GediException.
 */
package br.com.alvonia.gedi.interfaces;

import br.com.alvonia.gedi.exceptions.GediException;

/**
 * Access to cryptographic helpers (random numbers).
 */
public interface ICRYPT {
    byte[] RNG(int uiDstLen) throws GediException;
}
