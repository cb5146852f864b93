/*
 * Checked exception carrying only a message, used to wrap printer service failures.
 */
package repackage.br.com.alvonia.easylayer.printer;

public class PrinterException extends Exception {

  public PrinterException(String message) {
    super(message);
  }
}
