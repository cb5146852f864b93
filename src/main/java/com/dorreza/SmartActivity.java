/*
 * React Native host activity that shows a splash screen from creation until destruction and blocks
 * hardware keys while kiosk mode is on. Key, long-press, repeated-key and back events are checked
 * with DeviceInfoModule.isInKioskMode, which reads the stored mode on every event. In kiosk mode
 * these events are consumed, so neither React Native nor the system acts on them. Key-down events
 * are still forwarded to KeyEventModule first, so JS sees presses even in kiosk mode.
 */
package com.dorreza;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.facebook.react.ReactActivity;
import com.facebook.react.ReactActivityDelegate;
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint;
import com.facebook.react.defaults.DefaultReactActivityDelegate;
import com.github.kevinejohn.keyevent.KeyEventModule;
import com.dorreza.splashscreen.SplashScreenManager;

public class SmartActivity extends ReactActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // The splash is shown before super.onCreate so it covers React startup. Passing null means no
    // saved state is restored when the activity is recreated.
    SplashScreenManager.getInstance().show(this);
    super.onCreate(null);
  }

  @Override
  protected void onDestroy() {
    // The splash's window must go before the activity's, and the manager must not hold either.
    SplashScreenManager.getInstance().hide(this);
    super.onDestroy();
  }

  @Override
  protected ReactActivityDelegate createReactActivityDelegate() {
    return new SmartReactActivityDelegate(this, getMainComponentName());
  }

  @Override
  protected String getMainComponentName() {
    return "DorreZa";
  }

  static class SmartReactActivityDelegate extends DefaultReactActivityDelegate{
    public SmartReactActivityDelegate(ReactActivity activity, String mainComponentName) {
      // The Fabric and concurrent React flags come from the default entry point.
      super(activity, mainComponentName, DefaultNewArchitectureEntryPoint.getFabricEnabled(), DefaultNewArchitectureEntryPoint.getConcurrentReactEnabled());
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
      if (DeviceInfoModule.isInKioskMode(getPlainActivity())) return true;

      return super.onKeyUp(keyCode, event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
      // Only the first event of a held key is forwarded, so auto-repeat doesn't send JS a stream
      // of duplicates.
      if (event.getRepeatCount() == 0) KeyEventModule.getInstance().onKeyDownEvent(keyCode, event);
      if (DeviceInfoModule.isInKioskMode(getPlainActivity())) return true;

      return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
      if (DeviceInfoModule.isInKioskMode(getPlainActivity())) return true;

      return super.onKeyLongPress(keyCode, event);
    }

    @Override
    public boolean onBackPressed() {
      if (DeviceInfoModule.isInKioskMode(getPlainActivity())) return true;
      return super.onBackPressed();
    }
  }

  @Override
  public boolean onKeyMultiple(int keyCode, int repeatCount, KeyEvent event) {
    if (DeviceInfoModule.isInKioskMode(this)) return true;

    return super.onKeyMultiple(keyCode, repeatCount, event);
  }

  @Override
  public void invokeDefaultOnBackPressed() {
    // Returning without calling super keeps the default back action from running.
    if (DeviceInfoModule.isInKioskMode(this)) return;

    super.invokeDefaultOnBackPressed();
  }

  @Override
  public void onAttachedToWindow() {
    boolean isLandi = DeviceInfoModule.getBrandNative().equals("LANDI");
    boolean inKioskMode = DeviceInfoModule.isInKioskMode(this);
    // The brand must match exactly, case included, and kiosk mode must also be on before the
    // window gets the keyguard dialog type.
    if (isLandi && inKioskMode) getWindow().setType(WindowManager.LayoutParams.TYPE_KEYGUARD_DIALOG);

    super.onAttachedToWindow();
  }
}
