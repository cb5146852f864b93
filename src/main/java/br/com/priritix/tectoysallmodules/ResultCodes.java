/*
 * Holds a shared default error code, -10000, in a static field that is not final.
 */
package br.com.priritix.tectoysallmodules;

public abstract class ResultCodes {
    public static int DEFAULT_ERROR = -10000;
}
