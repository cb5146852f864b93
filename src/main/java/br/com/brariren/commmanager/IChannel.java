/*
 * Contract for a channel that can be enabled, disabled and queried, with each call able to throw
 * CommException.
 */
package br.com.brariren.commmanager;

import br.com.brariren.comm.CommException;

public interface IChannel {

    void disable() throws CommException;

    void enable() throws CommException;

    boolean isEnabled() throws CommException;
}
