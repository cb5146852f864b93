/*
 * Two print orientations: the default one and an inverted one.
 */
package repackage.br.com.alvonia.easylayer.printer;

public enum OrientationType {
    DEFAULT, INVERTED
}
