/*
 * Turns one communication channel on or off and reports whether it is enabled.
 */
package br.com.calmeza.commmanager;

public interface SPIChannel {

    void enableSP() throws SPChannelException;

    void disableSP() throws SPChannelException;

    boolean isEnabledSP() throws SPChannelException;
}
