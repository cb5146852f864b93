/*
 * Holds one SPIPed reference in a public final field set by the constructor.
 */
package br.com.priritix.tectoysallmodules;

import com.dorvafen.spiralis.ped.SPIPed;

public final class SpiPedHolder3 {
    public final SPIPed ped;

    public SpiPedHolder3(SPIPed ped) {
        this.ped = ped;
    }
}
