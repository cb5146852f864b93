package repackage.br.com.gertec.easylayer.printer;

/**
 * Horizontal placement of printed content; defaults to LEFT in PrintConfig.
 */
public enum Alignment {
    LEFT,
    CENTER,
    RIGHT
}
