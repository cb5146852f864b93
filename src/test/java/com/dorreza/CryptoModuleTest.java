/*
 * Generates a fresh RSA-2048 key pair, wraps the public key in PEM, and asks
 * CryptoModule.publicEncrypt to encrypt two strings under each transformation the module exports
 * as a constant. Each ciphertext is decoded from Base64 and decrypted with the private key under
 * the same transformation. The test therefore checks round trips rather than fixed bytes, since
 * both paddings give different ciphertext on each run.
 */
package com.dorreza;

import android.util.Base64;

import com.dorreza.host.Host;
import com.dorreza.host.HostPromise;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReadableArray;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Map;

import javax.crypto.Cipher;

import static org.junit.Assert.assertEquals;

/** publicEncrypt encrypts every string with the public key in both paddings; a bad key rejects. */
@RunWith(RobolectricTestRunner.class)
public class CryptoModuleTest {
  @Test
  public void encryptsEachStringSoThePrivateKeyDecryptsIt() throws Exception {
    KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
    generator.initialize(2048);
    KeyPair pair = generator.generateKeyPair();
    // Base64.DEFAULT breaks lines and ends with a newline, so the END line follows directly
    // without one added here.
    String pem = "-----BEGIN PUBLIC KEY-----\n"
        + Base64.encodeToString(pair.getPublic().getEncoded(), Base64.DEFAULT) + "-----END PUBLIC KEY-----";

    Host host = new Host(RuntimeEnvironment.getApplication());
    NativeModule crypto = host.modules().get("CryptoModule");
    Map<String, Object> constants = ((CryptoModule) crypto).getConstants();
    for (String padding : new String[] {"OAEP_PADDING", "PKCS1_PADDING"}) {
      // The transformation comes from the module's own constants, so decryption uses exactly the
      // name the module encrypted with.
      String transformation = (String) constants.get(padding);
      HostPromise promise = (HostPromise) host.call(crypto, "publicEncrypt",
          new JSONArray().put(pem).put(transformation).put(new JSONArray("[\"4111 1111\",\"123\"]")));
      ReadableArray encrypted = (ReadableArray) promise.value;
      Cipher cipher = Cipher.getInstance(transformation);
      cipher.init(Cipher.DECRYPT_MODE, pair.getPrivate());
      // The first and second entries are checked separately, so the output array is expected to
      // keep the input order.
      assertEquals("4111 1111", new String(cipher.doFinal(Base64.decode(encrypted.getString(0), Base64.DEFAULT)), StandardCharsets.UTF_8));
      assertEquals("123", new String(cipher.doFinal(Base64.decode(encrypted.getString(1), Base64.DEFAULT)), StandardCharsets.UTF_8));
    }

    // A PEM that does not parse is expected to reject the promise with this code rather than throw
    // out of call.
    HostPromise bad = (HostPromise) host.call(crypto, "publicEncrypt", new JSONArray("[\"not a key\",\"RSA/ECB/PKCS1Padding\",[\"x\"]]"));
    assertEquals("Failed to encrypt data using provided public key", bad.code);
  }
}
