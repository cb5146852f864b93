/*
 * Lists the three connection states: connected, disconnected or error.
 */
package br.com.priritix.tectoysallmodules;

public enum ConnectionState {
    CONNECTED,
    DISCONNECTED,
    ERROR
}
