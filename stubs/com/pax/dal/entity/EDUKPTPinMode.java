// Stand-in for the PAX terminal SDK (not served by any registry): the values the adapters use.
package com.pax.dal.entity;

public enum EDUKPTPinMode {
    ISO9564_0, ISO9564_1, ISO9564_2, AS2805, HKEPS, ISO9564_0_INC, ISO9564_1_INC, ISO9564_2_INC, AS2805_INC, HKEPS_INC;
}
