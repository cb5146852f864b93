package com.calmeza.pos.sdk.cardreader;

import com.calmeza.pos.sdk.utils.PosByteArray;
import com.calmeza.pos.sdk.cardreader.PosCardReaderInfo;

/**
 * The SAM slots (PSAM) of the card reader service.
 */
interface IPosPsamCardReaderImpl {
    int getNumberOfSlots();
    int open(int slot, in byte[] tlv, IBinder binder);
    int detect();
    int reset();
    PosCardReaderInfo getCardReaderInfo();
    void setTransmitApduTimeout(long timeout);
    void setTransmitApduGetRspType(int type);
    int transmitApdu(in byte[] cmd, out PosByteArray rsp, out PosByteArray sw);
    int close(IBinder binder);
    int switchSlot(int slot, in byte[] tlv);
}
