package com.belrelia.paykit.common.printer;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import br.com.brariren.MatrizTestTerminal;

import com.belrelia.paykit.common.utility.ActivityStarter;
import com.belrelia.paykit.config.PaykitServers;
import com.belrelia.paykit.core.PaykitFactory;
import com.dorreza.host.Host;
import com.dorreza.host.HostPromise;
import com.dorreza.host.ShadowArguments;
import com.dorreza.host.ShadowSoLoader;
import com.dorvafen.spiralis.SpiralisTerminal;
import com.facebook.react.bridge.NativeModule;
import com.sytadex.libs.paykit.ShadowJavaOnlyArray;
import com.sytadex.libs.paykit.ShadowJavaOnlyMap;
import com.sytadex.libs.paykit.ShadowNativeMaps;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.util.ReflectionHelpers;

/** PaykitModule.print on Dorvafen and CALMEZA terminals with the priritix bypass off prints through CalmezaUser's DAL. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {ShadowSoLoader.class, ShadowArguments.class, ShadowNativeMaps.class, ShadowJavaOnlyArray.class, ShadowJavaOnlyMap.class},
    instrumentedPackages = {"com.sytadex.libs.paykit.utils"})
public class PrinterManagerTerminalTest {
  @Test
  public void printReachesTheDorvafenTerminalWhenTheBypassIsOff() throws Exception {
    SpiralisTerminal.dal();
    File before = SpiralisTerminal.service().lastReceipt;
    printOn("Dorvafen");
    File receipt = SpiralisTerminal.service().lastReceipt;
    assertTrue(receipt != null && receipt != before && receipt.exists());
    assertTrue(receipt.getPath().startsWith("target"));
  }

  @Test
  public void printReachesTheCalmezaTerminalWhenTheBypassIsOff() throws Exception {
    MatrizTestTerminal terminal = new MatrizTestTerminal();
    File before = terminal.printer.paper.lastFile;
    printOn("CALMEZA");
    File receipt = terminal.printer.paper.lastFile;
    assertTrue(receipt != null && receipt != before && receipt.exists());
    assertTrue(receipt.getPath(), receipt.getPath().startsWith("target"));
  }

  /** Activates the kit, served config_bypass_priritix = 0, and prints one line on a terminal of this manufacturer. */
  private static void printOn(String manufacturer) throws Exception {
    ShadowBuild.setManufacturer(manufacturer);
    // CalmezaUser fixes the manufacturer when built, once per process; read it again for this terminal
    ReflectionHelpers.callInstanceMethod(CalmezaUserProvider.INSTANCE.getInstance(), "setEnumManufacturer");
    PaykitServers servers = PaykitServers.shared();
    servers.reset();
    servers.bypassPriritix = "0";
    new PaykitFactory().close();
    ActivityStarter starter = new ActivityStarter(RuntimeEnvironment.getApplication());
    try {
      Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
      Host host = new Host(RuntimeEnvironment.getApplication()).withActivity(activity);
      NativeModule module = host.modules().get("PaykitModule");
      host.call(module, "activate", new JSONArray("[{\"storeCnpj\":\"12345678000195\",\"sitef\":{\"sitefCompanyCode\":\"00000000\","
          + "\"sitefHost\":\"127.0.0.1\",\"automationCnpj\":\"11222333000181\",\"externalCommunication\":\"1\"}}]"));
      // the kit starts its printer in the background once activated, and a print asked before that is never answered
      for (int i = 0; i < 1000 && org.robolectric.shadows.ShadowLog.getLogsForTag("SitefPaykit").stream()
          .noneMatch(log -> log.msg.equals("Print Manager Started")); i++) {
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        Thread.sleep(10);
      }
      HostPromise print = (HostPromise) host.call(module, "print",
          new JSONArray("[[{\"command\":\"text\",\"value\":\"PEDIDO 42\"}]]"));
      JSONObject result = new JSONObject(Host.toJson(print.value));
      assertTrue(result.toString(), result.getBoolean("success"));
    } finally {
      servers.bypassPriritix = null;
      starter.close();
    }
  }

  // PAX and SUNMI (devices B): the printer stand-ins of NeptuneDal, SunmiDal (P models) and SpDal (others)

  @Test
  public void printReachesThePaxTerminalWhenTheBypassIsOff() throws Exception {
    com.pax.dal.PaxTerminal.modules.clear();
    ShadowBuild.setModel("A920");
    printOn("PAX");
    assertPrinted(((com.pax.dal.StandInPrinter) com.pax.dal.PaxTerminal.module(com.pax.dal.IPrinter.class)).paper);
  }

  @Test
  public void printReachesTheSunmiP2TerminalWhenTheBypassIsOff() throws Exception {
    assertPrinted(printOnSunmi("P2"));
  }

  @Test
  public void printReachesTheSunmiV2TerminalWhenTheBypassIsOff() throws Exception {
    assertPrinted(printOnSunmi("V2"));
  }

  /** Prints on a fresh SUNMI terminal of this model; gives the paper of its printer service. */
  private static standin.printer.ReceiptPaper printOnSunmi(String model) throws Exception {
    sunmi.paylib.SunmiTerminal.services.clear();
    br.com.priritix.tectoysallmodules.SunmiState.instance = null;
    ShadowBuild.setModel(model);
    printOn("SUNMI");
    return ((com.sunmi.peripheral.printer.StandInPrinterService) sunmi.paylib.SunmiTerminal.service(
        com.sunmi.peripheral.printer.SunmiPrinterService.class)).paper;
  }

  private static void assertPrinted(standin.printer.ReceiptPaper paper) {
    assertTrue("a receipt was printed", paper.lastFile != null && paper.lastFile.exists());
    assertTrue(paper.lastFile.getPath(), paper.lastFile.getPath().startsWith("target"));
  }
}
