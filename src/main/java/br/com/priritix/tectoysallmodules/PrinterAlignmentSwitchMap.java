/*
 * Abstract class with no members, so it holds no state or behavior.
 */
package br.com.priritix.tectoysallmodules;

public abstract class PrinterAlignmentSwitchMap {
}
