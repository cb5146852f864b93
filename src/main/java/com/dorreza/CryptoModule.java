/*
 * Exposes RSA public-key encryption and random Base64 generation to JavaScript as the
 * "CryptoModule" native module. publicEncrypt builds a fresh RSAPublicEncryptor per call, prepares
 * it with the key and padding, then encrypts each string of the array in order. It resolves an
 * array of the same length, and any exception rejects the whole call. getRandomBase64 runs
 * synchronously and reads the SecureRandom created in initialize, so it needs initialize to have
 * run first.
 */
package com.dorreza;

import android.util.Base64;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.common.MapBuilder;
import com.dorreza.crypto.Encryptor;
import com.dorreza.crypto.RSAPublicEncryptor;

import java.security.SecureRandom;
import java.util.Map;
import java.util.Random;

/**
 * Module supplies encryption functions to JS.
 */
public class CryptoModule extends ReactContextBaseJavaModule {

  private static final String MODULE_NAME = "CryptoModule";

  private Random random;

  public CryptoModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public void initialize() {
    super.initialize();
    random = new SecureRandom();
  }

  @Override
  public String getName() {
    return MODULE_NAME;
  }

  @Override
  public Map<String, Object> getConstants() {
    // These are standard JCA cipher transformation strings, offered to JS as the padding choices
    // for publicEncrypt.
    return MapBuilder.<String, Object>builder()
      .put("OAEP_PADDING", "RSA/ECB/OAEPPadding")
      .put("PKCS1_PADDING", "RSA/ECB/PKCS1Padding")
      .build();
  }

  @ReactMethod
  public void publicEncrypt(final String key, final String padding, final ReadableArray array, Promise promise) {
    try {
      Encryptor encryptor = new RSAPublicEncryptor();
      encryptor.prepare(key, padding);

      WritableArray result = Arguments.createArray();

      for (int i = 0; i < array.size(); ++i) {
        final String encrypted = encryptor.encrypt(array.getString(i));
        result.pushString(encrypted);
      }

      promise.resolve(result);

    } catch (Exception e) {
      promise.reject("Failed to encrypt data using provided public key", e);
    }
  }

  @ReactMethod(isBlockingSynchronousMethod = true)
  public String getRandomBase64(int length) {
    // The length counts raw bytes, so the Base64 text is longer: 16 bytes give 24 characters. A
    // negative length throws NegativeArraySizeException.
    byte[] bytes = new byte[length];
    random.nextBytes(bytes);
    return Base64.encodeToString(bytes, Base64.NO_WRAP);
  }

}
