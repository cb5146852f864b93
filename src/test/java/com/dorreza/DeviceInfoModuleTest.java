/*
 * Seeds the Robolectric device with an ANDROID_ID, memory figures and one installed package, then
 * checks DeviceInfoModule's answers through Host. Most methods reply through a promise whose value
 * or code is read. getBrandSync and now are synchronous, so their result comes straight from call.
 * The activity given to withActivity is the one exitApp acts on.
 */
package com.dorreza;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;

import com.dorreza.host.Host;
import com.dorreza.host.HostPromise;
import com.facebook.react.bridge.NativeModule;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivityManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** DeviceInfoModule, registered by DeviceInfoPackage in MainApplication's list. */
@RunWith(RobolectricTestRunner.class)
public class DeviceInfoModuleTest {
  @Test
  public void answersFromTheDevice() throws Exception {
    Context app = RuntimeEnvironment.getApplication();
    Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
    ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
    // Sizes are in bytes, and shifting by 20 multiplies by 1048576: 4096 MiB total, 1024 MiB
    // available, 256 MiB threshold.
    memory.totalMem = 4096L << 20;
    memory.availMem = 1024L << 20;
    memory.threshold = 256L << 20;
    ((ShadowActivityManager) shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))).setMemoryInfo(memory);
    PackageInfo tef = new PackageInfo();
    tef.packageName = "br.com.tef.module";
    shadowOf(app.getPackageManager()).installPackage(tef);
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    Host host = new Host(app).withActivity(activity);
    NativeModule info = host.modules().get("DeviceInfoModule");

    assertEquals("a1b2c3", ((HostPromise) host.call(info, "getSerialNumber", new JSONArray())).value);
    Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "changed");
    // The ID changes between the two calls, yet the first value is still expected, so the module
    // is expected to keep what it read first.
    assertEquals("a1b2c3", ((HostPromise) host.call(info, "getSerialNumber", new JSONArray())).value);
    // The expected values agree with percentages of total memory: 1024 of 4096 is 25.0, and 256 of
    // 4096 is 6.25, the second given as a string.
    assertEquals(25.0, ((HostPromise) host.call(info, "getMemoryInfoJS", new JSONArray())).value);
    assertEquals("6.25", ((HostPromise) host.call(info, "getThresholdRN", new JSONArray())).value);
    assertEquals(Build.BRAND, host.call(info, "getBrandSync", new JSONArray()));
    assertEquals(Build.BRAND, ((HostPromise) host.call(info, "getBrand", new JSONArray())).value);

    assertEquals(true, ((HostPromise) host.call(info, "getTefModule", new JSONArray("[\"br.com.tef.module\"]"))).value);
    assertEquals("PACKAGE_NAME_NOT_FOUND", ((HostPromise) host.call(info, "getTefModule", new JSONArray("[\"br.com.missing\"]"))).code);
    // A name of a single space is expected to be rejected as empty rather than looked up.
    assertEquals("MODULE_NAME_EMPTY", ((HostPromise) host.call(info, "getTefModule", new JSONArray("[\" \"]"))).code);

    double now = (double) host.call(info, "now", new JSONArray());
    // The check is only an upper bound, since elapsedRealtime is read after the module answered.
    assertTrue(now <= SystemClock.elapsedRealtime());
    host.call(info, "exitApp", new JSONArray());
    shadowOf(android.os.Looper.getMainLooper()).idle();
    // Moving the task to the back and finishing are both accepted as the outcome of exitApp.
    assertTrue(shadowOf(activity).isTaskMovedToBack() || activity.isFinishing());
  }
}
