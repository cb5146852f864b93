/*
 * Builds the bridge's native module list by loading a fixed class name through reflection and
 * calling its ReactApplicationContext constructor. On failure it logs the error and returns an
 * empty list, and it never adds view managers.
 */
package com.sytadex.libs.stone;

import android.util.Log;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.uimanager.ViewManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class StonePackage implements ReactPackage {

    private final boolean isActive = BuildConfig.ACTIVE;

    public StonePackage(){
    }

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        try {
            final String className = "com.sytadex.libs.stone.stub.StubStoneModule";
            Log.i("[StonePackage]", "Resolved StoneModule class: " + className);
            Class<?> moduleClass = Class.forName(className);
            // Arrays.asList gives a fixed-size list of one element. A constructor that throws
            // arrives wrapped in InvocationTargetException, whose message may be null in the log.
            return Arrays.asList((NativeModule) moduleClass.asSubclass(ReactContextBaseJavaModule.class).getConstructor(ReactApplicationContext.class).newInstance(reactContext));
        } catch (Exception e) {
            Log.e("[StonePackage]", "Error: " + e.getMessage());
            return Collections.emptyList();
        }
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
    
}
