package br.com.alvonia.gedi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import br.com.alvonia.gedi.interfaces.IGEDI;
import devicesa.LocalService;
import gedi.BaseService;
import gedi.KeyManagerService;
import jalrarix.sdk4.base.StandInBaseService;
import jalrarix.sdk4.base.StandInBinderPool;
import jalrarix.sdk4.keymanager.StandInKeyManagerService;

/**
 * The GPOS7 terminal for the tests: its base and key manager services (stand-ins) are mapped to
 * the pools' bind intents, and GEDI is started the way PrinterManager starts it. The binder
 * clients keep their pools in static fields, so one terminal serves every test of a run; GEDI is
 * started again on each test's application, as Robolectric drops the receivers (card broadcasts)
 * registered on an earlier one.
 */
public final class GediTerminal {
    /**
     * Created on the first start() and kept for the whole run, so its LED, beep and clock state
     * carries over from earlier tests.
     */
    public static StandInBaseService base;
    public static StandInKeyManagerService keys;
    /**
     * Application GEDI was last started on; compared by identity to tell when a test has a new
     * application.
     */
    private static Application startedOn;

    private GediTerminal() {
    }

    public static synchronized IGEDI start() throws InterruptedException {
        // Set on every call because Robolectric resets ShadowBuild between tests.
        ShadowBuild.setManufacturer("ALVONIA");
        ShadowBuild.setModel("GPOS720");
        Application app = RuntimeEnvironment.getApplication();
        // The broadcast is sticky, so a receiver registered later during start still gets level
        // 80.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 80));
        // The key manager is taken from the base, so both pools serve the same key state.
        if (base == null) {
            base = new StandInBaseService();
            keys = base.keys;
        }
        // The bind mappings are made again on every call because each test's application has its
        // own shadow.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("jalrarix.sdk4.base.service.BinderPoolService").setPackage("jalrarix.sdk4.base"),
                new ComponentName("jalrarix.sdk4.base", "BinderPoolService"),
                new StandInBinderPool(LocalService.of(BaseService.class, "gedi.BaseService", base)));
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("jalrarix.sdk4.keymanager.service.BinderPoolService").setPackage("jalrarix.sdk4.keymanager"),
                new ComponentName("jalrarix.sdk4.keymanager", "BinderPoolService"),
                new StandInBinderPool(LocalService.of(KeyManagerService.class, "jalrarix.sdk4.keymanager.IKeyManager", keys)));
        // Clearing the instance forces GEDI.init to build a new one on this application; on the
        // same application, init runs against the instance already there.
        if (startedOn != app) {
            GEDI.instance = null;
            startedOn = app;
        }
        GEDI.init(app);
        // Idling the main looper lets posted start callbacks run. After 20 seconds the loop stops,
        // and start() then returns null.
        long end = System.currentTimeMillis() + 20000;
        while (GEDI.getInstance() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return GEDI.getInstance();
    }
}
