/*
 * Loads the app's packages through the host and checks that the stub modules are found under the
 * names JS uses and behave as stubs. It reads one exported constant from the Dtef stub, then calls
 * another stub's sampleMethod, whose callback echoes both arguments.
 */
package com.sytadex.libs;

import com.dorreza.host.Host;
import com.facebook.react.bridge.NativeModule;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import static org.junit.Assert.assertEquals;

/** With ACTIVE = false the Dtef, PagSeguro, Rede and Stone packages load their stub modules by name. */
@RunWith(RobolectricTestRunner.class)
public class StubPackagesTest {
  @Test
  public void registersTheStubModulesUnderTheNamesJsUses() throws Exception {
    Host host = new Host(RuntimeEnvironment.getApplication());
    Map<String, NativeModule> modules = host.modules();
    assertEquals(com.sytadex.libs.dtef.stub.StubDtefModule.class, modules.get("Dtef").getClass());
    // Checks that the stub's constant map is served with the value 2 for this key.
    assertEquals(2, ((com.sytadex.libs.dtef.stub.StubDtefModule) modules.get("Dtef")).getConstants().get("TRANSACAO_CARTAO_DEBITO"));

    // Arguments go in JS order, string then number, so the echoed text reads numberArgument 7 and
    // stringArgument abc.
    host.call(modules.get("PagSeguro"), "sampleMethod", new JSONArray("[\"abc\",7]"));
    // host.callbacks records callback invocations in order, so index 0 is this call's only
    // callback.
    assertEquals("Received numberArgument: 7 stringArgument: abc", host.callbacks.get(0)[0]);
  }
}
