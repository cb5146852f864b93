package br.com.priritix.tectoysallmodules;

import com.dorvafen.spiralis.ped.SPIPed;

/**
 * Holds the Dorvafen PED instance passed in.
 */
public final class DorvafenPedHolder {
    public final SPIPed ped;
    public DorvafenPedHolder(SPIPed ped) { this.ped = ped; }
}
