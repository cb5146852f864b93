// Stand-in for the PAX terminal SDK (not served by any registry): the calls the adapters make.
package com.pax.dal;

import com.pax.dal.exceptions.PrinterDevException;

import android.graphics.Bitmap;
import br.com.calmeza.printer.enums.EPrinterReturnsSP;

public interface IPrinter {

    void cutPaper(int p0) throws PrinterDevException;

    void doubleHeight(boolean p0, boolean p1) throws PrinterDevException;

    void doubleWidth(boolean p0, boolean p1) throws PrinterDevException;

    int getCutMode() throws PrinterDevException;

    int getDotLine() throws PrinterDevException;

    int getStatus() throws PrinterDevException;

    void init() throws PrinterDevException;

    void invert(boolean p0) throws PrinterDevException;

    void leftIndent(int p0) throws PrinterDevException;


    void presetCutPaper(int p0) throws PrinterDevException;

    void printBitmap(Bitmap p0) throws PrinterDevException;

    void printBitmapWithMonoThreshold(Bitmap p0, int p1) throws PrinterDevException;

    void printStr(String p0, String p1) throws PrinterDevException;

    void setFontPath(String p0) throws PrinterDevException;

    void setGray(int p0) throws PrinterDevException;

    void setPrinterSize(int p0) throws PrinterDevException;

    void spaceSet(byte p0, byte p1) throws PrinterDevException;

    int start() throws PrinterDevException;

    void step(int p0) throws PrinterDevException;
}
