/*
 * Starts MainActivity with ShadowReactActivityDelegate in place so no JS bundle is loaded, then
 * attaches a Host so modules see the activity and their emitted events land in host.events. Kiosk
 * mode comes from a SETTINGS.txt file under the app's files directory, written before the activity
 * starts; the first test writes none.
 */
package com.dorreza;

import android.app.Dialog;
import android.view.KeyEvent;

import com.dorreza.host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The app starts with its splash, keys reach KeyEventModule, and kiosk mode swallows keys and back. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowReactActivityDelegate.class, instrumentedPackages = "com.facebook.react")
public class MainActivityTest {

  /**
   * setup runs the full create, start and resume cycle before the modules are built, so the
   * activity exists when withActivity hands it to them.
   */
  private MainActivity start(Host host) throws Exception {
    ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
    controller.setup();
    host.withActivity(controller.get()).modules();
    return controller.get();
  }

  private static void settings(String text) throws Exception {
    File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "SYTADEX_SETTINGS");
    dir.mkdirs();
    Files.write(new File(dir, "SETTINGS.txt").toPath(), text.getBytes(StandardCharsets.UTF_8));
  }

  @Test
  public void showsTheSplashAndPassesKeysOutsideKioskMode() throws Exception {
    Host host = new Host(RuntimeEnvironment.getApplication());
    MainActivity activity = start(host);
    Dialog splash = ShadowDialog.getLatestDialog();
    assertTrue(splash.isShowing());

    KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_5);
    assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_5, down));
    // A repeat of the same key, with repeat count 1, is sent, yet only one onKeyDown event is
    // expected.
    activity.onKeyDown(KeyEvent.KEYCODE_5, KeyEvent.changeTimeRepeat(down, 0, 1));
    assertEquals(1, host.events.stream().filter(e -> e[0].equals("onKeyDown")).count());

    activity.onBackPressed();
    assertTrue(activity.isFinishing());
  }

  @Test
  public void kioskModeSwallowsKeysAndBack() throws Exception {
    // Written before start, so the file is already there when the activity is created.
    settings("storeId=1\nkioskMode=1\n");
    Host host = new Host(RuntimeEnvironment.getApplication());
    MainActivity activity = start(host);

    KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_5);
    assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_5, down));
    assertTrue(activity.onKeyUp(KeyEvent.KEYCODE_5, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_5)));
    // All three handlers consume the key, yet one onKeyDown event is still expected, so keys reach
    // the module while being swallowed.
    assertTrue(activity.onKeyLongPress(KeyEvent.KEYCODE_5, down));
    assertEquals(1, host.events.stream().filter(e -> e[0].equals("onKeyDown")).count());

    activity.onBackPressed();
    assertFalse(activity.isFinishing());

    // Rewritten without storeId, and isInKioskMode still reports true, so the kioskMode line alone
    // is enough for the check.
    settings("kioskMode=1");
    assertTrue(DeviceInfoModule.isInKioskMode(activity));
  }
}
