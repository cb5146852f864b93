/*
 * Calls one native module method chosen by system properties and prints what comes back, using
 * Host to build the modules. An activity is set up first and handed to the modules as their
 * current activity.
 */
package com.dorreza;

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

import java.util.Map;

/**
 * The example: does the host's part under Robolectric. Starts the application from the manifest, creates
 * every native module of MainApplication's package list, calls one method and prints what comes back.
 * mvn -q test -Dtest=AppHost -Dmodule=CryptoModule -Dmethod=getRandomBase64 -Dargs='[16]'
 * Without -Dmodule it lists the modules.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {
  @Test
  public void call() throws Exception {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    Host host = new Host(RuntimeEnvironment.getApplication()).withActivity(activity);
    Map<String, NativeModule> modules = host.modules();
    String module = System.getProperty("module");
    // Without the module property, only the names are printed; method and args are never read.
    if (module == null) {
      System.out.println("modules: " + modules.keySet());
      return;
    }
    String method = System.getProperty("method");
    // args falls back to "[]", so methods without JSON parameters need only -Dmodule and -Dmethod.
    Object result = host.call(modules.get(module), method, new JSONArray(System.getProperty("args", "[]")));
    // A HostPromise prints through its own toString as pending, resolved or rejected; any other
    // result goes through Host.toJson.
    System.out.println(module + "." + method + " -> " + (result instanceof HostPromise ? result : Host.toJson(result)));
    // Events and callbacks recorded during the call are printed after the result, in the order the
    // module produced them.
    for (Object[] event : host.events) System.out.println("event " + event[0] + " " + Host.toJson(event[1]));
    for (Object[] results : host.callbacks) System.out.println("callback " + Host.toJson(results));
  }
}
