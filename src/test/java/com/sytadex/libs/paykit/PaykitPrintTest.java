/*
 * Checks two print paths of PaykitHost: printing a list of text commands, and reprinting the
 * stored receipt of the last payment. Each is judged by how far the printer's paper counter moves.
 * PaykitHost.PRINTER is reached through the class, so usedDots is read as a before-and-after delta
 * rather than as an absolute value.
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

/** Print renders its commands and prints them; printLastReceipt prints the last payment's receipt. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowSoLoader.class, ShadowArguments.class, ShadowNativeMap.class, ShadowNativeMap.Writable.class, ShadowNativeArray.class, ShadowNativeArray.Writable.class, ShadowJavaOnlyArray.class, ShadowJavaOnlyMap.class})
public class PaykitPrintTest {
  @Test
  public void printsCommandsAndTheLastReceipt() throws Exception {
    try (PaykitHost kit = new PaykitHost()) {
      // This runs before activation and before any payment, so there is no receipt to reprint and
      // a failure with the not-found message is expected.
      JSONObject none = PaykitHost.result(kit.call("printLastReceipt", "[\"CLIENT\"]"));
      assertEquals(false, none.getBoolean("success"));
      assertEquals("Comprovante não encontrado!", none.getString("message"));

      kit.activate();
      long used = PaykitHost.PRINTER.paper.usedDots;
      // The single argument is the command array itself, hence the doubled brackets.
      JSONObject print = PaykitHost.result(kit.call("print",
          "[[{\"command\":\"addText\",\"value\":\"PEDIDO 42\"},{\"command\":\"addText\",\"value\":\"TOTAL R$ 9,90\"}]]"));
      assertTrue(print.toString(), print.getBoolean("success"));
      assertEquals("SUCCESS", print.getJSONObject("status").getString("name"));
      assertTrue(PaykitHost.PRINTER.paper.usedDots > used);
      // The snapshot is taken again so that the next delta counts only the reprint.
      used = PaykitHost.PRINTER.paper.usedDots;

      PaykitHost.result(kit.call("credit", "[{\"amount\":\"9.90\",\"autoPrintReceipt\":false}]"));
      JSONObject last = PaykitHost.result(kit.call("printLastReceipt", "[\"CLIENT\"]"));
      assertTrue(last.toString(), last.getBoolean("success"));
      assertTrue(PaykitHost.PRINTER.paper.usedDots > used);
    }
  }
}
