package br.com.priritix.tectoysallmodules;

import com.dorvafen.spiralis.ped.SPIPed;

/**
 * Classe que guarda a referência para o PED.
 */
public final class SpiPedHolder2 {

    /**
     * Holds a single PED reference fixed at construction.
     */
    public final SPIPed ped;

    public SpiPedHolder2(final SPIPed ped) {
        this.ped = ped;
    }
}
