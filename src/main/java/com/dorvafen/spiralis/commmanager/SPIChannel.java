/*
 * Contract for a channel that can be switched on, off, and queried.
 */
package com.dorvafen.spiralis.commmanager;

public interface SPIChannel {
    void enableSP();

    void disableSP();

    boolean isEnabledSP();
}
