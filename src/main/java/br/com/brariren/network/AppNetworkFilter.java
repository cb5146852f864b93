/*
 * Holds one per-app network rule: an address string, an operation type and a package name, all set
 * in the constructor and never changed afterwards. Network keys its cache by the package name and
 * turns each filter into a service rule through isAllow.
 */
package br.com.brariren.network;

public class AppNetworkFilter {
    private String address;        //"192.168.1.100/32", cdir
    private String operationType;   //"F"-filter, "A"-Allow
    private String packageName;

    public AppNetworkFilter(String address,
                            String operationType,
                            String packageName) {
        this.address = address;
        this.operationType = operationType;
        this.packageName = packageName;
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

    public boolean isAllow(){
        // Only an operation type that is exactly "A" after trimming counts as allow, so "F", "a"
        // or any other text gives false; a null operation type throws NullPointerException here.
        if("A".equals(operationType.trim())){
            return true;
        }
        return false;
    }
}
