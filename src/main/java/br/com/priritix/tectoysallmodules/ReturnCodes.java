/*
 * Holds one shared, mutable error code, set to -10000 when the class loads.
 */
package br.com.priritix.tectoysallmodules;

public abstract class ReturnCodes {
    public static int errorCode = -10000;
}
