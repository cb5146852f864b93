/*
 * Declares the printer operations a device implementation must supply: setup through initSP and
 * startSP, text and bitmap output, feeding and cutting paper, formatting switches and status
 * queries. Every method except setGraySP declares SPPrinterException, whose code and message come
 * from an EPrinterReturnsSP constant. setGraySP declares no exception and reports through its
 * returned enum instead. cutPaperSP, getDotLineSP, setFontPathSP and getCutModeSP return raw ints
 * rather than the enum.
 */
package br.com.calmeza.printer;

import android.bluetooth.BluetoothDevice;
import android.graphics.Bitmap;
import android.os.Handler;

import br.com.calmeza.printer.enums.EPrinterAlignmentSP;
import br.com.calmeza.printer.enums.EPrinterBitmapModeSP;
import br.com.calmeza.printer.enums.EPrinterReturnsSP;
import br.com.calmeza.printer.enums.EPrinterStyleSP;

public interface SPIPrinter {

    EPrinterReturnsSP initSP() throws SPPrinterException;

    EPrinterReturnsSP startSP() throws SPPrinterException;
    void setConnectBluetoothDeviceSP(BluetoothDevice device, Handler handler) throws SPPrinterException;
    void printStrSP(final String str, final String typeface) throws SPPrinterException;
    void printBitmapSP(final Bitmap bmp) throws SPPrinterException;
    /**
     * The mode argument selects the bitmap conversion, and its getMode value is 0, 1 or 2.
     */
    void printBitmapWithMonoThresholdSP(final Bitmap bitmap, EPrinterBitmapModeSP mode) throws SPPrinterException;
    void stepSP(int steps) throws SPPrinterException;
    void setAlignmentSP(EPrinterAlignmentSP alignment) throws SPPrinterException;
    void setSizeSP(int fontSize) throws SPPrinterException;
    /**
     * The boolean overload switches a style on or off, while the int overload below passes a
     * numeric value for the same EPrinterStyleSP.
     */
    void setPrinterStyleSP (EPrinterStyleSP style, boolean enable) throws SPPrinterException;
    void setPrinterStyleSP (EPrinterStyleSP style, int value)throws SPPrinterException;
    void setSpaceSP(int x, int y) throws SPPrinterException;
    void doubleWidthSP (boolean value) throws SPPrinterException;
    void doubleHeightSP (boolean value) throws SPPrinterException;
    void invertSP (boolean value) throws SPPrinterException;
    void leftIndentSP (int paddingPixel) throws SPPrinterException;
    int cutPaperSP(int mode) throws SPPrinterException;
    void lineWrapSP(int n) throws SPPrinterException;
    void presetCutPaperSP (int dotline) throws SPPrinterException;
    int getDotLineSP() throws SPPrinterException;
    int setFontPathSP (String fontpath) throws SPPrinterException;
    /**
     * Unlike the int-returning queries, this reports status as an EPrinterReturnsSP constant.
     */
    EPrinterReturnsSP getStatusSP() throws SPPrinterException;
    int getCutModeSP() throws SPPrinterException;
    EPrinterReturnsSP setGraySP (int gray);


}
