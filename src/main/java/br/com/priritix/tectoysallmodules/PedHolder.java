/*
 * Holds one SPIPed reference, fixed at construction.
 */
package br.com.priritix.tectoysallmodules;

import com.dorvafen.spiralis.ped.SPIPed;

public final class PedHolder {
    public final SPIPed ped;

    public PedHolder(SPIPed ped) {
        this.ped = ped;
    }
}
