// Stand-in for the PAX terminal SDK (not served by any registry): the values the adapters use.
package com.pax.dal.entity;

public enum EFuncKeyMode {
    CLEAR_ALL, CLEAR_LAST;
}
