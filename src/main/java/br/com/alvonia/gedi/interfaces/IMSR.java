/*
 * Read returns the magnetic tracks, and LastErrorGet returns the errors of the last read; both
 * throw GediException on failure.
 */
package br.com.alvonia.gedi.interfaces;

import br.com.alvonia.gedi.exceptions.GediException;
import br.com.alvonia.gedi.structs.GEDI_MSR_st_LastErrors;
import br.com.alvonia.gedi.structs.GEDI_MSR_st_Tracks;

/**
 * Access to the magnetic stripe reader.
 */
public interface IMSR {
    GEDI_MSR_st_LastErrors LastErrorGet() throws GediException;

    GEDI_MSR_st_Tracks Read() throws GediException;
}
