// Stand-in for the PAX terminal SDK (not served by any registry): the values the adapters use.
package com.pax.dal.entity;

public enum ENavigationKey {
    BACK, HOME, RECENT;
}
