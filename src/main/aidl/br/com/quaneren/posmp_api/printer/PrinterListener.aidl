// Binder interface PrinterListener: the remote service's calls; the build runs Debian's aidl on it.
package br.com.quaneren.posmp_api.printer;

interface PrinterListener {
    void onFinish();
    void onError(int errno);
}
