/*
 * Printer operations a Dal exposes: setting the gray level, printing a bitmap, status and paper
 * queries, and start; each may throw PrinterDevException.
 */
package br.com.quaneren.posmp_api;

import android.graphics.Bitmap;

import com.pax.dal.exceptions.PrinterDevException;

public interface Printer2 {
    void setGray(int gray) throws PrinterDevException;
    void print(Bitmap bitmap) throws PrinterDevException;
    int getStatus() throws PrinterDevException;
    int getPaperStatus() throws PrinterDevException;
    void start() throws PrinterDevException;
}
