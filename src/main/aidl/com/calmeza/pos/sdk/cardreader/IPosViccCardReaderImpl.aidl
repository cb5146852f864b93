package com.calmeza.pos.sdk.cardreader;

import com.calmeza.pos.sdk.utils.PosByteArray;

/**
 * The vicinity card (ISO 15693) reader of the card reader service.
 */
interface IPosViccCardReaderImpl {
    int open(IBinder binder);
    int inventory(int mode, int afi, out PosByteArray uid);
    int quiet(int mode, in byte[] uid);
    int readBlock(int mode, in byte[] uid, int blockNo, boolean option, out PosByteArray data);
    int writeBlock(int mode, in byte[] uid, int blockNo, in byte[] data);
    int lockBlock(int mode, in byte[] uid, int blockNo);
    int readMultiBlock(int mode, in byte[] uid, int blockNo, int count, boolean option, out PosByteArray data);
    int writeMultiBlock(int mode, in byte[] uid, int blockNo, int count, in byte[] data);
    int select(int mode, in byte[] uid);
    int reset(int mode, in byte[] uid);
    int writeAFI(int mode, in byte[] uid, int afi);
    int lockAFI(int mode, in byte[] uid);
    int writeDSFID(int mode, in byte[] uid, int dsfid);
    int lockDSFID(int mode, in byte[] uid);
    int getSystemInfo(int mode, in byte[] uid, out PosByteArray info);
    int getMultiBlockSecurityStatus(int mode, in byte[] uid, int blockNo, int count, out PosByteArray data);
    int transmitRawCmd(int flag, in byte[] cmdSequence, out PosByteArray response);
    int close(IBinder binder);
}
