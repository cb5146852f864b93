package br.com.quaneren.posmp_api.printer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import br.com.quaneren.posmp_api.PrinterConfig;
import br.com.quaneren.sytaDexService.printer.StandInPrinterService;

/**
 * The terminal's printer service for the tests. Printer is a process-wide singleton bound once,
 * so every test of a run maps the bind intent to this one stand-in, and the singleton is let go so
 * that it binds again in the test's own application.
 */
public final class PrinterHost {
    /**
     * One instance serves the whole run, and its paper keeps receipts across tests, so each test
     * compares against the last file it saw.
     */
    public static final StandInPrinterService SERVICE = new StandInPrinterService();

    private PrinterHost() {
    }

    /**
     * Call before Printer.getInstance: clearing the static instance field makes the next
     * getInstance build and bind again. A missing field becomes IllegalStateException.
     */
    public static void register(Application app) {
        try {
            java.lang.reflect.Field instance = Printer.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(PrinterConfig.SERVICE_ACTION).setPackage(PrinterConfig.SERVICE_PACKAGE),
                new ComponentName(PrinterConfig.SERVICE_PACKAGE, "PrinterService"), SERVICE);
    }
}
