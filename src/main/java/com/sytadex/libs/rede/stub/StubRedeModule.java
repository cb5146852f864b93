/*
 * Registers a native module named "Rede" whose payment, cancel and print methods are exposed to
 * JavaScript but have empty bodies, so calls reach no payment or printer code.
 */
package com.sytadex.libs.rede.stub;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.module.annotations.ReactModule;

/**
 * The annotation name and getName must agree, so both read NAME; JavaScript finds the module under
 * that key.
 */
@ReactModule(name = StubRedeModule.NAME)
public class StubRedeModule extends ReactContextBaseJavaModule {

  public static final String NAME = "Rede";
  public static final String TAG = "RedeModule";

  public StubRedeModule(ReactApplicationContext context) {
    super(context);
  }

  @Override
  public String getName() {
    return NAME;
  }

  @ReactMethod
  public void payment(ReadableMap input, Promise promise) {
    // No-op
  }

  @ReactMethod
  public void cancel(Promise promise) {
    // No-op
  }

  @ReactMethod
  public void print(ReadableArray printData, Promise promise) {
    // No-op
  }
}
