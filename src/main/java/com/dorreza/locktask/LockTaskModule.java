/*
 * Exposes Android lock task mode to JavaScript as the "LockTask" module through three
 * promise-based methods. Each one resolves or rejects its promise and never throws back across the
 * bridge.
 */
package com.dorreza.locktask;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class LockTaskModule extends ReactContextBaseJavaModule {

    public LockTaskModule(ReactApplicationContext context) {
        super(context);
    }

    @Override
    public String getName() {
        return "LockTask";
    }

    /**
     * From API 23 it reads getLockTaskModeState and counts both LOCKED and PINNED as locked; older
     * versions fall back to isInLockTaskMode.
     */
    private boolean _isInLockTaskMode() {
        ActivityManager am =
            (ActivityManager) getReactApplicationContext()
                .getApplicationContext()
                .getSystemService(Context.ACTIVITY_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            final int lockTaskModeState = am.getLockTaskModeState();

            return (
                lockTaskModeState == ActivityManager.LOCK_TASK_MODE_LOCKED ||
                lockTaskModeState == ActivityManager.LOCK_TASK_MODE_PINNED
            );
        } else {
            return am.isInLockTaskMode();
        }
    }

    @ReactMethod
    public void isInLockTaskMode(Promise promise) {
        try {
            promise.resolve(_isInLockTaskMode());
        } catch (Exception e) {
            promise.reject(e);
        }
    }

    @ReactMethod
    public void startLockTask(Promise promise) {
        try {
            // Rejects with ACTIVITY_NOT_FOUND when React Native has no current activity to lock.
            final Activity activity = getCurrentActivity();
            if (activity != null) {
                activity.startLockTask();
                promise.resolve(true);
            } else {
                promise.reject("ACTIVITY_NOT_FOUND", "Activity gone or mismatch");
            }
        } catch (Exception e) {
            promise.reject(e);
        }
    }

    @ReactMethod
    public void stopLockTask(Promise promise) {
        try {
            // Resolving early when not locked means stopLockTask can be called repeatedly without
            // needing an activity.
            if (!_isInLockTaskMode()) {
                promise.resolve(true);
                return;
            }

            final Activity activity = getCurrentActivity();
            if (activity != null) {
                activity.stopLockTask();
                promise.resolve(true);
            } else {
                promise.reject("ACTIVITY_NOT_FOUND", "Activity gone or mismatch");
            }
        } catch (Exception e) {
            promise.reject(e);
        }
    }
}
