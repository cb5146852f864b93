/*
 * Receives the store's status-update reply and passes it to listeners kept in a static list.
 * AppStatusUtils adds a listener before each request and sends getComponentName so the store can
 * address this receiver. onReceive then calls every listener present with either the error text or
 * the four merchant fields. Listeners are called on a copy of the list, so they may remove
 * themselves while being notified.
 */
package br.com.quaneren.posmp_api.store;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class StoreBroadcastReceiver extends BroadcastReceiver {

    private static final String TAG = "StoreBroadcastReceiver";

    private static final String ACTION_UPDATE_STATUS_COMPLETE = "br.com.marketPlace.Receivers.AppStatusReceiver.action.UPDATE_STATUS_COMPLETE";
    private static final String EXTRA_ERROR = "br.com.marketPlace.Receivers.AppStatusReceiver.extra.ERROR";
    private static final String EXTRA_MERCHANT_NAME = "br.com.marketPlace.Receivers.AppStatusReceiver.extra.MERCHANT_NAME";
    private static final String EXTRA_MERCHANT_DOCUMENT_NUMBER = "br.com.marketPlace.Receivers.AppStatusReceiver.extra.MERCHANT_DOCUMENT_NUMBER";
    private static final String EXTRA_SERIAL_NUMBER = "br.com.marketPlace.Receivers.AppStatusReceiver.extra.SERIAL_NUMBER";
    private static final String EXTRA_LOGIC_NUMBER = "br.com.marketPlace.Receivers.AppStatusReceiver.extra.LOGIC_NUMBER";

    public static ComponentName getComponentName(String packageName) {
        // The class name is written as a string and must equal this class's full name for the
        // reply to reach it.
        return new ComponentName(packageName, "br.com.quaneren.posmp_api.store.StoreBroadcastReceiver");
    }

    /**
     * Static and shared by every receiver instance and caller; access is guarded by synchronizing
     * on the list itself.
     */
    private static final List<OnAppStatusReceivedListener> listeners = new ArrayList<>();

    public static void addAppStatusReceivedListener(OnAppStatusReceivedListener listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    public static void removeAppStatusReceivedListener(OnAppStatusReceivedListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    private static List<OnAppStatusReceivedListener> getListeners() {
        synchronized (listeners) {
            // The copy is taken under the lock, so a listener added during a dispatch is not
            // called for that reply.
            return new ArrayList<>(listeners);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || intent.getAction() == null) {
            return;
        }

        String action = intent.getAction();

        if (action != null) {
            if (action.equals(ACTION_UPDATE_STATUS_COMPLETE)) {

                // The mere presence of the error extra decides the outcome, even if its value is
                // null; otherwise, missing merchant extras arrive as null.
                if (intent.hasExtra(EXTRA_ERROR)) {
                    String error = intent.getStringExtra(EXTRA_ERROR);
                    for (OnAppStatusReceivedListener listener : getListeners()) {
                        listener.onAppStatusUpdateError(error);
                    }
                } else {
                    String merchantName = intent.getStringExtra(EXTRA_MERCHANT_NAME);
                    String merchantDocumentNumber = intent.getStringExtra(EXTRA_MERCHANT_DOCUMENT_NUMBER);
                    String serialNumber = intent.getStringExtra(EXTRA_SERIAL_NUMBER);
                    String logicNumber = intent.getStringExtra(EXTRA_LOGIC_NUMBER);

                    for (OnAppStatusReceivedListener listener : getListeners()) {
                        listener.onAppStatusUpdateComplete(merchantName, merchantDocumentNumber, serialNumber, logicNumber);
                    }
                }
            }
        }
    }

    public interface OnAppStatusReceivedListener {
        void onAppStatusUpdateComplete(String merchantName, String merchantDocumentNumber, String serialNumber, String logicNumber);
        void onAppStatusUpdateError(String error);
    }
}
