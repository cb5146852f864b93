package br.com.alvonia.easylayer.printer;

/**
 * Checked exception thrown by Printer and TextFormat; it carries only a message.
 */
public class PrinterException extends Exception {

    public PrinterException(String message) {
        super(message);
    }

}
