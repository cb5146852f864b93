package com.belrelia.paykit.common.utility;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import paykitcore.PaymentAppStandIn;

import java.util.ArrayList;
import java.util.List;

/**
 * The system's part for ResultProxyActivity under Robolectric: installs the payment app's stand-in beside
 * this app (under SitefPaykit's action), then, while the main looper runs, starts each ResultProxyActivity
 * the kit asks for, starts the activity its target Intent resolves to (the payment app), and hands that
 * activity's result back to the proxy. Keeps the target Intents.
 */
public final class ActivityStarter implements AutoCloseable {
  /**
   * Target intents in the order the proxies asked for them, read from the test thread.
   */
  public final List<Intent> targets = new ArrayList<>();
  private final Application app;
  /**
   * step is posted through this handler, so it runs on the main thread and only when that looper
   * is idled, as printOn's wait loop does.
   */
  private final Handler main = new Handler(Looper.getMainLooper());
  private final Thread ticker;

  public ActivityStarter(Application app) throws Exception {
    this.app = app;
    ComponentName payApp = new ComponentName(app, PaymentAppStandIn.class);
    shadowOf(app.getPackageManager()).addActivityIfNotPresent(payApp);
    IntentFilter filter = new IntentFilter("br.com.softwareexpress.sitef.msitef.ACTIVITY_CLISITEF");
    filter.addCategory(Intent.CATEGORY_DEFAULT);
    shadowOf(app.getPackageManager()).addIntentFilterForActivity(payApp, filter);
    ticker = new Thread(() -> {
      while (!Thread.currentThread().isInterrupted()) {
        main.post(this::step);
        try { Thread.sleep(20); } catch (InterruptedException e) { return; }
      }
    });
    // Daemon, so a starter left open does not keep the JVM alive.
    ticker.setDaemon(true);
    ticker.start();
  }

  private void step() {
    // Drains every started activity; those that are not ResultProxyActivity are consumed and
    // dropped.
    for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; ) {
      if (started.getComponent() == null
          || !started.getComponent().getClassName().equals(ResultProxyActivity.class.getName())) continue;
      Activity proxy = Robolectric.buildActivity(ResultProxyActivity.class, started).setup().get();
      ShadowActivity.IntentForResult request = shadowOf(proxy).getNextStartedActivityForResult();
      targets.add(request.intent);
      ResolveInfo info = app.getPackageManager().resolveActivity(request.intent, 0);
      Activity answering;
      try {
        // The answering activity is only created, so it must set its result in onCreate; it gets a
        // copy of the target intent.
        answering = Robolectric.buildActivity(
            Class.forName(info.activityInfo.name).asSubclass(Activity.class), new Intent(request.intent)).create().get();
      } catch (ClassNotFoundException e) {
        throw new IllegalStateException(e);
      }
      shadowOf(proxy).receiveResult(request.intent, shadowOf(answering).getResultCode(),
          shadowOf(answering).getResultIntent());
    }
  }

  @Override
  public void close() {
    // Stops new posts; a step already posted may still run.
    ticker.interrupt();
  }
}
