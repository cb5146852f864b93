/*
 * Declares setSlotSP to give a card handle its slot byte; SPICardSle4442 extends it.
 */
package br.com.calmeza.icc;

public interface SPIMemoryCard {
    void setSlotSP(byte slot);
}
