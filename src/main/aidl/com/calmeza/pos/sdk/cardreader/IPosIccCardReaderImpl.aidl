package com.calmeza.pos.sdk.cardreader;

import com.calmeza.pos.sdk.utils.PosByteArray;
import com.calmeza.pos.sdk.cardreader.PosCardReaderInfo;

/**
 * One contact card slot (ICC) of the card reader service.
 */
interface IPosIccCardReaderImpl {
    int open(in byte[] params, IBinder binder);
    int detect();
    int reset();
    PosCardReaderInfo getCardReaderInfo();
    void setTransmitApduTimeout(long timeout);
    void setTransmitApduGetRspType(int getRspType);
    int transmitApdu(in byte[] cmd, out PosByteArray rsp, out PosByteArray sw);
    int close(IBinder binder);
    int setParameters(in byte[] params);
}
