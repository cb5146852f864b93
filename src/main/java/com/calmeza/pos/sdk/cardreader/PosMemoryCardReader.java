/*
 * Wraps a remote memory card reader service and keeps two pieces of local state: whether this
 * wrapper has opened the reader, and the card type it uses by default. The shorter overloads of
 * open, read, write, verify, update and pac fill in that stored card type and zeros for zone,
 * offset and flags. They then pass to one full form that checks the open flag and forwards the
 * call. Card type support and status can be queried before opening. Everything else needs open to
 * have returned 0, and close must return 0 before the reader can be opened again. Remote failures
 * are printed and reported as -1 or false.
 */
package com.calmeza.pos.sdk.cardreader;

import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;

import com.calmeza.pos.sdk.PosLog;
import com.calmeza.pos.sdk.utils.PosByteArray;

public class PosMemoryCardReader {

    private static final String TAG = "PosMemoryCardReader";

    /**
     * Card type codes passed as cardType or aCardType. UNKNOW is 0, the AT88SC and SLE types run
     * from 1 to 7, and the AT24C types from 16 to 25. The value 7 is the default held in
     * mCardType.
     */
    public static final int MEMORY_CARD_TYPE_UNKNOW = 0;
    public static final int MEMORY_CARD_TYPE_AT88SC101 = 1;
    public static final int MEMORY_CARD_TYPE_AT88SC102 = 2;
    public static final int MEMORY_CARD_TYPE_AT88SC1604 = 3;
    public static final int MEMORY_CARD_TYPE_AT88SC153 = 4;
    public static final int MEMORY_CARD_TYPE_AT88SC1608 = 5;
    public static final int MEMORY_CARD_TYPE_SLE4428 = 6;
    public static final int MEMORY_CARD_TYPE_SLE4442 = 7;
    public static final int MEMORY_CARD_TYPE_AT24C01 = 16;
    public static final int MEMORY_CARD_TYPE_AT24C02 = 17;
    public static final int MEMORY_CARD_TYPE_AT24C04 = 18;
    public static final int MEMORY_CARD_TYPE_AT24C08 = 19;
    public static final int MEMORY_CARD_TYPE_AT24C16 = 20;
    public static final int MEMORY_CARD_TYPE_AT24C32 = 21;
    public static final int MEMORY_CARD_TYPE_AT24C64 = 22;
    public static final int MEMORY_CARD_TYPE_AT24C128 = 23;
    public static final int MEMORY_CARD_TYPE_AT24C256 = 24;
    public static final int MEMORY_CARD_TYPE_AT24C512 = 25;

    /**
     * Flag and zone codes for each card family. The values are reused across families, so zone 0
     * is FZ for AT88SC1604 but UZ0 for AT88SC153. The meaning of aZone, aOpFlag and aSpFlag
     * therefore depends on the card type sent with them.
     */
    public static final int AT88SC1604_OP_FLAG_SL1 = 0;
    public static final int AT88SC1604_OP_FLAG_SL2 = 1;

    public static final int AT88SC1604_SP_FLAG_LSB = 0;
    public static final int AT88SC1604_SP_FLAG_MSB = 1;

    public static final int AT88SC1604_ZONE_TYPE_FZ = 0;
    public static final int AT88SC1604_ZONE_TYPE_IZ = 1;
    public static final int AT88SC1604_ZONE_TYPE_SC = 2;
    public static final int AT88SC1604_ZONE_TYPE_SCAC = 3;
    public static final int AT88SC1604_ZONE_TYPE_CPZ = 4;
    public static final int AT88SC1604_ZONE_TYPE_SC1 = 5;
    public static final int AT88SC1604_ZONE_TYPE_S1AC = 6;
    public static final int AT88SC1604_ZONE_TYPE_EZ1 = 7;
    public static final int AT88SC1604_ZONE_TYPE_E1AC = 8;
    public static final int AT88SC1604_ZONE_TYPE_AZ1 = 9;
    public static final int AT88SC1604_ZONE_TYPE_SC2 = 10;
    public static final int AT88SC1604_ZONE_TYPE_EZ2 = 11;
    public static final int AT88SC1604_ZONE_TYPE_E2AC = 12;
    public static final int AT88SC1604_ZONE_TYPE_AZ2 = 13;
    public static final int AT88SC1604_ZONE_TYPE_SC3 = 14;
    public static final int AT88SC1604_ZONE_TYPE_EZ3 = 15;
    public static final int AT88SC1604_ZONE_TYPE_E3AC = 16;
    public static final int AT88SC1604_ZONE_TYPE_AZ3 = 17;
    public static final int AT88SC1604_ZONE_TYPE_SC4 = 18;
    public static final int AT88SC1604_ZONE_TYPE_EZ4 = 19;
    public static final int AT88SC1604_ZONE_TYPE_E4AC = 20;
    public static final int AT88SC1604_ZONE_TYPE_AZ4 = 21;
    public static final int AT88SC1604_ZONE_TYPE_MTZ = 22;



    public static final int AT88SC102_OP_FLAG_SL1 = 0;
    public static final int AT88SC102_OP_FLAG_SL2 = 1;

    public static final int AT88SC102_SP_FLAG_LSB = 0;
    public static final int AT88SC102_SP_FLAG_MSB = 1;

    public static final int AT88SC102_ZONE_TYPE_FZ = 0;
    public static final int AT88SC102_ZONE_TYPE_IZ = 1;
    public static final int AT88SC102_ZONE_TYPE_SC = 2;
    public static final int AT88SC102_ZONE_TYPE_SCAC = 3;
    public static final int AT88SC102_ZONE_TYPE_CPZ = 4;
    public static final int AT88SC102_ZONE_TYPE_AZ1 = 5;
    public static final int AT88SC102_ZONE_TYPE_EZ1 = 6;
    public static final int AT88SC102_ZONE_TYPE_AZ2 = 7;
    public static final int AT88SC102_ZONE_TYPE_EZ2 = 8;
    public static final int AT88SC102_ZONE_TYPE_EC = 9;
    public static final int AT88SC102_ZONE_TYPE_MTZ = 10;

    public static final int AT88SC101_OP_FLAG_SL1 = 0;
    public static final int AT88SC101_OP_FLAG_SL2 = 1;

    public static final int AT88SC101_SP_FLAG_LSB = 0;
    public static final int AT88SC101_SP_FLAG_MSB = 1;

    public static final int AT88SC101_ZONE_TYPE_FZ = 0;
    public static final int AT88SC101_ZONE_TYPE_IZ = 1;
    public static final int AT88SC101_ZONE_TYPE_SC = 2;
    public static final int AT88SC101_ZONE_TYPE_SCAC = 3;
    public static final int AT88SC101_ZONE_TYPE_CPZ = 4;
    public static final int AT88SC101_ZONE_TYPE_AZ1 = 5;
    public static final int AT88SC101_ZONE_TYPE_EZ1 = 6;
    public static final int AT88SC101_ZONE_TYPE_EC = 7;
    public static final int AT88SC101_ZONE_TYPE_MTZ = 8;

    public static final int AT88SC153_OP_FLAG_PW_R = 0;
    public static final int AT88SC153_OP_FLAG_PW_W = 1;

    public static final int AT88SC153_ZONE_TYPE_UZ0 = 0;
    public static final int AT88SC153_ZONE_TYPE_UZ1 = 1;
    public static final int AT88SC153_ZONE_TYPE_UZ2 = 2;
    public static final int AT88SC153_ZONE_TYPE_CZ = 3;
    public static final int AT88SC153_ZONE_TYPE_AZ = 4;
    public static final int AT88SC153_ZONE_TYPE_FZ = 5;

    public static final int AT88SC1608_OP_FLAG_PW_R = 0;
    public static final int AT88SC1608_OP_FLAG_PW_W = 1;

    public static final int AT88SC1608_ZONE_TYPE_UZ0 = 0;
    public static final int AT88SC1608_ZONE_TYPE_UZ1 = 1;
    public static final int AT88SC1608_ZONE_TYPE_UZ2 = 2;
    public static final int AT88SC1608_ZONE_TYPE_UZ3 = 3;
    public static final int AT88SC1608_ZONE_TYPE_UZ4 = 4;
    public static final int AT88SC1608_ZONE_TYPE_UZ5 = 5;
    public static final int AT88SC1608_ZONE_TYPE_UZ6 = 6;
    public static final int AT88SC1608_ZONE_TYPE_UZ7 = 7;
    public static final int AT88SC1608_ZONE_TYPE_CZ = 8;
    public static final int AT88SC1608_ZONE_TYPE_AZ = 9;
    public static final int AT88SC1608_ZONE_TYPE_FZ = 10;

    /**
     * Unlike the other op flags, these start at 1, so an SLE4428 flag must be given through an
     * overload that takes aOpFlag. The shorter overloads send 0.
     */
    public static final int SLE4428_OP_FLAG_RW = 1;
    public static final int SLE4428_OP_FLAG_RW_WITH_BP = 2;

    /**
     * Zone codes for the default SLE4442 type. The shorter overloads of read, write, verify,
     * update and pac all send zone 0, which is MZ here.
     */
    public static final int SLE4442_ZONE_TYPE_MZ = 0;
    public static final int SLE4442_ZONE_TYPE_PZ = 1;
    public static final int SLE4442_ZONE_TYPE_SZ = 2;

    private IPosMemoryCardReaderImpl mCardReader;

    /**
     * Card type used by every overload that does not take one. It starts as SLE4442 and is changed
     * by setCardType at any time, or by a successful open.
     */
    private int mCardType;
    private boolean mDeviceOpened;
    /**
     * One Binder per wrapper, sent to the service with both open and close.
     */
    private IBinder mCb;

    protected PosMemoryCardReader(IBinder memoryCardReader) {
        mCardReader = IPosMemoryCardReaderImpl.Stub.asInterface(memoryCardReader);
        mCardType = MEMORY_CARD_TYPE_SLE4442;
        mDeviceOpened = false;

        mCb = new Binder();
    }

    /**
     * Needs no open session. Returns the service's code, or -1 if the remote call fails.
     */
    public int getSupportCardType() {
        if (null == mCardReader) {
            throw new NullPointerException("mCardReader is null!!");
        }

        try {
            return mCardReader.getSupportCardType();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return -1;
    }

    /**
     * Also usable before open. A remote failure reads as false, the same as an unsupported type.
     */
    public boolean isSupportCardType(int cardType) {
        if (null == mCardReader) {
            throw new NullPointerException("mCardReader is null!!");
        }

        try {
            return mCardReader.isSupportCardType(cardType);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * This is the only synchronized method. It does not reopen the reader, so a type set while
     * open is used by the next shorter-form read, write, verify, update or pac.
     */
    public synchronized void setCardType(int cardType) {
        mCardType = cardType;
    }

    /**
     * Opens with the stored type and no extra data. With the default type this is open(7, null).
     */
    public int open() {
        return open(mCardType, null);
    }

    public int open(PosByteArray aData) {
        return open(mCardType, aData);
    }

    public int open(int cardType, PosByteArray aData) {
        if (null == mCardReader) {
            throw new NullPointerException("mCardReader is null!!");
        }

        if (mDeviceOpened) {
            PosLog.e(TAG, "open:: device is already opened!");
            return -1;
        }

        int ret = -1;
        try {
            // aData is forwarded as given and is null when the call came from open().
            ret = mCardReader.open(cardType, aData, mCb);

            if (0 == ret) {
                mDeviceOpened = true;
            } else {
                mDeviceOpened = false;
            }

            // The stored type is replaced only on success. After a failed open(16, data),
            // mCardType keeps its earlier value, such as 7.
            if (mDeviceOpened) {
                mCardType = cardType;
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }


        return ret;
    }

    public int close() {
        if (null == mCardReader) {
            throw new NullPointerException("mCardReader is null!!");
        }

        if (!mDeviceOpened) {
            PosLog.e(TAG, "close:: device is not opened!");
            return -1;
        }

        int ret = -1;
        try {
            ret = mCardReader.close(mCb);

            // A nonzero result leaves the wrapper marked open so close can be tried again. A
            // RemoteException also leaves it marked open.
            if (0 == ret) {
                mDeviceOpened = false;
            } else {
                mDeviceOpened = true;
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return ret;
    }

    public int read(int aOffset,
                    int aLength,
                    PosByteArray aData) {
        // Offset-only form with zone 0 and both flags 0. With mCardType 7, read(16, 8, buf)
        // becomes read(7, 0, 16, 8, 0, 0, buf).
        return read(mCardType, 0, aOffset, aLength, 0, 0, aData);
    }

    public int read(int aZone,
                    int aOffset,
                    int aLength,
                    PosByteArray aData) {
        return read(mCardType, aZone, aOffset, aLength, 0, 0, aData);
    }

    public int read(int aZone,
                    int aOffset,
                    int aLength,
                    int aOpFlag,
                    int aSpFlag,
                    PosByteArray aData) {
        return read(mCardType, aZone, aOffset, aLength, aOpFlag, aSpFlag, aData);
    }

    /**
     * Full read form. aCardType is not compared with the type used at open; only the open flag is
     * checked.
     */
    public int read(int aCardType,
                    int aZone,
                    int aOffset,
                    int aLength,
                    int aOpFlag,
                    int aSpFlag,
                    PosByteArray aData) {
        if (null == mCardReader) {
            throw new NullPointerException("mCardReader is null!!");
        }

        if (!mDeviceOpened) {
            PosLog.e(TAG, "read:: device is not opened!");
            return -1;
        }

        try {
            return mCardReader.read(
                    aCardType,
                    aZone,
                    aOffset,
                    aLength,
                    aOpFlag,
                    aSpFlag,
                    aData
            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        // Reached only after a RemoteException. The service's own results, including negative
        // ones, are returned directly from inside the try.
        return -1;
    }

    public int write(int aOffset,
                     byte[] aData) {

        // No write form passes a length, only the array. With mCardType 7, write(4, data) becomes
        // write(7, 0, 4, 0, 0, data).
        return write(mCardType, 0, aOffset, 0, 0, aData);
    }

    public int write(int aZone,
                     int aOffset,
                     byte[] aData) {

        return write(mCardType, aZone, aOffset, 0, 0, aData);
    }

    public int write(int aZone,
                     int aOffset,
                     int aOpFlag,
                     int aSpFlag,
                     byte[] aData) {

        // Zone, offset and both flags come from the caller; only the card type is taken from
        // mCardType.
        return write(mCardType, aZone, aOffset, aOpFlag, aSpFlag, aData);
    }

    /**
     * Full write form. It checks the service reference and the open flag, then forwards aZone,
     * aOffset and the flags without range checks.
     */
    public int write(int aCardType,
                     int aZone,
                     int aOffset,
                     int aOpFlag,
                     int aSpFlag,
                     byte[] aData) {
        if (null == mCardReader) {
            throw new NullPointerException("mCardReader is null!!");
        }

        if (!mDeviceOpened) {
            PosLog.e(TAG, "write:: device is not opened!");
            return -1;
        }

        try {
            return mCardReader.write(
                    aCardType,
                    aZone,
                    aOffset,
                    aOpFlag,
                    aSpFlag,
                    aData
            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return -1;
    }

    /**
     * Calls the two-argument verify(int, byte[]) form with zone 0, and the card type is read as
     * mCardType. For example, with mCardType 7 the call becomes
     * verify(7, 0, 0, 0, aChallenge).
     */
    public int verify(byte[] aChallenge) {
        return verify(0, aChallenge);
    }

    public int verify(int aZone,
                      byte[] aChallenge) {
        // Offset and op flag default to 0. With mCardType 7, verify(2, key) becomes verify(7, 2,
        // 0, 0, key), and zone 2 is SLE4442_ZONE_TYPE_SZ.
        return verify(mCardType, aZone, 0, 0, aChallenge);
    }

    public int verify(int aZone,
                      int aOffset,
                      int aOpFlag,
                      byte[] aChallenge) {
        return verify(mCardType, aZone, aOffset, aOpFlag, aChallenge);
    }

    /**
     * Full verify form. The result is the service's code, or -1 when the reader is not open or the
     * remote call fails.
     */
    public int verify(int aCardType,
                      int aZone,
                      int aOffset,
                      int aOpFlag,
                      byte[] aChallenge) {
        if (null == mCardReader) {
            throw new NullPointerException("mCardReader is null!!");
        }

        if (!mDeviceOpened) {
            PosLog.e(TAG, "verify:: device is not opened!");
            return -1;
        }

        try {
            return mCardReader.verify(aCardType,
                    aZone,
                    aOffset,
                    aOpFlag,
                    aChallenge
            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return -1;
    }

    /**
     * Calls update(int, byte[]) with zone 0, and the card type is read as mCardType, the
     * same way as in verify(byte[]).
     */
    public int update(byte[] aChallenge) {
        return update(0, aChallenge);
    }

    public int update(int aZone,
                      byte[] aChallenge) {
        // Same defaults as verify: offset 0 and op flag 0, with the zone from the caller and the
        // type from mCardType.
        return update(mCardType, aZone, 0, 0, aChallenge);
    }

    public int update(int aZone,
                      int aOffset,
                      int aOpFlag,
                      byte[] aChallenge) {
        return update(mCardType, aZone, aOffset, aOpFlag, aChallenge);
    }

    /**
     * Full update form, with the same open check and -1 fallback as verify.
     */
    public int update(int aCardType,
                      int aZone,
                      int aOffset,
                      int aOpFlag,
                      byte[] aChallenge) {
        if (null == mCardReader) {
            throw new NullPointerException("mCardReader is null!!");
        }

        if (!mDeviceOpened) {
            PosLog.e(TAG, "update:: device is not opened!");
            return -1;
        }

        try {
            return mCardReader.update(aCardType,
                    aZone,
                    aOffset,
                    aOpFlag,
                    aChallenge
            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return -1;
    }

    public int pac(PosByteArray aPac) {
        // Uses every default at once: stored type, zone 0, offset 0 and op flag 0, with aPac
        // passed through to the service.
        return pac(mCardType, 0, 0, 0, aPac);
    }

    public int pac(int aZone,
                   PosByteArray aPac) {
        return pac(mCardType, aZone, 0, 0, aPac);
    }

    public int pac(int aZone,
                   int aOffset,
                   int aOpFlag,
                   PosByteArray aPac) {
        return pac(mCardType, aZone, aOffset, aOpFlag, aPac);
    }

    /**
     * Full pac form, with the same open check and error value as the other card operations.
     */
    public int pac(int aCardType,
                   int aZone,
                   int aOffset,
                   int aOpFlag,
                   PosByteArray aPac) {
        if (null == mCardReader) {
            throw new NullPointerException("mCardReader is null!!");
        }

        if (!mDeviceOpened) {
            PosLog.e(TAG, "pac:: device is not opened!");
            return -1;
        }

        try {
            return mCardReader.pac(aCardType,
                    aZone,
                    aOffset,
                    aOpFlag,
                    aPac
            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return -1;
    }

    /**
     * Like the support queries, status does not require open, so it can be polled before a session
     * exists.
     */
    public int status() {
        if (null == mCardReader) {
            throw new NullPointerException("mCardReader is null!!");
        }

        try {
            return mCardReader.status();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return -1;
    }

    /**
     * Sends no card type, zone or flags, only the command bytes and the response holder. It still
     * requires an open session.
     */
    public int transmitRawCmd(byte[] aCmd, PosByteArray aResp) {
        if (null == mCardReader) {
            throw new NullPointerException("mCardReader is null!!");
        }

        if (!mDeviceOpened) {
            PosLog.e(TAG, "transmitRawCmd:: device is not opened!");
            return -1;
        }

        try {
            return mCardReader.transmitRawCmd(aCmd, aResp);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return -1;
    }

}
