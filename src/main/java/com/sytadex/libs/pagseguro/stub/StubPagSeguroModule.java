/*
 * Registers a React Native module named PagSeguro whose methods accept payment, activation, query
 * and printing arguments but do nothing. Only sampleMethod responds, echoing its two arguments
 * through the callback.
 */
package com.sytadex.libs.pagseguro.stub;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;

public class StubPagSeguroModule extends ReactContextBaseJavaModule {
    public StubPagSeguroModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "PagSeguro";
    }

    @ReactMethod
    public void sampleMethod(String stringArgument, int numberArgument, Callback callback) {
        // Builds one string from both arguments and passes it as the single callback argument.
        callback.invoke("Received numberArgument: " + numberArgument + " stringArgument: " + stringArgument);
    }

    /**
     * None of these methods resolve or reject their promise, so JavaScript awaiting any of them
     * does not settle, and the declared throws clauses are never exercised.
     */
    @ReactMethod
    public void payment(ReadableMap options, Promise promise) throws Throwable {
        // noop
    }

    @ReactMethod
    public void activate(ReadableMap options, Promise promise) throws Throwable {
        // noop
    }

    @ReactMethod
    public void cancelOperation(Promise promise) throws Throwable {
        // noop
    }

    @ReactMethod
    public void getTransaction(int limit, int dateWeakAgoFromToday, String id, Promise promise) throws Throwable {
        // noop
    }

    @ReactMethod
    public void print(ReadableArray printObject, Promise promise) throws Throwable {
        // noop
    }

    @ReactMethod
    public void cancel(ReadableMap options, Promise promise) {
        // noop
    }
}
