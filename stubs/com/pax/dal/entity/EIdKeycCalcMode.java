// Stand-in for the PAX terminal SDK (not served by any registry): the values the adapters use.
package com.pax.dal.entity;

public enum EIdKeycCalcMode {
    SM4_CBC_ENCRYPT, SM4_ECB_ENCRYPT;
}
