/*
 * Rebuilds RSA keys from their encoded bytes: public keys in X.509 form and private keys in PKCS#8
 * form, each through a fresh RSA KeyFactory. getKeyPairFromStrings combines the two results into
 * one KeyPair. Nothing is caught, so a malformed encoding or a key of another algorithm reaches
 * the caller as an exception.
 */
package com.dorvafen.spiralis.ped.utils;

import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

public class KeyPairUtils {

    public static KeyPair getKeyPairFromStrings(byte[] pubKey, byte[] priKey) throws Exception {
        PublicKey publicKey = getPublicKeyFromBytes(pubKey);
        PrivateKey privateKey = getPrivateKeyFromBytes(priKey);
        return new KeyPair(publicKey, privateKey);
    }

    public static PrivateKey getPrivateKeyFromBytes(byte[] privateKey) throws Exception {
        PKCS8EncodedKeySpec privKeySpec = new PKCS8EncodedKeySpec(privateKey);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        return keyFactory.generatePrivate(privKeySpec);
    }

    public static PublicKey getPublicKeyFromBytes(byte[] publicKey) throws Exception {
        X509EncodedKeySpec pubKeySpec = new X509EncodedKeySpec(publicKey);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        return keyFactory.generatePublic(pubKeySpec);
    }
}
