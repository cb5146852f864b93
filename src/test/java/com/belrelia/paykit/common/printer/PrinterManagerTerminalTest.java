package com.belrelia.paykit.common.printer;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import br.com.alvonia.gedi.GediTerminal;
import br.com.brariren.MatrizTestTerminal;
import br.com.quaneren.posmp_api.printer.PrinterHost;

import com.belrelia.paykit.common.utility.ActivityStarter;
import com.belrelia.paykit.config.PaykitServers;
import com.belrelia.paykit.core.PaykitFactory;
import com.dorreza.host.Host;
import com.dorreza.host.HostPromise;
import com.dorreza.host.ShadowArguments;
import com.dorreza.host.ShadowNativeArray;
import com.dorreza.host.ShadowNativeMap;
import com.dorreza.host.ShadowSoLoader;
import com.dorvafen.spiralis.SpiralisTerminal;
import com.facebook.react.bridge.NativeModule;
import com.sytadex.libs.paykit.ShadowJavaOnlyArray;
import com.sytadex.libs.paykit.ShadowJavaOnlyMap;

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
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;


/**
 * PaykitModule.print reaches each printer family PrinterManager picks: on Dorvafen, CALMEZA, PAX and SUNMI terminals with the
 * priritix bypass off through CalmezaUser's DAL, on an Alvonia GPOS7 through GEDI, and on a device it does not know through posmp_api's printer service.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {ShadowSoLoader.class, ShadowArguments.class, ShadowNativeMap.class, ShadowNativeMap.Writable.class, ShadowNativeArray.class, ShadowNativeArray.Writable.class, ShadowJavaOnlyArray.class, ShadowJavaOnlyMap.class})
public class PrinterManagerTerminalTest {
  @Test
  public void printReachesTheDorvafenTerminalWhenTheBypassIsOff() throws Exception {
    SpiralisTerminal.dal();
    File before = SpiralisTerminal.service().lastReceipt;
    printOn("Dorvafen", null);
    File receipt = SpiralisTerminal.service().lastReceipt;
    // != compares references, so this holds only if the print left a new File object, and only for
    // a path under target.
    assertTrue(receipt != null && receipt != before && receipt.exists());
    assertTrue(receipt.getPath().startsWith("target"));
  }

  @Test
  public void printReachesTheCalmezaTerminalWhenTheBypassIsOff() throws Exception {
    MatrizTestTerminal terminal = new MatrizTestTerminal();
    File before = terminal.printer.paper.lastFile;
    printOn("CALMEZA", null);
    File receipt = terminal.printer.paper.lastFile;
    assertTrue(receipt != null && receipt != before && receipt.exists());
    assertTrue(receipt.getPath(), receipt.getPath().startsWith("target"));
  }

  @Test
  public void printReachesTheGediPrinterOnAGpos7() throws Exception {
    GediTerminal.start();
    File before = GediTerminal.base.paper.last();
    printOn("ALVONIA", "GPOS720");
    assertPrinted(before, GediTerminal.base.paper.last());
  }

  @Test
  public void printReachesThePosmpPrinterOnADeviceItDoesNotKnow() throws Exception {
    // The service is shared by the whole run, so before may be a receipt left by an earlier test.
    File before = PrinterHost.SERVICE.paper.last();
    printOn("ACME", "X1");
    assertPrinted(before, PrinterHost.SERVICE.paper.last());
  }

  // Equality here is by File path, so a receipt written to the same path as before fails the
  // check.
  private static void assertPrinted(File before, File receipt) {
    assertNotEquals(before, receipt);
    assertTrue(receipt.getPath(), receipt.isFile() && receipt.getPath().startsWith("target"));
  }

  /** Activates the kit, served config_bypass_priritix = 0, and prints one line on a terminal of this manufacturer (and model). */
  private static void printOn(String manufacturer, String model) throws Exception {
    // With no model given, Build's model is left as it is.
    ShadowBuild.setManufacturer(manufacturer);
    if (model != null) {
      ShadowBuild.setModel(model);
    }
    // CalmezaUser fixes the manufacturer when built, once per process; read it again for this terminal
    ReflectionHelpers.callInstanceMethod(CalmezaUserProvider.INSTANCE.getInstance(), "setEnumManufacturer");
    // reset clears only the recorded requests; bypassPriritix is then set to "0" so the
    // configuration served carries it.
    PaykitServers servers = PaykitServers.shared();
    servers.reset();
    servers.bypassPriritix = "0";
    new PaykitFactory().close();
    // Started before activation so the payment app's result reaches the kit; closed in finally so
    // its ticker thread stops.
    ActivityStarter starter = new ActivityStarter(RuntimeEnvironment.getApplication());
    try {
      Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
      Host host = new Host(RuntimeEnvironment.getApplication()).withActivity(activity);
      NativeModule module = host.modules().get("PaykitModule");
      // The store CNPJ has fourteen digits, so the activation server answers 200 rather than 400.
      host.call(module, "activate", new JSONArray("[{\"storeCnpj\":\"12345678000195\",\"sitef\":{\"sitefCompanyCode\":\"00000000\","
          + "\"sitefHost\":\"127.0.0.1\",\"automationCnpj\":\"11222333000181\",\"externalCommunication\":\"1\"}}]"));
      // the kit starts its printer in the background and leaves a print before that unanswered: print once it has
      for (long end = System.currentTimeMillis() + 60000; System.currentTimeMillis() < end
          && ShadowLog.getLogsForTag("SitefPaykit").stream().noneMatch(l -> l.msg.equals("Print Manager Started")); ) {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(20);
      }
      // print answers through a HostPromise; its value is turned into JSON and must report
      // success.
      HostPromise print = (HostPromise) host.call(module, "print",
          new JSONArray("[[{\"command\":\"addText\",\"value\":\"PEDIDO 42\"}]]"));
      JSONObject result = new JSONObject(Host.toJson(print.value));
      assertTrue(result.toString(), result.getBoolean("success"));
    } finally {
      // Back to null, so later configurations serve no config_bypass_priritix.
      servers.bypassPriritix = null;
      starter.close();
    }
  }

  // PAX and SUNMI (devices B): the printer stand-ins of NeptuneDal, SunmiDal (P models) and SpDal (others)

  @Test
  public void printReachesThePaxTerminalWhenTheBypassIsOff() throws Exception {
    // Clears the PAX modules so the printer module read afterwards is the one this print used.
    com.pax.dal.PaxTerminal.modules.clear();
    printOn("PAX", "A920");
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
    // Both SUNMI statics are reset, so the DAL and its services are built fresh for this model.
    sunmi.paylib.SunmiTerminal.services.clear();
    br.com.priritix.tectoysallmodules.SunmiState.instance = null;
    printOn("SUNMI", model);
    return ((com.sunmi.peripheral.printer.StandInPrinterService) sunmi.paylib.SunmiTerminal.service(
        com.sunmi.peripheral.printer.SunmiPrinterService.class)).paper;
  }

  private static void assertPrinted(standin.printer.ReceiptPaper paper) {
    assertTrue("a receipt was printed", paper.lastFile != null && paper.lastFile.exists());
    assertTrue(paper.lastFile.getPath(), paper.lastFile.getPath().startsWith("target"));
  }
}
