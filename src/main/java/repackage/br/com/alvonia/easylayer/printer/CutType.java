/*
 * Two paper-cut modes a print job can request: partial or full.
 */
package repackage.br.com.alvonia.easylayer.printer;

public enum CutType {
    PAPER_PARTIAL_CUT, PAPER_FULL_CUT
}
