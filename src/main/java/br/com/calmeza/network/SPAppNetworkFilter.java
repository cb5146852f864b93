package br.com.calmeza.network;

/**
 * Immutable rule value. The constructor does no checks, so any field may be null and callers must
 * handle that.
 */
public class SPAppNetworkFilter {
    private final String addressSP;
    private final String operationTypeSP;
    private final String packageNameSP;

    /**
     *  Constructor which sets their values when instantiating the class
     *
     * @param addressSP Address to be applied the rule
     * @param operationTypeSP Type of operation for Blacklist/Whiltelist
     * @param packageNameSP Package of the application
     */
    public SPAppNetworkFilter(String addressSP, String operationTypeSP, String packageNameSP){
        this.addressSP = addressSP;
        this.operationTypeSP = operationTypeSP;
        this.packageNameSP = packageNameSP;
    }

    /**
     * Returns the address of the Network Rule
     *
     * @return addressSP
     */
    public String getAddressSP() {
        return addressSP;
    }

    /**
     * Returns the type of operation of the Network Rule
     *
     * @return operationTypeSP
     */
    public String getOperationTypeSP() {
        return operationTypeSP;
    }

    /**
     * Returns the package address of the Network Rule
     *
     * @return packageNameSP
     */
    public String getPackageAddress() {
        // The getter name differs from the field name, but it returns the package name passed to
        // the constructor.
        return packageNameSP;
    }
}
