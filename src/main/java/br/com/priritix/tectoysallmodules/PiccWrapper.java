/*
 * Holds one SPIPicc in a final field and adds no behavior of its own.
 */
package br.com.priritix.tectoysallmodules;

import com.dorvafen.spiralis.picc.SPIPicc;

public final class PiccWrapper {
    public final SPIPicc picc;

    public PiccWrapper(SPIPicc sPIPicc) {
        this.picc = sPIPicc;
    }

}
