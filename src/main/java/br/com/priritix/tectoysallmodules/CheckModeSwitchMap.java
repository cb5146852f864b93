/*
 * An empty abstract class visible only inside this package, with no members.
 */
package br.com.priritix.tectoysallmodules;

abstract class CheckModeSwitchMap {
}
