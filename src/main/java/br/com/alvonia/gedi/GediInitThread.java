/*
 * Builds the shared GEDI.instance on a background thread. Holding GEDI.lock and rechecking for
 * null means only one device object is ever created.
 */
package br.com.alvonia.gedi;

import android.content.Context;

final class GediInitThread extends Thread {
    
    final Context context;
    
    GediInitThread(Context context) {
        super();
        this.context = context;
    }
    
    @Override
    public void run() {
        synchronized (GEDI.lock) {
            if (GEDI.instance == null) {
                GEDI.instance = new gedi.GediDevice(context);
            }
        }
    }
    
}
