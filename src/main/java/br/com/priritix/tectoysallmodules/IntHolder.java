package br.com.priritix.tectoysallmodules;

/**
 * Simple mutable integer holder.
 */
public final class IntHolder {
    /**
     * Public and unsynchronized. Callers must coordinate any access across threads.
     */
    public int value;
}
