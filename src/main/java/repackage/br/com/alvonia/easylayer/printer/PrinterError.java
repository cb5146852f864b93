/*
 * Immutable value handed to onPrinterError, carrying the failed request's id, a numeric code and a
 * cause text.
 */
package repackage.br.com.alvonia.easylayer.printer;

public class PrinterError {
  private int requestId;
  private int code;
  private String cause;

  public PrinterError(int requestId, int code, String cause) {
    this.requestId = requestId;
    this.code = code;
    this.cause = cause;
  }

  public int getRequestId() {
    return requestId;
  }

  public String getCause() {
    return cause;
  }

  public int getCode() {
    return code;
  }
}
