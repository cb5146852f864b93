/*
 * Bridges a Sunmi IUnifiedCallback binder call to a ResultCallback by reading a JSON reply and
 * reporting a single boolean. The result is true only when the JSON parses, resultCode is 0 and
 * message is a JSON object; anything else reports false.
 */
package br.com.priritix.tectoysallmodules;

import br.com.calmeza.deviceinfo.ResultCallback;

import com.sunmi.tmsmaster.aidl.networkmanager.IUnifiedCallback;

import org.json.JSONObject;

public final class ResultCallbackStub extends IUnifiedCallback.Stub {
    public final ResultCallback callback;

    public ResultCallbackStub(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCall(String resultsJson) {
        try {
            JSONObject jsonObject = new JSONObject(resultsJson);
            // A missing or non-integer resultCode throws here and lands in the catch, which
            // reports false.
            int resultCode = jsonObject.getInt("resultCode");
            // Lança exceção se "message" não for um objeto JSON, resultando em falha.
            jsonObject.getJSONObject("message");
            callback.onResult(resultCode == 0);
        } catch (Exception e) {
            callback.onResult(false);
        }
    }
}
