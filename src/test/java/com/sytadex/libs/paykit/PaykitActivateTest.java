/*
 * Checks activation end to end against PaykitHost's loopback servers: the payload the server
 * received, the result the promise resolved with, and the activation file written under the app's
 * files directory. The second test covers two failure routes. A missing storeCnpj rejects the
 * promise, while a store the server refuses resolves to an unsuccessful result and leaves no file
 * written.
 */
package com.sytadex.libs.paykit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dorreza.host.HostPromise;
import com.dorreza.host.ShadowArguments;
import com.dorreza.host.ShadowNativeArray;
import com.dorreza.host.ShadowNativeMap;
import com.dorreza.host.ShadowSoLoader;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;

/** Activate reaches the activation server, stores the activation and hands the SiTef parameters on. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowSoLoader.class, ShadowArguments.class, ShadowNativeMap.class, ShadowNativeMap.Writable.class, ShadowNativeArray.class, ShadowNativeArray.Writable.class, ShadowJavaOnlyArray.class, ShadowJavaOnlyMap.class})
public class PaykitActivateTest {
  @Test
  public void activatesThroughTheServerAndKeepsTheSitefParameters() throws Exception {
    try (PaykitHost kit = new PaykitHost()) {
      JSONObject result = kit.activate();
      // result.toString() is the failure message, so a failed assertion shows the whole result.
      assertTrue(result.toString(), result.getBoolean("success"));
      assertEquals("SITEF", result.getString("processor"));

      // The servers were reset in the PaykitHost constructor, so index 0 is this test's own
      // activation request.
      JSONObject sent = kit.servers.activations.get(0);
      assertEquals("12345678000195", sent.getString("storeCnpj"));
      assertEquals("YOUR_PAYKIT_ID", sent.getString("paykitId"));
      assertTrue(sent.has("deviceId"));

      JSONObject stored = new JSONObject(new String(Files.readAllBytes(
          new File(kit.app.getFilesDir(), "paykit/activation_params.json").toPath())));
      // The stored file names the store under cnpjCpf, while the request sent it as storeCnpj.
      assertEquals("12345678000195", stored.getString("cnpjCpf"));
      // The value comes from the sitef block of ACTIVATE.
      assertEquals("127.0.0.1", stored.getJSONObject("activationParameters").getString("sitefHost"));
    }
  }

  @Test
  public void rejectsAPayloadWithoutStoreCnpjAndAStoreTheServerRefuses() throws Exception {
    try (PaykitHost kit = new PaykitHost()) {
      // A missing storeCnpj rejects the promise with a code and a message, unlike the refusal
      // below.
      HostPromise noCnpj = kit.call("activate", "[{\"sitef\":{}}]");
      assertEquals("ACTIVATION_ERROR", noCnpj.code);
      assertEquals("storeCnpj is required", noCnpj.message);

      // result() throws on a rejected promise, so the refusal must arrive as a resolved value with
      // success false.
      JSONObject refused = PaykitHost.result(kit.call("activate", "[{\"storeCnpj\":\"123\"}]"));
      assertFalse(refused.getBoolean("success"));
      assertEquals("Erro ao ativar o SDK", refused.getString("message"));
      assertFalse(new File(kit.app.getFilesDir(), "paykit/activation_params.json").exists());
    }
  }
}
