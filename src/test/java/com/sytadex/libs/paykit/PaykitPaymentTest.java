/*
 * Exercises the payment methods of PaykitHost end to end under Robolectric. Each test opens a host
 * in try-with-resources, drives it through call with JSON-array argument strings, and reads the
 * outcome back through PaykitHost.result. The intents the host hands to its starter pile up in
 * kit.starter.targets in call order, so the checks on targets 0, 1 and 2 depend on the calls
 * before them and on a refused call adding nothing. The last test drives ResultProxyActivity
 * directly, with no host.
 */
package com.sytadex.libs.paykit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.belrelia.paykit.common.utility.ResultProxyActivity;
import com.dorreza.host.ShadowArguments;
import com.dorreza.host.ShadowNativeArray;
import com.dorreza.host.ShadowNativeMap;
import com.dorreza.host.ShadowSoLoader;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Credit, debit and voucher go to the payment app through ResultProxyActivity, after activation only. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowSoLoader.class, ShadowArguments.class, ShadowNativeMap.class, ShadowNativeMap.Writable.class, ShadowNativeArray.class, ShadowNativeArray.Writable.class, ShadowJavaOnlyArray.class, ShadowJavaOnlyMap.class})
public class PaykitPaymentTest {
  @Test
  public void paysByCreditDebitAndVoucherOnceActivated() throws Exception {
    try (PaykitHost kit = new PaykitHost()) {
      // Before activate, a credit request is expected to come back as ERROR with the
      // activation-check message and to start nothing.
      JSONObject before = PaykitHost.result(kit.call("credit", "[{\"amount\":\"12.34\"}]"));
      assertEquals("ERROR", before.getString("status"));
      assertTrue(before.getString("message").startsWith("Falha ao verificar ativa"));
      assertTrue(kit.starter.targets.isEmpty());

      kit.activate();
      JSONObject credit = PaykitHost.result(kit.call("credit",
          "[{\"amount\":12.34,\"installments\":3,\"creditType\":\"STORE_INSTALMENTS\",\"billOfSale\":\"77\"}]"));
      assertEquals("APPROVED", credit.getString("status"));
      assertEquals("12.34", credit.getString("amount"));
      assertEquals("CREDIT", credit.getString("paymentType"));
      String nsu = credit.getJSONObject("nsuInfo").getString("nsuAcquirer");
      // The result id is billOfSale and the acquirer NSU joined by an underscore, that is "77_"
      // followed by whatever NSU the payment app reported.
      assertEquals("77_" + nsu, credit.getString("id"));
      // The customer receipt writes the amount in Brazilian form, with a comma as the decimal
      // separator.
      assertTrue(credit.getJSONObject("transactionInfo").getString("customerReceipt").contains("VALOR: R$ 12,34"));
      Intent sent = kit.starter.targets.get(0);
      assertEquals("1234", sent.getStringExtra("valor"));
      assertEquals("3", sent.getStringExtra("modalidade"));
      assertEquals("3", sent.getStringExtra("numParcelas"));
      assertEquals("TransacoesHabilitadas=27", sent.getStringExtra("restricoes"));
      assertEquals("12345678000195", sent.getStringExtra("CNPJ_CPF"));
      assertEquals("1", sent.getStringExtra("isDoubleValidation"));

      JSONObject debit = PaykitHost.result(kit.call("debit", "[{\"amount\":\"5\"}]"));
      assertEquals("APPROVED", debit.getString("status"));
      // targets[1] is the debit's intent because the credit above added targets[0].
      assertEquals("2", kit.starter.targets.get(1).getStringExtra("modalidade"));
      JSONObject voucher = PaykitHost.result(kit.call("voucher", "[{\"amount\":\"20.5\"}]"));
      assertEquals("APPROVED", voucher.getString("status"));
      assertEquals("VOUCHER", voucher.getString("paymentType"));
      assertEquals("2050", kit.starter.targets.get(2).getStringExtra("valor"));
    }
  }

  @Test
  public void aValueOverThePaymentAppsLimitIsDeclined() throws Exception {
    try (PaykitHost kit = new PaykitHost()) {
      kit.activate();
      JSONObject declined = PaykitHost.result(kit.call("credit", "[{\"amount\":\"5000.01\"}]"));
      assertEquals("DECLINED", declined.getString("status"));
      // isNull holds whether the id is absent or JSON null, so either shape passes.
      assertTrue(declined.isNull("id"));
    }
  }

  @Test
  public void aRecreatedProxyDoesNotStartThePaymentAppAgain() {
    Intent target = new Intent("br.com.softwareexpress.sitef.msitef.ACTIVITY_CLISITEF");
    ActivityController<ResultProxyActivity> proxy = Robolectric.buildActivity(ResultProxyActivity.class,
        new Intent().putExtra("extra_target_intent", target)).setup();
    // getNextStartedActivityForResult pops the recorded start, so the check after recreate only
    // sees starts made by the recreated instance.
    assertNotNull(shadowOf(proxy.get()).getNextStartedActivityForResult());
    proxy.recreate();
    assertNull(shadowOf(proxy.get()).getNextStartedActivityForResult());
  }
}
