/*
 * Wraps a remote magnetic card reader service behind a Binder interface and keeps a local flag for
 * whether this wrapper has opened it. Callers go open, then detect and the trace getters, then
 * close. Every call except open is refused with -1 or null until open has returned 0. The three
 * open overloads all lead to one full form, which sends the same Binder token that close later
 * sends back. A RemoteException is printed and turned into -1 or null, so those values can come
 * from the local guard, the service or the transport.
 */
package com.calmeza.pos.sdk.cardreader;

import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;

import com.calmeza.pos.sdk.PosLog;

public class PosMagCardReader {

	private static final String TAG = "PosMagCardReader";

	/**
	 * Trace indexes for getTraceData, getTraceDataKsn and getTraceMaskData. The index is passed
	 * through without a range check, so a value outside 0 to 3 reaches the service as given.
	 */
	public static final int CARDREADER_TRACE_INDEX_0 = 0;
	public static final int CARDREADER_TRACE_INDEX_1 = 1;
	public static final int CARDREADER_TRACE_INDEX_2 = 2;
	public static final int CARDREADER_TRACE_INDEX_3 = 3;

	/**
	 * Data types for the six-argument open. The no-argument open uses PLAIN and the five-argument
	 * one uses ENCRYPT, so the ZIOSK and TRANSARMOR types can only be chosen through the full
	 * form.
	 */
	public static final int CARDREADER_DATA_TYPE_PLAIN = 1;
	public static final int CARDREADER_DATA_TYPE_ENCRYPT = 2;
	public static final int CARDREADER_DATA_TYPE_ENCRYPT_ZIOSK = 3;
	public static final int CARDREADER_DATA_TYPE_ENCRYPT_TRANSARMOR = 4;

	public static final int CARDREADER_KEY_TYPE_TDK = 1;
	public static final int CARDREADER_KEY_TYPE_DUKPT_MAC = 2;
	public static final int CARDREADER_KEY_TYPE_DUKPT_DATA_REQUEST = 3;
	public static final int CARDREADER_KEY_TYPE_DUKPT_DATA_RESPONSE = 4;
	public static final int CARDREADER_KEY_TYPE_DUKPT_PIN = 5;

	public static final int CARDREADER_MODE_ECB = 1;
	public static final int CARDREADER_MODE_CBC = 2;

	private IPosMagCardReaderImpl mCardReader;
	private boolean mDeviceOpened;

	/**
	 * Created once per wrapper and sent with both open and close, so the service gets the same
	 * object for each open and close pair.
	 */
	private IBinder mCb;
	
	protected PosMagCardReader(IBinder cardReader) {
		// The generated asInterface returns null for a null binder. Every method then reports that
		// case by throwing NullPointerException.
		mCardReader = IPosMagCardReaderImpl.Stub.asInterface(cardReader);
		mDeviceOpened = false;

		mCb = new Binder();
	}

	public int open() {
		// Plain mode sets all three key indexes to -1 and sends no idle message.
		return open(
				CARDREADER_DATA_TYPE_PLAIN,
				-1,
				-1,
				-1,
				(byte)0x30,
				null);
	}

	public int open(
			int desKeyIndex,
			int macKeyIndex,
			int pinKeyIndex,
			byte type,
			byte[] idleShowMsg) {
		return open(
				CARDREADER_DATA_TYPE_ENCRYPT,
				desKeyIndex,
				macKeyIndex,
				pinKeyIndex,
				type,
				idleShowMsg);
	}

	public int open(
			int dataType,
			int desKeyIndex,
			int macKeyIndex,
			int pinKeyIndex,
			byte type,
			byte[] idleShowMsg) {
		if (null == mCardReader) {
			throw new NullPointerException("mCardReader is null!!");
		}

		// A second open is refused here rather than forwarded. An open session must be closed
		// before the reader can be opened with other key settings.
		if(mDeviceOpened) {
			PosLog.e(TAG, "open:: device is already opened!");
			return -1;
		}

		int ret = -1;
		try {
			ret = mCardReader.open(
					dataType,
					desKeyIndex,
					macKeyIndex,
					pinKeyIndex,
					type,
					idleShowMsg,
					mCb);

			// The flag follows only the service's return code. If the call throws, ret stays -1
			// and the flag keeps its false value.
			if(0 == ret) {
				mDeviceOpened = true;
			} else {
				mDeviceOpened = false;
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return ret;
	}
	
	public int detect() {
		if (null == mCardReader) {
			throw new NullPointerException("mCardReader is null!!");
		}

		if(!mDeviceOpened) {
			PosLog.e(TAG, "detect:: device is not opened!");
			return -1;
		}
		
		try {
			return mCardReader.detect();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		
		return -1;
	}
	
	public PosCardReaderInfo getCardReaderInfo() {
		if (null == mCardReader) {
			throw new NullPointerException("mCardReader is null!!");
		}

		if(!mDeviceOpened) {
			PosLog.e(TAG, "getCardReaderInfo:: device is not opened!");
			return null;
		}
		
		PosCardReaderInfo info = null;
		try {
			info = mCardReader.getCardReaderInfo();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		
		return info;
	}
	
	public byte[] getTraceData(int index) {
		if (null == mCardReader) {
			throw new NullPointerException("mCardReader is null!!");
		}

		if(!mDeviceOpened) {
			PosLog.e(TAG, "getTraceData:: device is not opened!");
			return null;
		}

		byte[] traceData = null;
		try {
			traceData = mCardReader.getTraceData(index);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		
		return traceData;
	}
	
	public byte[] getTraceDataKsn(int index) {
		if (null == mCardReader) {
			throw new NullPointerException("mCardReader is null!!");
		}

		if(!mDeviceOpened) {
			PosLog.e(TAG, "getTraceDataKsn:: device is not opened!");
			return null;
		}

		byte[] traceData = null;
		try {
			traceData = mCardReader.getTraceDataKsn(index);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		
		return traceData;
	}
	
	public byte[] getTraceMaskData(int index) {
		if (null == mCardReader) {
			throw new NullPointerException("mCardReader is null!!");
		}

		if(!mDeviceOpened) {
			PosLog.e(TAG, "getTraceMaskData:: device is not opened!");
			return null;
		}

		byte[] traceData = null;
		try {
			traceData = mCardReader.getTraceMaskData(index);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		
		return traceData;
	}

	public int close() {
		if (null == mCardReader) {
			throw new NullPointerException("mCardReader is null!!");
		}

		if(!mDeviceOpened) {
			PosLog.e(TAG, "close:: device is not opened!");
			return -1;
		}
		
		int ret = -1;
		try {
			ret = mCardReader.close(mCb);

			// A failed close leaves the wrapper marked open, so close can be tried again. A
			// RemoteException also leaves it marked open.
			if(0 == ret) {
				mDeviceOpened = false;
			} else {
				mDeviceOpened = true;
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		
		return ret;
	}
	
}
