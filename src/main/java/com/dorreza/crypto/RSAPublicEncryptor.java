/*
 * prepare strips PEM header and footer lines and all whitespace, decodes the rest as an X.509
 * public key, and builds a cipher in encrypt mode with the given transformation. encrypt reuses
 * that cipher, so calling it before prepare throws NullPointerException.
 */
package com.dorreza.crypto;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA encryption with a public key given as PEM or bare Base64 (X.509 SubjectPublicKeyInfo);
 * each result is the ciphertext in Base64.
 */
public class RSAPublicEncryptor implements Encryptor {

  private Cipher cipher;

  @Override
  public void prepare(String key, String padding) throws Exception {
    String base64 = key.replaceAll("-----[A-Z ]+-----", "").replaceAll("\\s", "");
    PublicKey publicKey = KeyFactory.getInstance("RSA")
      .generatePublic(new X509EncodedKeySpec(Base64.decode(base64, Base64.DEFAULT)));
    cipher = Cipher.getInstance(padding);
    cipher.init(Cipher.ENCRYPT_MODE, publicKey);
  }

  @Override
  public String encrypt(String data) throws Exception {
    // NO_WRAP keeps the Base64 result on one line, with no line breaks.
    return Base64.encodeToString(cipher.doFinal(data.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
  }
}
