/*
 * Holds the library's service objects in one process-wide instance created by init, which must be
 * called exactly once before getInstance returns non-null. Construction enables connectivity with
 * automatic proxy, builds the Mifare, preferences, printer and battery helpers, registers for
 * store status callbacks and sends the first app status. Each successful callback turns the
 * merchant and terminal identifiers into a DeviceInfo, which is cached and passed to the
 * registered listener only when it changes.
 */
package br.com.quaneren.posmp_api;

import android.content.Context;

import br.com.quaneren.posmp_api.connection.Connectivity;
import br.com.quaneren.posmp_api.mifare.MifareService;
import br.com.quaneren.posmp_api.preferences.PreferencesService;
import br.com.quaneren.posmp_api.printer.PrinterService;
import br.com.quaneren.posmp_api.store.AppStatus;
import br.com.quaneren.posmp_api.store.AppStatusUtils;
import br.com.quaneren.posmp_api.store.StoreBroadcastReceiver;

public class SytaDexHelper {
	
	private static String TAG = "SytaDexHelper";
	
	private static SytaDexHelper instance;
	private Context context;
	
	// services
	private Connectivity connectivity;
	private MifareService mifare;
	private PreferencesService preferences;
	private PrinterService printer;
	private BatteryInfo batteryInfo;

	private DeviceInfo deviceInfo;
	private DeviceInfo.DeviceInfoListener deviceInfoListener;
	
	private SytaDexHelper(Context context, AppStatus status){
		// Only this field holds the application context; the services below receive the context
		// exactly as passed.
		this.context = context.getApplicationContext();
		this.deviceInfo = null;
		this.deviceInfoListener = null;
		this.connectivity = new Connectivity(context);
		// Automatic proxy is set before enable, so the setting is in place when connectivity is
		// enabled.
		this.connectivity.setAutomaticProxy(true);
		this.connectivity.enable();
		this.mifare = new MifareService(context);
		this.preferences = new PreferencesService(context);
		this.printer = new PrinterService(context);
		this.batteryInfo = new BatteryInfo(context);

		// Registered before the first status is sent, so any callback that status triggers finds
		// the listener in place.
		StoreBroadcastReceiver.addAppStatusReceivedListener(new StoreBroadcastReceiver.OnAppStatusReceivedListener() {
			@Override public void onAppStatusUpdateComplete(final String merchantName, final String merchantDocumentNumber, final String serialNumber, final String logicNumber) {
				final DeviceInfo deviceInfo = new DeviceInfo(merchantName, merchantDocumentNumber, serialNumber, logicNumber);
				// equals(null) returns false, so the first status always notifies, while a later
				// status with the same identifiers does nothing.
				if (!deviceInfo.equals(SytaDexHelper.this.deviceInfo)) {
					SytaDexHelper.this.deviceInfo = deviceInfo;
					if (deviceInfoListener != null)
						deviceInfoListener.OnDeviceInfoReceived(deviceInfo);
				}
			}
			@Override public void onAppStatusUpdateError(final String error) {
				Logger2.Log2.error(TAG, error);
				// An error clears the cache, so the next successful status notifies even if its
				// identifiers match the old ones.
				SytaDexHelper.this.deviceInfo = null;
				if (deviceInfoListener != null)
					deviceInfoListener.OnDeviceInfoReceived(null);
			}
		});

		sendAppStatus(status);
	}
	
	public static SytaDexHelper getInstance() {
		return instance;
	}
	
	public static void init(Context context, AppStatus status) {
		if (instance != null) {
			// A second init throws and leaves the first instance in place.
			throw new IllegalStateException("You should call SytaDexHelper#init just once!");
		}
		instance = new SytaDexHelper(context, status);
	}

	public BatteryInfo getBatteryInfo() {
		return batteryInfo;
	}
	
	public Connectivity getConnectivity() {
		return connectivity;
	}
	
	public MifareService getMifare() {
		return mifare;
	}
	
	public PreferencesService getPreferences() {
		return preferences;
	}
	
	public PrinterService getPrinter() {
		return printer;
	}

	public void setAppStatus(AppStatus status) { sendAppStatus(status); }
	/**
	 * A new listener gets the cached DeviceInfo at once if there is one, rather than waiting for
	 * the next change.
	 */
	public void setDeviceInfoListener(DeviceInfo.DeviceInfoListener deviceInfoListener) {
		this.deviceInfoListener = deviceInfoListener;
		if (this.deviceInfo != null && deviceInfoListener != null) {
			deviceInfoListener.OnDeviceInfoReceived(this.deviceInfo);
		}
	}

	/**
	 * The status is sent with the stored application context.
	 */
	private void sendAppStatus(AppStatus status) {
		AppStatusUtils.sendInfo(context, status);
	}
}
