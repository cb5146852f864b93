/*
 * Shares one bound service binder among any number of registered callbacks. The first
 * registerCallback binds; later callbacks receive the current binder immediately if one exists,
 * and onServiceConnected hands the binder to every registered callback. Removing the last callback
 * unbinds. A disconnect hands null to the callbacks and retries the bind after one second, as do a
 * refused bind and a missing host package, as long as callbacks remain. Every change to the list
 * and to the binder happens while synchronized on the helper instance.
 */
package br.com.quaneren.posmp_api.smartposservice;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import br.com.quaneren.posmp_api.PackageResolver;

public class ServiceBinderHelper {

    private class BinderConnection implements ServiceConnection {
        /**
         * Holds the context of an accepted bind and is null otherwise; unbindService checks it so
         * that it never unbinds a connection that was never bound.
         */
        private Context context;

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {

            synchronized (ServiceBinderHelper.this) {
                Log.i(TAG, "onServiceConnected: " + componentName);

                // All callbacks may have been removed between the bind request and this reply; in
                // that case the new connection is released at once.
                if (callbacks.size() > 0) {
                    binder = iBinder;
                    notifyCallbacks();
                } else {
                    unbindService(context);
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {

            synchronized (ServiceBinderHelper.this) {
                Log.i(TAG, "onServiceDisconnected: " + componentName);

                if (callbacks.size() > 0) {
                    binder = null;
                    notifyCallbacks();
                    // An unbinding is not planned here, this step is called by the system, so a rebind is scheduled
                    scheduleRebind(context);
                }
            }
        }

        void setContext(Context ctx) {
            context = ctx;
        }
    }

    /**
     * Receives the live binder, or null after a disconnect. Calls are made while the helper's lock
     * is held.
     */
    public interface BinderCallback {
        void onBinderAvailable(IBinder iBinder);
    }

    private static final String TAG = "ServiceBinderHelper";

    private final String action;
    private final String className;
    private List<BinderCallback> callbacks;

    private BinderConnection connection;
    private IBinder binder;

    public ServiceBinderHelper(String action, String className) {

        this.action = action;
        this.className = className;
        this.callbacks = new ArrayList<>();

        this.connection = new BinderConnection();
        binder = null;
    }

    private void unbindService(Context context) {
        if (connection.context != null) {
            context.unbindService(connection);
            connection.setContext(null);
        }
    }

    public void unregisterCallback(Context context, BinderCallback callback) {

        synchronized (this) {
            callbacks.remove(callback);
            if (callbacks.size() == 0) {
                unbindService(context);
            }
        }
    }

    public void registerCallback(Context context, BinderCallback callback) {

        synchronized (this) {
            callbacks.add(callback);

            // Only the first callback triggers a bind. A callback added while that bind is pending
            // receives the binder later through notifyCallbacks.
            if (callbacks.size() == 1) {
                bindService(context);
            } else if (binder != null) {
                callback.onBinderAvailable(binder);
            }
        }
    }

    /**
     * Sets a timer for a rebind
     */
    private void scheduleRebind(final Context context) {

        // The check runs on the main thread and binds only if callbacks remain, so removing them
        // all within the second stops the retry. Because bindService schedules again on failure,
        // retries repeat every second until a bind is accepted.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {

                if (callbacks.size() > 0) { // Keeps bound to service
                    bindService(context);
                }
            }
        }, 1000);
    }

    private void bindService(Context context) {

        String servicePackage = PackageResolver.getHostAppPackageName(context);
        if (servicePackage != null) {
            // The target is the host package reported by PackageResolver combined with the class
            // name given at construction.
            Intent intent = new Intent(action);
            intent.setClassName(servicePackage, className);

            boolean bound = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
            if (bound) {
                connection.setContext(context);
            } else {
                // binder system service not started, schedules a bind check later
                scheduleRebind(context);
            }
        } else {
            // Service app not installed/running, schedules a bind check later
            scheduleRebind(context);
        }
    }

    private void notifyCallbacks() {
        for (BinderCallback callback : callbacks) {
            callback.onBinderAvailable(binder);
        }
    }
}
