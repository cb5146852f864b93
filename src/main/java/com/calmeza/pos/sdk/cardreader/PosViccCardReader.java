/*
 * Forwards each card command to a remote reader service reached through an IBinder, and returns
 * whatever int the service gives back. Each full command method throws if the service proxy is
 * null and returns -1 without calling the service while the reader is not opened. It also returns
 * -1 when the Binder call throws RemoteException, after printing the stack trace. A session runs
 * from an open() that returns 0 to a close() that returns 0. The shorter overloads fill in the
 * mode remembered from the last inventory call, and often a null uid or a false option.
 */
package com.calmeza.pos.sdk.cardreader;

import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;

import com.calmeza.pos.sdk.PosLog;
import com.calmeza.pos.sdk.utils.PosByteArray;

/**
 * Only the last overload of each command holds logic; the others only supply defaults and
 * delegate. Nothing here is synchronized, so the opened flag and the remembered mode are plain
 * fields shared by every caller.
 */
public class PosViccCardReader {
    private static final String TAG = "PosViccCardReader";
    /**
     * Default mode that the two short inventory overloads always pass.
     */
    public static final int MODE_ISO15693 = 5;

    /**
     * Built with asInterface from the binder given to the constructor; if that binder was null the
     * proxy is null, and every public method then throws NullPointerException.
     */
    private IPosViccCardReaderImpl mCardReader;

    /**
     * Local Binder created once per instance and passed to both open and close, so the service
     * receives the same object at the start and end of a session.
     */
    private IBinder mCb;
    /**
     * Mode from the most recent inventory call, used by all short overloads; it is 0, the int
     * default, until inventory runs, so those overloads send mode 0 before any inventory.
     */
    private int mMode;
    /**
     * True only between an open() that returned 0 and a close() that returned 0.
     */
    private boolean mDeviceOpened;

    /**
     * Protected, so instances come from this package or subclasses that already hold the service
     * binder; the reader starts closed.
     */
    protected PosViccCardReader(IBinder service) {
        mCardReader =  IPosViccCardReaderImpl.Stub.asInterface(service);
        mDeviceOpened = false;
        mCb = new Binder();
    }

    /**
     * A second open while already opened logs and returns -1 without touching the service; the
     * service is only asked to open once per session.
     */
    public int open() {
        if (mCardReader == null) {
            throw new NullPointerException("mCardReader is null!!");
        }

        int ret = -1;
        if (mDeviceOpened) {
            PosLog.e(TAG, "open:: device is already opened!");
            return ret;
        }

        try {
            ret = mCardReader.open(mCb);
            // Any non-zero result leaves the reader closed so open can be tried again; on
            // RemoteException ret stays -1 and the flag is not changed.
            mDeviceOpened = (ret == 0);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    public int inventory(PosByteArray uid) {
        // Passes -1 as the afi, while the overload below forwards the caller's afi unchanged.
        return this.inventory(MODE_ISO15693, -1, uid);
    }

    public int inventory(int afi, PosByteArray uid) {
        return this.inventory(MODE_ISO15693, afi, uid);
    }

    /**
     * Entry point that also sets the mode later commands default to; uid is handed to the service
     * as given.
     */
    public int inventory(int mode, int afi, PosByteArray uid) {
        if (mCardReader == null) {
            throw new NullPointerException("mCardReader is null!!");
        }
        if (!mDeviceOpened) {
            PosLog.e(TAG, "inventory:: device is not opened!");
            return -1;
        }

        try {
            // The mode is stored before the remote call, so a failing or throwing inventory still
            // changes the mode used by later short overloads.
            mMode = mode;
            return mCardReader.inventory(mode, afi, uid);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Uses the remembered mode, e.g. after inventory(5, -1, uid) this sends mode 5.
     */
    public int quiet(byte[] uid) {
        return quiet(mMode, uid);
    }

    public int quiet(int mode, byte[] uid) {
        if (mCardReader == null) {
            throw new NullPointerException("mCardReader is null!!");
        }

        if (!mDeviceOpened) {
            PosLog.e(TAG, "quiet:: device is not opened!");
            return -1;
        }

        try {
            return mCardReader.quiet(mode, uid);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Sends a null uid and option false together with the remembered mode.
     */
    public int readBlock(int blockNo, PosByteArray data) {
        return readBlock(mMode, null, blockNo, false, data);
    }

    public int readBlock(byte[] uid, int blockNo, PosByteArray data) {
        return readBlock(mMode, uid, blockNo, false, data);
    }

    public int readBlock(int blockNo, boolean option, PosByteArray data) {
        return readBlock(mMode, null, blockNo, option, data);
    }

    public int readBlock(byte[] uid, int blockNo, boolean option, PosByteArray data) {
        return readBlock(mMode, uid, blockNo, option, data);
    }

    /**
     * Full form behind the four overloads above; the int result is whatever the service returns,
     * and -1 also marks a local failure, so callers cannot tell the two apart by value alone.
     */
    public int readBlock(int mode, byte[] uid, int blockNo, boolean option, PosByteArray data) {
        if (mCardReader == null) {
            throw new NullPointerException("mCardReader is null!!");
        }
        if (!mDeviceOpened) {
            PosLog.e(TAG, "readBlock:: device is not opened!");
            return -1;
        }

        try {
            return mCardReader.readBlock(mode, uid, blockNo, option, data);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Null uid with the remembered mode; data is forwarded as given.
     */
    public int writeBlock(int blockNo, byte[] data) {
        return writeBlock(mMode, null, blockNo, data);
    }

    public int writeBlock(byte[] uid, int blockNo, byte[] data) {
        return writeBlock(mMode, uid, blockNo, data);
    }

    /**
     * Same guard order as every command: null proxy throws first, then a closed reader gives -1.
     */
    public int writeBlock(int mode, byte[] uid, int blockNo, byte[] data) {
        if (mCardReader == null) {
            throw new NullPointerException("mCardReader is null!!");
        }
        if (!mDeviceOpened) {
            PosLog.e(TAG, "writeBlock:: device is not opened!");
            return -1;
        }

        try {
            return mCardReader.writeBlock(mode, uid, blockNo, data);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Null uid with the remembered mode.
     */
    public int lockBlock(int blockNo) {
        return lockBlock(mMode, null, blockNo);
    }

    public int lockBlock(byte[] uid, int blockNo) {
        return lockBlock(mMode, uid, blockNo);
    }

    public int lockBlock(int mode, byte[] uid, int blockNo) {
        if (mCardReader == null) {
            throw new NullPointerException("mCardReader is null!!");
        }
        if (!mDeviceOpened) {
            PosLog.e(TAG, "lockBlock:: device is not opened!");
            return -1;
        }

        try {
            return mCardReader.lockBlock(mode, uid, blockNo);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Null uid, option false and the remembered mode; blockNo and count are forwarded without any
     * range check here.
     */
    public int readMultiBlock(int blockNo, int count, PosByteArray data) {
        return readMultiBlock(mMode, null, blockNo, count, false, data);
    }

    public int readMultiBlock(int blockNo, int count, boolean option, PosByteArray data) {
        return readMultiBlock(mMode, null, blockNo, count, option, data);
    }

    public int readMultiBlock(byte[] uid, int blockNo, int count, boolean option, PosByteArray data) {
        return readMultiBlock(mMode, uid, blockNo, count, option, data);
    }

    /**
     * Full form; count is not checked against the data holder, so any bound is up to the service.
     */
    public int readMultiBlock(int mode, byte[] uid, int blockNo, int count, boolean option, PosByteArray data) {
        if (mCardReader == null) {
            throw new NullPointerException("mCardReader is null!!");
        }
        if (!mDeviceOpened) {
            PosLog.e(TAG, "readMultiBlock:: device is not opened!");
            return -1;
        }

        try {
            return mCardReader.readMultiBlock(mode, uid, blockNo, count, option, data);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Null uid with the remembered mode; count and the length of data are not compared here.
     */
    public int writeMultiBlock(int blockNo, int count, byte[] data) {
        return writeMultiBlock(mMode, null, blockNo, count, data);
    }

    public int writeMultiBlock(byte[] uid, int blockNo, int count, byte[] data) {
        return writeMultiBlock(mMode, uid, blockNo, count, data);
    }

    public int writeMultiBlock(int mode, byte[] uid, int blockNo, int count, byte[] data) {
        if (mCardReader == null) {
            throw new NullPointerException("mCardReader is null!!");
        }
        if (!mDeviceOpened) {
            PosLog.e(TAG, "writeMultiBlock:: device is not opened!");
            return -1;
        }

        try {
            return mCardReader.writeMultiBlock(mode, uid, blockNo, count, data);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Only a uid form exists, and it still uses the remembered mode.
     */
    public int select(byte[] uid) {
        return select(mMode, uid);
    }

    public int select(int mode, byte[] uid) {
        if (mCardReader == null) {
            throw new NullPointerException("mCardReader is null!!");
        }
        if (!mDeviceOpened) {
            PosLog.e(TAG, "select:: device is not opened!");
            return -1;
        }

        try {
            return mCardReader.select(mode, uid);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Null uid with the remembered mode.
     */
    public int reset() {
        return reset(mMode, null);
    }

    public int reset(byte[] uid) {
        return reset(mMode, uid);
    }

    public int reset(int mode, byte[] uid) {
        if (mCardReader == null) {
            throw new NullPointerException("mCardReader is null!!");
        }
        if (!mDeviceOpened) {
            PosLog.e(TAG, "reset:: device is not opened!");
            return -1;
        }

        try {
            return mCardReader.reset(mode, uid);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Null uid with the remembered mode; afi is forwarded as an int without any range check.
     */
    public int writeAFI(int afi) {
        return writeAFI(mMode, null, afi);
    }

    public int writeAFI(byte[] uid, int afi) {
        return writeAFI(mMode, uid, afi);
    }

    public int writeAFI(int mode, byte[] uid, int afi) {
        if (mCardReader == null) {
            throw new NullPointerException("mCardReader is null!!");
        }
        if (!mDeviceOpened) {
            PosLog.e(TAG, "writeAFI:: device is not opened!");
            return -1;
        }

        try {
            return mCardReader.writeAFI(mode, uid, afi);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Null uid with the remembered mode.
     */
    public int lockAFI() {
        return lockAFI(mMode, null);
    }

    public int lockAFI(byte[] uid) {
        return lockAFI(mMode, uid);
    }

    public int lockAFI(int mode, byte[] uid) {
        if (mCardReader == null) {
            throw new NullPointerException("mCardReader is null!!");
        }
        if (!mDeviceOpened) {
            PosLog.e(TAG, "lockAFI:: device is not opened!");
            return -1;
        }

        try {
            return mCardReader.lockAFI(mode, uid);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Null uid with the remembered mode; dsfid is forwarded unchecked.
     */
    public int writeDSFID(int dsfid) {
        return writeDSFID(mMode, null, dsfid);
    }

    public int writeDSFID(byte[] uid, int dsfid) {
        return writeDSFID(mMode, uid, dsfid);
    }

    public int writeDSFID(int mode, byte[] uid, int dsfid) {
        if (mCardReader == null) {
            throw new NullPointerException("mCardReader is null!!");
        }
        if (!mDeviceOpened) {
            PosLog.e(TAG, "writeDSFID:: device is not opened!");
            return -1;
        }

        try {
            return mCardReader.writeDSFID(mode, uid, dsfid);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Null uid with the remembered mode.
     */
    public int lockDSFID() {
        return lockDSFID(mMode, null);
    }

    public int lockDSFID(byte[] uid) {
        return lockDSFID(mMode, uid);
    }

    public int lockDSFID(int mode, byte[] uid) {
        if (mCardReader == null) {
            throw new NullPointerException("mCardReader is null!!");
        }
        if (!mDeviceOpened) {
            PosLog.e(TAG, "lockDSFID:: device is not opened!");
            return -1;
        }

        try {
            return mCardReader.lockDSFID(mode, uid);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Null uid with the remembered mode; info is passed on for the service to use.
     */
    public int getSystemInfo(PosByteArray info) {
        return getSystemInfo(mMode, null, info);
    }

    public int getSystemInfo(byte[] uid, PosByteArray info) {
        return getSystemInfo(mMode, uid, info);
    }

    public int getSystemInfo(int mode, byte[] uid, PosByteArray info) {
        if (mCardReader == null) {
            throw new NullPointerException("mCardReader is null!!");
        }
        if (!mDeviceOpened) {
            PosLog.e(TAG, "getSystemInfo:: device is not opened!");
            return -1;
        }

        try {
            return mCardReader.getSystemInfo(mode, uid, info);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Null uid with the remembered mode.
     */
    public int getMultiBlockSecurityStatus(int blockNo, int count, PosByteArray data) {
        return getMultiBlockSecurityStatus(mMode, null, blockNo, count, data);
    }

    public int getMultiBlockSecurityStatus(byte[] uid, int blockNo, int count, PosByteArray data) {
        return getMultiBlockSecurityStatus(mMode, uid, blockNo, count, data);
    }

    public int getMultiBlockSecurityStatus(int mode, byte[] uid, int blockNo, int count, PosByteArray data) {
        if (mCardReader == null) {
            throw new NullPointerException("mCardReader is null!!");
        }
        if (!mDeviceOpened) {
            PosLog.e(TAG, "getMultiBlockSecurityStatus:: device is not opened!");
            return -1;
        }

        try {
            return mCardReader.getMultiBlockSecurityStatus(mode, uid, blockNo, count, data);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * The remembered mode is passed as the flag argument of the full form.
     */
    public int transmitRawCmd(byte[] cmdSequence, PosByteArray response) {
        return transmitRawCmd(mMode, cmdSequence, response);
    }

    /**
     * Unlike the other commands, the first int here is named flag, yet the short overload fills it
     * with mMode.
     */
    public int transmitRawCmd(int flag, byte[] cmdSequence, PosByteArray response) {
        if (mCardReader == null) {
            throw new NullPointerException("mCardReader is null!!");
        }
        if (!mDeviceOpened) {
            PosLog.e(TAG, "transmitRawCmd:: device is not opened!");
            return -1;
        }

        try {
            return mCardReader.transmitRawCmd(flag, cmdSequence, response);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Closing a reader that is not opened logs and returns -1 without calling the service.
     */
    public int close() {
        if (mCardReader == null) {
            throw new NullPointerException("mCardReader is null!!");
        }
        int ret = -1;
        if (!mDeviceOpened) {
            PosLog.e(TAG, "close:: device is not opened!");
            return ret;
        }

        try {
            ret = mCardReader.close(mCb);
            // Only a 0 result ends the session; a non-zero result keeps the reader opened so close
            // can be called again, and a RemoteException leaves both the flag and the -1 result
            // unchanged.
            mDeviceOpened = !(ret == 0);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }
}
