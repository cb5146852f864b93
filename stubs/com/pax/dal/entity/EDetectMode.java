// Stand-in for the PAX terminal SDK (not served by any registry): the values the adapters use.
package com.pax.dal.entity;

public enum EDetectMode {
    EMV_AB, ONLY_A, ONLY_B, ONLY_M, ISO14443_AB;
}
