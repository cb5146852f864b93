package com.dorvafen.spiralis.service.printermanager;

import android.graphics.Bitmap;

interface ISPPrinterManager {
    void doubleHeightSP(boolean isDouble);
    void doubleWidthSP(boolean isDouble);
    int getDotLinesp();
    int getStatusSP();
    int initSP();
    void spInvert(boolean reverse);
    void spLeftIndent(int left);
    void lineWrapSP(int lines);
    void printBitmapSP(in Bitmap bitmap);
    void printBitmapWithMonoThresholdSP(in Bitmap bitmap, String mode);
    void printSP(in Bitmap bitmap);
    void printStrDirectlySP(String text);
    int printStrSP(String text, String printerMode);
    void setAlignmentSP(String alignment);
    void setFontPathSP(String fontPath);
    void setGraySP(int gray);
    void setPrinterStyleSP(String style, boolean enable);
    void spSpaceSet(int line, int word);
    void startPrint();
    void stepSP(int step);
    void setPrinterStyleIntSP(String style, int size);
    void printCutModeSP(in Bitmap bitmap, int cutMode);
}
