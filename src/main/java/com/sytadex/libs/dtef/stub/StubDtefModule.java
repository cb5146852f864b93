/*
 * Registers a React Native module named Dtef that exposes constants and method signatures to
 * JavaScript but performs no work. Only sampleMethod answers; every other method returns without
 * touching its arguments.
 */
package com.sytadex.libs.dtef.stub;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;

import java.util.HashMap;
import java.util.Map;

public class StubDtefModule extends ReactContextBaseJavaModule {
    public StubDtefModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "Dtef";
    }

    @Override
    public Map<String, Object> getConstants() {
        // A new map is built on each call, and React Native exposes its entries to JavaScript as
        // constants of the module.
        final Map<String, Object> constants = new HashMap<>();
        constants.put("TRANSACAO_CARTAO_CREDITO", 1);
        constants.put("TRANSACAO_CARTAO_DEBITO", 2);
        constants.put("TRANSACAO_CANCELAMENTO", 3);
        constants.put("TRANSACAO_CONSULTA_LOJA_DTEF", 17);
        return constants;
    }

    @ReactMethod
    public void sampleMethod(String stringArgument, int numberArgument, Callback callback) {
        // Builds one string from both arguments and passes it as the single argument to the
        // callback, which React Native allows to be invoked once.
        callback.invoke("Received numberArgument: " + numberArgument + " stringArgument: " + stringArgument);
    }

    /**
     * Like the methods below, this returns without resolving or rejecting the promise, so a
     * JavaScript caller awaiting it does not settle.
     */
    @ReactMethod
    private void print(ReadableArray data, boolean reverseData, Promise promise) {
        // noop
    }

    @ReactMethod
    public void executeTransaction(int transactionType, final ReadableMap transactionData, Promise promise) {
        // noop
    }

    @ReactMethod
    public void confirmTransaction(String transactionId, Promise promise) {
        // noop
    }

    @ReactMethod
    public void sendResponse(ReadableMap options) {
        // noop
    }

    @ReactMethod
    public void finalizeTransaction(Promise promise) {
        // noop
    }
}
