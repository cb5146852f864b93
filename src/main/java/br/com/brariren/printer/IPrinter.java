/*
 * Contract for a printer driver. Setup and status calls (init, start, getStatus, setGray) return
 * an EPrinterReturns value, and the remaining calls print bitmaps and text, set styles and
 * alignment, cut paper or manage the connection. Print calls that take a PrinterListener report
 * their outcome through that callback instead of a return value. Every method can throw
 * PrinterException, which carries an integer error code.
 */
package br.com.brariren.printer;

import android.bluetooth.BluetoothDevice;
import android.graphics.Bitmap;
import android.os.Handler;

import br.com.brariren.printer.enums.EPrinterAlignment;
import br.com.brariren.printer.enums.EPrinterBitmapMode;
import br.com.brariren.printer.enums.EPrinterReturns;
import br.com.brariren.printer.enums.EPrinterStyle;

public interface IPrinter {

    EPrinterReturns init() throws PrinterException;

    EPrinterReturns start() throws PrinterException;

    void print(Bitmap bitmap, PrinterListener callback) throws PrinterException;

    void print(Bitmap bitmap, int degree, PrinterListener callback) throws PrinterException;

    void lineWrap(int n) throws PrinterException;

    void printStr(String text, String typeface) throws PrinterException;

    void printStrDirectly(String text, PrinterListener callback) throws PrinterException;

    EPrinterReturns getStatus() throws PrinterException;

    EPrinterReturns setGray(int gray) throws PrinterException;

    void printBitmap(Bitmap bitmap) throws PrinterException;

    void printBitmapWithMonoThreshold(Bitmap bitmap, EPrinterBitmapMode mode) throws PrinterException;

    void connectBluetooth(BluetoothDevice device, Handler handler) throws PrinterException;

    void setAlignment(EPrinterAlignment alignment) throws PrinterException;

    void setFontSize(int fontsize) throws PrinterException;

    /**
     * Overload for styles set by a number; the next overload switches a style on or off through a
     * boolean instead.
     */
    void setPrinterStyle(EPrinterStyle printerStyle, int value) throws PrinterException;

    void setPrinterStyle(EPrinterStyle printerStyle, boolean status) throws PrinterException;

    void setConnectType(int typeConnect) throws PrinterException;

    int getConnectType() throws PrinterException;

    void resetTotalPrintedLength() throws PrinterException;

    int getTotalPrintedLength() throws PrinterException;

    int getCutMode() throws PrinterException;

    int getDotLine() throws PrinterException;

    void presetCutPaper(int nCutMode) throws PrinterException;

    /**
     * Unlike presetCutPaper, which takes the same mode argument and returns nothing, this returns
     * an int result.
     */
    int cutPaper(int nCutMode) throws PrinterException;

    int getFontSize() throws PrinterException;

    void step(int nLength) throws PrinterException;

    void invert(boolean status) throws PrinterException;

    void invertWords(boolean status) throws PrinterException;

    void doubleWidth(boolean status) throws PrinterException;

    void doubleHeight(boolean status) throws PrinterException;

    void leftIndent(int nLeft) throws PrinterException;

    void spaceSet(float dSpacing, int nRight) throws PrinterException;

    /**
     * Returns a plain int result rather than void or an EPrinterReturns value like the other
     * setters.
     */
    int setFontPath(String path) throws PrinterException;

}
