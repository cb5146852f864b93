// Stand-in for the PAX terminal SDK (not served by any registry): the values the adapters use.
package com.pax.dal.entity;

public enum EDUKPTDesMode {
    CBC_DECRYPTION, CBC_ENCRYPTION, ECB_DECRYPTION, ECB_ENCRYPTION;
}
