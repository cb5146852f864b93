package com.sytadex.libs.cielo;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.dorreza.MainActivity;
import com.dorreza.ShadowReactActivityDelegate;
import com.dorreza.host.Host;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;

import lio.standin.LioStandInActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * CieloModule sends each lio:// request to the payment app (the stand-in), whose answer comes back
 * through order://<method> to MainActivity, and the module emits the matching event.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowReactActivityDelegate.class, instrumentedPackages = "com.facebook.react")
public class CieloModuleTest {
  private final Application app = RuntimeEnvironment.getApplication();
  /**
   * Built fresh before each test; the host is tied to this activity in start().
   */
  private ActivityController<MainActivity> main;
  private Host host;
  private NativeModule cielo;

  @Before
  public void start() throws Exception {
    main = Robolectric.buildActivity(MainActivity.class);
    main.setup();
    host = new Host(app).withActivity(main.get());
    cielo = host.modules().get("CieloModule");
    // the payment app, installed beside this one
    ComponentName lio = new ComponentName(app, LioStandInActivity.class);
    shadowOf(app.getPackageManager()).addActivityIfNotPresent(lio);
    IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
    filter.addCategory(Intent.CATEGORY_DEFAULT);
    filter.addDataScheme("lio");
    shadowOf(app.getPackageManager()).addIntentFilterForActivity(lio, filter);
    // Lets whatever setup posted to the main looper run before a test starts calling.
    idle();
  }

  @After
  public void stop() {
    // the host's part at teardown: modules are invalidated, so this one stops observing the process lifecycle
    cielo.invalidate();
    idle();
  }

  private void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Calls the module, lets the payment app answer, and brings the answer back to MainActivity; gives the last event. */
  private Object[] call(String method, String args) throws Exception {
    // Cleared so the scan at the end sees only this call's events.
    host.events.clear();
    host.call(cielo, method, new JSONArray(args));
    // The module's request is the next activity MainActivity started; if none was started this is
    // null and the next line fails.
    Intent request = shadowOf(main.get()).getNextStartedActivity();
    ResolveInfo payApp = app.getPackageManager().resolveActivity(request, 0);
    assertEquals(LioStandInActivity.class.getName(), payApp.activityInfo.name);
    ActivityController<LioStandInActivity> standIn = Robolectric.buildActivity(LioStandInActivity.class, request).create();
    Intent reply = shadowOf(standIn.get()).getNextStartedActivity();
    assertEquals(request.getData().getHost(), reply.getData().getHost());
    ResolveInfo back = app.getPackageManager().resolveActivity(reply, 0);
    // targetActivity shows the reply resolves through an alias whose target is MainActivity.
    assertEquals(MainActivity.class.getName(), back.activityInfo.targetActivity);
    // The activity receives the reply as Android would deliver it, and the host then passes the
    // same intent to the module's listeners.
    main.newIntent(reply);
    // the host's part: React Native hands the activity's new intent to its context's listeners
    host.onNewIntent(main.get(), reply);
    // the app is back in the foreground; queued events go out 2 s later
    LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
    // Idling for 3 s after ON_START covers the 2 s delay before queued events go out; a shorter
    // idle would leave the event unsent and return null.
    process.handleLifecycleEvent(Lifecycle.Event.ON_START);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    // ON_STOP puts the process back in the background, so every call starts from the same
    // lifecycle state.
    process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
    Object[] last = null;
    // LOG events are skipped; the last other event is the answer, or null if none came.
    for (Object[] event : host.events) if (!"LOG".equals(event[0])) last = event;
    return last;
  }

  @Test
  public void paysCancelsListsAndPrintsThroughThePaymentApp() throws Exception {
    // A value of 1500 with one item at unitPrice 1500 must come back as a PAID order with
    // paidAmount 1500.
    Object[] paid = call("payment", "[{\"value\":1500,\"installments\":1,\"paymentCode\":\"DEBITO_AVISTA\",\"items\":[{\"name\":\"Coffee\",\"quantity\":1,\"unitPrice\":1500}]}]");
    assertEquals("PAYMENT", paid[0]);
    ReadableMap order = (ReadableMap) paid[1];
    assertEquals("PAID", order.getString("status"));
    assertEquals(1500, order.getInt("paidAmount"));
    // The order id feeds getOrders and cancel below, so these steps must run in this order.
    String id = order.getString("id");

    Object[] orders = call("getOrders", "[{\"status\":\"PAID\"}]");
    assertEquals("ORDERS", orders[0]);
    assertEquals(id, ((ReadableMap) orders[1]).getArray("results").getMap(0).getString("id"));

    Object[] products = call("getProducts", "[{\"accessToken\":\"t\"}]");
    assertEquals("PRODUCTS", products[0]);
    assertEquals("DEBITO_AVISTA", ((ReadableArray) products[1]).getMap(0).getString("code"));

    Object[] canceled = call("cancel", "[{\"id\":\"" + id + "\",\"value\":1500}]");
    assertEquals("CANCEL", canceled[0]);
    assertEquals("CANCELED", ((ReadableMap) canceled[1]).getString("status"));

    // The print command list is itself the single argument, hence the double brackets.
    Object[] printed = call("print", "[[{\"command\":\"addText\",\"value\":\"TOTAL 15,00\"},{\"command\":\"addBlankSpace\",\"value\":\"20\"}]]");
    assertEquals("PRINT", printed[0]);
    assertTrue(((ReadableMap) printed[1]).getBoolean("printed"));
  }

  @Test
  public void aRefusalOrNoAnswerIsAnError() throws Exception {
    // A value of 0 still goes the full round trip and comes back as an ERROR event whose reason
    // starts with Invalid value.
    Object[] refused = call("payment", "[{\"value\":0}]");
    assertEquals("ERROR", refused[0]);
    assertTrue(((ReadableMap) refused[1]).getString("reason").startsWith("Invalid value"));

    // the app comes back without an answer to a pending payment
    host.events.clear();
    host.call(cielo, "payment", new JSONArray("[{\"value\":100}]"));
    LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
    process.handleLifecycleEvent(Lifecycle.Event.ON_START);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
    Object[] last = null;
    for (Object[] event : host.events) if (!"LOG".equals(event[0])) last = event;
    assertEquals("ERROR", last[0]);
    // With nothing queued, the module reports EVENT_QUEUE_IS_EMPTY, and the queue singleton is
    // left empty afterwards.
    assertEquals("EVENT_QUEUE_IS_EMPTY", ((ReadableMap) last[1]).getString("message"));
    assertEquals("EventQueue(size=0, events=[])", com.sytadex.libs.cielo.event.EventQueue.INSTANCE.toString());
  }
}
