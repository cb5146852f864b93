package br.com.priritix.tectoysallmodules;

import com.dorvafen.spiralis.sys.SPISys;

/**
 * Thin wrapper around DorvaFen's SPISys.
 *
 * This class simply holds the underlying SPISys instance.
 */
public final class SysWrapper {
    // --------------------------------------------------------------------
    // Fields
    // --------------------------------------------------------------------

    public final SPISys sys;

    // --------------------------------------------------------------------
    // Constructor
    // --------------------------------------------------------------------

    public SysWrapper(SPISys nativeSys) {
        // The given instance is stored as is and exposed through the public final field.
        this.sys = nativeSys;
    }
}
