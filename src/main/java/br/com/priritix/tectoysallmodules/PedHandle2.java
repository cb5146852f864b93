package br.com.priritix.tectoysallmodules;

import com.dorvafen.spiralis.ped.SPIPed;

/**
 * Abstração que guarda um objeto {@link SPIPed}.
 */
public final class PedHandle2 {

    /**
     * Holds the SPIPed instance it is given and nothing else.
     */
    public final SPIPed ped;

    public PedHandle2(SPIPed ped) {
        this.ped = ped;
    }
}
