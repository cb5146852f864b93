package repackage.br.com.gertec.easylayer.printer;

/**
 * Print orientation: normal or inverted.
 */
public enum OrientationType {
    DEFAULT, INVERTED
}
