// Stand-in for the SUNMI terminal SDK (not served by any registry): the printer service's calls.
package com.sunmi.peripheral.printer;

import android.graphics.Bitmap;

/**
 * Only declares the calls; unlike the SDK's AIDL interface, which extends android.os.IInterface
 * and has a Stub for binding, it has no binder plumbing.
 */
public interface SunmiPrinterService {

    int updatePrinterState() throws android.os.RemoteException;

    void exitPrinterBufferWithCallback(boolean commit, InnerResultCallback callback) throws android.os.RemoteException;

    void cutPaper(InnerResultCallback callback) throws android.os.RemoteException;

    void lineWrap(int lines, InnerResultCallback callback) throws android.os.RemoteException;

    void sendRAWData(byte[] data, InnerResultCallback callback) throws android.os.RemoteException;

    void printText(String text, InnerResultCallback callback) throws android.os.RemoteException;

    void setPrinterStyle(int key, int value) throws android.os.RemoteException;

    boolean getDrawerStatus() throws android.os.RemoteException;

    int getOpenDrawerTimes() throws android.os.RemoteException;

    void openDrawer(InnerResultCallback callback) throws android.os.RemoteException;

    void printerInit(InnerResultCallback callback) throws android.os.RemoteException;

    void enterPrinterBuffer(boolean clean) throws android.os.RemoteException;

    void printBitmap(Bitmap bitmap, InnerResultCallback callback) throws android.os.RemoteException;

    void printBitmapCustom(Bitmap bitmap, int type, InnerResultCallback callback) throws android.os.RemoteException;

    void setAlignment(int alignment, InnerResultCallback callback) throws android.os.RemoteException;

    void setFontName(String typeface, InnerResultCallback callback) throws android.os.RemoteException;

    void setFontSize(int size, InnerResultCallback callback) throws android.os.RemoteException;
}
