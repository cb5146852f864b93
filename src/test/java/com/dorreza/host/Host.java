/*
 * Lets tests run React Native native modules on the JVM without a JS runtime. modules() reads the
 * package list from the application's ReactNativeHost by reflection, creates and initializes each
 * module with this context, and keys it by getName. call() finds a @ReactMethod by name, fills its
 * parameters from a JSONArray, and replaces Promise and Callback parameters with recorders. Events
 * emitted through any JS module proxy land in events. Both lists are shared by every call on one
 * instance and never cleared, so tests read them by position or by filtering.
 */
package com.dorreza.host;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.JavaScriptModule;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;

import androidx.startup.InitializationProvider;
import androidx.work.WorkManager;

import br.com.quaneren.posmp_api.printer.PrinterHost;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The host's part of React Native on the JVM: a ReactApplicationContext without a JS runtime that creates
 * the native modules of MainApplication's package list, calls their methods with JSON arguments and
 * records the events they emit through RCTDeviceEventEmitter.
 */
public class Host extends ReactApplicationContext {
  /**
   * Each entry is {event name, payload or null}, appended by the getJSModule proxy in emit order.
   */
  public final List<Object[]> events = new ArrayList<>();
  /**
   * Each entry is the argument array of one Callback invocation, in call order.
   */
  public final List<Object[]> callbacks = new ArrayList<>();

  public Host(Context context) {
    super(context);
  }

  @Override
  public <T extends JavaScriptModule> T getJSModule(Class<T> type) {
    // Every JS module interface gets a fresh proxy. Only methods named emit are recorded, and
    // every call returns null.
    return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, m, a) -> {
      if (m.getName().equals("emit")) events.add(new Object[] {a[0], a.length > 1 ? a[1] : null});
      return null;
    }));
  }

  @Override
  public boolean hasActiveCatalystInstance() {
    // Both checks report a live instance, so code that asks before using the context treats it as
    // running even though no JS runtime exists.
    return true;
  }

  @Override
  public boolean hasActiveReactInstance() {
    return true;
  }

  /** Makes the activity the module's current activity, as React Native does when it resumes. */
  public Host withActivity(Activity activity) {
    // Returns this so it chains, as in new Host(app).withActivity(activity).modules().
    onHostResume(activity);
    return this;
  }

  @SuppressWarnings("unchecked")
  public List<ReactPackage> packages() throws Exception {
    ReactNativeHost host = ((ReactApplication) getApplicationContext()).getReactNativeHost();
    // getPackages is not public, so it is made accessible. Looking it up on ReactNativeHost finds
    // the declaration, and invoke runs the application's override.
    Method getPackages = ReactNativeHost.class.getDeclaredMethod("getPackages");
    getPackages.setAccessible(true);
    return (List<ReactPackage>) getPackages.invoke(host);
  }

  /** Every NativeModule of the application's packages by name, created with this context and initialized. */
  public Map<String, NativeModule> modules() throws Exception {
    // Robolectric starts no content provider: androidx.startup's, which initializes WorkManager, is started here
    // the terminal's printer service that PaykitModule's printer binds on an unknown device: its stand-in
    PrinterHost.register((Application) getApplicationContext());
    // The guard keeps a second modules() call in the same test from starting the provider again
    // once WorkManager is set up.
    if (!WorkManager.isInitialized()) {
      Robolectric.setupContentProvider(InitializationProvider.class, getPackageName() + ".androidx-startup");
    }
    // A LinkedHashMap keeps package and module order. A later module with the same name replaces
    // the earlier one.
    Map<String, NativeModule> modules = new LinkedHashMap<>();
    for (ReactPackage reactPackage : packages()) {
      for (NativeModule module : reactPackage.createNativeModules(this)) {
        // Each call to modules() creates and initializes new instances, so modules from separate
        // calls do not share state.
        module.initialize();
        modules.put(module.getName(), module);
      }
    }
    return modules;
  }

  /**
   * Calls the module's @ReactMethod with the JSON arguments (an object becomes a ReadableMap, an array a
   * ReadableArray); a trailing Promise is a HostPromise that is awaited, a Callback records its call.
   * Gives what a synchronous method returns, or the promise.
   */
  public Object call(NativeModule module, String name, JSONArray args) throws Exception {
    // getMethods lists public methods, inherited ones included. The first @ReactMethod with the
    // name is used, and the order of overloads is not specified.
    for (Method method : module.getClass().getMethods()) {
      if (!method.getName().equals(name) || !method.isAnnotationPresent(ReactMethod.class)) continue;
      Class<?>[] types = method.getParameterTypes();
      Object[] values = new Object[types.length];
      HostPromise promise = null;
      // next indexes the JSON arguments and advances only for parameters that are neither Promise
      // nor Callback. For example, for (String, Promise) a one-element array is enough.
      int next = 0;
      for (int i = 0; i < types.length; i++) {
        if (types[i] == Promise.class) {
          values[i] = promise = new HostPromise();
        } else if (types[i] == Callback.class) {
          values[i] = (Callback) results -> callbacks.add(results);
        } else {
          // isNull is true for an explicit JSON null and for an index past the end, so missing
          // trailing arguments are passed as null.
          values[i] = convert(args.isNull(next) ? null : args.get(next), types[i]);
          next++;
        }
      }
      // An exception thrown by the method reaches the caller wrapped in InvocationTargetException.
      Object result = method.invoke(module, values);
      if (promise == null) return result;
      // The wait is up to 30 seconds. The promise is returned whether or not it settled, so
      // callers read settled, value or code themselves.
      promise.await(30000);
      return promise;
    }
    throw new NoSuchMethodException(module.getName() + "." + name);
  }

  private static Object convert(Object json, Class<?> type) throws Exception {
    if (json == null) return null;
    // Numbers are narrowed through Number, so a JSON 1.5 passed to an int parameter becomes 1.
    if (type == int.class || type == Integer.class) return ((Number) json).intValue();
    if (type == double.class || type == Double.class) return ((Number) json).doubleValue();
    if (type == float.class || type == Float.class) return ((Number) json).floatValue();
    if (type == long.class || type == Long.class) return ((Number) json).longValue();
    if (type == ReadableMap.class) return map((JSONObject) json);
    if (type == ReadableArray.class) return array((JSONArray) json);
    // Strings, booleans and any other type pass through unchanged.
    return json;
  }

  public static JavaOnlyMap map(JSONObject json) throws Exception {
    JavaOnlyMap map = new JavaOnlyMap();
    for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
      String key = keys.next();
      Object value = json.get(key);
      // JSONObject.NULL is a non-null marker and is checked first. Integer stays int, and other
      // numbers such as Long become double, so 3000000000 is stored as a double.
      if (value == JSONObject.NULL) map.putNull(key);
      else if (value instanceof JSONObject) map.putMap(key, map((JSONObject) value));
      else if (value instanceof JSONArray) map.putArray(key, array((JSONArray) value));
      else if (value instanceof Boolean) map.putBoolean(key, (Boolean) value);
      else if (value instanceof Integer) map.putInt(key, (Integer) value);
      else if (value instanceof Number) map.putDouble(key, ((Number) value).doubleValue());
      else map.putString(key, value.toString());
    }
    return map;
  }

  public static JavaOnlyArray array(JSONArray json) throws Exception {
    JavaOnlyArray array = new JavaOnlyArray();
    for (int i = 0; i < json.length(); i++) {
      Object value = json.get(i);
      // Uses the same conversion rules as map, applied to positions instead of keys, and each
      // nests into the other for inner containers.
      if (value == JSONObject.NULL) array.pushNull();
      else if (value instanceof JSONObject) array.pushMap(map((JSONObject) value));
      else if (value instanceof JSONArray) array.pushArray(array((JSONArray) value));
      else if (value instanceof Boolean) array.pushBoolean((Boolean) value);
      else if (value instanceof Integer) array.pushInt((Integer) value);
      else if (value instanceof Number) array.pushDouble(((Number) value).doubleValue());
      else array.pushString(value.toString());
    }
    return array;
  }

  /** What a module gave, as JSON text. */
  public static String toJson(Object value) {
    // toHashMap and toArrayList turn React containers into plain collections that JSONObject.wrap
    // can convert. A value wrap cannot convert prints as "null".
    if (value instanceof ReadableMap) value = ((ReadableMap) value).toHashMap();
    if (value instanceof ReadableArray) value = ((ReadableArray) value).toArrayList();
    return String.valueOf(JSONObject.wrap(value));
  }
}
