/*
 * Pays once after activation, then inspects the JSON messages collected in kit.servers.telemetry,
 * expecting the activation message first and the credit second. For the credit it checks the
 * operation name, the request status, the header's NSU and CNPJ, and the activation id the message
 * carries.
 */
package com.sytadex.libs.paykit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorreza.host.ShadowArguments;
import com.dorreza.host.ShadowNativeArray;
import com.dorreza.host.ShadowNativeMap;
import com.dorreza.host.ShadowSoLoader;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** An operation's telemetry reaches the telemetry endpoint through WSPOSPublisher. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowSoLoader.class, ShadowArguments.class, ShadowNativeMap.class, ShadowNativeMap.Writable.class, ShadowNativeArray.class, ShadowNativeArray.Writable.class, ShadowJavaOnlyArray.class, ShadowJavaOnlyMap.class})
public class PaykitTelemetryTest {
  @Test
  public void sendsTheTelemetryOfAPayment() throws Exception {
    try (PaykitHost kit = new PaykitHost()) {
      kit.activate();
      JSONObject paid = PaykitHost.result(kit.call("credit", "[{\"amount\":\"15\"}]"));
      // Telemetry is awaited by polling every 20 ms for up to 10 s. If fewer than two messages
      // arrive, the loop simply ends and get(1) below fails instead.
      long end = System.currentTimeMillis() + 10000;
      while (kit.servers.telemetry.size() < 2 && System.currentTimeMillis() < end) Thread.sleep(20);

      JSONObject activation = kit.servers.telemetry.get(0);
      assertEquals("ATIVACAO", activation.getJSONObject("dados").getJSONObject("informacoes").getString("operacao"));
      JSONObject credit = kit.servers.telemetry.get(1);
      assertEquals("CREDITO", credit.getJSONObject("dados").getJSONObject("informacoes").getString("operacao"));
      assertEquals("APPROVED", credit.getJSONObject("dados").getJSONObject("requisicao").getString("status"));
      // The header nsu is expected to equal the whole payment id from the result, not only the
      // acquirer NSU.
      assertEquals(paid.getString("id"), credit.getJSONObject("cabecalho").getString("nsu"));
      assertEquals("12345678000195", credit.getJSONObject("cabecalho").getString("cnpj"));
      assertTrue(credit.getJSONObject("ativacao").getString("id").startsWith("ACT-"));
    }
  }
}
