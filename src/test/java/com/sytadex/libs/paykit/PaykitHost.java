package com.sytadex.libs.paykit;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import androidx.startup.InitializationProvider;
import androidx.work.WorkManager;

import com.belrelia.paykit.common.utility.ActivityStarter;
import com.belrelia.paykit.config.PaykitServers;
import com.belrelia.paykit.core.PaykitFactory;
import com.dorreza.host.Host;
import com.dorreza.host.HostPromise;
import com.facebook.react.bridge.NativeModule;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import br.com.quaneren.posmp_api.PrinterConfig;
import br.com.quaneren.sytaDexService.printer.StandInPrinterService;

/**
 * PaykitModule as the app starts it (MainApplication's package list through the host), with the
 * kit's hosts in place: the loopback servers, the payment app started through ResultProxyActivity,
 * and the terminal's printer service that the kit's default printer binds to.
 */
final class PaykitHost implements AutoCloseable {
  static final String ACTIVATE = "[{\"storeCnpj\":\"12345678000195\",\"sitef\":{\"sitefCompanyCode\":\"00000000\","
      + "\"sitefHost\":\"127.0.0.1\",\"automationCnpj\":\"11222333000181\",\"externalCommunication\":\"1\","
      + "\"isDoubleValidation\":true}}]";
  /** One printer service per sandbox: the kit's Printer is a process-wide singleton bound once. */
  static final StandInPrinterService PRINTER = new StandInPrinterService();

  final Application app = RuntimeEnvironment.getApplication();
  final PaykitServers servers = PaykitServers.shared();
  final ActivityStarter starter;
  final Host host;
  final NativeModule module;

  PaykitHost() throws Exception {
    servers.reset();
    // The kit's stores live in process-wide objects: clear what an earlier test of this sandbox left.
    new PaykitFactory().close();
    Intent bind = new Intent(PrinterConfig.SERVICE_ACTION).setPackage(PrinterConfig.SERVICE_PACKAGE);
    shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
        bind, new ComponentName(PrinterConfig.SERVICE_PACKAGE, "PrinterService"), PRINTER);
    // The system's part at process start: the manifest's content providers (androidx.startup's, which
    // initializes WorkManager); Robolectric does not install them. WorkManager stays process-wide.
    if (!WorkManager.isInitialized()) {
      Robolectric.setupContentProvider(InitializationProvider.class, app.getPackageName() + ".androidx-startup");
    }
    starter = new ActivityStarter(app);
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    host = new Host(app).withActivity(activity);
    // MainApplication's list gets PaykitPackage once the shared host installs the manifest's providers
    // (WorkManager); until then the package is created here as the list would create it.
    NativeModule listed = host.modules().get("PaykitModule");
    if (listed == null) {
      listed = new PaykitPackage().createNativeModules(host).get(0);
      listed.initialize();
    }
    module = listed;
  }

  HostPromise call(String method, String args) throws Exception {
    return (HostPromise) host.call(module, method, new JSONArray(args));
  }

  /** The resolved value as JSON. */
  static JSONObject result(HostPromise promise) throws Exception {
    if (promise.code != null || promise.message != null) throw new AssertionError(promise.toString());
    return new JSONObject(Host.toJson(promise.value));
  }

  JSONObject activate() throws Exception {
    return result(call("activate", ACTIVATE));
  }

  @Override
  public void close() {
    starter.close();
  }
}
