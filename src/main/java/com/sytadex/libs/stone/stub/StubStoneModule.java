/*
 * Declares a native module with methods for activation, payment, reversal, cancellation, printing,
 * transaction lookup and kiosk mode, all exposed to JavaScript with empty bodies.
 */
package com.sytadex.libs.stone.stub;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;

public class StubStoneModule extends ReactContextBaseJavaModule {

    public StubStoneModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "Stone";
    }

    @ReactMethod
    public void activate(ReadableMap input, Promise promise) {
    }

    @ReactMethod
    public void payment(ReadableMap input, Promise promise) {
    }

    @ReactMethod
    public void reversePayments(Promise promise) throws Throwable {
    }

    @ReactMethod
    public void cancelOperation(Promise promise) {
    }

    @ReactMethod
    public void cancel(ReadableMap input, Promise promise) {
    }

    /**
     * print takes a reprint flag after the data, so its JavaScript signature differs from the Rede
     * stub's print.
     */
    @ReactMethod
    public void print(ReadableArray printData, boolean reprint, Promise promise) {
    }

    @ReactMethod
    public void validateTransaction(String paymentData, Promise promise) {
    }

    @ReactMethod
    public void getTransaction(String paymentData, Promise promise) {
    }

    @ReactMethod
    public void setKioskMode(final boolean activated, final Promise promise) {
    }

}
