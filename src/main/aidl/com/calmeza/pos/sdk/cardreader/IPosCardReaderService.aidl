package com.calmeza.pos.sdk.cardreader;

/**
 * The card reader service ("com.pos.service.cardreader"): which readers exist and the binder of each.
 */
interface IPosCardReaderService {
    int getSupportTypes();
    IBinder getCardReaderByType(int cardType);
    int getIcCount();
    int getPiccCount();
    int getMagCount();
}
