// Stand-in for the PAX terminal SDK (not served by any registry): the members the callers use.
package com.pax.dal.entity;

public class AppNetworkFilter {
    private int operationType;

    private String address;


    public String getAddress() {
        return address;
    }

    public int getOperationType() {
        return operationType;
    }
}
