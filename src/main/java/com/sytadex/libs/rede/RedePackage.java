/*
 * Gives the React Native bridge one native module, created by reflection from a fixed class name,
 * or an empty list if that fails; it never gives any view managers. Lookup and construction run on
 * each createNativeModules call, so the class only has to be loadable at runtime.
 */
package com.sytadex.libs.rede;

import android.util.Log;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.uimanager.ViewManager;

import java.lang.reflect.Constructor;
import java.util.Collections;
import java.util.List;

public class RedePackage implements ReactPackage {

    final boolean isActive = BuildConfig.ACTIVE;

    public RedePackage() {
    }

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        try {
            final String className = "com.sytadex.libs.rede.stub.StubRedeModule";

            Log.i("[RedePackage]", "Resolved RedeModule class: " + className);

            // asSubclass throws ClassCastException when the loaded class does not extend
            // ReactContextBaseJavaModule, and that exception lands in the catch below.
            Class<? extends ReactContextBaseJavaModule> moduleClass =
                    Class.forName(className).asSubclass(ReactContextBaseJavaModule.class);

            Constructor<? extends ReactContextBaseJavaModule> ctor =
                    moduleClass.getConstructor(ReactApplicationContext.class);

            ReactContextBaseJavaModule module = ctor.newInstance(reactContext);

            return Collections.singletonList((NativeModule) module);
        } catch (Throwable t) {
            Log.e("[RedePackage]", "Error: " + t.getMessage());
            return Collections.emptyList();
        }
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
