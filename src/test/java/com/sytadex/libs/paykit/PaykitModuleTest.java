/*
 * Checks the module's exported constants and the SDK info on a fresh kit. It then activates and
 * confirms that each operation in the calls table is rejected with UNSUPPORTED_OPERATION_ERROR.
 * The last check confirms none of those calls launched the payment app.
 */
package com.sytadex.libs.paykit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Map;

import com.dorreza.host.ShadowArguments;
import com.dorreza.host.ShadowNativeArray;
import com.dorreza.host.ShadowNativeMap;
import com.dorreza.host.ShadowSoLoader;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Jobs 1, 4 and 7: constants, the operations the wired-in provider lacks, and the SDK info. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowSoLoader.class, ShadowArguments.class, ShadowNativeMap.class, ShadowNativeMap.Writable.class, ShadowNativeArray.class, ShadowNativeArray.Writable.class, ShadowJavaOnlyArray.class, ShadowJavaOnlyMap.class})
public class PaykitModuleTest {
  @Test
  public void givesConstantsAndSdkInfo() throws Exception {
    try (PaykitHost kit = new PaykitHost()) {
      // Called directly rather than through the host, so the values come from the module's Java
      // map as it is.
      Map<String, Object> constants = ((PaykitModule) kit.module).getConstants();
      assertEquals("VOUCHER", ((Map<?, ?>) constants.get("PaymentType")).get("VOUCHER"));
      assertEquals("STORE_INSTALMENTS", ((Map<?, ?>) constants.get("CreditTransactionType")).get("STORE_INSTALMENTS"));
      // isSitef true, isStone false and CORE sitef together show which provider is wired in.
      assertEquals(true, constants.get("isSitef"));
      assertEquals(false, constants.get("isStone"));
      assertEquals("sitef", constants.get("CORE"));
      // Before activation, the SDK info resolves to an object with no keys.
      assertEquals(0, PaykitHost.result(kit.call("retrieveSdkInfo", "[]")).length());
    }
  }

  @Test
  public void operationsTheSitefProviderLacksAreUnsupported() throws Exception {
    try (PaykitHost kit = new PaykitHost()) {
      // Activating first means each rejection below comes from the provider, not from an inactive
      // kit.
      kit.activate();
      String[][] calls = {
          {"pix", "[{\"amount\":\"10\"}]"},
          {"fleet", "[{\"amount\":\"10\",\"fleetParameters\":{}}]"},
          {"confirmPendingTransaction", "[{\"transactionId\":\"1_2\"}]"},
          {"undoPendingTransaction", "[{\"transactionId\":\"1_2\"}]"},
          {"getTransaction", "[{\"transactionId\":\"1_2\"}]"},
          {"printReceipt", "[{\"transactionId\":\"1_2\",\"receiptType\":\"CLIENT\"}]"}};
      for (String[] call : calls) {
        // The method name is the assertion message, so a failing entry names itself.
        assertEquals(call[0], "UNSUPPORTED_OPERATION_ERROR", kit.call(call[0], call[1]).code);
      }
      // An empty targets list shows none of the calls reached the payment app.
      assertTrue(kit.starter.targets.isEmpty());
    }
  }
}
