/*
 * Forwards calls to a remote hardware service that is registered with the system service manager
 * as "MFFramework". There is one public wrapper per remote operation. Every public method except
 * getSdkVersion first goes through getMfService. That method blocks and polls once a second until
 * the service can be found. When a proxy is already cached, it probes the proxy with testFun(1)
 * and looks the service up again if the probe throws RemoteException. The cached proxy is the only
 * shared state: the constructor fills it and later calls may replace it. Each wrapper makes one
 * remote call, logs any RemoteException, and returns a fixed fallback value instead of throwing.
 */
package app.hardware.ipc;

import android.os.RemoteException;
import android.os.ServiceManager;
import android.os.SystemProperties;
import android.util.Log;

import dorvafen.hardware.MFComm8583;
import dorvafen.hardware.MFData;
import dorvafen.hardware.MFGetKey;
import dorvafen.hardware.MFHandwrite;
import dorvafen.hardware.MFLLstr;
import dorvafen.hardware.MFReadStatus;
import dorvafen.hardware.MFUpgradeResult;

/**
 * MF-SDK MFManager.
 *
 * <p>MFManager is a IPC(Inter Processes Communication) interface class which support for
 * MF-SDK.</p>
 */
public class MfManager {
	private static final String TAG = "MFManager";
	/**
	 * Cached proxy to the remote service. It is null only until the constructor's getMfService
	 * call returns. After that, only getMfService writes it, and only when a lookup returns a
	 * non-null proxy.
	 */
	private HardwareService mfService = null;
	/**
	 * Does not return until the service is reachable, because getMfService loops until it has a
	 * proxy. Creating this object on a thread that must not block will stall while the service is
	 * absent.
	 */
	public MfManager() {
		mfService = getMfService();
		// getMfService only leaves its loop with a non-null proxy, so this branch is taken on
		// every construction that returns.
		if (mfService != null) {
			Log.i(TAG, "The MFManager object is ready.");
			// 检测SDK的framework版本
			try {
				// The local SDK version comes from a system property and the framework version
				// comes from the service. For example, "1.2" against "1.2" only writes the debug
				// line. "1.2" against "1.3" throws into the catch below, but construction still
				// completes.
				String sdkVer = getSdkVersion();
				String mfsVer = mfService.getVersion();
				Log.d(TAG, "sdk/ver: " + sdkVer + ", " + mfsVer);
				// If the property read returned null, this equals call throws
				// NullPointerException, which the same catch absorbs.
				if (!sdkVer.equals(mfsVer))
					throw new Exception("MF-SDK version inconsistency was detected.");
			} catch (Exception e) {
				// One handler covers a RemoteException, a version mismatch and a null SDK version,
				// so the message does not say which of these happened. None of them stops the
				// object from being built.
				Log.e(TAG, "MF-SDK version get fail.");
			}
		}
	}

	/**
	 * Get MFS framework object, and it will be waiting until it's ready.
	 *
	 * @return the mf service
	 */
	private HardwareService getMfService() {
		// Two phases share this loop. If a proxy is cached, it is probed once and the loop ends.
		// Otherwise the method keeps looking up the service every second until it appears.
		for (;;) {
			if (mfService != null) {
				try {
					// Only whether this call throws matters; its boolean result is ignored. Every
					// public wrapper pays for this extra remote round trip before its real call.
					mfService.testFun(1);
				} catch (RemoteException e) {
					Log.e(TAG, "RemoteException in MFManager.getMFService:", e);
					// After a failed probe, this loop retries the lookup until a proxy appears,
					// with no upper bound on the wait. The old proxy stays cached until a new one
					// is found.
					while (true) { // 循环检测直至mfs object可用
						HardwareService service = HardwareService.Stub.asInterface(
								ServiceManager.getService("MFFramework"));
						if (service != null) {
							mfService = service;
							break;
						}
						// An interrupt does not end the wait. The interrupted flag is set again
						// and polling goes on.
						try {
							Thread.sleep(1000); // 1秒检测间隔
						} catch (InterruptedException ee) {
							// Restore the interrupted status
							Thread.currentThread().interrupt();
						}
					}
				}
				// The loop is left both after a successful probe and after a reconnect. The newly
				// found proxy is not probed again before it is returned.
				break;
			}
			// 到framework的接口
			mfService = HardwareService.Stub.asInterface(
					ServiceManager.getService("MFFramework"));
			// This is the first-lookup path, taken when nothing is cached yet. A null proxy means
			// the service is not registered yet, so the loop sleeps and retries.
			if (mfService != null) break;
			try {
				Thread.sleep(1000); // 1秒检测间隔
			} catch (InterruptedException e) {
				// Restore the interrupted status
				Thread.currentThread().interrupt();
			}
		}
		// The returned proxy is never null, so callers can use it directly. It may still fail on
		// the very next call, which each wrapper handles as a RemoteException.
		return mfService;
	}

	/**
	 * This shows the pattern every wrapper below follows: fetch or revalidate the proxy, make one
	 * remote call, and on RemoteException log it and return the preset default. A false result can
	 * mean either that the service answered false or that the call failed.
	 */
	public boolean beep2(int msec, int nCount) {
		boolean bResult = false;
		try {
			bResult = getMfService().beep(msec, nCount);
		} catch (RemoteException e) {
			Log.e(TAG, "RemoteException in MFManager.Beep:", e);
	    }
		return bResult;
	}

	/**
	 * Returns null when the remote call fails, so callers must handle null as well as whatever
	 * string the service sends back.
	 */
	public String getAppVersion() {
	    String retVal = null;
	    try {
			retVal = getMfService().getAppVer();
		} catch (RemoteException e) {
			Log.e(TAG, "RemoteException in MFManager.getAppVer:", e);
		}
	    return retVal;
  	}

	public String getDataVersion() {
	    String retVal = null;
	    try {
			retVal = getMfService().getDataVer();
		} catch (RemoteException e) {
			Log.e(TAG, "RemoteException in MFManager.GetDataVer:", e);
		}
	    return retVal;
  	}

	public String getHardwareVersion() {
	    String retVal = null;
	    try {
			retVal = getMfService().getHardwareVer();
		} catch (RemoteException e) {
			Log.e(TAG, "RemoteException in MFManager.GetHardwareVer:", e);
		}
	    return retVal;
  	}

	public String getKernelVersion() {
	    String retVal = null;
	    try {
			retVal = getMfService().getKernelVer();
		} catch (RemoteException e) {
			Log.e(TAG, "RemoteException in MFManager.GetKernelVer:", e);
		}
	    return retVal;
  	}

	/**
	 * This is the only public method that does not touch the service. It reads the system property
	 * directly. Any exception during the read is printed and turned into a null result.
	 */
	public String getSdkVersion() {
		String value = null;
		try {
	        value = SystemProperties.get("dev.sdk.version");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return value;
	}

	/**
	 * The time string is forwarded unchanged; this wrapper does not check its format.
	 */
	public boolean setTime(String strTime) {
	    boolean isSucc = false;
	    try {
			isSucc = getMfService().set_time(strTime);
		} catch (RemoteException e) {
			Log.e(TAG, "RemoteException in MFManager.SetTime:", e);
		}
	    return isSucc;
  	}

	/**
	 * Uses -1 as the failure value, so a real -1 from the service cannot be told apart from a
	 * RemoteException.
	 */
	public int getSwitch() {
	    int retVal = -1;
	    try {
			retVal = getMfService().get_switch();
		} catch (RemoteException e) {
			Log.e(TAG, "RemoteException in MFManager.GetSwitch:", e);
		}
	    return retVal;
  	}

	public String getSystemVersion() {
	    String retVal = null;
	    try {
			retVal = getMfService().getSystemVer();
		} catch (RemoteException e) {
			Log.e(TAG, "RemoteException in MFManager.GetSystemVer:", e);
		}
	    return retVal;
  	}

	public String getTime() {
	    String retVal = null;
	    try {
			retVal = getMfService().get_time();
		} catch (RemoteException e) {
			Log.e(TAG, "RemoteException in MFManager.GetTime:", e);
		}
	    return retVal;
  	}

	public String getUbootVersion() {
	    String retVal = null;
	    try {
			retVal = getMfService().getUbootVer();
		} catch (RemoteException e) {
			Log.e(TAG, "RemoteException in MFManager.getUbootVer:", e);
		}
	    return retVal;
	}

	/**
	 * Calls the same remote version method the constructor compares against getSdkVersion, but
	 * does no comparison itself.
	 */
	public String getVersion2() {
	    String retVal = null;
	    try {
			retVal = getMfService().getVersion();
		} catch (RemoteException e) {
			Log.e(TAG, "RemoteException in MFManager.getVersion:", e);
		}
	    return retVal;
  	}

	public boolean openScanner() {
	    boolean retVal = false;
	    try {
			retVal = getMfService().open_scanner();
		} catch (RemoteException e) {
			Log.e(TAG, "RemoteException in MFManager.OpenScanner:", e);
		}
	    return retVal;
  	}

  	/**
  	 * getMfService has already called testFun(1) as its probe. The service therefore sees two
  	 * testFun calls per invocation: first with 1, then with para.
  	 */
  	public boolean testFun2(int para) {
	    boolean retVal = false;
	    try {
			retVal = getMfService().testFun(para);
		} catch (RemoteException e) {
			Log.e(TAG, "RemoteException in MFManager.TestFun:", e);
		}
	    return retVal;
  	}

	/**
	 * Returns false both for a remote false result and for a RemoteException.
	 */
	public boolean printInit() {
        boolean retVal = false;
        try {
			retVal = getMfService().osl_print_init();
		} catch (RemoteException e) {
			Log.e(TAG, "RemoteException in MFManager.PrintInit:", e);
		}
        return retVal;
    }

	/**
	 * Like the other int-returning print calls, it falls back to -1 on RemoteException.
	 */
	public int printPaper() {
        int retVal = -1;
        try {
			retVal = getMfService().osl_print_paper();
		} catch (RemoteException e) {
			Log.e(TAG, "RemoteException in MFManager.PrintPaper:", e);
		}
        return retVal;
    }

	public boolean reboot2() {
        boolean retVal = false;
        try {
			retVal = getMfService().reboot();
		} catch (RemoteException e) {
			Log.e(TAG, "RemoteException in MFManager.Reboot:", e);
		}
        return retVal;
    }

	public boolean refreshScreen() {
        boolean retVal = false;
        try {
			retVal = getMfService().refresh_screen();
		} catch (RemoteException e) {
			Log.e(TAG, "RemoteException in MFManager.RefreshScreen:", e);
		}
        return retVal;
    }

	public boolean resetKey() {
        boolean retVal = false;
        try {
			retVal = getMfService().reset_key();
		} catch (RemoteException e) {
			Log.e(TAG, "RemoteException in MFManager.ResetKey:", e);
		}
        return retVal;
    }

	public boolean resetSwitch() {
        boolean retVal = false;
        try {
			retVal = getMfService().reset_switch();
		} catch (RemoteException e) {
			Log.e(TAG, "RemoteException in MFManager.ResetSwitch:", e);
		}
        return retVal;
    }

	public int updateZip() {
        int retVal = -1;
        try {
			retVal = getMfService().update_zip();
		} catch (RemoteException e) {
			Log.e(TAG, "RemoteException in MFManager.UpdateZip:", e);
		}
        return retVal;
    }

	/**
	 * The four flags are passed by position in the order red, blue, green, yellow. Swapping
	 * arguments at a call site changes which light is requested.
	 */
	public boolean powerLed(boolean redLed, boolean blueLed, boolean greenLed, boolean yellowLed) {
        boolean retVal = false;
        try {
			retVal = getMfService().power_led(redLed, blueLed, greenLed, yellowLed);
		} catch (RemoteException e) {
			Log.e(TAG, "RemoteException in MFManager.PowerLed:", e);
		}
        return retVal;
    }

	/**
	 * The caller's status object is handed straight to the remote call. This wrapper neither
	 * creates nor inspects it.
	 */
	public boolean readStatus2(MFReadStatus readStatus) {
        boolean retVal = false;
        try {
			retVal = getMfService().readStatus(readStatus);
		} catch (RemoteException e) {
			Log.e(TAG, "RemoteException in MFManager.ReadStatus:", e);
		}
        return retVal;
    }

	/**
	 * The length argument is forwarded as given and is not checked against macKey.length here. The
	 * same holds for the other key setters below.
	 */
	public boolean setMacKey(int keyIndex, byte[] macKey, int lMacKey) {
        boolean retVal = false;
        try {
			retVal = getMfService().set_mac_key(keyIndex, macKey, lMacKey);
		} catch (RemoteException e) {
			Log.e(TAG, "RemoteException in MFManager.SetMacKey:", e);
		}
        return retVal;
    }

	/**
	 * Same shape as setMacKey: an index, a byte array and a separately supplied length, all passed
	 * through without checks.
	 */
	public boolean setMainKey(int keyIndex, byte[] mainKey, int lMainKey) {
        boolean retVal = false;
        try {
			retVal = getMfService().set_main_key(keyIndex, mainKey, lMainKey);
		} catch (RemoteException e) {
			Log.e(TAG, "RemoteException in MFManager.SetMainKey:", e);
		}
        return retVal;
    }

	public boolean setPinKey(int keyIndex, byte[] pinKey, int lPinKey) {
        boolean retVal = false;
        try {
			retVal = getMfService().set_pin_key(keyIndex, pinKey, lPinKey);
		} catch (RemoteException e) {
			Log.e(TAG, "RemoteException in MFManager.SetPinKey:", e);
		}
        return retVal;
    }

	public boolean setTrackKey(int keyIndex, byte[] trackKey, int lTrackKey) {
        boolean retVal = false;
        try {
			retVal = getMfService().set_track_key(keyIndex, trackKey, lTrackKey);
		} catch (RemoteException e) {
			Log.e(TAG, "RemoteException in MFManager.SetTrackKey:", e);
		}
        return retVal;
    }

	/**
	 * Last of the five per-index key setters. Each one returns false on RemoteException.
	 */
	public boolean setTransKey(int keyIndex, byte[] transKey, int lTransKey) {
        boolean retVal = false;
        try {
			retVal = getMfService().set_trans_key(keyIndex, transKey, lTransKey);
		} catch (RemoteException e) {
			Log.e(TAG, "RemoteException in MFManager.SetTransKey:", e);
		}
        return retVal;
    }

	/**
	 * The string-returning print settings in this group fall back to null on RemoteException. A
	 * null result therefore means the call did not complete.
	 */
	public String printColSpace(int mm) {
        String retVal = null;
        try {
			retVal = getMfService().osl_print_col_space(mm);
		} catch (RemoteException e) {
			Log.e(TAG, "RemoteException in MFManager.Print_col_space:", e);
		}
        return retVal;
    }

	public String printEnFontSize(int size) {
        String retVal = null;
        try {
			retVal = getMfService().osl_en_font_size(size);
		} catch (RemoteException e) {
			Log.e(TAG, "RemoteException in MFManager.Print_en_font_size:", e);
		}
        return retVal;
    }

	public String printHeatFactor(int mm) {
        String retVal = null;
        try {
			retVal = getMfService().osl_print_heat_factor(mm);
		} catch (RemoteException e) {
			Log.e(TAG, "RemoteException in MFManager.Print_heat_factor:", e);
		}
        return retVal;
    }

	public String printLineSpace(int mm) {
        String retVal = null;
        try {
			retVal = getMfService().osl_print_line_space(mm);
		} catch (RemoteException e) {
			Log.e(TAG, "RemoteException in MFManager.Print_line_space:", e);
		}
        return retVal;
    }

	public String printRowSpace(int mm) {
        String retVal = null;
        try {
			retVal = getMfService().osl_print_row_space(mm);
		} catch (RemoteException e) {
			Log.e(TAG, "RemoteException in MFManager.Print_row_space:", e);
		}
        return retVal;
    }

	/**
	 * Unlike most port-based UART calls here, which return -99 on failure, this one returns a
	 * String and falls back to null.
	 */
	public String recvUart2(int port) {
        String retVal = null;
        try {
			retVal = getMfService().recvUart(port);
		} catch (RemoteException e) {
			Log.e(TAG, "RemoteException in MFManager.RecvUart:", e);
		}
        return retVal;
    }

	public boolean powerOff() {
        boolean retVal = false;
        try {
			retVal = getMfService().poweroff();
		} catch (RemoteException e) {
			Log.e(TAG, "RemoteException in MFManager.PowerOff:", e);
		}
        return retVal;
    }

	/**
	 * colors and isOpen are passed through untouched; no mapping of color values happens here.
	 */
	public boolean setLed(int colors, boolean isOpen) {
        boolean retVal = false;
        try {
			retVal = getMfService().set_led(colors, isOpen);
		} catch (RemoteException e) {
			Log.e(TAG, "RemoteException in MFManager.setLed:", e);
		}
        return retVal;
    }

	public boolean getScreenData(MFData screenData) {
        boolean retVal = false;
        try {
			retVal = getMfService().get_screen_data(screenData);
		} catch (RemoteException e) {
			Log.e(TAG, "RemoteException in MFManager.GetScreenData:", e);
		}
        return retVal;
    }

	/**
	 * The text goes to the service as one string. The call returns -1 if the remote call throws.
	 */
	public int printWrite(String lpPrintStr) {
        int retVal = -1;
        try {
			retVal = getMfService().osl_print_write(lpPrintStr);
		} catch (RemoteException e) {
			Log.e(TAG, "RemoteException in MFManager.PrintWrite:", e);
		}
        return retVal;
    }

	public String printBlock(String isBlock) {
        String retVal = null;
        try {
			retVal = getMfService().osl_print_block(isBlock);
		} catch (RemoteException e) {
			Log.e(TAG, "RemoteException in MFManager.Print_block:", e);
		}
        return retVal;
    }

	public String printAlign(int align) {
        String retVal = null;
        try {
			retVal = getMfService().osl_print_align(align);
		} catch (RemoteException e) {
			Log.e(TAG, "RemoteException in MFManager.Print_align:", e);
		}
        return retVal;
    }

	public boolean setSn(String sn) {
        boolean retVal = false;
        try {
			retVal = getMfService().set_sn(sn);
		} catch (RemoteException e) {
			Log.e(TAG, "RemoteException in MFManager.SetSn:", e);
		}
        return retVal;
    }

	public String getSn() {
        String retVal = null;
        try {
			retVal = getMfService().get_sn();
		} catch (RemoteException e) {
			Log.e(TAG, "RemoteException in MFManager.GetSn:", e);
		}
        return retVal;
    }

	public boolean readMagcard2(MFReadStatus readMagcard) {
        boolean retVal = false;
        try {
			retVal = getMfService().readMagcard(readMagcard);
		} catch (RemoteException e) {
			Log.e(TAG, "RemoteException in MFManager.ReadMagcard:", e);
		}
        return retVal;
    }

	/**
	 * The key bytes and their length are forwarded as separate values, with no length check in
	 * this wrapper.
	 */
	public boolean setPubKey(byte[] pubKey, int lPubKey) {
        boolean retVal = false;
        try {
			retVal = getMfService().set_pubkey(pubKey, lPubKey);
		} catch (RemoteException e) {
			Log.e(TAG, "RemoteException in MFManager.SetPubKey:", e);
		}
        return retVal;
    }

	public String printEnFontZoom(int rowZoom, int colZoom) {
        String retVal = null;
        try {
			retVal = getMfService().osl_en_font_zoom(rowZoom, colZoom);
		} catch (RemoteException e) {
			Log.e(TAG, "RemoteException in MFManager.Print_en_font_zoom:", e);
		}
        return retVal;
    }

	/**
	 * The UART wrappers use -99 rather than -1 as their failure value. Callers comparing against
	 * -1 would miss a failed remote call here.
	 */
	public int setUartBaudrate2(int port, int perBaudrate) {
        int retVal = -99;
        try {
			retVal = getMfService().setUartBaudrate(port, perBaudrate);
		} catch (RemoteException e) {
			Log.e(TAG, "RemoteException in MFManager.SetUartBaudrate:", e);
		}
        return retVal;
    }

	public String printImg(String path) {
        String retVal = null;
        try {
			retVal = getMfService().osl_print_img(path);
		} catch (RemoteException e) {
			Log.e(TAG, "RemoteException in MFManager.Print_img:", e);
		}
        return retVal;
    }

	public String printBlockWidth(int mm) {
        String retVal = null;
        try {
			retVal = getMfService().osl_print_block_width(mm);
		} catch (RemoteException e) {
			Log.e(TAG, "RemoteException in MFManager.Print_block_width:", e);
		}
        return retVal;
    }

	public String printCnFontSize(int size) {
        String retVal = null;
        try {
			retVal = getMfService().osl_cn_font_size(size);
		} catch (RemoteException e) {
			Log.e(TAG, "RemoteException in MFManager.Print_cn_font_size:", e);
		}
        return retVal;
    }

	/**
	 * Seven arguments are forwarded positionally, a mix of bytes and ints. The argument order must
	 * match the remote method exactly, since several of them share a type.
	 */
	public int ctrlHw(byte icReader, byte scanner, byte holder, byte ClearEMV, int timeout, int PollMode, byte MagModel) {
        int retVal = -1;
        try {
			retVal = getMfService().ctrlhw(icReader, scanner, holder, ClearEMV, timeout, PollMode, MagModel);
		} catch (RemoteException e) {
			Log.e(TAG, "RemoteException in MFManager.CtrlHw:", e);
		}
        return retVal;
    }

	/**
	 * The caller's array is passed to the remote call. The int result falls back to -1 on
	 * RemoteException.
	 */
	public int readScanner(byte[] code) {
        int retVal = -1;
        try {
			retVal = getMfService().read_scanner(code);
		} catch (RemoteException e) {
			Log.e(TAG, "RemoteException in MFManager.ReadScanner:", e);
		}
        return retVal;
    }

	/**
	 * Returns -99 on RemoteException, matching the other UART count and control calls.
	 */
	public int getUartInputCount2(int port) {
        int retVal = -99;
        try {
			retVal = getMfService().getUartInputCount(port);
		} catch (RemoteException e) {
			Log.e(TAG, "RemoteException in MFManager.GetUartInputCount:", e);
		}
        return retVal;
    }

	public int getUartOutputCount2(int port) {
        int retVal = -99;
        try {
			retVal = getMfService().getUartOutputCount(port);
		} catch (RemoteException e) {
			Log.e(TAG, "RemoteException in MFManager.GetUartOutputCount:", e);
		}
        return retVal;
    }

	public int powerCard(byte slot, byte mode) {
        int retVal = -1;
        try {
			retVal = getMfService().power_card(slot, mode);
		} catch (RemoteException e) {
			Log.e(TAG, "RemoteException in MFManager.PowerCard:", e);
		}
        return retVal;
    }

	public boolean icTrackEncrypt(String encryptData) {
        boolean retVal = false;
        try {
			retVal = getMfService().ictrack_encrypt(encryptData);
		} catch (RemoteException e) {
			Log.e(TAG, "RemoteException in MFManager.IcTrackEncrypt:", e);
		}
        return retVal;
    }

	/**
	 * outData comes first and inData last, with inLen supplied separately rather than taken from
	 * inData.length.
	 */
	public int exchangeCard(byte[] outData, byte type, byte[] inData, int inLen) {
        int retVal = -1;
        try {
			retVal = getMfService().exchange_card(outData, type, inData, inLen);
		} catch (RemoteException e) {
			Log.e(TAG, "RemoteException in MFManager.ExchangeCard:", e);
		}
        return retVal;
    }

	public String printCnFontZoom(int rowZoom, int colZoom) {
        String retVal = null;
        try {
			retVal = getMfService().osl_cn_font_zoom(rowZoom, colZoom);
		} catch (RemoteException e) {
			Log.e(TAG, "RemoteException in MFManager.Print_cn_font_zoom:", e);
		}
        return retVal;
    }

	/**
	 * Five arguments, including an error buffer and its length, are forwarded as given. A failure
	 * is reported only as false.
	 */
	public boolean upgrade2(MFUpgradeResult upgradeResult, byte retryCount, int timeout, byte[] errInfo, int errLen) {
        boolean retVal = false;
        try {
			retVal = getMfService().upgrade(upgradeResult, retryCount, timeout, errInfo, errLen);
		} catch (RemoteException e) {
			Log.e(TAG, "RemoteException in MFManager.Upgrade:", e);
		}
        return retVal;
    }

	public int closeUart2(int port) {
        int retVal = -99;
        try {
			retVal = getMfService().closeUart(port);
		} catch (RemoteException e) {
			Log.e(TAG, "RemoteException in MFManager.CloseUart:", e);
		}
        return retVal;
    }

	/**
	 * The command length is forwarded independently of commandBuffer's actual size.
	 */
	public int testComm(byte[] retBuffer, byte[] commandBuffer, int commandLen) {
        int retVal = -1;
        try {
			retVal = getMfService().test_comm(retBuffer, commandBuffer, commandLen);
		} catch (RemoteException e) {
			Log.e(TAG, "RemoteException in MFManager.TestComm:", e);
		}
        return retVal;
    }

	public int sendByteUart(int port, byte[] sendData, int lSendData) {
        int retVal = -99;
        try {
			retVal = getMfService().sendbyteUart(port, sendData, lSendData);
		} catch (RemoteException e) {
			Log.e(TAG, "RemoteException in MFManager.SendByteUart:", e);
		}
        return retVal;
    }

	public int sendKey(byte[] sKey, byte[] dKey) {
        int retVal = -1;
        try {
			retVal = getMfService().send_key(sKey, dKey);
		} catch (RemoteException e) {
			Log.e(TAG, "RemoteException in MFManager.SendKey:", e);
		}
        return retVal;
    }

	/**
	 * This has the same argument shape as tlvCmd further down but falls back to -99 instead of 0.
	 */
	public int doActionTlvCmd(byte[] tlvOut, String action, byte[] tlvIn, int tlvInLen) {
        int retVal = -99;
        try {
			retVal = getMfService().doActionTlvCmd(tlvOut, action, tlvIn, tlvInLen);
		} catch (RemoteException e) {
			Log.e(TAG, "RemoteException in MFManager.doActionTlvCmd:", e);
		}
        return retVal;
    }

	/**
	 * The caller's object goes to the service. False covers both a remote refusal and a
	 * RemoteException.
	 */
	public boolean getComm(MFComm8583 getComm) {
        boolean retVal = false;
        try {
			retVal = getMfService().get_comm(getComm);
		} catch (RemoteException e) {
			Log.e(TAG, "RemoteException in MFManager.GetComm:", e);
		}
        return retVal;
    }

	public boolean respComm(int type, byte answerCode, byte[] reqData, int lReqData, byte[] sKey, int lSKey) {
        boolean retVal = false;
        try {
			retVal = getMfService().resp_comm(type, answerCode, reqData, lReqData, sKey, lSKey);
		} catch (RemoteException e) {
			Log.e(TAG, "RemoteException in MFManager.RespComm:", e);
		}
        return retVal;
    }

	public boolean respSerial(byte[] cmdData, int lData) {
        boolean retVal = false;
        try {
			retVal = getMfService().resp_serial(cmdData, lData);
		} catch (RemoteException e) {
			Log.e(TAG, "RemoteException in MFManager.RespSerial:", e);
		}
        return retVal;
    }

	public boolean getSerial(MFLLstr getSerial) {
        boolean retVal = false;
        try {
			retVal = getMfService().get_serial(getSerial);
		} catch (RemoteException e) {
			Log.e(TAG, "RemoteException in MFManager.GetSerial:", e);
		}
        return retVal;
    }

	/**
	 * The mode, answer code and key bytes with their length are passed through in the same order
	 * they are declared.
	 */
	public boolean respHandwrite(int mode, byte answerCode, byte[] sKey, int lSkey) {
        boolean retVal = false;
        try {
			retVal = getMfService().resp_handwrite(mode, answerCode, sKey, lSkey);
		} catch (RemoteException e) {
			Log.e(TAG, "RemoteException in MFManager.RespHandwrite:", e);
		}
        return retVal;
    }

	public boolean getHandwrite(MFHandwrite getHandwrite) {
        boolean retVal = false;
        try {
			retVal = getMfService().get_handwrite(getHandwrite);
		} catch (RemoteException e) {
			Log.e(TAG, "RemoteException in MFManager.GetHandwrite:", e);
		}
        return retVal;
    }

	public boolean setLogOn(byte logon) {
        boolean retVal = false;
        try {
			retVal = getMfService().set_logon(logon);
		} catch (RemoteException e) {
			Log.e(TAG, "RemoteException in MFManager.SetLogOn:", e);
		}
        return retVal;
    }

	/**
	 * The timeout is forwarded unchanged. No local timing is applied around the remote call.
	 */
	public boolean getKey(MFGetKey getkey, int timeout) {
        boolean retVal = false;
        try {
			retVal = getMfService().get_key(getkey, timeout);
		} catch (RemoteException e) {
			Log.e(TAG, "RemoteException in MFManager.GetKey:", e);
		}
        return retVal;
    }

	public int getPubKey(byte[] pubKey) {
        int retVal = -1;
        try {
			retVal = getMfService().get_pubkey(pubKey);
		} catch (RemoteException e) {
			Log.e(TAG, "RemoteException in MFManager.GetPubKey:", e);
		}
        return retVal;
    }

	public boolean closeScanner() {
        boolean retVal = false;
        try {
			retVal = getMfService().close_scanner();
		} catch (RemoteException e) {
			Log.e(TAG, "RemoteException in MFManager.CloseScanner:", e);
		}
        return retVal;
    }

	/**
	 * The size and password arguments are forwarded unchanged; only the RemoteException itself is
	 * logged.
	 */
	public boolean modifyPciPwd(byte oldSize, String oldPassword, String newSize, String newPassword, String confirmPwd) {
        boolean retVal = false;
        try {
			retVal = getMfService().modify_pcipwd(oldSize, oldPassword, newSize, newPassword, confirmPwd);
		} catch (RemoteException e) {
			Log.e(TAG, "RemoteException in MFManager.ModifyPCIpwd:", e);
		}
        return retVal;
    }

	public boolean saveMainKey(String keyMerge1, String keyMerge2, String keyMerge3, String inputPwd) {
        boolean retVal = false;
        try {
			retVal = getMfService().save_mainkey(keyMerge1, keyMerge2, keyMerge3, inputPwd);
		} catch (RemoteException e) {
			Log.e(TAG, "RemoteException in MFManager.SaveMainKey:", e);
		}
        return retVal;
    }

	/**
	 * The six strings are passed positionally, so the caller's argument order must match the
	 * remote method exactly.
	 */
	public boolean saveWorkKey(String keyMerge1, String keyMerge2, String keyMerge3, String inputPwd, String sn, String check) {
        boolean retVal = false;
        try {
			retVal = getMfService().save_workkey(keyMerge1, keyMerge2, keyMerge3, inputPwd, sn, check);
		} catch (RemoteException e) {
			Log.e(TAG, "RemoteException in MFManager.SaveWorkKey:", e);
		}
        return retVal;
    }

	public boolean pinEncrypt(MFData format64, String panStr, String sKey) {
        boolean retVal = false;
        try {
			retVal = getMfService().pin_encrypt(format64, panStr, sKey);
		} catch (RemoteException e) {
			Log.e(TAG, "RemoteException in MFManager.PinEncrypt:", e);
		}
        return retVal;
    }

	public boolean macEncrypt(MFData encryData, String sKey) {
        boolean retVal = false;
        try {
			retVal = getMfService().mac_encrypt(encryData, sKey);
		} catch (RemoteException e) {
			Log.e(TAG, "RemoteException in MFManager.MacEncrypt:", e);
		}
        return retVal;
    }

	/**
	 * The requested length is forwarded alongside the output holder without any range check here.
	 */
	public boolean getRandom(MFLLstr random, int lenGetRandom) {
        boolean retVal = false;
        try {
			retVal = getMfService().get_random(random, lenGetRandom);
		} catch (RemoteException e) {
			Log.e(TAG, "RemoteException in MFManager.GetRandom:", e);
		}
        return retVal;
    }

	public boolean setKeyIndex(byte lenOfIndex, String srcKeyIndex, String dstKeyIndex) {
        boolean retVal = false;
        try {
			retVal = getMfService().set_keyindex(lenOfIndex, srcKeyIndex, dstKeyIndex);
		} catch (RemoteException e) {
			Log.e(TAG, "RemoteException in MFManager.SetKeyIndex:", e);
		}
        return retVal;
    }

	public boolean getIcTrack(MFData trackFormat) {
        boolean retVal = false;
        try {
			retVal = getMfService().get_ictrack(trackFormat);
		} catch (RemoteException e) {
			Log.e(TAG, "RemoteException in MFManager.GetIcTrack:", e);
		}
        return retVal;
    }

	public boolean checkSign(String keyID) {
        boolean retVal = false;
        try {
			retVal = getMfService().check_sign(keyID);
		} catch (RemoteException e) {
			Log.e(TAG, "RemoteException in MFManager.CheckSign:", e);
		}
        return retVal;
    }

	public boolean fileSign(String keyID, String fullPk) {
        boolean retVal = false;
        try {
			retVal = getMfService().file_sign(keyID, fullPk);
		} catch (RemoteException e) {
			Log.e(TAG, "RemoteException in MFManager.FileSign:", e);
		}
        return retVal;
    }

	/**
	 * Falls back to 0 on RemoteException, unlike doActionTlvCmd's -99. A 0 result on its own does
	 * not show whether the remote call ran.
	 */
	public int tlvCmd(byte[] tlvOut, String action, byte[] tlvIn, int tlvInLen) {
        int retVal = 0;
        try {
			retVal = getMfService().tlv_cmd(tlvOut, action, tlvIn, tlvInLen);
		} catch (RemoteException e) {
			Log.e(TAG, "RemoteException in MFManager.TLVCmd:", e);
		}
        return retVal;
    }

	/**
	 * Opens by path, whereas the other UART calls take an int port. The int it returns is whatever
	 * the service reports, and -99 if the call threw.
	 */
	public int openUart2(String comPath, int perBaudrate, int perBytesize, int perCheckbit, int perStopbit) {
        int retVal = -99;
        try {
			retVal = getMfService().openUart(comPath, perBaudrate, perBytesize, perCheckbit, perStopbit);
		} catch (RemoteException e) {
			Log.e(TAG, "RemoteException in MFManager.OpenUart:", e);
		}
        return retVal;
    }

	public int sendUart2(int port, String sendData) {
        int retVal = -99;
        try {
			retVal = getMfService().sendUart(port, sendData);
		} catch (RemoteException e) {
			Log.e(TAG, "RemoteException in MFManager.SendUart:", e);
		}
        return retVal;
    }

	public int recvByteUart(int port, byte[] recvBuf, int len) {
        int retVal = -99;
        try {
			retVal = getMfService().recvbyteUart(port, recvBuf, len);
		} catch (RemoteException e) {
			Log.e(TAG, "RemoteException in MFManager.RecvByteUart:", e);
		}
        return retVal;
    }

	/**
	 * Byte size, parity and stop bits are set here separately from the baud rate, which has its
	 * own wrapper.
	 */
	public int setUartParam2(int port, int perBytesize, int perCheckbit, int perStopbit) {
        int retVal = -99;
        try {
			retVal = getMfService().setUartParam(port, perBytesize, perCheckbit, perStopbit);
		} catch (RemoteException e) {
			Log.e(TAG, "RemoteException in MFManager.SetUartParam:", e);
		}
        return retVal;
    }

	/**
	 * Like every UART wrapper in this class, it returns -99 when the remote call throws.
	 */
	public int clearUartInputCount2(int port) {
        int retVal = -99;
        try {
			retVal = getMfService().clearUartInputCount(port);
		} catch (RemoteException e) {
			Log.e(TAG, "RemoteException in MFManager.ClearUartInputCount:", e);
		}
        return retVal;
    }
}
