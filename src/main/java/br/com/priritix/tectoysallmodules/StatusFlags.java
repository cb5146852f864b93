/*
 * Two mutable boolean flags, ready and enabled, both false until set.
 */
package br.com.priritix.tectoysallmodules;

public final class StatusFlags {

    public boolean ready;
    public boolean enabled;
}
