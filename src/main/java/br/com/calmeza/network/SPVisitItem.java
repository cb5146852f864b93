package br.com.calmeza.network;

/**
 * Immutable record of a package's visits to an address. The count is stored as given, with no
 * range check.
 */
public class SPVisitItem {
    private final String ipAddrSP;
    private final String pkgNameSP;
    private final int countSP;

    /**
     * Constructor which it sets the value that each variable will receive when instantiating the class
     * @param ipAddrSP Ip Address
     * @param pkgNameSP Package Name
     * @param countSP Quantity
     */
    public SPVisitItem(String ipAddrSP, String pkgNameSP, int countSP) {
        this.ipAddrSP = ipAddrSP;
        this.pkgNameSP = pkgNameSP;
        // No copying or validation happens, so null strings are kept as they are.
        this.countSP =countSP;

    }

    /**
     * Returns the IP address of the device
     *
     * @return ipAddrSP
     */
    public String getIpAddrSP() {
        return ipAddrSP;
    }

    /**
     * Returns the name of the Package device
     *
     * @return packageNameSP
     */
    public String getPkgNameSP() {
        return pkgNameSP;
    }

    /**
     * Returns the quantity of devices
     *
     * @return countSP
     */
    public int getCountSP() {
        return countSP;
    }
}
