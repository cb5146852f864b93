/*
 * Abstract printer API with a lazily created, process-wide instance. The first getInstance call
 * builds a ServicePrinter from the application context, and later calls return that same object
 * whatever context they pass.
 */
package br.com.quaneren.posmp_api.printer;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * The terminal's printer, reached through the remote printer service (see ServicePrinter).
 */
public abstract class Printer {

    private static Printer instance;

    /**
     * Synchronized so that two threads making the first call cannot build two instances.
     */
    public static synchronized Printer getInstance(Context context) {
        if (instance == null) {
            // Using the application context keeps the singleton from holding on to an activity.
            instance = new ServicePrinter(context.getApplicationContext());
        }
        return instance;
    }

    public abstract void print(Bitmap bitmap, PrinterListener listener);

    public abstract void print(String text, PrinterListener listener);

    public abstract void print(Bitmap bitmap, String promptToAd, int promptInterval);

    public abstract void print(Bitmap bitmap);

    public abstract void print(String text);

    public abstract void open();

    public abstract void close();

    public abstract void eject();

    public abstract void printServiceConnection();
}
