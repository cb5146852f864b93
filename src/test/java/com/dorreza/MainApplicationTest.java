/*
 * Checks that Robolectric builds the application class named in the manifest and that Host creates
 * a module for each expected name from its package list. It then makes a synchronous call through
 * the host. Only the presence of each name is checked, not the order or the number of modules.
 */
package com.dorreza;

import android.util.Base64;

import com.dorreza.host.Host;
import com.facebook.react.bridge.NativeModule;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainApplicationTest {
  @Test
  public void startsFromTheManifestWithEveryPackage() throws Exception {
    assertTrue(RuntimeEnvironment.getApplication() instanceof MainApplication);
    Map<String, NativeModule> modules = new Host(RuntimeEnvironment.getApplication()).modules();
    for (String name : new String[] {"KeyEventModule", "CryptoModule", "LockTask", "DeviceInfoModule", "CameraModule",
        "CieloModule", "Dtef", "PagSeguro", "Rede", "Stone", "PaykitModule"}) {
      // Passing the name as the message shows which module is missing when the assertion fails.
      assertTrue(name, modules.containsKey(name));
    }
  }

  @Test
  public void callsAModuleThroughTheHost() throws Exception {
    Host host = new Host(RuntimeEnvironment.getApplication());
    NativeModule crypto = host.modules().get("CryptoModule");
    String first = (String) host.call(crypto, "getRandomBase64", new JSONArray("[16]"));
    // The argument 16 is expected to be the number of bytes before encoding, so decoding gives
    // back 16 bytes.
    assertEquals(16, Base64.decode(first, Base64.DEFAULT).length);
    // A second call of the same size is expected to give a different string.
    assertNotEquals(first, host.call(crypto, "getRandomBase64", new JSONArray("[16]")));
  }
}
