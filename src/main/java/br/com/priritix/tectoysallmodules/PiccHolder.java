/*
 * Holds one SPIPicc reference, fixed at construction and publicly readable.
 */
package br.com.priritix.tectoysallmodules;

import com.dorvafen.spiralis.picc.SPIPicc;

public final class PiccHolder {
    public final SPIPicc picc;

    public PiccHolder(SPIPicc picc) {
        this.picc = picc;
    }
}
