package br.com.priritix.tectoysallmodules;

/**
 * Holds a DorvaFen PED so it can be passed around as a plain object. The reference is final and not
 * checked for null.
 */
public final class SpiPedHolder { // Classe que encapsula um componente PED da biblioteca DorvaFen.

    public final com.dorvafen.spiralis.ped.SPIPed spiPed; // Referência ao componente PED da biblioteca DorvaFen.

    public SpiPedHolder(com.dorvafen.spiralis.ped.SPIPed spiPed) { // Construtor da classe, que recebe e armazena o componente PED.
        this.spiPed = spiPed; // Atribui o componente PED fornecido ao campo spiPed.
    }
}
