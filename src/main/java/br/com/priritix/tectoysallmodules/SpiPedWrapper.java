/*
 * Holds one SPIPed reference in a public final field set by the constructor.
 */
package br.com.priritix.tectoysallmodules;

import com.dorvafen.spiralis.ped.SPIPed;

public final class SpiPedWrapper {
    public final SPIPed ped;

    public SpiPedWrapper(SPIPed ped) {
        this.ped = ped;
    }
}
