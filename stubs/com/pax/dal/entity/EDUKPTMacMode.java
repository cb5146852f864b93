// Stand-in for the PAX terminal SDK (not served by any registry): the values the adapters use.
package com.pax.dal.entity;

public enum EDUKPTMacMode {
    MODE_00, MODE_01, MODE_02, MODE_20, MODE_21, MODE_22, MODE_40, MODE_41, MODE_42;
}
