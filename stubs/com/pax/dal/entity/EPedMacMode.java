// Stand-in for the PAX terminal SDK (not served by any registry): the values the adapters use.
package com.pax.dal.entity;

public enum EPedMacMode {
    MODE_00, MODE_01, MODE_02, MODE_03, MODE_05;
}
