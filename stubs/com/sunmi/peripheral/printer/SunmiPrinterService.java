// Stand-in for the SUNMI terminal SDK (not served by any registry): the printer service's calls.
package com.sunmi.peripheral.printer;

import android.graphics.Bitmap;

public interface SunmiPrinterService {

    int updatePrinterState() throws android.os.RemoteException;

    void exitPrinterBufferWithCallback(boolean p0, InnerResultCallback p1) throws android.os.RemoteException;

    void cutPaper(InnerResultCallback p0) throws android.os.RemoteException;

    void lineWrap(int p0, InnerResultCallback p1) throws android.os.RemoteException;

    void sendRAWData(byte[] p0, InnerResultCallback p1) throws android.os.RemoteException;

    void printText(String p0, InnerResultCallback p1) throws android.os.RemoteException;

    void setPrinterStyle(int p0, int p1) throws android.os.RemoteException;

    boolean getDrawerStatus() throws android.os.RemoteException;

    int getOpenDrawerTimes() throws android.os.RemoteException;

    void openDrawer(InnerResultCallback p0) throws android.os.RemoteException;

    void printerInit(InnerResultCallback p0) throws android.os.RemoteException;

    void enterPrinterBuffer(boolean p0) throws android.os.RemoteException;

    void printBitmap(Bitmap p0, InnerResultCallback p1) throws android.os.RemoteException;

    void printBitmapCustom(Bitmap p0, int p1, InnerResultCallback p2) throws android.os.RemoteException;

    void setAlignment(int p0, InnerResultCallback p1) throws android.os.RemoteException;

    void setFontName(String p0, InnerResultCallback p1) throws android.os.RemoteException;

    void setFontSize(int p0, InnerResultCallback p1) throws android.os.RemoteException;
}
