/*
 * Holds only an empty nested listener interface declaring no methods.
 */
package br.com.brariren.ped;

public interface IPed {
    interface IPedInputPinListener {
    }
}
