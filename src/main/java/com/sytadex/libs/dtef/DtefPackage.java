/*
 * Supplies the native module for React Native, choosing between the real implementation and a stub
 * from the build's ACTIVE flag, which is captured at construction. The chosen class is created by
 * reflection, and any caught failure leaves the package with no native modules.
 */
package com.sytadex.libs.dtef;

import android.util.Log;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.uimanager.ViewManager;

import java.util.Collections;
import java.util.List;

public class DtefPackage implements ReactPackage {

    private final boolean isActive;

    public DtefPackage() {
        this.isActive = BuildConfig.ACTIVE;
    }

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        try {
            String implClassName = isActive
                    ? "com.sytadex.libs.dtef.DtefModule"
                    : "com.sytadex.libs.dtef.stub.StubDtefModule";

            Log.i("[DtefPackage]", "Resolved DtefModule class: " + implClassName);

            // Loading by name keeps this class free of compile-time references to either module.
            // asSubclass throws if the class is not a ReactContextBaseJavaModule, and the class
            // needs a public constructor taking ReactApplicationContext.
            Class<? extends ReactContextBaseJavaModule> clazz =
                    Class.forName(implClassName).asSubclass(ReactContextBaseJavaModule.class);

            ReactContextBaseJavaModule module =
                    clazz.getConstructor(ReactApplicationContext.class)
                            .newInstance(reactContext);

            return Collections.singletonList((NativeModule) module);

        } catch (Exception e) {
            // Only Exception is caught, so an Error thrown while loading or constructing the class
            // propagates to the caller.
            Log.e("[DtefPackage]", "Error: " + e.getMessage());
        }

        return Collections.emptyList();
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
