/*
 * Declares the printer operations that PrinterImpl carries out. These cover formatting settings
 * such as alignment, doubling, inversion, indents, spacing, gray level and styles, plus queuing
 * text or bitmaps, stepping, cutting and starting the print. Outcomes come back as
 * EPrinterReturnsSP values, plain ints, an SPPrinterException, or an SPPrinterListener callback.
 */
package com.dorvafen.spiralis.printer;

import android.graphics.Bitmap;

import com.dorvafen.spiralis.printer.enums.EPrinterAlignmentSP;
import com.dorvafen.spiralis.printer.enums.EPrinterBitmapModeSP;
import com.dorvafen.spiralis.printer.enums.EPrinterReturnsSP;
import com.dorvafen.spiralis.printer.enums.EPrinterStyleSP;

public interface SPIPrinter {

    void doubleHeightSP(boolean isDouble) throws SPPrinterException;

    void doubleWidthSP(boolean isDouble) throws SPPrinterException;

    int cutPaperSP(int mode) throws SPPrinterException;

    int getCutModeSP() throws SPPrinterException;

    int getDotLineSP() throws SPPrinterException;

    EPrinterReturnsSP getStatusSP() throws SPPrinterException;

    EPrinterReturnsSP initSP() throws SPPrinterException;

    void invertSP(boolean reverse) throws SPPrinterException;

    void invertWordsSP(boolean v) throws SPPrinterException;

    void leftIndentSP(int left) throws SPPrinterException;

    void lineWrapSP(int lines) throws SPPrinterException;

    void presetCutPaperSP(int mode) throws SPPrinterException;

    void printBitmapSP(Bitmap bitmap) throws SPPrinterException;

    void printBitmapWithMonoThresholdSP(Bitmap bitmap, EPrinterBitmapModeSP mode) throws SPPrinterException;

    /**
     * Takes a listener and declares no SPPrinterException; PrinterImpl reports a failure through
     * onError instead of throwing.
     */
    void printSP(Bitmap bitmap, SPPrinterListener listener);

    void printStrDirectlySP(String str, SPPrinterListener listener);

    void printStrSP(String str, String printerMode) throws SPPrinterException;

    void setAlignmentSP(EPrinterAlignmentSP gravity) throws SPPrinterException;

    int setFontPathSP(String fontPath) throws SPPrinterException;

    /**
     * Unlike most operations here, declares no SPPrinterException.
     */
    EPrinterReturnsSP setGraySP(int grayLevel);

    void setPrinterStyleSP(EPrinterStyleSP printerStyle, boolean isSetStyle) throws SPPrinterException;

    /**
     * word comes before line here; PrinterImpl passes them to the manager in the opposite order.
     */
    void spaceSetSP(int word, int line) throws SPPrinterException;

    EPrinterReturnsSP startSP() throws SPPrinterException;

    void stepSP(int pixels) throws SPPrinterException;

    void setPrinterStyleSP(EPrinterStyleSP printerStyle, int size) throws SPPrinterException;

    //Use this method, user can print  and cut paper
    void printSP(Bitmap bitmap, int cutMode, SPPrinterListener listener);
}
