/*
 * Reads battery charge and charging state from the platform's sticky battery-changed broadcast,
 * plus the battery service on API 23 and above. Each call queries afresh. The class keeps only the
 * context it was built with and caches no values.
 */
package br.com.quaneren.posmp_api;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Build;

public class BatteryInfo {
	
	private Context context;
	
	BatteryInfo(Context context) {
		this.context = context;
	}

	public int getPercentage() {
		IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
		// Registering a null receiver subscribes to nothing; it only returns the last sticky
		// battery intent, or null if there is none.
		Intent batteryStatus = context.registerReceiver(null, filter);
		
		int level = batteryStatus != null ? 
				batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) : -1;
		int scale = batteryStatus != null ? 
				batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1) : -1;
		// Level is a fraction of scale: level 180 with scale 200 gives 0.9, which is returned as
		// 90, and the int cast truncates rather than rounds.
		float percent = (float) level / (float) scale;
		
		return (int)(percent * 100);
	}
	
	public boolean isCharging() {
		
		// The battery service's isCharging exists only from API 23, so older devices rely on the
		// status and plug test below.
		boolean managerCharging = (Build.VERSION.SDK_INT >= 23) ? 
				((BatteryManager) context.getSystemService(Context.BATTERY_SERVICE)).isCharging() : 
					false;
		
		IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
		Intent batteryStatus = context.registerReceiver(null, filter);
		
		int status = batteryStatus != null ? 
				batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, -1) : -1;
		
		boolean statusCharging = ((status == BatteryManager.BATTERY_STATUS_CHARGING ||
							status == BatteryManager.BATTERY_STATUS_FULL));
		
		int chargePlug = batteryStatus != null ? 
				batteryStatus.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1) : -1;
		
		boolean pluggedIn = ((chargePlug == BatteryManager.BATTERY_PLUGGED_USB ||
						chargePlug == BatteryManager.BATTERY_PLUGGED_AC));
		
		// Charging if the service says so, or if the status is charging or full while plugged into
		// USB or AC; only those two plug types pass the second test.
		return (managerCharging || (statusCharging && pluggedIn));
	}
}
