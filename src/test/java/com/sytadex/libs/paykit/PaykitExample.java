/*
 * Runs the PaykitModule calls listed in the calls system property against the same hosts the tests
 * use, printing each result. Each entry is a method name followed by its argument array. With no
 * property set, it activates with ACTIVATE and then makes a 12.34 credit in 2 installments.
 */
package com.sytadex.libs.paykit;

import com.dorreza.host.Host;
import com.dorreza.host.ShadowArguments;
import com.dorreza.host.ShadowNativeArray;
import com.dorreza.host.ShadowNativeMap;
import com.dorreza.host.ShadowSoLoader;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The paykit example: PaykitModule with its hosts (loopback servers, payment app, printer service), calls
 * one method after another and prints what each promise gives.
 * mvn -q test -Dtest=PaykitExample -Dcalls='[["activate",[{"storeCnpj":"12345678000195"}]],["credit",[{"amount":"12.34"}]]]'
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {ShadowSoLoader.class, ShadowArguments.class, ShadowNativeMap.class, ShadowNativeMap.Writable.class, ShadowNativeArray.class, ShadowNativeArray.Writable.class, ShadowJavaOnlyArray.class, ShadowJavaOnlyMap.class})
public class PaykitExample {
  @Test
  public void run() throws Exception {
    // Malformed JSON in the property throws JSONException before any call is made.
    JSONArray calls = new JSONArray(System.getProperty("calls",
        "[[\"activate\"," + PaykitHost.ACTIVATE + "],[\"credit\",[{\"amount\":\"12.34\",\"installments\":2}]]]"));
    try (PaykitHost kit = new PaykitHost()) {
      for (int i = 0; i < calls.length(); i++) {
        String method = calls.getJSONArray(i).getString(0);
        // Each result is printed as returned, resolved or rejected; nothing is asserted, so a
        // failing call does not stop the run.
        Object result = kit.host.call(kit.module, method, calls.getJSONArray(i).getJSONArray(1));
        System.out.println("PaykitModule." + method + " -> " + result);
      }
    }
  }
}
