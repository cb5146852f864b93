// Stand-in for the PAX terminal SDK (not served by any registry): the values the adapters use.
package com.pax.dal.entity;

public enum EPinBlockMode {
    HKEPS, ISO9564_0, ISO9564_1, ISO9564_3;
}
