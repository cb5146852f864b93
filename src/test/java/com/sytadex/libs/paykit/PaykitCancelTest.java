/*
 * Pays by debit, then cancels that payment, and checks both the resolved cancel result and the
 * intent sent to the payment app, read from ActivityStarter's recorded targets. A cancel for a
 * payment id the kit never approved resolves as DECLINED instead of being rejected.
 */
package com.sytadex.libs.paykit;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.dorreza.host.ShadowArguments;
import com.dorreza.host.ShadowNativeArray;
import com.dorreza.host.ShadowNativeMap;
import com.dorreza.host.ShadowSoLoader;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Cancelling an approved payment sends its coupon and fields to the payment app; one it never approved is declined. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowSoLoader.class, ShadowArguments.class, ShadowNativeMap.class, ShadowNativeMap.Writable.class, ShadowNativeArray.class, ShadowNativeArray.Writable.class, ShadowJavaOnlyArray.class, ShadowJavaOnlyMap.class})
public class PaykitCancelTest {
  @Test
  public void cancelsAnApprovedPayment() throws Exception {
    try (PaykitHost kit = new PaykitHost()) {
      // Activated first, as the other payment tests here are, before any payment call.
      kit.activate();
      JSONObject paid = PaykitHost.result(kit.call("debit", "[{\"amount\":\"30.00\",\"billOfSale\":\"991\"}]"));
      String paymentId = paid.getString("id");
      // The debit's nsuAcquirer is expected again in the cancel's fields, under key 516.
      String nsu = paid.getJSONObject("nsuInfo").getString("nsuAcquirer");

      JSONObject cancel = PaykitHost.result(kit.call("cancel", "[{\"paymentId\":\"" + paymentId
          + "\",\"amount\":\"30.00\",\"originalPaymentType\":\"DEBIT\","
          + "\"originalTransactionDate\":\"2025-03-07 10:00:00.000-0300\"}]"));
      assertEquals("APPROVED", cancel.getString("status"));
      assertEquals(paymentId, cancel.getString("sourceId"));

      // Index 1, because the debit's own launch through the same starter was recorded first, at
      // index 0.
      Intent sent = kit.starter.targets.get(1);
      assertEquals("211", sent.getStringExtra("modalidade"));
      assertEquals("991", sent.getStringExtra("numeroCupom"));
      JSONObject campos = new JSONObject(sent.getStringExtra("tipoCampos"));
      // The amount 30.00 travels as 3000, with the decimal point removed; key 515 must hold an
      // 8-character value.
      assertEquals("3000", campos.getString("147"));
      assertEquals(nsu, campos.getString("516"));
      assertEquals(8, campos.getString("515").length());

      // The request has the same shape but an id no payment here produced; it still resolves, so
      // result() does not throw.
      JSONObject unknown = PaykitHost.result(kit.call("cancel", "[{\"paymentId\":\"VK314_000000\","
          + "\"amount\":\"30.00\",\"originalPaymentType\":\"DEBIT\"}]"));
      assertEquals("DECLINED", unknown.getString("status"));
    }
  }
}
