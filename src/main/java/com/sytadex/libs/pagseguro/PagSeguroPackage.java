/*
 * Supplies the PagSeguro native module to React Native, choosing between the real module and a
 * stub from the build's ACTIVE flag. The chosen class is instantiated by reflection through its
 * ReactApplicationContext constructor. With ACTIVE false, as in this build config, the stub is
 * used.
 */
package com.sytadex.libs.pagseguro;

import android.util.Log;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.uimanager.ViewManager;

import java.util.Collections;
import java.util.List;

public class PagSeguroPackage implements ReactPackage {
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        try {
            // The flag is read on every call rather than captured at construction.
            String implClassName = BuildConfig.ACTIVE
                    ? "com.sytadex.libs.pagseguro.PagSeguroModule"
                    : "com.sytadex.libs.pagseguro.stub.StubPagSeguroModule";

            Log.i("[PagSeguroPackage]", "Resolved PagSeguroModule class: " + implClassName);

            Class<? extends ReactContextBaseJavaModule> clazz =
                    Class.forName(implClassName).asSubclass(ReactContextBaseJavaModule.class);

            ReactContextBaseJavaModule module =
                    clazz.getConstructor(ReactApplicationContext.class)
                            .newInstance(reactContext);

            return Collections.singletonList((NativeModule) module);

        } catch (Throwable e) {
            Log.e("[PagSeguroPackage]", "Error: " + e.getMessage());
        }

        return Collections.emptyList();
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
