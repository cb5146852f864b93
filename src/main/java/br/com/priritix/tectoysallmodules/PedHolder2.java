/*
 * Keeps a single SPIPed reference in a final field assigned at construction.
 */
package br.com.priritix.tectoysallmodules;

import com.dorvafen.spiralis.ped.SPIPed;

public final class PedHolder2 {
    public final SPIPed ped;

    public PedHolder2(SPIPed sunmiPed) {
        this.ped = sunmiPed;


    }
}
