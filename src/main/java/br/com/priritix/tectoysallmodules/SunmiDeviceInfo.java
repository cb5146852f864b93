/*
 * Implements the SPIDeviceInfo contract on a Sunmi terminal by forwarding most queries to injected
 * Sunmi services (system options, device info, service preferences, security, software manager,
 * custom API) or to Android's TelephonyManager. All collaborators come in through the constructor
 * and stay in final fields, and no call order is required. Remote failures are mostly turned into
 * neutral results (empty strings, zero, false, null or error codes) instead of being thrown;
 * cleanAppCache is the exception and reports through SPIDeviceInfoException. Several queries are
 * fixed stubs returning an unavailable code, null or an empty array.
 */
package br.com.priritix.tectoysallmodules;

import android.content.Context;
import android.os.RemoteException;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import br.com.calmeza.EGenericsReturnsSP;
import br.com.calmeza.deviceinfo.AppNetworkStatsSP;
import br.com.calmeza.deviceinfo.InjectedKeysSP;
import br.com.calmeza.deviceinfo.ResultCallback;
import br.com.calmeza.deviceinfo.SPIDeviceInfo;
import br.com.calmeza.deviceinfo.SPIDeviceInfoException;
import br.com.calmeza.deviceinfo.enums.EDeviceInfoReturns;

import com.sunmi.pay.hardware.aidl.AidlConstants;
import com.sunmi.pay.hardware.aidlv2.security.SecurityOptV2;
import com.sunmi.pay.hardware.aidlv2.system.BasicOptV2;
import com.sunmi.tmsmaster.aidl.deviceinfo.IDeviceInfo;
import com.sunmi.tmsmaster.aidl.pm.IServicePreference;
import com.sunmi.tmsmaster.aidl.softwaremanager.AppNetworkStats;
import com.sunmi.tmsmaster.aidl.softwaremanager.ISoftwareManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import sunmi.paylib.SunmiCustomApi;

public final class SunmiDeviceInfo implements SPIDeviceInfo {
    public final ISoftwareManager softwareManager;
    public final IServicePreference servicePreference;
    public final BasicOptV2 basicOpt;
    public final IDeviceInfo deviceInfo;
    public final SunmiCustomApi customApi;
    public final SecurityOptV2 securityOpt;
    public final Context context;

    /**
     * Stores the collaborators as given without null checks; each method later touches only the
     * services it needs.
     */
    public SunmiDeviceInfo(Context context,
                           SunmiCustomApi customApi,
                           IDeviceInfo deviceInfo,
                           BasicOptV2 basicOpt,
                           IServicePreference servicePreference,
                           SecurityOptV2 securityOpt,
                           ISoftwareManager softwareManager) {
        this.basicOpt = basicOpt;
        this.softwareManager = softwareManager;
        this.servicePreference = servicePreference;
        this.deviceInfo = deviceInfo;
        this.customApi = customApi;
        this.securityOpt = securityOpt;
        this.context = context;
    }

    @Override
    public final String getCustomerResVerSP() {
        String version;
        // A failed remote call yields an empty string instead of an exception.
        try {
            version = this.servicePreference.getResVer();
        } catch (RemoteException e) {
            version = "";
        }

        return version;
    }

    @Override
    public final String getPNSP() {
        // Starts empty so that both a null hardware version and a failed remote call return "";
        // the hardware version string is what gets reported as the part number.
        String partNumber = "";

        try {
            String hardwareVersion = this.deviceInfo.getHardwareVersion();
            if (hardwareVersion != null) {
                partNumber = hardwareVersion;
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return partNumber;
    }

    @Override
    public final boolean isDebugSP() {
        boolean debug;
        try {
            // True only when the DebugMode parameter text contains "Yes"; a remote failure counts
            // as not debug.
            debug = this.basicOpt.getSysParam("DebugMode").contains("Yes");
        } catch (RemoteException e) {
            debug = false;
        }

        return debug;
    }

    @Override
    public final String getInterceptorVersionSP() {
        String version;
        try {
            // Reads the PCD_IFMVersion system parameter, falling back to "" on remote failure.
            version = this.basicOpt.getSysParam("PCD_IFMVersion");
        } catch (RemoteException e) {
            version = "";
        }

        return version;
    }

    @Override
    public final float getPrinterUsageSP() {
        float usage = 0.0F;

        try {
            // The total printed length is divided by one million, e.g. 2,500,000 gives 2.5; a zero
            // total or any exception leaves the result at 0.0.
            int printerTotalLength = this.customApi.getPrinterTotalLength();
            if (printerTotalLength == 0) {
                InstanceHolder.getInstance();
            } else {
                usage = printerTotalLength / 1000000.0F;
            }
        } catch (Exception e) {
            InstanceHolder.getInstance();
            e.getMessage();
        }

        return usage;
    }

    @Override
    public final String getSimSerialNumber() {
        // Looks up the telephony service by its "phone" name; a null or empty SIM serial is
        // normalized to "".
        String tmd = ((TelephonyManager) this.context.getSystemService("phone")).getSimSerialNumber();
        return TextUtils.isEmpty(tmd) ? "" : tmd;
    }

    @Override
    public final Map getTermInfoSP() {
        // A new collector is built on every call from the device info, system options and context,
        // so nothing is cached between calls.
        return (new DeviceInfoCollector(this.deviceInfo, this.basicOpt, this.context)).collectDeviceInfo();
    }

    @Override
    public final int getBatteryHealthStateSP() {
        // Battery health and cycle count are not provided here; both report the generic
        // method-unavailable code.
        return EGenericsReturnsSP.METHOD_UNAVAILABLE.getCode();
    }

    @Override
    public final int getBatteryCycleCountSP() {
        return EGenericsReturnsSP.METHOD_UNAVAILABLE.getCode();
    }

    @Override
    public final Map getRamUsage() {
        // Returns null rather than an empty map, so callers must check for it.
        return null;
    }

    @Override
    public final long getCardUsageCountSP(int cardType, boolean flag) {
        int count;
        try {
            // Translates the caller's card type (1 magnetic, 2 chip, 3 contactless) into the Sunmi
            // card type. Any other value returns the invalid-parameter code without a remote call.
            // A remote failure returns the generic error code, and both codes are widened into the
            // long result.
            count = cardType == 1 ? this.basicOpt.getCardUsageCount(AidlConstants.CardType.MAGNETIC.getValue(), flag)
                    : cardType == 2 ? this.basicOpt.getCardUsageCount(AidlConstants.CardType.IC.getValue(), flag)
                    : cardType == 3 ? this.basicOpt.getCardUsageCount(AidlConstants.CardType.NFC.getValue(), flag)
                    : EGenericsReturnsSP.INVALID_PARAMETER.getCode();
        } catch (RemoteException e) {
            count = EGenericsReturnsSP.GENERIC_ERROR.getCode();
        }

        return count;
    }

    @Override
    public final String getCPUUsageSP() {
        String usage;
        try {
            usage = this.basicOpt.getCpuUsage();
        } catch (RemoteException e) {
            usage = "";
        }

        return usage;
    }

    @Override
    public final String getCPUTemperatureSP() {
        String temperature;
        try {
            temperature = this.basicOpt.getCpuTemperature();
        } catch (RemoteException e) {
            temperature = "";
        }

        return temperature;
    }

    @Override
    public final float[] getAccelerometer() {
        // No sensor is read; an empty array is returned.
        return new float[0];
    }

    @Override
    public final InjectedKeysSP getInjectedKeys() {
        // ConstantBytes.tagBytes marca os índices sem chave injetada
        HashMap<Integer, String> ksnMap = new HashMap<>();

        // Probes DUKPT slots 0 to 99 with a 10-byte KSN buffer; a nonzero status or a remote
        // failure marks the slot as having no key.
        for (int keyIndex = 0; keyIndex < 100; ++keyIndex) {
            byte[] ksn = new byte[10];
            try {
                if (this.securityOpt.dukptCurrentKSN(keyIndex, ksn) != 0) {
                    ksn = ConstantBytes.tagBytes;
                }
            } catch (RemoteException e) {
                e.printStackTrace();
                ksn = ConstantBytes.tagBytes;
            }

            // Only filled KSNs are kept, written as uppercase two-digit hex per byte and keyed by
            // slot index, e.g. bytes 0x0A and 0xFF give "0AFF".
            if (ksn != ConstantBytes.tagBytes) {
                StringBuilder builder = new StringBuilder();
                for (byte value : ksn) {
                    String hex = Integer.toHexString(value & 0xff);
                    if (hex.length() == 1) {
                        builder.append("0");
                    }
                    builder.append(hex);
                }
                ksnMap.put(keyIndex, builder.toString().toUpperCase());
            }
        }

        ArrayList<Integer> keyIndexes = new ArrayList<>();

        // Scans key indexes 0 to 199 of key type 0 with a 4-byte check-value buffer, and lists an
        // index when the check-value call result is 0.
        for (int keyIndex = 0; keyIndex < 200; ++keyIndex) {
            byte[] checkValue = new byte[4];
            int result;
            try {
                result = this.securityOpt.getKeyCheckValue(0, keyIndex, checkValue);
            } catch (RemoteException e) {
                e.printStackTrace();
                result = 0;
            }

            if (result != 0) {
                checkValue = ConstantBytes.tagBytes;
            }

            if (checkValue != ConstantBytes.tagBytes) {
                keyIndexes.add(keyIndex);
            }
        }

        // Null means neither a KSN nor a checked key index was found; otherwise both collections
        // are returned, and either one may be empty.
        return keyIndexes.isEmpty() && ksnMap.isEmpty() ? null : new InjectedKeysSP(ksnMap, keyIndexes);
    }

    @Override
    public void cleanAppCache(String id, ResultCallback callback) throws SPIDeviceInfoException {

        try {
            // A null or empty package id is rejected with EMPTY before any remote call; that
            // exception is not a RemoteException, so it passes through the catch unchanged.
            if (TextUtils.isEmpty(id)) {
                throw new SPIDeviceInfoException(EDeviceInfoReturns.EMPTY);
            }
            // The caller's callback is wrapped in ResultCallbackStub so it can be handed to the
            // software manager's remote call.
            this.softwareManager.deleteApplicationCacheFiles(id, new ResultCallbackStub(callback));

        } catch (RemoteException e) {
            throw new SPIDeviceInfoException(EDeviceInfoReturns.GENERIC_ERROR);
        }
    }


    @Override
    public AppNetworkStatsSP getAppNetworkStatsSP(String packageName) {
        // Stays null for an empty package name, a null stats result or a remote failure; otherwise
        // the Sunmi stats are converted by NetworkStatsMapper.
        AppNetworkStatsSP networkStats = null;
        try {
            if (packageName.equals("")) {
                InstanceHolder.getInstance();
            } else {
                AppNetworkStats stats = this.softwareManager.getAppNetworkStats(packageName);
                if (stats == null) {
                    InstanceHolder.getInstance();
                } else {
                    networkStats = NetworkStatsMapper.convertNetworkStats(stats);
                }
            }

        } catch (RemoteException e) {
            InstanceHolder.getInstance();
            e.getMessage();
        }
        return networkStats;
    }
}
