package com.calmeza.pos.sdk.printer;

import android.graphics.Bitmap;
import com.calmeza.pos.sdk.printer.IPosPrinterListener;
import com.calmeza.pos.sdk.printer.PosPrintData;
import com.calmeza.pos.sdk.printer.PosPrintStateInfo;

/**
 * One client's printer of the printer service: a cache of text, images and raw data that print() sends to paper.
 */
interface IPosPrinter {
    void registerListener(IPosPrinterListener listener);
    void unregisterListener(IPosPrinterListener listener);
    void release();
    void setParameters(String params);
    String getParameters();
    void getPrintStateInfo(out PosPrintStateInfo stateInfo);
    int setCursor(int posX, int posY);
    int addTextToCache(String text, int offsetLeft, int offsetRight);
    int addTextToCurCache(String text);
    int addBmpToCache(String path, int offsetLeft, int offsetRight);
    int addBmpToCurCache(String path);
    int cleanCache();
    int print();
    int printText(String text);
    int printBmp(String path);
    int setPrintCtrlFeed(int type, int feedSize, int flag);
    int addRawDataToCache(in byte[] buffer);
    int printRawData(in byte[] buffer);
    int getBeforePixLineCnt();
    int getTotalPixLineCnt();
    long getCurrentEndPrintTime();
    int addBitmapToCache(in Bitmap bitmap);
    int printBitmap(in Bitmap bitmap);
    int addBatchDataToCache(in List<PosPrintData> list);
    int printBatchData(in List<PosPrintData> list);
}
