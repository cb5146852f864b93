/*
 * Supports only Wi-Fi connection through the Sunmi custom API; every other SPINetwork operation
 * throws METHOD_UNAVAILABLE without touching the API. A connect request wraps the API in a new
 * SunmiApiHolder. That holder goes to a WifiConnectTask together with a retry array, the
 * credentials, a shared success flag and a main-looper Handler. The calling thread then blocks
 * until the task's thread ends.
 */
package br.com.priritix.tectoysallmodules;

import android.os.Handler;
import android.os.Looper;

import br.com.calmeza.network.SPAppNetworkFilter;
import br.com.calmeza.network.SPINetwork;
import br.com.calmeza.network.SPNetworkException;
import br.com.calmeza.network.SPVisitItem;
import br.com.calmeza.network.enums.ENetworkReturnsSP;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import sunmi.paylib.SunmiCustomApi;

public final class SunmiNetworkAdapter implements SPINetwork {

    /**
     * Used only by connectToWifiNetwork; none of the other methods read it.
     */
    public final SunmiCustomApi sunmiApi;

    public SunmiNetworkAdapter(SunmiCustomApi sunmiApi) {
        this.sunmiApi = sunmiApi;
    }


    @Override
    public final boolean connectToWifiNetwork(String ssid, String password) throws SPNetworkException {
        SunmiApiHolder holder = new SunmiApiHolder(this.sunmiApi);
        // A fresh three-element array on every call, passed unchanged to WifiConnectTask.
        int[] retries = {3, 2, 1};

        try {
            // Starts false and is shared with the task thread. The method returns false unless the
            // task sets the flag to true before its thread ends.
            AtomicBoolean success = new AtomicBoolean(false);
            // Bound to the main thread's looper, whichever thread calls this method.
            Handler handler = new Handler(Looper.getMainLooper());

            Thread thread = new Thread(new WifiConnectTask(
                    holder,
                    retries,
                    ssid,
                    password,
                    success,
                    handler
            ));
            // The task runs on its own thread; join() waits for it to finish.
            thread.start();
            // Blocks the caller with no timeout. An interrupt while waiting raises
            // InterruptedException, which the catch turns into GENERIC_ERROR. An exception thrown
            // inside the task stays on the task's own thread and never reaches that catch.
            thread.join();
            // Read after the task has finished, so this returns the flag's final value.
            return success.get();

        } catch (Exception e) {
            // Failures reaching here come from building, starting or joining the task thread, and
            // all are reported as GENERIC_ERROR.
            InstanceHolder.getInstance().getLoggingProvider().logError("Sunmi connectToWifiNetwork error: " + e.getMessage());
            throw new SPNetworkException(ENetworkReturnsSP.GENERIC_ERROR);
        }

    }

    @Override
    public final void addSysNetworkWhitelistSP(String ipAddress) throws SPNetworkException {
        // Every method from here to the end throws METHOD_UNAVAILABLE at once, whatever its
        // arguments, null included.
        throw new SPNetworkException(ENetworkReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public final void deleteSysNetworkWhitelistSP(String ipAddress) throws SPNetworkException {
        throw new SPNetworkException(ENetworkReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public final void addSysNetworkBlacklistSP(String ipAddress) throws SPNetworkException {
        throw new SPNetworkException(ENetworkReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public final void deleteSysNetworkBlacklistSP(String ipAddress) throws SPNetworkException {
        throw new SPNetworkException(ENetworkReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public final List<String> getSysNetworkWhitelistSP() throws SPNetworkException {
        throw new SPNetworkException(ENetworkReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public final List<String> getSysNetworkBlacklistSP() throws SPNetworkException {
        throw new SPNetworkException(ENetworkReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public final void addAppNetworkFilterSP(SPAppNetworkFilter appNetworkFilterSP) throws SPNetworkException {
        throw new SPNetworkException(ENetworkReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public final void deleteAppNetworkFilterSP(SPAppNetworkFilter appNetworkFilterSP) throws SPNetworkException {
        throw new SPNetworkException(ENetworkReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public final void deleteAppNetworkFilterSP(String strPackage) throws SPNetworkException {
        throw new SPNetworkException(ENetworkReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public final void deleteAppNetworkFilterSP(String strPackage, long type) throws SPNetworkException {
        throw new SPNetworkException(ENetworkReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public final void deleteAllFilterSP() throws SPNetworkException {
        throw new SPNetworkException(ENetworkReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public final List<SPAppNetworkFilter> getAppNetworkFilterSP(String strPackage) throws SPNetworkException {
        throw new SPNetworkException(ENetworkReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public final List<SPVisitItem> getVisitItemsSP(String pkgName, String startTime, String endTime, int orderBy) throws SPNetworkException {
        throw new SPNetworkException(ENetworkReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public final List<SPVisitItem> getAllVisitItemsSP(String startTime, String endTime, int orderBy) throws SPNetworkException {
        throw new SPNetworkException(ENetworkReturnsSP.METHOD_UNAVAILABLE);
    }
}
