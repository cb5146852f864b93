/*
 * Keeps one shared manager that holds at most one dialog. show replaces any dialog still visible,
 * and hide dismisses the dialog only when it belongs to the given activity. A late hide from an
 * older activity therefore leaves a newer splash up.
 */
package com.dorreza.splashscreen;

import android.app.Activity;
import android.app.Dialog;

import com.dorreza.R;

/**
 * Shows the app's splash in a full-screen dialog over the activity while React loads.
 */
public class SplashScreenManager {

  private static SplashScreenManager instance;

  private Dialog dialog;

  public static synchronized SplashScreenManager getInstance() {
    if (instance == null) instance = new SplashScreenManager();
    return instance;
  }

  public void show(Activity activity) {
    if (dialog != null && dialog.isShowing()) dialog.dismiss();
    dialog = new Dialog(activity, R.style.SplashScreenTheme);
    dialog.setContentView(R.layout.splash_screen);
    // Back presses cannot dismiss the splash; only hide or a later show removes it.
    dialog.setCancelable(false);
    dialog.setOwnerActivity(activity);
    dialog.show();
  }

  /** Dismisses the splash shown over this activity; called as the activity is destroyed. */
  public void hide(Activity activity) {
    if (dialog != null && dialog.getOwnerActivity() == activity) {
      dialog.dismiss();
      dialog = null;
    }
  }
}
