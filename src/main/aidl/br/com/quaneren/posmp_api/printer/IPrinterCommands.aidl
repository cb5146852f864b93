// Binder interface IPrinterCommands: the remote service's calls; the build runs Debian's aidl on it.
package br.com.quaneren.posmp_api.printer;

interface IPrinterCommands {
    void setMode(int mode);
    void printBitmap(in android.os.Bundle format, in byte[] jpeg);
    void printWithCallback(br.com.quaneren.posmp_api.printer.PrinterListener listener);
}
