/*
 * Implements SPIDeviceInfo over the IDeviceInfo, ISys, IPhoneManager and IPed handles given to the
 * constructor, forwarding each call to one of them or reading the system directly. Several getters
 * turn a failure into a fixed value, -1 for numbers and an empty string for text, while
 * cleanAppCache and getSimSerialNumber rethrow as other exceptions. CPU use is read from
 * /proc/stat, and injected keys are found by probing PED indexes 1 to 99. No state is kept beyond
 * the five final references, so calls need no particular order.
 */
package br.com.priritix.tectoysallmodules;

import android.content.Context;
import android.text.TextUtils;

import br.com.calmeza.EGenericsReturnsSP;
import br.com.calmeza.deviceinfo.AppNetworkStatsSP;
import br.com.calmeza.deviceinfo.InjectedKeysSP;
import br.com.calmeza.deviceinfo.ResultCallback;
import br.com.calmeza.deviceinfo.SPIDeviceInfo;
import br.com.calmeza.deviceinfo.SPIDeviceInfoException;
import br.com.calmeza.deviceinfo.enums.EDeviceInfoReturns;

import com.pax.dal.IDeviceInfo;
import com.pax.dal.IPed;
import com.pax.dal.IPhoneManager;
import com.pax.dal.ISys;
import com.pax.dal.entity.AppNetworkStats;
import com.pax.dal.entity.EPedDesMode;
import com.pax.dal.exceptions.PedDevException;
import com.pax.dal.exceptions.PhoneDevException;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import lombok.SneakyThrows;

public final class DeviceInfoImpl2 implements SPIDeviceInfo {
    public final IDeviceInfo deviceInfo;
    public final Context context;
    public final ISys sys;
    public final IPhoneManager phoneManager;
    public final IPed ped;
    
    public DeviceInfoImpl2(IDeviceInfo deviceInfo, ISys sys, Context context, IPhoneManager phoneManager, IPed ped) {
        this.deviceInfo = deviceInfo;
        this.context = context;
        this.sys = sys;
        this.phoneManager = phoneManager;
        this.ped = ped;
    }

    @Override
    public String getPNSP() {
        return sys.getPN();
    }

    /**
     * Returns -1 when the device call throws any Exception.
     */
    @Override
    public int getBatteryCycleCountSP() {
        int ret = -1;
        try {
            ret = deviceInfo.getBatteryCycleCount();
            return ret;
        } catch (Exception e) {
            return ret;
        }
    }

    @Override
    public float getPrinterUsageSP() {
        float ret = -1;
        try {
            ret = deviceInfo.getPaperUsage();
            return ret;
        } catch (Exception e) {
            return ret;
        }
    }

    @Override
    public Map getTermInfoSP() {
        TermInfoCollector2 collector = new TermInfoCollector2(context, sys);
        return collector.collectTermInfo();
    }

    /**
     * A null version and a thrown Exception both give an empty string.
     */
    @Override
    public String getInterceptorVersionSP() {
        String ret = "";
        try {
            String ver = sys.getInterceptorVersion();
            ret = ver != null ? ver : "";
            return ret;
        } catch (Exception e) {
            return ret;
        }
    }

    /**
     * Only a thrown Exception gives an empty string; a null from getCustomerResVer is returned
     * unchanged.
     */
    @Override
    public String getCustomerResVerSP() {
        String ret = "";
        try {
            ret = sys.getCustomerResVer();
            return ret;
        } catch (Exception e) {
            return ret;
        }
    }

    @Override
    public boolean isDebugSP() {
        return sys.isDebug();
    }

    /**
     * Only types 1 to 3 are accepted; 0, negatives and 4 or more return the UNAVAILABLE_PARAMETER
     * code instead of a count. True reads the usage count and false the fail count for that type.
     */
    @Override
    public long getCardUsageCountSP(int type, boolean nfcOrIcc) {
        if (type <= 0 || type >= 4) {
            return EGenericsReturnsSP.UNAVAILABLE_PARAMETER.getCode();
        }
        if (nfcOrIcc) {
            return deviceInfo.getUsageCount(type);
        } else {
            return deviceInfo.getFailCount(type);
        }
    }

    /**
     * Returns -1 when the device call throws any Exception.
     */
    @Override
    public int getBatteryHealthStateSP() {
        try {
            return deviceInfo.getBatteryHealthState();
        } catch (Exception e) {
            InstanceHolder.getInstance();
            e.getMessage();
            return -1;
        }
    }

    @Override
    public String getCPUUsageSP() {
        String ret = "";
        try {
            // This computes CPU use since boot from the "cpu" line of /proc/stat as
            // (total - idle) / total * 100, where total sums user to steal and idle is idle plus
            // iowait. For example, 4000000 total and 1000000 idle gives "75.0".
            BufferedReader br = new BufferedReader(new FileReader("/proc/stat"));
            long totalTime = 0;
            long idleTime = 0;

            String line;
            while ((line = br.readLine()) != null) {
                if (line.startsWith("cpu ")) {
                    String[] times = line.split("\\s+");
                    // The eight fields after the label are user, nice, system, idle, iowait, irq,
                    // softirq and steal; a line with fewer fields throws and the method returns an
                    // empty string.
                    for (int i = 1; i <= 8; i++) totalTime += Long.parseLong(times[i]);
                    idleTime = Long.parseLong(times[4]) + Long.parseLong(times[5]);
                }
            }

            br.close();
            long busyTime = totalTime - idleTime;
            // The float cast avoids integer division. If the cpu line is absent, 0f/0 yields "NaN"
            // and does not throw.
            float usagePercentage = (float) busyTime / totalTime * 100;

            ret = String.valueOf(usagePercentage);
            return ret;
        } catch (Exception e) {
            return ret;
        }
    }

    /**
     * No sensor is read; the result is always an empty array.
     */
    @Override
    public float[] getAccelerometer() {
        return new float[0];
    }

    /**
     * Any Exception from the device call is replaced by SPIDeviceInfoException with GENERIC_ERROR,
     * so the original cause is not passed on.
     */
    @Override
    @SneakyThrows
    public void cleanAppCache(String packageName, ResultCallback callback) {
        try {
            deviceInfo.cleanAppCache(packageName, new DeviceInfoCallbackAdapter(callback));
        } catch (Exception e) {
            InstanceHolder.getInstance();
            e.getMessage();
            throw new SPIDeviceInfoException(EDeviceInfoReturns.GENERIC_ERROR);
        }
    }

    @Override
    public Map getRamUsage() {
        return ProcessMemoryUtil.getMemoryUsageByProcess(this.context);
    }

    /**
     * Only a PedDevException is caught in either loop; any other exception from the PED ends the
     * whole call.
     */
    @Override
    public InjectedKeysSP getInjectedKeys() {
        IPed ped = this.ped;

        ArrayList<Integer> dukptHoleList = new ArrayList<>();
        // Indexes 1 to 99 fit in a signed byte without wrapping, so each cast keeps its value.
        for (int idx = 1; idx < 100; ++idx) {
            byte[] key = SpByteConstants.sequenceBytes;
            byte bIdx = (byte) idx;
            // dec starts as the shared prefixBytes array, so the reference comparison below tells
            // whether calcDes returned a different array.
            byte[] dec = SpByteConstants.prefixBytes;

            try {
                dec = ped.calcDes(bIdx, key, EPedDesMode.ENCRYPT);
            } catch (PedDevException e) {
            }
            // an index counts as used whenever the encryption call succeeded
            if (dec != SpByteConstants.prefixBytes) {
                dukptHoleList.add(idx);
            }
        }

        HashMap<Integer, String> ksnList = new HashMap<>();

        // A PedDevException on one index skips only that index.
        for (int i = 1; i < 100; ++i) {
            try {
                byte bIdx = (byte) i;
                byte[] ksn = ped.getDUKPTKsn(bIdx);
                // This compares references, not contents. A null KSN throws
                // IllegalArgumentException, which this loop does not catch, so it ends the whole
                // call.
                if (SpByteConstants.prefixBytes != ksn) {
                    if (ksn == null) {
                        throw new IllegalArgumentException("bcdToStr input arg is null");
                    }
                    char[] hexChars = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
                    // Each byte becomes two uppercase hex digits, high nibble first; for example,
                    // the bytes 0x12, 0xAB give "12AB".
                    StringBuilder builder = new StringBuilder(ksn.length * 2);
                    for (int j = 0; j < ksn.length; j++) {
                        builder.append(hexChars[(ksn[j] & 0xf0) >>> 4]);
                        builder.append(hexChars[ksn[j] & 0xf]);
                    }
                    String ksnStr = builder.toString();
                    // An empty KSN array gives an empty string and is left out of the map.
                    if (!TextUtils.isEmpty(ksnStr)) {
                        ksnList.put(i, ksnStr);
                    }
                }
            } catch (PedDevException e) {
                InstanceHolder.getInstance();
                e.getMessage();
            }
        }

        // Returns null only when no KSN and no used DUKPT index were found. Otherwise ksnList may
        // still be empty inside the result.
        return (ksnList != null && !ksnList.isEmpty()) || !dukptHoleList.isEmpty() ? new InjectedKeysSP(ksnList, dukptHoleList) : null;
    }

    @Override
    public String getCPUTemperatureSP() {
        return CpuTemperature.getCpuTemperature();
    }

    @Override
    public AppNetworkStatsSP getAppNetworkStatsSP(String packageName) {
        IDeviceInfo deviceStats = this.deviceInfo;

        AppNetworkStatsSP networkStats = new AppNetworkStatsSP();
        // A null result from getAppNetworkStats makes the first copy throw NullPointerException.
        AppNetworkStats netStats = deviceStats.getAppNetworkStats(packageName);
        networkStats.setMobileRxBytes(netStats.getMobileRxBytes());
        networkStats.setMobileTxBytes(netStats.getMobileTxBytes());
        networkStats.setPackageName(netStats.getmPackageName());
        networkStats.setWifiRxBytes(netStats.getWifiRxBytes());
        networkStats.setWifiTxBytes(netStats.getWifiTxBytes());
        networkStats.setTotalRxBytes(netStats.getTotalRxBytes());
        networkStats.setTotalTxBytes(netStats.getTotalTxBytes());

        return networkStats;
    }

    /**
     * Returns element 2 of the SIM info array and wraps a PhoneDevException in an unchecked
     * RuntimeException.
     */
    @Override
    public String getSimSerialNumber() {
        try {
            return phoneManager.getSIMInfo()[2];
        } catch (PhoneDevException e) {
            throw new RuntimeException(e);
        }
    }
    
}
