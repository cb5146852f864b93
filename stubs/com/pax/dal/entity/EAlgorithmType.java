// Stand-in for the PAX terminal SDK (not served by any registry): the values the adapters use.
package com.pax.dal.entity;

public enum EAlgorithmType {
    _2TDEA_, _3TDEA_, _AES128_, _AES192_, _AES256_, _HMAC128_, _HMAC192_, _HMAC256_;
}
