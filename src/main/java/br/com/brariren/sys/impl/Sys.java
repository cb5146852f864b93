/*
 * Implements the ISys terminal-system API by forwarding nearly every call over Binder to a remote
 * system service taken from SelravelServiceManager, plus a separate boot service used only for the
 * boot logo. Most forwarding methods share one shape: throw SERVICE_UNAVAILABLE when the service
 * handle is null, validate or convert arguments locally (enum ordinals, joined strings, day bit
 * masks), call the matching remote method, and turn a RemoteException into SERVICE_UNAVAILABLE or
 * a remote sentinel such as -1 into METHOD_UNAVAILABLE. Several methods throw METHOD_UNAVAILABLE
 * unconditionally without contacting any service. The constructor registers a Binder callback stub
 * with the service, and that stub relays sensor readings and cache-clear results to the listener
 * and callback that setSensorListener and clearAppCache store in fields. Package checks, such as
 * whether an app is installed or is a system app, run locally through the PackageManager of the
 * Context given at construction.
 */
package br.com.brariren.sys.impl;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;

import br.com.brariren.sys.ASCaller;
import br.com.brariren.sys.AppNetworkStats;
import br.com.brariren.sys.BaseInfo;
import br.com.brariren.sys.ISys;
import br.com.brariren.sys.NtpServerParam;
import br.com.brariren.sys.ResultCallback;
import br.com.brariren.sys.SysErrorCode;
import br.com.brariren.sys.SysException;
import br.com.brariren.sys.enums.EAppHide;
import br.com.brariren.sys.enums.EBeepMode;
import br.com.brariren.sys.enums.EBeepVolume;
import br.com.brariren.sys.enums.ECustResReturns;
import br.com.brariren.sys.enums.ELocationMode;
import br.com.brariren.sys.enums.ENavigationKey;
import br.com.brariren.sys.enums.EPosMenu;
import br.com.brariren.sys.enums.ERepeat;
import br.com.brariren.sys.enums.ESysReturns;
import br.com.brariren.sys.enums.ETermInfoKey;
import br.com.brariren.sys.enums.ETouchMode;

import com.selravel.transireservice.IBootService;
import com.selravel.transireservice.ISysCallback;
import com.selravel.transireservice.ISysCallbackSP;
import com.selravel.transireservice.ISysService;
import com.selravel.transireservice.SchedulePowerOnOffBean;
import com.selravel.transireservice.SelravelServiceManager;

import java.io.File;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class Sys implements ISys {
	/**
	 * Log tag used by prohibitUninstall and the sensor callback; it takes the simple name of the
	 * ISys interface, not of this class.
	 */
	private static final String TAG	= ISys.class.getSimpleName();
	/**
	 * Remote system-service handle, fetched once when the instance is built and never reassigned
	 * in this class, so if it is null at that moment every method that checks it throws
	 * SERVICE_UNAVAILABLE for the whole life of this object.
	 */
	private ISysService              mService= SelravelServiceManager.getInstance().getSysService();
	/**
	 * Boot service used only by setBootLogo, which reports a null handle with
	 * SysErrorCode.SERVICE_BIND_FAIL instead of an ESysReturns value.
	 */
	private IBootService             mBootService = SelravelServiceManager.getInstance().getBootService();
	/**
	 * Written by setSensorListener and read by the callback stub's onSensorChanged at call time;
	 * while it is null, incoming readings are only logged.
	 */
	private SensorListener mSensorListener = null;
	/**
	 * Holds the callback from the latest clearAppCache call; each new call replaces it, so an
	 * onCacheCleared result reaches whichever callback was stored last.
	 */
	private ResultCallback mResultCallback = null;
	/**
	 * Context whose PackageManager backs the local installed-app and system-app checks used before
	 * several remote calls.
	 */
	final Context       mContext;

	/**
	 * Registers mSysCallbackSP with the service so remote sensor and cache-clear events reach this
	 * object. Instance field initializers run before this body regardless of where they sit in the
	 * class, so the stub already exists here. A RemoteException is only printed and construction
	 * still succeeds; with no service nothing is registered and the stub never fires.
	 */
	public Sys(Context context) {
		mContext = context;
		if (null != mService) {
			try {
				mService.setSysListener(mSysCallbackSP);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void addService(final String strName, final IBinder ibServer) throws SysException {
		// Always throws METHOD_UNAVAILABLE; no service is consulted and the arguments are not
		// read.
		throw new SysException(ESysReturns.METHOD_UNAVAILABLE);
	}

	@Override
	public boolean beep(final EBeepMode enBeepMode, final int iBeepTime) throws SysException {
		if (null == mService)
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);

		try {
			// The tone frequency comes from the mode through the enum's own lookup; this overload
			// has no caller-supplied frequency.
			final int iFrequency = enBeepMode.getBeepFrequency(enBeepMode);
			return mService.beepSP(iFrequency, iBeepTime);
		} catch (RemoteException e) {
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		}
	}

	@Override
	public boolean beep(final EBeepMode enBeepMode, final int iBeepTime, final int iBeepVolume, final int iBeepFrequency) throws SysException {
		if (null == mService)
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);

		try {
			// Both the frequency derived from the mode and the caller's iBeepFrequency are passed
			// on, together with time and volume; how the service combines them is decided
			// remotely.
			final int iFrequency = enBeepMode.getBeepFrequency(enBeepMode);
			return mService.beepSPA(iFrequency, iBeepTime, iBeepVolume, iBeepFrequency);
		} catch (RemoteException e) {
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		}
	}

	@Override
	public void beep(String strBeepPattern) throws SysException {
		// check parameters [0-9;:]
		if (TextUtils.isEmpty(strBeepPattern)) {
			throw new SysException(ESysReturns.INVALID_PARAMETER);
		}
		// Every character outside digits, ';' and ':' is replaced with '#', so any '#' left over
		// means the pattern held a bad character. For example "100;200:50" passes unchanged, while
		// "100,200" becomes "100#200" and is rejected; a literal '#' in the input is caught the
		// same way because it also falls outside the class.
		if ((strBeepPattern.replaceAll("[^0-9;:]", "#")).indexOf('#') >= 0) {
			throw new SysException(ESysReturns.INVALID_PARAMETER);
		}
		// service
		if (null == mService)
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);

		// implement
		try {
			// The validated pattern string is sent as is; splitting it into tones and pauses
			// happens on the service side.
			mService.beepSPB(strBeepPattern);
		} catch (RemoteException e) {
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		}
	}
	@Override
	public boolean checkPermission(String permission, String data) throws SysException {
		if (null == mService)
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		try {
			// Both strings are forwarded unchanged; the permission decision is made entirely by
			// the service.
			return mService.checkPermissionSP(permission, data);
		} catch (RemoteException e) {
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		}
	
	}

	@Override
	public boolean disableKeyEvent() throws SysException {
		if (null == mService)
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);

		try {
			return mService.disableKeyEventSP();
		} catch (RemoteException e) {
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		}
	}

	@Override
	public void disablePosMenu(Map<EPosMenu, Boolean> disablePosMenuMap) throws SysException {
		// The caller's map is walked once, converting each menu key to an integer before anything
		// is sent.
		final Iterator<Map.Entry<EPosMenu, Boolean>> iterator = disablePosMenuMap.entrySet().iterator();
		final Map<Integer, Boolean> map = new HashMap<Integer, Boolean>();

		while (iterator.hasNext()) {
			Map.Entry<EPosMenu, Boolean> entry = iterator.next();
			EPosMenu posMenu = entry.getKey();
			Boolean isPosMenuOn = entry.getValue();

			// Every entry is checked before the remote call, so one unavailable menu aborts the
			// whole request with UNAVAILABLE_PARAMETER naming that menu, and no menu setting is
			// applied.
			if (!posMenu.doCheckAvailable(posMenu)) {
				throw new SysException(ESysReturns.UNAVAILABLE_PARAMETER, posMenu.name());
			}

			// Keys are re-encoded as enum ordinals because the remote side takes integer keys, so
			// the order of EPosMenu constants must match what the service expects.
			map.put(posMenu.ordinal(), isPosMenuOn);
		}

		// The service is checked only after validation, so an unavailable menu is reported even
		// when there is no service; an empty map sends an empty map.
		if (mService != null) {
			try {
				mService.disablePosMenuSP(map);
			} catch (RemoteException e) {
				throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
			}
		} else {
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		}
	}

	@Override
	public boolean enableADBandMTP(boolean isEnable) throws SysException {
		if (null == mService)
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);

		try {
			return mService.enableADBandMTPSP(isEnable);
		} catch (RemoteException e) {
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		}
	}

	@Override
	public void enableApplication(String packageName, boolean disabled) throws SysException {
		if (null == mService)
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		try {
			// The boolean is forwarded unchanged; this method does no local package check, unlike
			// uninstallApp or setScreenSaver.
			mService.enableApplicationSP(packageName, disabled);
		} catch (RemoteException e) {
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		}
	}

	@Override
	public void enableAuthDownload(boolean enable) throws SysException {
		// Always throws METHOD_UNAVAILABLE without touching the service.
		throw new SysException(ESysReturns.METHOD_UNAVAILABLE);
	}

	@Override
	public void enableAutoTime(boolean enable) throws SysException {
		if (null == mService)
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		try {
			mService.enableAutoTimeSP(enable);
		} catch (RemoteException e) {
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		}
	}

	@Override
	public void enableAutoTimeZone(boolean enable) throws SysException {
		if (null == mService)
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		try {
			mService.enableAutoTimeZoneSP(enable);
		} catch (RemoteException e) {
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		}
	}

	@Override
	public void enableBaseUsb(boolean enable) throws SysException {
		if (null == mService)
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		try {
			mService.enableBaseUsbSP(enable);
		} catch (RemoteException e) {
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		}
	}

	@Override
	public void enableEthernetTether(boolean isEnable) throws SysException {
		if (null == mService)
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		try {
			mService.enableEthernetTetherSP(isEnable);
		} catch (RemoteException e) {
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		}
	}

	@Override
	public boolean enableKeyEvent() throws SysException {
		if (null == mService)
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);

		try {
			return mService.enableKeyEventSP();
		} catch (RemoteException e) {
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		}
	}

	@Override
	public boolean enableLocation(boolean enabled)throws SysException {
		if (null == mService)
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		try {
			return mService.enableLocationSP(enabled);
		} catch (RemoteException e) {
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		}
	}

	@Override
	public void enableNavigationBar(boolean isEnable) throws SysException {
		if (null == mService)
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		try {
			mService.enableNavigationBarSP(isEnable);
		} catch (RemoteException e) {
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		}
	}

	@Override
	public void enablENavigationKey(ENavigationKey navigationKey, boolean isEnable) throws SysException {
		if (null == mService)
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		try {
			// The key is sent as its enum ordinal, so the order of ENavigationKey constants must
			// match the service; isNavigationKeyEnabled uses the same encoding.
			mService.enableNavigationKeySP(navigationKey.ordinal(), isEnable);
		} catch (RemoteException e) {
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		}
	}

	@Override
	public void enablePowerKey(boolean enable) throws SysException {
		if (null == mService)
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		try {
			mService.enablePowerKeySP(enable);
		} catch (RemoteException e) {
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		}
	}

	@Override
	public void enableScreenSaver(boolean open) throws SysException {
		if (null == mService)
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		try {
			mService.enableScreenSaverSP(open);
		} catch (RemoteException e) {
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		}
	}

	@Override
	public void enableShortPressPowerKey(boolean on) throws SysException {
		if (null == mService)
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		try {
			mService.enableShortPressPowerKeySP(on);
		} catch (RemoteException e) {
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		}
	}

	@Override
	public void enableShutdownConfirm(boolean bEnable) throws SysException {
		if (null == mService)
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		try {
			mService.enableShutdownConfirmSP(bEnable);
		} catch (RemoteException e) {
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		}
	}

	@Override
	public void enableStatusBar(boolean bEnable) throws SysException {
		if (null == mService)
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		try {
			mService.enableStatusBarSP(bEnable);
		} catch (RemoteException e) {
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		}
	}

	@Override
	public void enableSystemOTA(boolean enable) throws SysException {
		if (null == mService)
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		try {
			mService.enableSystemOTASP(enable);
		} catch (RemoteException e) {
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		}
	}

	@Override
	public void enableUsbPermissionDialog(boolean enable) throws SysException {
		if (null == mService)
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		try {
			mService.enableUsbPermissionDialogSP(enable);
		} catch (RemoteException e) {
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		}
	}

	@Override
	public void enableVolumeKey(boolean enable) throws SysException {
		// implement
		if (null == mService)
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);

		try {
			mService.enableVolumeKeySP(enable);
		} catch (RemoteException e) {
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		}
	}
	@Override
	public boolean getAppLogs(String packageName, String className, String destPath) throws SysException {
		// implement
		if (null == mService)
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);

		try {
			return mService.getAppLogsSP(packageName, className, destPath);
		} catch (RemoteException e) {
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		}
	}


	@Override
	public List<String> getAppsWhitelist() throws SysException {
		if (null == mService)
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);

		// Unlike most methods here, a RemoteException is printed and swallowed, so the caller
		// receives null instead of an exception and must treat null as a failed read.
		List<String> list = null ;
		try {
			list = mService.getAppsWhitelist();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return list ;
	}

	@Override
	public BaseInfo getBaseInfo() throws SysException
	{
		if(null == mService)
		{
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		}
		try
		{
			BaseInfo baseInfo = new BaseInfo();
			// The service returns an untyped map that is cast to String keys and values; only the
			// "sn", "mac" and "pn" entries are read, and a missing key leaves that field of
			// BaseInfo null.
			Map<String, String> infoMap = (Map<String, String>)mService.getBaseInfoSP();
			baseInfo.setSn(infoMap.get("sn"));
			baseInfo.setMac(infoMap.get("mac"));
			baseInfo.setPn(infoMap.get("pn"));
			return baseInfo;
		}
		catch(RemoteException err)
		{
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		}
	}

	@Override
	public String getCPUTemperature() throws SysException {
		if (null == mService)
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);

		try {
			// The temperature arrives as a string already formatted by the service; no parsing or
			// unit conversion happens here.
			return mService.getCPUTemperatureSP();
		} catch (RemoteException e) {
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		}
	}

	@Override
	public String getCPUUsage() throws SysException {
		if (null == mService)
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);

		try {
			return mService.getCPUUsageSP();
		} catch (RemoteException e) {
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		}
	}

	@Override
	public String getCustomerResName() throws SysException {
		if(null == mService)
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		
		try{
			return mService.getCustomerResName() ;
		}catch(RemoteException e){
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		}
	}

	@Override
	public String getCustomerResVer() throws SysException {
		// implement
		if (null == mService)
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);

		try {
			return mService.getCustomerResVerSP();
		} catch (RemoteException e) {
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		}
	}

	@Override
	public String getDate() throws SysException {
		// implement
		if (null == mService)
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);

		try {
			// The date string is returned as the service formats it; setDate sends its argument
			// back without local parsing, so both sides must agree on the format.
			return mService.getDateSP();
		} catch (RemoteException e) {
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		}
	}

	@Override
	public String getDevInterfaceVer() throws SysException {
		// Always throws METHOD_UNAVAILABLE without touching the service.
		throw new SysException(ESysReturns.METHOD_UNAVAILABLE);
	}

	@Override
	public String getInterceptorVersion() throws SysException {
		// Always throws METHOD_UNAVAILABLE without touching the service.
		throw new SysException(ESysReturns.METHOD_UNAVAILABLE);
	}

	@Override
	public NtpServerParam getNTPServerParam() throws SysException {
		// implement
		if (null == mService)
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);

		try {
			// The service encodes server and timeout as one string joined by "##", the same form
			// that setNTPServerParam writes.
			final String strNTPServerParamSP = mService.getNTPServerParamSP();

			// parse and build
			String strServer = null;
			String strTimeout = null;
			// An empty reply or one without "##" is reported as READ_DATA_FAIL instead of
			// returning a half-filled object.
			if (!TextUtils.isEmpty(strNTPServerParamSP) && strNTPServerParamSP.contains("##")) {
				final String[] strSplit = strNTPServerParamSP.split("##");
				// An empty server part becomes null; the timeout is kept only when it is all
				// digits, otherwise null. For "srv##3000" this yields server "srv" and timeout
				// text "3000".
				strServer = TextUtils.isEmpty(strSplit[0]) ? null : strSplit[0];
				strTimeout = TextUtils.isEmpty(strSplit[1]) ? null : (TextUtils.isDigitsOnly(strSplit[1]) ? strSplit[1] : null);
			} else {
				throw new SysException(ESysReturns.READ_DATA_FAIL);
			}

			NtpServerParam ntpServerParam = new NtpServerParam();
			ntpServerParam.setNtpServer(strServer);
			try {
				// A null or too-large timeout makes Long.parseLong throw NumberFormatException,
				// which becomes READ_DATA_FAIL; so "srv##abc" fails here even though its server
				// part was valid.
				ntpServerParam.setTimeout(Long.parseLong(strTimeout));
			} catch (NumberFormatException e) {
				throw new SysException(ESysReturns.READ_DATA_FAIL);
			}

			return ntpServerParam;
		} catch (RemoteException e) {
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		}
	}

	@Override
	public int getPedMode() throws SysException {
		// Always throws METHOD_UNAVAILABLE without touching the service.
		throw new SysException(ESysReturns.METHOD_UNAVAILABLE);
	}

	@Override
	public String getPN() throws SysException {
		if (null == mService)
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);

		try {
			return mService.getPNSP();
		} catch (RemoteException e) {
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		}
	}

	@Override
	public byte[] getRandom(int iRandomLen) throws SysException {
		// implement
		final byte[] btaResult = new byte[iRandomLen];
		// Bytes come from a fresh local SecureRandom, so no service is needed and
		// SERVICE_UNAVAILABLE never occurs. A length of 0 gives an empty array, and a negative
		// length throws NegativeArraySizeException at the allocation.
		new SecureRandom().nextBytes(btaResult);
		return btaResult;
	}

	@Override
	public int getScreenOffTime() throws SysException {
		// implement
		if (null == mService)
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		try {
			// The timeout is returned as the raw integer from the service; setScreenOffTime sends
			// the caller's value in the same unit without checking its range.
			return mService.getScreenOffTimeSP();
		} catch (RemoteException e) {
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		}
	}

	@Override
	public String getScreenSaver() throws SysException {
		// implement
		if (null == mService)
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		try {
			return mService.getScreenSaverSP();
		} catch (RemoteException e) {
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		}
	}

	@Override
	public String getSystemLanguage() throws SysException {
		if (null == mService)
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);

		try {
			return mService.getSystemLanguageSP();
		} catch (RemoteException e) {
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		}
	}

	@Override
	public byte[] getTermInfoExt() throws SysException {
		// Always throws METHOD_UNAVAILABLE without touching the service.
		throw new SysException(ESysReturns.METHOD_UNAVAILABLE);
	}

	@Override
	public Map<ETermInfoKey, String> getTermInfo() throws SysException {
		// implement
		if (null == mService)
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);

		Map<Integer, String> tmpMap;
		try {
			// The service returns values keyed by ETermInfoKey ordinal, so the enum order here
			// must match the remote side or values land under the wrong key.
			tmpMap = mService.getTermInfoSP();
		} catch (RemoteException e) {
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		}

		// Build
		Map<ETermInfoKey, String> result = new HashMap<ETermInfoKey, String>();
		// A null map from the service yields an empty result rather than an exception; otherwise
		// each listed key is present, holding null for any value the service did not supply.
		if (tmpMap != null) {
			// Keys are copied one by one, so a constant added to ETermInfoKey is not returned
			// until a line for it is added here.
			result.put(ETermInfoKey.AP_VER, tmpMap.get(ETermInfoKey.AP_VER.ordinal()));
			result.put(ETermInfoKey.AVAILABLE_MEMORY, tmpMap.get(ETermInfoKey.AVAILABLE_MEMORY.ordinal()));
			result.put(ETermInfoKey.AVAILABLE_STORAGE, tmpMap.get(ETermInfoKey.AVAILABLE_STORAGE.ordinal()));
			result.put(ETermInfoKey.BIOS_VER, tmpMap.get(ETermInfoKey.BIOS_VER.ordinal()));
			result.put(ETermInfoKey.CPU_TEMPERATURE, tmpMap.get(ETermInfoKey.CPU_TEMPERATURE.ordinal()));
			result.put(ETermInfoKey.CPU_USAGE, tmpMap.get(ETermInfoKey.CPU_USAGE.ordinal()));
			result.put(ETermInfoKey.CSN, tmpMap.get(ETermInfoKey.CSN.ordinal()));
			result.put(ETermInfoKey.EXTB_CFG, tmpMap.get(ETermInfoKey.EXTB_CFG.ordinal()));
			result.put(ETermInfoKey.HEIGHT_RESOLUTION, tmpMap.get(ETermInfoKey.HEIGHT_RESOLUTION.ordinal()));
			result.put(ETermInfoKey.IMEI, tmpMap.get(ETermInfoKey.IMEI.ordinal()));
			result.put(ETermInfoKey.MAGB_CFG, tmpMap.get(ETermInfoKey.MAGB_CFG.ordinal()));
			result.put(ETermInfoKey.MAINB_VER, tmpMap.get(ETermInfoKey.MAINB_VER.ordinal()));
			result.put(ETermInfoKey.MODEL, tmpMap.get(ETermInfoKey.MODEL.ordinal()));
			result.put(ETermInfoKey.MODEL_ORIG, tmpMap.get(ETermInfoKey.MODEL_ORIG.ordinal()));
			result.put(ETermInfoKey.MON_VER, tmpMap.get(ETermInfoKey.MON_VER.ordinal()));
			result.put(ETermInfoKey.PN, tmpMap.get(ETermInfoKey.PN.ordinal()));
			result.put(ETermInfoKey.PORTB_CFG, tmpMap.get(ETermInfoKey.PORTB_CFG.ordinal()));
			result.put(ETermInfoKey.RF_TYPE, tmpMap.get(ETermInfoKey.RF_TYPE.ordinal()));
			result.put(ETermInfoKey.RPC_VER, tmpMap.get(ETermInfoKey.RPC_VER.ordinal()));
			result.put(ETermInfoKey.SN, tmpMap.get(ETermInfoKey.SN.ordinal()));
			result.put(ETermInfoKey.SP_VER, tmpMap.get(ETermInfoKey.SP_VER.ordinal()));
			result.put(ETermInfoKey.TOTAL_MEMORY, tmpMap.get(ETermInfoKey.TOTAL_MEMORY.ordinal()));
			result.put(ETermInfoKey.TOTAL_STORAGE, tmpMap.get(ETermInfoKey.TOTAL_STORAGE.ordinal()));
			result.put(ETermInfoKey.WIDTH_RESOLUTION, tmpMap.get(ETermInfoKey.WIDTH_RESOLUTION.ordinal()));
		}
		return result;
	}

	@Override
	public int getUsbMode() throws SysException {
		// implement
		if (null == mService)
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		try {
			return mService.getUsbModeSP();
		} catch (RemoteException e) {
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		}
	}

	@Override
	public int installApp(String strApkFilePath) throws SysException {
		// service
		if (null == mService)
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);

		// implement
		try {
			// Codes from INSTALL_FAIL through INSTALL_PARSE_FAILED_NO_CERTIFICATES are failures.
			// The code is used directly as an index into ESysReturns.values(), which relies on
			// every code in that range equalling its constant's position. Any code outside the
			// range is returned to the caller unchanged.
			final int iRet = mService.installAppSP(strApkFilePath);
			if (iRet >= ESysReturns.INSTALL_FAIL.getCode() && iRet <= ESysReturns.INSTALL_PARSE_FAILED_NO_CERTIFICATES.getCode())
				throw new SysException(ESysReturns.values()[iRet]);
			
			return iRet;
		} catch (RemoteException e) {
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		}
	}

	@Override
	public boolean isAutoTime() throws SysException {
		// implement
		if (null == mService)
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		try {
			return mService.isAutoTimeSP();
		} catch (RemoteException e) {
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		}
	}

	@Override
	public boolean isAutoTimeZone() throws SysException {
		// implement
		if (null == mService)
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		try {
			return mService.isAutoTimeZoneSP();
		} catch (RemoteException e) {
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		}
	}

	@Override
	public boolean isDebug() throws SysException {
		// implement
		if (null == mService)
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);

		try {
			return mService.isDebugSP();
		} catch (RemoteException e) {
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		}
	}

	@Override
	public boolean isNavigationBarEnabled() throws SysException {
		if (null == mService)
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		try {
			return mService.isNavigationBarEnabledSP();
		} catch (RemoteException e) {
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		}
	}

	@Override
	public boolean isNavigationBarVisible() throws SysException {
		if (null == mService)
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		try {
			return mService.isNavigationBarVisibleSP();
		} catch (RemoteException e) {
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		}
	}

	@Override
	public boolean isNavigationKeyEnabled(ENavigationKey navigationKey) throws SysException {
		if (null == mService)
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		try {
			// Uses the same ordinal encoding as enablENavigationKey, so both depend on the order
			// of ENavigationKey constants.
			return mService.isNavigationKeyEnabledSP(navigationKey.ordinal());
		} catch (RemoteException e) {
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		}
	}

	@Override
	public boolean isOnBase() throws SysException {
		// Always throws METHOD_UNAVAILABLE without touching the service.
		throw new SysException(ESysReturns.METHOD_UNAVAILABLE);
	}

	@Override
	public boolean isPowerKeyEnabled() throws SysException {
		if (null == mService)
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		try {
			return mService.isPowerKeyEnabledSP();
		} catch (RemoteException e) {
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		}
	}

	@Override
	public boolean isStatusBarEnabled() throws SysException {
		if (null == mService)
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		try {
			return mService.isStatusBarEnabledSP();
		} catch (RemoteException e) {
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		}
	}

	@Override
	public boolean isStatusBarVisible() throws SysException {
		if (null == mService)
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		try {
			return mService.isStatusBarVisibleSP();
		} catch (RemoteException e) {
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		}
	}

	@Override
	public boolean isSystemOTAEnable() throws SysException {
		if (null == mService)
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		try {
			return mService.isSystemOTAEnableSP();
		} catch (RemoteException e) {
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		}
	}

	@Override
	public boolean isVolumeKeyEnable() throws SysException {
		// implement
		if (null == mService)
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);

		try {
			return mService.isVolumeKeyEnableSP();
		} catch (RemoteException e) {
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		}
	}

	@Override
	public void ledControl(int iState, int iColor) throws SysException {
		// Always throws METHOD_UNAVAILABLE; neither state nor color is read.
		throw new SysException(ESysReturns.METHOD_UNAVAILABLE);
	}

	@Override
	public void lightControl(byte lightid, byte state) throws SysException {
		// Always throws METHOD_UNAVAILABLE; neither argument is read.
		throw new SysException(ESysReturns.METHOD_UNAVAILABLE);
	}

	@Override
	public String readTUSN() throws SysException {
		// Always throws METHOD_UNAVAILABLE without touching the service.
		throw new SysException(ESysReturns.METHOD_UNAVAILABLE);
	}

	@Override
	public void reboot() throws SysException {
		// service
		if (null == mService)
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);

		// implement
		try {
			mService.rebootSP();
		} catch (RemoteException e) {
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		}
	}

	@Override
	public void removeRecentTasks(List<String> list) throws SysException {
		if (null == mService)
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		try {
			// The package list is forwarded unchanged; a null or empty list is not checked
			// locally.
			mService.removeRecentTasksSP(list);
		} catch (RemoteException e) {
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		}
	}

	@Override
	public void resetNetworkSettings() throws SysException {
		if (null == mService)
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		try {
			mService.resetNetworkSettingsSP();
		}catch(RemoteException e) {
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		}
	}
	@Override
	public boolean set24Hour(boolean enabled) throws SysException {
		if (null == mService)
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		try {
			// Returns the service's own success flag, so false means the service declined the
			// change, while a transport failure surfaces as SERVICE_UNAVAILABLE instead.
			return mService.set24HourSP(enabled);
		} catch (RemoteException e) {
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		}
	}

	@Override
	public boolean setAirplaneMode(boolean enabled) throws SysException {
		if (null == mService)
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		try {
			return mService.setAirplaneModeSP(enabled);
		} catch (RemoteException e) {
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		}
	}

	@Override
	public void setAppsWhitelist(Map<String, Boolean> whitelist) throws SysException {
		if (null == mService)
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);

		// A remote failure is logged and reported as SERVICE_UNAVAILABLE, so the caller can tell
		// that the whitelist was not applied.
		try {
			mService.setAppsWhitelist(whitelist);
		} catch (RemoteException e) {
			e.printStackTrace();
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		}
	}

	@Override
	public void setAutomaticScreenBrightness(boolean isAutomaticBrightness) throws SysException {
		// Always throws METHOD_UNAVAILABLE without touching the service.
		throw new SysException(ESysReturns.METHOD_UNAVAILABLE);
	}

	@Override
	public void setBootAnimation(String strBootAnimationPathName) throws SysException {
		// The file's existence is checked locally before the service, so a missing file reports
		// FILE_NOT_READ_EXIST even when there is no service.
		if (!new File(strBootAnimationPathName).exists())
			throw new SysException(ESysReturns.FILE_NOT_READ_EXIST);

		if (null == mService)
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		try {
			mService.setBootAnimationSP(strBootAnimationPathName);
		} catch (RemoteException e) {
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		}
	}

	@Override
	public void setBootLogo(String bootLogoPath) throws SysException {
		if (null == mBootService) {
			// This method reports errors with SysErrorCode values and a message, not ESysReturns,
			// so callers must read the code from that family.
			throw new SysException(SysErrorCode.SERVICE_BIND_FAIL, "boot service un-bind now, please call Sdk.init(Context context) in Application first");
		}
		// The boot-service call returns a value and is therefore synchronous, so it is refused on
		// the main thread; the caller must run this method on a worker thread.
		if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
			throw new SysException(SysErrorCode.INVALID_API_ON_UI_THREAD, "can't call this api on ui thread, please run it in new thread");
		}
		try {
			// A result of 0 returns normally; 1 maps to an invalid path, 2 to a system-permission
			// error, 100 to 102 to bmp failures, and any other value to code -1.
			int ret = mBootService.setBootLogoBmpPath(bootLogoPath);
			if (0 != ret) {
				if (1 == ret) {
					throw new SysException(SysErrorCode.INVALID_PARAM, "invalid param: filePath");
				} else if (2 == ret) {
					throw new SysException(SysErrorCode.SYSTEM_ERROR, "can't set system properties, system permission error");
				}
				// Reached only for results other than 0, 1 and 2, so the switch needs no cases for
				// those.
				switch (ret) {
					case 100:
						throw new SysException(SysErrorCode.INVALID_BOOT_BMP_FILE, "invalid bmp file, boot logo bmp file path can't set");
					case 101:
						throw new SysException(SysErrorCode.INVALID_BOOT_BMP_FILE, "invalid bmp file, open failed");
					case 102:
						throw new SysException(SysErrorCode.INVALID_BOOT_BMP_FILE, "un support bmp file, can't convert to raw data");
					default:
						throw new SysException(-1, "unknown error, cat log");
				}
			}
		} catch (RemoteException e) {
			// The stack trace is printed before the failure is reported as SERVICE_REMOTE_FAIL, so
			// the log holds the detail the message refers to.
			e.printStackTrace();
			throw new SysException(SysErrorCode.SERVICE_REMOTE_FAIL, "remote exception happen, cat log");
		}
	}

	@Override
	public void setChargeLimit(boolean bChargeLimitEnable)  throws SysException{
		if(null==mService){
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		}
		try{
			// The two extra arguments are fixed at 15 and 35; callers control only the on/off
			// flag.
			mService.setChargeLimitSP(bChargeLimitEnable, 15, 35);
		}catch(RemoteException e){
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		}
	}
	@Override
	public void setDate(String strDate) throws SysException {
		// implement
		if (null == mService)
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);

		try {
			mService.setDateSP(strDate);
		} catch (RemoteException e) {
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		}
	}

	@Override
	public void setLauncher(String packagename, String classname, boolean enable) throws SysException {
		if (null == mService)
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);

		try {
			// Package and class names are forwarded unchecked, unlike setScreenSaver, which first
			// confirms the package is installed.
			mService.setLauncherSP(packagename, classname, enable);
		} catch (RemoteException e) {
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		}
	}

	@Override
	public boolean setNTPServerParam(NtpServerParam ntpServerParam) throws SysException {
		// A null parameter object is rejected before the service is checked, reporting
		// INVALID_PARAMETER even without a service.
		if (null == ntpServerParam) {
			throw new SysException(ESysReturns.INVALID_PARAMETER);
		}
		if (null == mService)
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		try {
			// Joins server and timeout with "##" in the form getNTPServerParam parses; for example
			// server "srv" and timeout 3000 are sent as "srv##3000".
			return mService.setNTPServerParamSP(ntpServerParam.getNtpServer() + "##" + ntpServerParam.getTimeout());
		} catch (RemoteException e) {
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		}
	}

	@Override
	public void setScanResultMode(int mode) throws SysException {
		// Always throws METHOD_UNAVAILABLE; the mode is not read.
		throw new SysException(ESysReturns.METHOD_UNAVAILABLE);
	}

	@Override
	public void setScreenBrightness(int level) throws SysException {
		if (null == mService)
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		try {
			// The brightness level is forwarded without range checking; any limits are enforced
			// remotely.
			mService.setScreenBrightnessSP(level);
		} catch (RemoteException e) {
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		}
	}

	@Override
	public void setScreenOffTime(int ms) throws SysException {
		// implement
		if (null == mService)
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		try {
			mService.setScreenOffTimeSP(ms);
		} catch (RemoteException e) {
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		}
	}

	@Override
	public void setScreenSaverActivateType(int type) throws SysException {
		// implement
		if (null == mService)
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		try {
			mService.setScreenSaverActivateTypeSP(type);
		} catch (RemoteException e) {
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		}
	}

	/**
	 * The package must be installed on this device and className must contain '/' after at least
	 * one character: "com.app/.Saver" passes, while "/Saver" (slash at index 0) and "Saver" (no
	 * slash) are rejected with INVALID_PARAMETER. Both checks run before the service check.
	 */
	@Override
	public void setScreenSaver(String packageName, String className) throws SysException {
		// check package name
		if (!checkAppInstalled(mContext, packageName))
			throw new SysException(ESysReturns.PKG_OR_CLASS_NAME_ERROR);

		// check class name
		if (null == className || className.indexOf("/") <= 0)
			throw new SysException(ESysReturns.INVALID_PARAMETER);

		// service
		if (null == mService)
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);

		// implement
		try {
			mService.setScreenSaverSP(packageName, className);
		} catch (RemoteException e) {
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		}
	}

	@Override
	public void setScreenSaverTime(int ms) throws SysException {
		// implement
		if (null == mService)
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		try {
			mService.setScreenSaverTimeSP(ms);
		} catch (RemoteException e) {
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		}
	}

	@Override
	public void setSettingNeedPassword(byte[] password, boolean enable, ASCaller caller) throws SysException {
		// Always throws METHOD_UNAVAILABLE; the password bytes and caller are not read.
		throw new SysException(ESysReturns.METHOD_UNAVAILABLE);
	}

	@Override
	public void setSettingsNeedPassword(boolean bEnable) throws SysException {
		// implement
		if (null == mService)
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		try {
			// Only toggles whether a password is required; the password itself is set through
			// setSettingsPassword(String).
			mService.setSettingsNeedPasswordSP(bEnable);
		} catch (RemoteException e) {
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		}
	}

	@Override
	public void setSettingsPassword(String strNewPassword) throws SysException {
		// implement
		if (null == mService)
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		try {
			mService.setSettingsPasswordSP(strNewPassword);
		} catch (RemoteException e) {
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		}
	}

	@Override
	public void setSettingsPassword(byte[] oldPassword, String password, ASCaller caller) throws SysException {
		// Always throws METHOD_UNAVAILABLE; this overload is not wired to the service, unlike
		// setSettingsPassword(String).
		throw new SysException(ESysReturns.METHOD_UNAVAILABLE);
	}

	@Override
	public void setShortcutAction(String strAction) throws SysException {
		// Always throws METHOD_UNAVAILABLE without touching the service.
		throw new SysException(ESysReturns.METHOD_UNAVAILABLE);
	}

	@Override
	public void setSystemLanguage(Locale language) throws SysException {
		// check parameter
		if (null == language)
			throw new SysException(ESysReturns.INVALID_PARAMETER);

		// service
		if (null == mService)
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);

		// implement
		try {
			// The Locale is split into language, country and variant; Locale returns an empty
			// string for an unset part, so for a language-only Locale the country and variant are
			// sent empty.
			mService.setSystemLanguageSP(language.getLanguage(), language.getCountry(), language.getVariant());
		} catch (RemoteException e) {
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		}
	}

	@Override
	public void setTimeZone(String strTimeZone) throws SysException {
		// Only IDs beginning with "GMT", such as "GMT-03:00", pass; a region ID like
		// "Europe/London" is rejected locally with INVALID_PARAMETER.
		if (!strTimeZone.startsWith("GMT"))
			throw new SysException(ESysReturns.INVALID_PARAMETER);

		// service
		if (null == mService)
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);

		// implement
		try {
			mService.setTimeZoneSP(strTimeZone);
		} catch (RemoteException e) {
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		}
	}

	@Override
	public void setUsbMode(int mode) throws SysException {
		// service
		if (null == mService)
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);

		// implement
		try {
			int iRet = mService.setUsbModeSP(mode);
			// The service signals acceptance with 1; any other value becomes an exception carrying
			// INVALID_PARAMETER's code and a message naming the rejected mode.
			if (1 != iRet) {
				throw new SysException(ESysReturns.INVALID_PARAMETER.getCode(), "not support usb mode " + mode);
			}
		} catch (RemoteException e) {
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		}
	}

	@Override
	public void showNavigationBar(boolean isShow) throws SysException {
		if (null == mService)
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		try {
			mService.showNavigationBarSP(isShow);
		} catch (RemoteException e) {
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		}
	}

	@Override
	public void showStatusBar(boolean bIsShow) throws SysException {
		if (null == mService)
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		try {
			mService.showStatusBarSP(bIsShow);
		} catch (RemoteException e) {
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		}
	}

	@Override
	public void shutdown() throws SysException {
		// service
		if (null == mService)
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);

		// implement
		try {
			mService.shutdownSP();
		} catch (RemoteException e) {
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		}
	}

	@Override
	public boolean switchPrintService(Context context, String packageName, String className, boolean enable) throws SysException {
		// Only enable is read: context, packageName and className are ignored, the service handle
		// is not checked, and true is returned unless the start or stop call throws.
		if (enable)
			SelravelServiceManager.getInstance().startPrinterService();
		else
			SelravelServiceManager.getInstance().stopPrinterService();

		return true;
	}

	@Override
	public boolean switchSimCard(int slotId) throws SysException {
		// check params: slots are numbered 1 and 2
		if (slotId != 1 && slotId != 2) {
			throw new SysException(ESysReturns.INVALID_PARAMETER);
		}

		// service
		if (null == mService)
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);

		// implement
		try {
			// Converts the 1-based slot the caller uses into the 0-based index the service takes:
			// slot 1 is sent as 0 and slot 2 as 1.
			return mService.switchSimCardSP(slotId - 1);
		} catch (RemoteException e) {
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		}
	}
	@Override
	public void switchTouchMode(ETouchMode mode) throws SysException {
		// Always throws METHOD_UNAVAILABLE; the touch mode is not read.
		throw new SysException(ESysReturns.METHOD_UNAVAILABLE);
	}

	/**
	 * Checks run in this order: installed, then not a system app, then service present; so a
	 * missing or system package is reported with its own code before service availability is
	 * considered.
	 */
	@Override
	public int uninstallApp(String strPackageName) throws SysException {
		// check parameters
		if (!checkAppInstalled(mContext, strPackageName))
			throw new SysException(ESysReturns.UNINSTALL_FAILED_APP_NOT_FOUND);

		// check system app
		if (checkAppSystem(mContext, strPackageName))
			throw new SysException(ESysReturns.UNINSTALL_FAILED_NO_PERMISSION);

		// service
		if (null == mService)
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);

		// implement
		try {
			// The service's integer result is returned unchanged, unlike installApp, which
			// converts a range of codes into exceptions.
			return mService.uninstallAppSP(strPackageName);
		} catch (RemoteException e) {
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		}
	}

	@Override
	public int updateFirmware(String strUpdateFileFullPath) throws SysException {
		// service
		if (null == mService)
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);

		// implement
		try {
			// The path is forwarded without a local existence check, and the service's result code
			// is returned as is.
			return mService.updateFirmwareSP(strUpdateFileFullPath);
		} catch (RemoteException e) {
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		}
	}

	@Override
	public boolean verifySign(int iAlgorithm, String strFilePathName) throws SysException {
		// check params: only algorithm 1 is accepted
		if (TextUtils.isEmpty(strFilePathName) || iAlgorithm != 1)
			throw new SysException(ESysReturns.INVALID_PARAMETER);

		// file exist
		if (!new File(strFilePathName).exists())
			throw new SysException(ESysReturns.FILE_NOT_READ_EXIST);

		// The argument and file checks above all run before this, so they are reported even when
		// no service is bound.
		if (null == mService)
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);

		// implement
		try {
			return mService.verifySignSP(iAlgorithm, strFilePathName);
		} catch (RemoteException e) {
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		}
	}

	@Override
	public void writeCSN(String strNewCryptoSerialNumber) throws SysException {
		// check params
		if (strNewCryptoSerialNumber == null) {
			throw new SysException(ESysReturns.INVALID_PARAMETER);
		}
		// service
		if (null == mService)
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);

		// implement
		try {
			// Only null is rejected locally; an empty string is still sent to the service.
			mService.writeCSNSP(strNewCryptoSerialNumber);
		} catch (RemoteException e) {
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		}
	}

	@Override
	public void writeCustomerResConfig(String strUpdateCustomerResCfgFullPath) throws SysException {
		// check params
		if (TextUtils.isEmpty(strUpdateCustomerResCfgFullPath))
			throw new SysException(ESysReturns.INVALID_PARAMETER);

		// file exist
		if (!new File(strUpdateCustomerResCfgFullPath).exists())
			throw new SysException(ESysReturns.FILE_NOT_READ_EXIST);

		// service
		if (null == mService)
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);

		// implement
		try {
			final int iResult = mService.writeCustomerResConfigSP(strUpdateCustomerResCfgFullPath);
			// The service reports success only as 1; every other result is surfaced as
			// UPDATE_WRITE_PUK_ERR and the raw code is not passed on.
			if (iResult != 1)
				throw new SysException(ESysReturns.UPDATE_WRITE_PUK_ERR);
		} catch (RemoteException e) {
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		}
	}

	@Override
	public boolean clearScheduleReboot() throws SysException {
		if (null == mService)
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		try {
			return mService.clearScheduleRebootSP() ;
		} catch (RemoteException e) {
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		}
	}

	@Override
	public boolean setScheduleReboot(int week, int hour, int minute, int second) throws SysException {
		if (null == mService)
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		try {
			// Week, hour, minute and second are forwarded without local range checks.
			return mService.setScheduleRebootSP(week, hour, minute, second) ;
		} catch (RemoteException e) {
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		}
	}
	@Override
	public boolean enableWifiDHCP() throws SysException{
		if (null == mService)
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		try {
			return mService.enableWifiDHCPSP() ;
		} catch (RemoteException e) {
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		}
	}

	@Override
	public boolean setWifiStaticIp(String strIp, String strGateway, int iMask, String strDns1, String strDns2, boolean autoDns)
			throws SysException {
		if (null == mService)
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		try {
			// All six network values are forwarded unchecked; address format and mask range are
			// validated, if at all, by the service.
			return mService.setWifiStaticIpSP(strIp, strGateway, iMask, strDns1, strDns2, autoDns) ;
		} catch (RemoteException e) {
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		}
	}

	@Override
	public boolean getWifiHotspotStatus() throws SysException {
		if (null == mService)
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		try {
			return mService.getWifiHotspotStatusSP();
		} catch (RemoteException e) {
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		}
	}

	@Override
	public boolean turnOffWifiHotspot() throws SysException {
		if (null == mService)
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		try {
			return mService.turnOffWifiHotspotSP();
		} catch (RemoteException e) {
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		}
	}
	
	@Override
	public void factoryReset() throws SysException
	{
		if(null == mService)
		{
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		}
		try
		{
			mService.factoryReset();
		}
		catch (RemoteException e) 
		{
			// The trace is printed before the failure is reported, so the log keeps the remote
			// cause.
			e.printStackTrace();
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		}
	}

	@Override
	public void prohibitUninstall(Map<String, Boolean> pkgMap) throws SysException {
		if (null == mService) {
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		}

		// Only packages mapped to true are collected; false entries are left out, so the service
		// receives just the flagged packages, and an empty map sends an empty list.
		List<String> list = new ArrayList<String>();
		for (Map.Entry<String, Boolean> entry : pkgMap.entrySet()) {
			String pkg = entry.getKey();
			Boolean isProhibit = entry.getValue();

			// Every entry is logged, including ones left out of the list, which lets the log show
			// both what was asked and what was sent.
			Log.i(TAG, "prohibitUninstall(), one item: pkg=" + pkg + ", isProhibit=" + isProhibit);

			if (isProhibit) {
				list.add(pkg);
			}
		}

		try {
			mService.prohibitUninstall(list);
		} catch (RemoteException e) {
			e.printStackTrace();
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		}
	}

	@Override
	public boolean setDoubleClickWakeUp(boolean enable) throws SysException {
		// Same checks as elsewhere in inverted form: a null service falls through to the else
		// branch and throws SERVICE_UNAVAILABLE.
		if (null != mService) {
			try {
				return mService.setDoubleClickWakeUpSP(enable);
			} catch (RemoteException e) {
				throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
			}
		} else {
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		}
	}

	@Override
	public void resetStatusBar() throws SysException {
		if (null == mService)
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);

		try {
			mService.resetStatusBarSP();
		} catch (RemoteException e) {
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		}
	}
	
	@Override
	public void setKeyboardLight(boolean enabled) throws SysException {
		if (null == mService)
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
	
		try {
			int ret = mService.setKeyboardLight(enabled);
			// A result of -1 is reported as METHOD_UNAVAILABLE; every other value counts as
			// success.
			if (ret == -1)
				throw new SysException(ESysReturns.METHOD_UNAVAILABLE);
		} catch (RemoteException e) {
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		}
	}

	@Override
	public void setBatteryOptimizationExclude(String pkgName) throws SysException {
		if (null == mService)
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);

		try {
			mService.setBatteryOptimizationExclude(pkgName);
		} catch (RemoteException e) {
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		}
	}

	@Override
	public void setActionToButton(int buttonIndex, String pkgName) throws SysException {
		String action = "";
		// Maps buttonIndex to an action string: 0 is NONE, 1 VOLUME_UP, 2 VOLUME_DOWN, 3
		// OPEN_APPLICATION plus a package; any other index is rejected before the service is
		// checked.
		switch (buttonIndex) {
		case 0:
			action = "NONE" ;
			break;
		case 1:
			action = "VOLUME_UP" ;
			break;
		case 2:
			action = "VOLUME_DOWN" ;
			break;
		case 3:
			if (!checkAppInstalled(mContext, pkgName))
				throw new SysException(ESysReturns.PKG_OR_CLASS_NAME_ERROR);
			// For index 3 the package is appended after a comma, e.g. "OPEN_APPLICATION,com.app",
			// only after it is confirmed installed; other indexes ignore pkgName.
			action = "OPEN_APPLICATION,"+pkgName ;
			break;	
		default:
			throw new SysException(ESysReturns.INVALID_PARAMETER);
		}
	
		// service
		if (null == mService)
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
	
		// implement
		try {
			// The action is always bound to KEYCODE_VOLUME_UP, since no parameter selects the key;
			// a result of -1 or lower becomes METHOD_UNAVAILABLE.
			int ret = mService.setActionToButton(KeyEvent.KEYCODE_VOLUME_UP, action);
			if (ret <= -1) {
				throw new SysException(ESysReturns.METHOD_UNAVAILABLE);
			}
		} catch (RemoteException e) {
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		}
	}

	@Override
	public String getSimSerialNumber(int slotId) throws SysException {
		// service
		if (null == mService)
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);

		try {
			// slotId is passed through unchanged, unlike switchSimCard, which subtracts 1 before
			// sending.
			String simSerialNumber = mService.getSimSerialNumber(slotId);
			// A null or empty serial becomes GET_SUBID_ERROR, so a value returned by this method
			// is never empty.
			if (TextUtils.isEmpty(simSerialNumber)) {
				throw new SysException(ESysReturns.GET_SUBID_ERROR);
			} else {
				return simSerialNumber;
			}
		} catch (RemoteException e) {
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		}
	}

	@Override
	public AppNetworkStats getAppNetworkStats(String pkgName) throws SysException {

		// The package must be installed locally before the service is asked, so an unknown package
		// reports PKG_OR_CLASS_NAME_ERROR even without a service.
		if (!checkAppInstalled(mContext, pkgName))
			throw new SysException(ESysReturns.PKG_OR_CLASS_NAME_ERROR);

		if (mService == null) {
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		}

		AppNetworkStats bytes = new AppNetworkStats(pkgName);
		try {
			// The service returns byte counts keyed by fixed names; each of the six keys read here
			// must match the remote map exactly, or that counter is taken as null.
			Map<String, Long> infos = mService.getAppNetworkStats(pkgName);
			bytes.setWifiTX(infos.get("WifiTX"));
			bytes.setWifiRX(infos.get("WifiRX"));
			bytes.setMobileTX(infos.get("MobileTX"));
			bytes.setMobileRX(infos.get("MobileRX"));
			bytes.setTotalTX(infos.get("TotalTX"));
			bytes.setTotalRX(infos.get("TotalRX"));

			return bytes;
		} catch (RemoteException e) {
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		}
	}

	@Override
	public void setWakeupModeEnable(boolean enabled) throws SysException {
		if (mService == null) {
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		}

		try {
			mService.setWakeupModeEnable(enabled);
		} catch (RemoteException e) {
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		}
	}

	@Override
	public boolean setLocationMode(ELocationMode mode) throws SysException {
		// service
		if (null == mService)
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);

		// implement
		int mode_int = mode.ordinal();
		try {
			// The mode is sent as its enum ordinal, so the order of ELocationMode constants must
			// match the service.
			return mService.setLocationMode(mode_int);
		} catch (RemoteException e) {
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		}
	}

	@Override
	public boolean installCAAsSystem(String strCaPathName) throws SysException {
		// service
		if (null == mService)
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);

		// implement
		try {
			// Only a result of 1 counts as success; every other code becomes false, so the caller
			// cannot see which failure occurred. uninstallSystemCAbyPath follows the same rule.
			return mService.installCAAsSystem(strCaPathName) == 1;
		} catch (RemoteException e) {
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		}
	}

	@Override
	public boolean uninstallSystemCAbyPath(String strCaPathName)throws SysException {
		// service
		if (null == mService)
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);

		// implement
		try {
			return mService.uninstallSystemCAbyPath(strCaPathName) == 1;
		} catch (RemoteException e) {
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		}
	}

	@Override
	public void setKeyListener(ISysCallback callback) throws SysException {
		// service
		if (null == mService)
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);

		try {
			// The callback is handed straight to the service, unlike the sensor listener, which is
			// kept in a local field and fed through mSysCallbackSP; -1 or lower becomes
			// METHOD_UNAVAILABLE.
			int ret = mService.setKeyListener(callback);
			if (ret <= -1) {
				throw new SysException(ESysReturns.METHOD_UNAVAILABLE);
			}
		} catch (RemoteException e) {
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		}
	}

	@Override
	public void wakeupdevice() throws SysException {
		if (null == mService)
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		try {
			// The flag is always true; this method offers no way to send false.
			mService.wakeupdevice(true);
		} catch (RemoteException e) {
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		}

	}

	@Override
	public void setScheduleOnOff(final boolean onOff, final boolean mode, final int hour, final int minute, final ERepeat repeat, final int[] customDays)
			throws SysException {
		if (null == mService)
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);

		// Stays 0 for any repeat value not handled below, so no day bits are sent for those.
		int nRepeat = 0;
		switch (repeat) {
		case MondayToFriday:
			// 31 sets bits 0 to 4 (1+2+4+8+16), the same mask doComputeRepeat builds from days 2
			// through 6.
			nRepeat = 31;
			break;

		case EveryDay:
			// 127 sets all seven bits, the same mask doComputeRepeat builds from days 1 through 7.
			nRepeat = 127;
			break;

		case Custom: {
			// Only the Custom case reads customDays; for every other repeat value the array is
			// ignored.
			nRepeat = doComputeRepeat(customDays);
		}
			break;

		default:
			break;
		}

		try {
			SchedulePowerOnOffBean bean = new SchedulePowerOnOffBean(onOff, mode, hour, minute, nRepeat);
			mService.setScheduleOnOffSP(bean);
		} catch (RemoteException e) {
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		}
	}

	@Override
	public ECustResReturns installCustRes(String strCustResPathName) throws SysException {
		if (null == mService)
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);

		// implement
		ECustResReturns enumCustResReturns = ECustResReturns.CR_INVALID;
		try {
			int iResult = mService.doInstallCustRes(strCustResPathName);
			// The result code is used as a position in ECustResReturns.values(), so the enum order
			// must match the service's codes.
			enumCustResReturns = ECustResReturns.values()[iResult];

			return enumCustResReturns;
		} catch (RemoteException e) {
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		}
	}

	@Override
	public void setApplicationNeedPasswordSP(String packageName, String className) throws SysException {
		if (null == mService)
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		try {
			// Package and class names are forwarded unchecked; no local installed-app check is
			// made here.
			mService.setApplicationNeedPasswordSP(packageName, className);
		} catch (RemoteException e) {
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		}
	}

	@Override
	public void setKioskMode(boolean enable, String packageName, String className) throws SysException {
		if (null == mService)
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		try {
			mService.setKioskMode(enable, packageName, className);
		} catch (RemoteException e) {
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		}
	}

	@Override
	public int getOSVersion() throws SysException {
		if (null == mService)
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		try {
			return mService.getOSVersion();
		} catch (RemoteException e) {
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		}
	}

	@Override
	public void setAppHide(boolean isHide, EAppHide... rangeAppId) throws SysException {
		if (null == mService)
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		List<String> rangeApp = new ArrayList<String>();
		// Each EAppHide is turned into a package name through the enum's own lookup; with no
		// arguments an empty list is sent.
		for (EAppHide id : rangeAppId)
			rangeApp.add(EAppHide.doGetAppPackageName(id));
		try {
			mService.setAppHide(isHide, rangeApp);
		} catch (RemoteException e) {
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		}
	}

	@Override
	public int setBeepVolume(EBeepVolume volume) throws SysException {
		if (null == mService)
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		try {
			// The volume is sent as its enum ordinal, so EBeepVolume's order must match the
			// service; the service's integer result is returned as is.
			return mService.setBeepVolume(volume.ordinal());
		} catch (RemoteException e) {
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		}
	}

	@Override
	public int controlBeepVolume(boolean enabled) throws SysException {
		if (null == mService)
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		try {
			return mService.controlBeepVolume(enabled);
		} catch (RemoteException e) {
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		}
	}

	@Override
	public boolean getSPBackKeyAsDel() throws SysException {
		if (null == mService)
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		String spBackKeyAsDel;
		try {
			spBackKeyAsDel = mService.getSPBackKeyAsDel();
			// The service answers with a string: "-1" means METHOD_UNAVAILABLE, "true" or "false"
			// in any letter case is parsed, and any other text is read as false.
			if ("-1".equalsIgnoreCase(spBackKeyAsDel)) {
				throw new SysException(ESysReturns.METHOD_UNAVAILABLE);
			} else if (spBackKeyAsDel.equalsIgnoreCase(Boolean.toString(true))
					|| spBackKeyAsDel.equalsIgnoreCase(Boolean.toString(false)))
				return Boolean.parseBoolean(spBackKeyAsDel);
			else
				return false;
		} catch (RemoteException e) {
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		}
	}

	@Override
	public void setSPBackKeyAsDel(boolean enabled) throws SysException {
		if (null == mService)
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		try {
			int ret = mService.setSPBackKeyAsDel(enabled);
			// A result of -1 is reported as METHOD_UNAVAILABLE; every other value counts as
			// success.
			if (ret == -1) {
				throw new SysException(ESysReturns.METHOD_UNAVAILABLE);
			}
		} catch (RemoteException e) {
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		}
	}

	@Override
	public void setSIMSwitchChecked(boolean enabled) throws SysException {
		if (null == mService)
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		try {
			int ret = mService.setSIMSwitchChecked(enabled);
			if (ret == -1) {
				throw new SysException(ESysReturns.METHOD_UNAVAILABLE);
			}
		} catch (RemoteException e) {
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		}
	}

	@Override
	public float[] getAccelerometerValues() throws SysException {
		if (null == mService)
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		float[] result;
		try {
			result = mService.getAccelerometerValues();
			// A null array from the service is reported as METHOD_UNAVAILABLE, so a returned array
			// is never null.
			if (result == null) {
				throw new SysException(ESysReturns.METHOD_UNAVAILABLE);
			}
			return result;
		} catch (RemoteException e) {
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		}
	}
	
	@Override
	public boolean setDeviceOwner(String packageName, String className) throws SysException {
		if (null == mService)
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		try {
			// Package and class are joined with '/' into one component string, e.g. "com.app" and
			// ".Admin" become "com.app/.Admin".
			boolean success = mService.setDeviceOwner(packageName + "/" + className);
			return success;
		} catch (RemoteException e) {
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		}
	}

	@Override
	public boolean clearDeviceOwner(String packageName) throws SysException {
		if (null == mService)
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		try {
			boolean success = mService.clearDeviceOwner(packageName);
			return success;
		} catch (RemoteException e) {
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		}
	}

	/**
	 * Binder stub passed to the service in the constructor. Its methods read the listener fields
	 * at call time, so a listener set after construction still receives later events.
	 */
	private ISysCallbackSP mSysCallbackSP = new ISysCallbackSP.Stub() {
		@Override
		public void onSensorChanged(float[] values) throws RemoteException {
			Log.d(TAG, "onSensorChanged mSensorListener = " + mSensorListener);
			// Readings that arrive before setSensorListener, or after it is given null, are
			// dropped once logged.
			if (null != mSensorListener) {
				mSensorListener.onSensorChanged(values);				
			}
		}

		@Override
		public void onCacheCleared(boolean isSuceess) throws RemoteException {
			// The stored callback is not cleared after use, so it also receives any later result
			// until clearAppCache replaces it.
			if(mResultCallback!=null){
				mResultCallback.onCacheCleared(isSuceess);
			}
		}
	};

	@Override
	public void setSensorListener(SensorListener listener) throws SysException{
		if (null == mService)
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		// Only stores the listener locally; nothing is sent to the service, because the stub was
		// registered in the constructor.
		mSensorListener = listener ;
	}
	
	@Override
	public boolean isKeyboardBeepEnable() throws SysException {
		if(null == mService) {
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		}
		int ret = -1;
		try {
			ret = mService.isKeyboardBeepEnable();
		} catch (RemoteException e) {
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		}
		// -1 means METHOD_UNAVAILABLE; otherwise only 1 counts as enabled, and values such as 0 or
		// 2 read as disabled.
		if(-1 == ret) {
			throw new SysException(ESysReturns.METHOD_UNAVAILABLE);
		}
		return ret == 1;
	}

	@Override
	public void enableKeyboardBeepSP(boolean enabled) throws SysException {
		if (null == mService)
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		int ret = -1;
		try {
			ret = mService.enableKeyboardBeepSP(enabled);
		} catch (RemoteException e) {
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		}
		// A result of -1 is reported as METHOD_UNAVAILABLE; any other result counts as success.
		if(-1 == ret) {
			throw new SysException(ESysReturns.METHOD_UNAVAILABLE);
		}
	}

	@Override
	public void clearAppCache(String packageName, ResultCallback resultCallback) throws SysException {
		if (null == mService)
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		try {
			// The callback is stored before the remote call, so a result delivered through the
			// stub during or soon after the call already finds it; it stays stored even if the
			// call throws.
			mResultCallback = resultCallback ;
			mService.clearAppCache(packageName);
		} catch (RemoteException e) {
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		}		
	}

	@Override
	public boolean getSPXKeyAsBack() throws SysException {
		if (null == mService)
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		String spxKeyAsBack;
		try {
			spxKeyAsBack = mService.getSPXKeyAsBack();
			// Same string protocol as getSPBackKeyAsDel: "-1" is METHOD_UNAVAILABLE, "true" or
			// "false" in any case is parsed, and other text reads as false.
			if ("-1".equalsIgnoreCase(spxKeyAsBack)) {
				throw new SysException(ESysReturns.METHOD_UNAVAILABLE);
			} else if (spxKeyAsBack.equalsIgnoreCase(Boolean.toString(true))
					|| spxKeyAsBack.equalsIgnoreCase(Boolean.toString(false)))
				return Boolean.parseBoolean(spxKeyAsBack);
			else
				return false;
		} catch (RemoteException e) {
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		}
	}

	@Override
	public void setSPXKeyAsBack(boolean enabled) throws SysException {
		if (null == mService)
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		try {
			int ret = mService.setSPXKeyAsBack(enabled);
			if (ret == -1) {
				throw new SysException(ESysReturns.METHOD_UNAVAILABLE);
			}
		} catch (RemoteException e) {
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		}
	}

	@Override
	public boolean getBatteryRestriction(String packageName) throws SysException {
		if (null == mService)
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		String spBatteryRestric;
		try {
			spBatteryRestric = mService.getBatteryRestriction(packageName);
			// Same string protocol as getSPBackKeyAsDel, applied to the named package's setting.
			if ("-1".equalsIgnoreCase(spBatteryRestric)) {
				throw new SysException(ESysReturns.METHOD_UNAVAILABLE);
			} else if (spBatteryRestric.equalsIgnoreCase(Boolean.toString(true))
					|| spBatteryRestric.equalsIgnoreCase(Boolean.toString(false)))
				return Boolean.parseBoolean(spBatteryRestric);
			else
				return false;
		} catch (RemoteException e) {
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		}
	}

	@Override
	public void setBatteryRestriction(String packageName, boolean allowed) throws SysException {
		if (null == mService)
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		try {
			int ret = mService.setBatteryRestriction(packageName, allowed);
			// A result of -1 is reported as METHOD_UNAVAILABLE; any other result counts as
			// success.
			if (ret == -1) {
				throw new SysException(ESysReturns.METHOD_UNAVAILABLE);
			}

		} catch (RemoteException e) {
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		}
	}

	@Override
	public boolean getSPXKeyValid() throws SysException {
		if (null == mService)
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		try {
			int ret = mService.getSPXKeyValid();
			if (ret == -1) {
				throw new SysException(ESysReturns.METHOD_UNAVAILABLE);
			} else {
				// Any result other than -1 and 0 counts as enabled.
				return (ret != 0);
			}
		} catch (RemoteException e) {
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		}

	}

	@Override
	public void setSPXKeyValid(boolean enabled) throws SysException {
		if (null == mService)
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		// Enabled sends 0x03 and disabled sends 0; getSPXKeyValid reads any non-zero value back as
		// enabled.
		int value = 0;
		if(enabled) {
			value = 0x03;
		}
		try {
			int ret = mService.setSPXKeyValid(value);
			if (ret == -1) {
				throw new SysException(ESysReturns.METHOD_UNAVAILABLE);
			}

		} catch (RemoteException e) {
			throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		}
	}
	/**
	 * Builds the day bit mask for setScheduleOnOff by OR-ing one bit per entry: day 1 sets bit 6,
	 * days 2 to 7 set bits 0 to 5, and any other number sets bit 0. For {1, 2, 7}: bits 6, 0 and 5
	 * give 64 + 1 + 32 = 97. Repeated days set the same bit once, and an empty array gives 0.
	 */
	private int doComputeRepeat(int[] customDays) {
		int result = 0;
		for (int day : customDays) {
			switch (day) {
			// day from 1 to 7, mapped to a bit index
			case 1:
				day = 6;
				break;
			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
				day -= 2;
				break;

			default:
				day = 0;
				break;
			}

			// The bit index is at most 6 here, so the shift stays well inside an int.
			day = 1 << day;
			result |= day;
		}

		return result;
	}

	/**
	 * Returns false for a null or empty name without asking the PackageManager; otherwise true
	 * exactly when getPackageInfo finds the package, with the not-found exception printed and
	 * turned into false.
	 */
	private boolean checkAppInstalled(final Context context, final String strPackageName) {
		if (TextUtils.isEmpty(strPackageName))
			return false;

		try {
			context.getPackageManager().getPackageInfo(strPackageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * True only when the package exists and its ApplicationInfo has FLAG_SYSTEM set; an empty
	 * name, a missing package, or a null PackageInfo or ApplicationInfo all give false.
	 * uninstallApp uses this to refuse packages with UNINSTALL_FAILED_NO_PERMISSION.
	 */
	private boolean checkAppSystem(final Context context, final String strPackageName) {
		if (TextUtils.isEmpty(strPackageName))
			return false;

		try {
			final PackageInfo pi = context.getPackageManager().getPackageInfo(strPackageName, 16384);
			// system apps carry FLAG_SYSTEM
			return null == pi ? false : null == pi.applicationInfo ? false : (pi.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Callback an app implements to receive sensor readings relayed by mSysCallbackSP; it gets the
	 * array the service sent, passed on unchanged.
	 */
	public interface SensorListener {
		void onSensorChanged(float[] values);
	}

}
