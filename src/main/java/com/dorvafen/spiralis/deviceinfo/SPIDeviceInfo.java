/*
 * Defines the device-information queries for the terminal. Callers can ask for hardware health
 * figures (battery cycles, CPU temperature and usage, RAM, printer head use), identity data (SIM
 * serial, PN, terminal info keyed by ETermInfoKeySP), a usage count per card type and network
 * stats per app. Each query is a single call, and the interface declares no shared state and no
 * required order. Failures surface as SPDeviceInfoException. getCardUsageCountSP can also raise
 * android.os.RemoteException, and getTermInfoSP declares plain Exception, so its callers must
 * catch more broadly.
 */
package com.dorvafen.spiralis.deviceinfo;

import android.os.RemoteException;

import com.dorvafen.spiralis.deviceinfo.enums.ETermInfoKeySP;

import java.util.Map;

/**
 * The getters return plain values with no status field, so an implementation can report a failure
 * only by throwing. getRamUsage returns a map from String to Double and getTermInfoSP a map keyed
 * by the enum; which keys are present is left to the implementation.
 */
public interface SPIDeviceInfo {

    /**
     This function is used to get the device's battery cycle count.
     @return the times that one battery has been re-charged and discharged
     */
    int getBatteryCycleCountSP() throws SPDeviceInfoException;

    /**
     This function is used to get the device's CPU temperature.
     @return the device's CPU temperature;
     */
    String getCPUTemperatureSP() throws SPDeviceInfoException;

    /**
     This function is used to get the device's CPU usage.
     @return the device's CPU usage;
     */
    String getCPUUsageSP() throws SPDeviceInfoException;

    /**
     This function is used to get the card usage count of device.
     @param cardType
     @param needRestore
     @return the usage count of card type;
     */
    long getCardUsageCountSP(int cardType, boolean needRestore) throws SPDeviceInfoException, RemoteException;

    /**
     This function is used to gets the customer resource version.
     @return the customer resource version;
     */
    String getCustomerResVerSP() throws SPDeviceInfoException;

    /**
     This function is used to get the debug state of device
     @return true or false depends on debug state.
     */
    boolean isDebugSP() throws SPDeviceInfoException;

    /**
     This function is used to gets the interceptor version.
     @return the interceptor version.
     */
    String getInterceptorVersionSP() throws SPDeviceInfoException;

    /**
     This function is used to get the printer head usage.
     @return the printer usage count.
     */
    float getPrinterUsageSP() throws SPDeviceInfoException;

    /**
     This function is used to get the RAM usage.
     @return the RAM usage.
     */
    Map<String, Double> getRamUsage() throws SPDeviceInfoException;

    /**
     This function is used to gets the device's SIM card serial number.
     @return the SIM card serial number.
     */
    String getSimSerialNumber() throws SPDeviceInfoException;

    /**
     This function is used to get the device's PN.
     @return The PN.
     */
    String getPNSP() throws SPDeviceInfoException;

    /**
     This function is used to get the terminal info.
     @return The terminal info.
     */
    Map<ETermInfoKeySP, String> getTermInfoSP() throws Exception;

    /**
     * This function is used to get the injection data.
     *
     * @return the  injection data.
     */
    InjectedKeysSP getInjectedKeys() throws SPDeviceInfoException;

    /**
     * This function is used get the device's App network stats.
     *
     * @param pkgName     The app name which you want.
     * @return AppNetworkStatsSP
     */
    AppNetworkStatsSP getAppNetworkStatsSP(String pkgName) throws SPDeviceInfoException;
}
