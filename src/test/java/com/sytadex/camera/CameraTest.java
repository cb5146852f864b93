/*
 * Drives the camera native module and the camera view the way React Native would, inside
 * Robolectric with a real MainActivity. The first test walks the permission paths: no activity,
 * denied, rationale, and request results delivered back through the activity. The second creates
 * the view through its view manager and waits for CameraX to build its use cases. It then feeds
 * the analysis' code scanner hand-made ML Kit results and checks the single event recorded by
 * ShadowUIManagerHelper. Private fields and methods are reached through the reflection helpers at
 * the end.
 */
package com.sytadex.camera;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.dorreza.MainActivity;
import com.dorreza.ShadowReactActivityDelegate;
import com.dorreza.host.Host;
import com.dorreza.host.HostPromise;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.ReactStylesDiffMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewManager;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource;
import com.sytadex.camera.core.CameraSession;
import com.sytadex.camera.core.CodeScanner;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The camera permission through CameraModule, and CameraView from its view manager up to the onCodeScanned event. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowReactActivityDelegate.class, ShadowUIManagerHelper.class}, instrumentedPackages = {"com.facebook.react"})
public class CameraTest {

  // setup() runs the full create, start and resume sequence, so the activity can request
  // permissions and host views.
  private ActivityController<MainActivity> startMain() {
    ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class);
    return main.setup();
  }

  @Test
  public void reportsAndRequestsThePermission() throws Exception {
    Host host = new Host(RuntimeEnvironment.getApplication());
    NativeModule camera = host.modules().get("CameraModule");
    // Before an activity is attached, the request is rejected with the code NO_ACTIVITY rather
    // than attempted.
    assertEquals("NO_ACTIVITY", ((HostPromise) host.call(camera, "requestCameraPermission", new JSONArray())).code);

    ActivityController<MainActivity> main = startMain();
    host.withActivity(main.get());
    // Robolectric grants nothing by default, so the first status read is denied.
    assertEquals("denied", host.call(camera, "getCameraPermissionStatus", new JSONArray()));
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
    // denied, but the user can still be asked
    assertEquals("not-determined", host.call(camera, "getCameraPermissionStatus", new JSONArray()));

    // Each pass makes a fresh request and answers it with one result, denied first and then
    // granted; the promise must reflect exactly that result.
    for (int result : new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED}) {
      HostPromise promise = new HostPromise();
      ((CameraModule) camera).requestCameraPermission(promise);
      // The request code is read back from the shadow, so the answer carries whatever code the
      // module actually used.
      int requestCode = shadowOf(main.get()).getLastRequestedPermission().requestCode;
      main.get().onRequestPermissionsResult(requestCode, new String[] {Manifest.permission.CAMERA}, new int[] {result});
      main.pause().resume();
      assertEquals(result == PackageManager.PERMISSION_GRANTED ? "granted" : "denied", promise.value);
    }
    // Granting at the application level is enough for the status to read granted, even with the
    // rationale flag still set.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    assertEquals("granted", host.call(camera, "getCameraPermissionStatus", new JSONArray()));
  }

  @Test
  public void theViewTakesItsPropsAndEmitsAScannedCode() throws Exception {
    ActivityController<MainActivity> main = startMain();
    Host host = new Host(RuntimeEnvironment.getApplication()).withActivity(main.get());
    // Stays null if no package registers a view manager named CameraView, and the next line would
    // then throw a NullPointerException.
    ViewManager manager = null;
    for (com.facebook.react.ReactPackage p : host.packages()) {
      for (Object vm : p.createViewManagers(host)) if (((ViewManager) vm).getName().equals("CameraView")) manager = (ViewManager) vm;
    }
    Map<String, Object> direct = manager.getExportedCustomDirectEventTypeConstants();
    // The direct event constant maps the native name topCodeScanned to the JS prop onCodeScanned;
    // the event checked at the end carries the native name.
    assertEquals("onCodeScanned", ((Map<?, ?>) direct.get("topCodeScanned")).get("registrationName"));

    ThemedReactContext context = new ThemedReactContext(host, main.get());
    // Tag 42 becomes the view's tag and reappears as the event's view tag; codeTypes limits which
    // formats are reported.
    CameraView view = (CameraView) manager.createView(42, context,
        new ReactStylesDiffMap(JavaOnlyMap.of("active", true, "flash", true, "codeTypes", JavaOnlyArray.of("qr", "ean-13"))), null, null);
    // Draining the looper lets the view apply its initial props and start the camera session
    // before active is switched off.
    shadowOf(Looper.getMainLooper()).idle();
    // The checks below still expect the preview and the analysis to be built after this update.
    manager.updateProperties(view, new ReactStylesDiffMap(JavaOnlyMap.of("active", false)));
    // CameraX starts and builds the preview and the analysis; with no camera device here binding fails and is logged
    CameraSession session = (CameraSession) field(view, "cameraSession");
    // Polls for at most 200 rounds of 50 ms, about 10 s, because CameraX sets up off the main
    // thread; each round also drains the main looper for work posted back to it.
    for (int i = 0; i < 200 && session.getImageAnalysis() == null; i++) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertNotNull(session.getPreview());
    // getCamera stays null while the preview exists, which shows the use cases are built even
    // though nothing is bound.
    assertNull(session.getCamera());
    // The analysis' subscribed analyzer is the view's CodeScanner; since the native detector does
    // not run, results are pushed straight into it.
    CodeScanner scanner = (CodeScanner) field(session.getImageAnalysis(), "mSubscribedAnalyzer");

    // The list is static and shared with everything dispatched earlier in this JVM, so it is
    // cleared before counting.
    ShadowUIManagerHelper.dispatched.clear();
    // CODE_128 is not in codeTypes [qr, ean-13], so only the second scan may produce an event,
    // hence exactly one dispatched.
    scan(scanner, Barcode.FORMAT_CODE_128, "ignored: not among codeTypes");
    scan(scanner, Barcode.FORMAT_QR_CODE, "00020126580014BR.GOV.BCB.PIX");
    assertEquals(1, ShadowUIManagerHelper.dispatched.size());
    com.facebook.react.uimanager.events.Event<?> event = ShadowUIManagerHelper.dispatched.get(0);
    assertEquals("topCodeScanned", event.getEventName());
    assertEquals(42, event.getViewTag());
    // getDeclaredMethod only finds the method if the event's own class declares it; setAccessible
    // makes its access level irrelevant.
    ReadableMap data = (ReadableMap) invoke(event, "getEventData");
    assertEquals("qr", data.getString("type"));
    assertEquals("00020126580014BR.GOV.BCB.PIX", data.getString("data"));
    // Ends by handing the view back to the manager, as React Native does when the view is
    // unmounted.
    manager.onDropViewInstance(view);
  }

  /** What ML Kit's detector (native, not run here) hands the analysis' code scanner for one frame with one code. */
  @SuppressWarnings("unchecked")
  private static void scan(CodeScanner scanner, int format, String value) throws Exception {
    // The proxy answers only getFormat and getRawValue and returns null for every other method, so
    // a primitive-returning method called on it would throw.
    BarcodeSource source = (BarcodeSource) Proxy.newProxyInstance(BarcodeSource.class.getClassLoader(), new Class<?>[] {BarcodeSource.class},
        (proxy, m, a) -> m.getName().equals("getFormat") ? format : m.getName().equals("getRawValue") ? value : null);
    ((Function1<List<Barcode>, Unit>) field(scanner, "onCodeScanned")).invoke(Collections.singletonList(new Barcode(source)));
  }

  // Looks only at fields declared by the object's own class, not inherited ones; a name that is
  // not there throws NoSuchFieldException.
  private static Object field(Object target, String name) throws Exception {
    Field field = target.getClass().getDeclaredField(name);
    field.setAccessible(true);
    return field.get(target);
  }

  // Works like field(), for a no-argument method declared by the object's own class.
  private static Object invoke(Object target, String name) throws Exception {
    Method method = target.getClass().getDeclaredMethod(name);
    method.setAccessible(true);
    return method.invoke(target);
  }
}
