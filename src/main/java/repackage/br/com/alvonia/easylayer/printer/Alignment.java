/*
 * Horizontal placement; printPartial sends LEFT, CENTER and RIGHT as bytes 0, 1 and 2.
 */
package repackage.br.com.alvonia.easylayer.printer;

public enum Alignment {
    LEFT,
    CENTER,
    RIGHT
}
