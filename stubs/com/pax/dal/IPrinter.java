// Stand-in for the PAX terminal SDK (not served by any registry): the calls the adapters make.
package com.pax.dal;

import com.pax.dal.exceptions.PrinterDevException;

import android.graphics.Bitmap;
import br.com.calmeza.printer.enums.EPrinterReturnsSP;

public interface IPrinter {

    void cutPaper(int mode) throws PrinterDevException;

    void doubleHeight(boolean ascii, boolean local) throws PrinterDevException;

    void doubleWidth(boolean ascii, boolean local) throws PrinterDevException;

    int getCutMode() throws PrinterDevException;

    int getDotLine() throws PrinterDevException;

    int getStatus() throws PrinterDevException;

    void init() throws PrinterDevException;

    void invert(boolean invert) throws PrinterDevException;

    void leftIndent(int indent) throws PrinterDevException;

    void presetCutPaper(int mode) throws PrinterDevException;

    void printBitmap(Bitmap bitmap) throws PrinterDevException;

    void printBitmapWithMonoThreshold(Bitmap bitmap, int threshold) throws PrinterDevException;

    void printStr(String text, String charset) throws PrinterDevException;

    void setFontPath(String path) throws PrinterDevException;

    void setGray(int level) throws PrinterDevException;

    void setPrinterSize(int size) throws PrinterDevException;

    void spaceSet(byte wordSpace, byte lineSpace) throws PrinterDevException;

    int start() throws PrinterDevException;

    void step(int dots) throws PrinterDevException;
}
