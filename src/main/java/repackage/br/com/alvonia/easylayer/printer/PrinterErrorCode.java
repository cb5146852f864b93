/*
 * Names the printer failures that can be reported to a listener, each carrying a fixed English
 * description read through getDescription.
 */
package repackage.br.com.alvonia.easylayer.printer;

/**
 * Printer errors reported to the listener, with their description.
 */
public enum PrinterErrorCode {
    PRINTER_OUT_OF_PAPER("Printer is out of paper"),
    PRINTER_NOT_READY("Printer is not ready");

    private final String description;

    PrinterErrorCode(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
