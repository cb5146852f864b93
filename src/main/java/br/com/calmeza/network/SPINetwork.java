package br.com.calmeza.network;

import java.util.List;

/**
 * Every operation reports failure through SPNetworkException, whose code comes from
 * ENetworkReturnsSP.
 */
public interface SPINetwork {

    /**
     *  Add Application Network Rules
     *
     * @param appNetworkFilterSP New instance of the SPAppNetworkFilter
     */
    void addAppNetworkFilterSP(SPAppNetworkFilter appNetworkFilterSP) throws SPNetworkException;

    /**
     * Add Address to the System Network Black List
     *
     * @param ipAddressSP List of Network Addresses
     */
    void addSysNetworkBlacklistSP(String ipAddressSP) throws SPNetworkException;

    /**
     * Add Address to the System Network White List
     *
     * @param ipAddressSP List of Network Addresses
     */
    void addSysNetworkWhitelistSP(String ipAddressSP) throws SPNetworkException;

    /**
     * Connect with the target WiFi network
     *
     * @param ssidSP Network SSID
     * @param passwordSP Network Password
     * @return State of connection
     */
    boolean connectToWifiNetwork (String ssidSP, String passwordSP) throws SPNetworkException;

    /**
     * Delete all address filters of the System
     *
     */
    void deleteAllFilterSP() throws SPNetworkException;

    /**
     * Delete all Applications Network Rules
     *
     * @param appNetworkFilterSP New instance of the SPAppNetworkFilter
     */
    void deleteAppNetworkFilterSP(SPAppNetworkFilter appNetworkFilterSP) throws SPNetworkException;

    /**
     * Delete Application Network Rules
     *
     * @param packageAddressSP Package address to be reset
     */
    void deleteAppNetworkFilterSP(String packageAddressSP) throws SPNetworkException;

    /**
     * Delete Application Network Rules with time interval
     *
     * @param packageAddressSP Package address
     * @param timeIntervalSP Time range in milliseconds
     */
    void deleteAppNetworkFilterSP(String packageAddressSP, long timeIntervalSP) throws SPNetworkException;

    /**
     * Remove the Address of the System Network Black List
     *
     * @param ipAddressSP List of Network Addresses
     */
    void deleteSysNetworkBlacklistSP(String ipAddressSP) throws SPNetworkException;

    /**
     * Remove the Address of the System Network White List
     *
     * @param ipAddressSP List of Network Addresses
     */
    void deleteSysNetworkWhitelistSP(String ipAddressSP) throws SPNetworkException;

    /**
     * Get Sample of Sources Accessed by the Network
     *
     * @param packageAddressSP Package address
     * @param order Data ordering of the Visit List
     * @param amount Number of Visits
     */
    List<SPVisitItem> getAllVisitItemsSP(String packageAddressSP, String order, int amount) throws SPNetworkException;

    /**
     * Get a list Applications with Network Rules
     *
     * @param packageAddressSP Package address
     */
    List<SPAppNetworkFilter> getAppNetworkFilterSP(String packageAddressSP) throws SPNetworkException;

    /**
     * Get System Network Encryption Mode Black List
     *
     */

    List<String> getSysNetworkBlacklistSP() throws SPNetworkException;

    /**
     * Get System Network White List IP Network Encryption Mode
     *
     */
    List<String> getSysNetworkWhitelistSP() throws SPNetworkException;

    /**
     * Get List of Visits to the System Network
     *
     * @param addressSP Address
     * @param fromTimeSPtimestamp Start date of the time interval
     * @param toTimeSPtimestamp End date of the time interval
     * @param whiltelistSP Limits classification by whitelisting
     */
    List<SPVisitItem> getVisitItemsSP(String addressSP, String fromTimeSPtimestamp, String toTimeSPtimestamp, int whiltelistSP) throws SPNetworkException;
}
