/*
 * Builds, once per JVM, the Robolectric setup a Spiralis data-access test needs, and hands back a
 * connected SPIDal. dal() registers MF under the ServiceManager name and creates the service on
 * the first call only. It then maps the library's explicit bind intent to that service's binder,
 * asks SpiralisUser for the DAL, and drains the main looper. Tests call dal() before service(),
 * which stays null until then.
 */
package com.dorvafen.spiralis;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import app.hardware.ipc.HardwareService;

import com.dorvafen.server.MFFrameworkStandIn;
import com.dorvafen.spiralis.dal.SPIDal;
import com.dorvafen.spiralis.service.SpiralisService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowServiceManager;

/**
 * The terminal the tests run on: the MFFramework stand-in registered with ServiceManager (MfManager
 * waits for it) and the bound Spiralis service stand-in answering the library's bindService. The
 * library keeps both in static singletons, so one of each serves every test of the JVM.
 */
public final class SpiralisTerminal {
    public static final MFFrameworkStandIn MF = new MFFrameworkStandIn();
    /**
     * Set lazily by dal() and reused afterwards, so every test of the JVM shares the one service
     * instance.
     */
    private static SpiralisService service;

    private SpiralisTerminal() {
    }

    public static SpiralisService service() {
        return service;
    }

    /** Registers the stand-ins and returns the DAL of SpiralisUser, connected to the service. */
    public static SPIDal dal() {
        Application app = RuntimeEnvironment.getApplication();
        // Runs on every call, before the library is asked for its DAL, so the binder is registered
        // whichever test calls dal() first.
        ShadowServiceManager.addBinderService("MFFramework", HardwareService.class, MF);
        if (service == null) {
            service = Robolectric.setupService(SpiralisService.class);
        }
        // The intent must match the library's bindService intent in both action and package, or
        // the shadow will not hand back this binder.
        Intent intent = new Intent("com.dorvafen.spiralis.service.SpiralisService")
                .setPackage("com.dorvafen.spiralis.service");
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName("com.dorvafen.spiralis.service", SpiralisService.class.getName()),
                service.onBind(intent));
        SPIDal dal = SpiralisUser.getInstance().getSPDal(app);
        // The bind is delivered through the main looper; idling here means the returned DAL has
        // already been connected.
        shadowOf(Looper.getMainLooper()).idle();
        return dal;
    }
}
