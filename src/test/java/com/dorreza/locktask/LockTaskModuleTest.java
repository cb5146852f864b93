/*
 * Drives the LockTask native module through the Host with empty JSON argument arrays, checking
 * each promise's code or value as the host's current activity is attached, lost and attached
 * again. The activity stays locked while it is detached, so the stop only succeeds once the
 * activity is reattached.
 */
package com.dorreza.locktask;

import android.app.Activity;

import com.dorreza.host.Host;
import com.dorreza.host.HostPromise;
import com.facebook.react.bridge.NativeModule;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** Lock task mode through the LockTask module, with and without a current activity. */
@RunWith(RobolectricTestRunner.class)
public class LockTaskModuleTest {
  @Test
  public void startsAndStopsLockTaskOnTheCurrentActivity() throws Exception {
    Host host = new Host(RuntimeEnvironment.getApplication());
    NativeModule lockTask = host.modules().get("LockTask");

    // With no activity attached, starting is rejected with ACTIVITY_NOT_FOUND, while stopping
    // still resolves to true.
    assertEquals("ACTIVITY_NOT_FOUND", ((HostPromise) host.call(lockTask, "startLockTask", new JSONArray())).code);
    assertEquals(true, ((HostPromise) host.call(lockTask, "stopLockTask", new JSONArray())).value);

    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    host.withActivity(activity);
    assertEquals(false, ((HostPromise) host.call(lockTask, "isInLockTaskMode", new JSONArray())).value);
    assertEquals(true, ((HostPromise) host.call(lockTask, "startLockTask", new JSONArray())).value);
    assertEquals(true, ((HostPromise) host.call(lockTask, "isInLockTaskMode", new JSONArray())).value);
    // locked, but the activity is gone
    host.onHostDestroy();
    // After onHostDestroy the host has no activity, so the stop is rejected even though the
    // activity is still locked.
    assertEquals("ACTIVITY_NOT_FOUND", ((HostPromise) host.call(lockTask, "stopLockTask", new JSONArray())).code);
    host.withActivity(activity);
    assertEquals(true, ((HostPromise) host.call(lockTask, "stopLockTask", new JSONArray())).value);
    assertEquals(false, ((HostPromise) host.call(lockTask, "isInLockTaskMode", new JSONArray())).value);
  }
}
