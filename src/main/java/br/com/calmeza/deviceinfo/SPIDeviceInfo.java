package br.com.calmeza.deviceinfo;

import br.com.calmeza.sys.enums.ETermInfoKeySP;

import java.util.Map;

public interface SPIDeviceInfo {
    String getPNSP();

    String getCustomerResVerSP();
    
    boolean isDebugSP();

    String getInterceptorVersionSP();

    /**
     * Get the local string of the sim serial number.
     * The serial number of the SIM, equivalent to SimSerialNumber.
     * @return The serial number of SIM; if no permission or SIM card does not exist, return null.
     * **/
    String getSimSerialNumber();

    String getCPUTemperatureSP();

    String getCPUUsageSP();

    /**
     * Returned as a float, unlike the other usage readings here, which are strings.
     */
    float getPrinterUsageSP();

    int getBatteryCycleCountSP();

    int getBatteryHealthStateSP();

    float[] getAccelerometer();

    /**
     * Get card usage statistics.
     * This feature retrieves the number of times a specific type of card
     * has been used (either read or inserted).
     *
     * @param typeCard The type of card to query.
     * @param isRead   A boolean flag to get the read count.
     * @return The total number of times the card was read or inserted, depending on {@code isRead}.
     */
    long getCardUsageCountSP(int typeCard, boolean isRead);

    /**
     * Gets the injected keys from the secure keystore.
     * <p>
     * This method retrieves currently injected encryption keys:
     * <ul>
     *     <li>DUKPT keys are returned per group index, with associated key indexes.</li>
     *     <li>Master Keys are returned as a list of unique indexes.</li>
     * </ul>
     * </p>
     *
     * @return An {@link InjectedKeysSP} object containing the injected DUKPT and Master keys.
     */
    InjectedKeysSP getInjectedKeys();

    Map<String, Double> getRamUsage();

    /**
     * Retrieves terminal information, keyed by {@link ETermInfoKeySP}.
     *
     * @return A map from each terminal information key to its value.
     */
    Map<ETermInfoKeySP, String> getTermInfoSP();


    /**
     * Query network usage statistics for a specific application package name.
     * <p>
     * Retrieves network usage statistics, including Wi-Fi and mobile data usage, of the installed application package name.
     * This function requires the package name as input. The user can obtain usage statistics using this method.
     * <p>
     * Network usage statistics include data transmitted and received over both Wi-Fi and mobile networks.
     * Wi-Fi data usage refers to the network traffic over a wireless LAN connection,
     * while mobile data usage refers to the network traffic over a cellular connection.
     * Statistics are provided for both transmitted (Tx) and received (Rx) data.
     * The total data usage is the sum of Wi-Fi and mobile data usage.
     *
     */
    AppNetworkStatsSP getAppNetworkStatsSP(String packageName);

    /**
     * Clears the cache of the specified application package.
     *
     * @param packageName The package name of the application whose cache is to be cleared.
     * @param callback The callback to be called upon completion of the purge task.
     * @throws SPIDeviceInfoException Exception if something goes wrong.
     */
    void cleanAppCache(String packageName, ResultCallback callback) throws SPIDeviceInfoException;
}
