// Stand-in for the PAX terminal SDK (not served by any registry): the values the adapters use.
package com.pax.dal.entity;

public enum ECheckMode {
    KCV_ENCRYPT_0, KCV_SM4_ENCRYPT_0, KCV_MAC_INPUT_DATA, KCV_ENCRYPT_FIX_DATA, KCV_NONE;
}
