/*
 * Holds one shared static int, -10000, which any code may reassign.
 */
package br.com.priritix.tectoysallmodules;

public abstract class SentinelValues {
    public static int invalidValue = -10000;
}
