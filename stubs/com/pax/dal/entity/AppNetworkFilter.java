// Stand-in for the PAX terminal SDK (not served by any registry): the members the callers use.
package com.pax.dal.entity;

public class AppNetworkFilter {
    private String operationType;
    private String packageName;
    private String address;

    public AppNetworkFilter(String operationType, String packageName, String address) {
        this.operationType = operationType;
        this.packageName = packageName;
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

    public String getOperationType() {
        return operationType;
    }

    public String getPackageName() {
        return packageName;
    }
}
