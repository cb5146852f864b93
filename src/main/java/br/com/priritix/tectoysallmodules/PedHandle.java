/*
 * Holds one SPIPed reference in a final field set once by the constructor.
 */
package br.com.priritix.tectoysallmodules;

import com.dorvafen.spiralis.ped.SPIPed;

public final class PedHandle {
    public final SPIPed ped;

    public PedHandle(SPIPed sunmiPed) {
        this.ped = sunmiPed;


    }
}
