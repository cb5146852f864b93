/*
 * Mutable flag and text pair; NeptuneDal shares one across its PiccAdapters.
 */
package br.com.priritix.tectoysallmodules;

public final class ResultHolder {
    public boolean active = false;
    public String text = null;
}
