/*
 * Declares an empty abstract class with no members or behaviour.
 */
package br.com.priritix.tectoysallmodules;

public abstract class PortSwitchMaps {
}
