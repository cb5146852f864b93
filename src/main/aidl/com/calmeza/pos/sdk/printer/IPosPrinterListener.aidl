package com.calmeza.pos.sdk.printer;

/**
 * Events of a printer back to its client.
 */
oneway interface IPosPrinterListener {
    void onInfo(int what, int extra);
    void onError(int what, int extra);
    void onCursorChanged(int posX, int posY, int width, int height);
}
