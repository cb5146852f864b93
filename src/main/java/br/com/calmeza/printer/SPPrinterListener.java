/*
 * Callback pair: onSuccess passes no data, and onError passes a single integer code.
 */
package br.com.calmeza.printer;

public interface SPPrinterListener {
    void onSuccess();
    void onError(int i);
}
