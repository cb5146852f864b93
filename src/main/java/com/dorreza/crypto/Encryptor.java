/*
 * prepare must be called once, with the key and padding, before any call to encrypt.
 */
package com.dorreza.crypto;

/**
 * Encrypts strings with a key and padding given once in prepare.
 */
public interface Encryptor {
  void prepare(String key, String padding) throws Exception;

  String encrypt(String data) throws Exception;
}
