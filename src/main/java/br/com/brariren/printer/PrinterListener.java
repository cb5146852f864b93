/*
 * Callback for print calls: success, or failure with an integer error code.
 */
package br.com.brariren.printer;

public interface PrinterListener {

    void onSuccess();

    void onError(int errorCode);

}
