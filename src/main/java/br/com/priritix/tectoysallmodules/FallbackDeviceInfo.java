/*
 * Answers SPIDeviceInfo queries without throwing, so callers always get a value. The printer
 * counter's SPDeviceInfoException is logged through InstanceHolder and turns into 0. The stub
 * methods return null, 0, false or an empty array. Nothing is cached: each call reads the wrapped
 * object or the system service again.
 */
package br.com.priritix.tectoysallmodules;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import br.com.calmeza.deviceinfo.AppNetworkStatsSP;
import br.com.calmeza.deviceinfo.InjectedKeysSP;
import br.com.calmeza.deviceinfo.ResultCallback;
import br.com.calmeza.deviceinfo.SPIDeviceInfo;

import com.dorvafen.spiralis.deviceinfo.SPDeviceInfoException;

import java.util.Map;

/**
 * Delegates only printer usage to the Dorvafen device info and reads the SIM serial from
 * TelephonyManager; every other method returns a fixed default.
 */
public final class FallbackDeviceInfo implements SPIDeviceInfo {
    /**
     * Used only by getPrinterUsageSP.
     */
    public final com.dorvafen.spiralis.deviceinfo.SPIDeviceInfo dorvafenDeviceInfo;
    /**
     * Used only to fetch the TelephonyManager system service.
     */
    public final Context context;

    public FallbackDeviceInfo(com.dorvafen.spiralis.deviceinfo.SPIDeviceInfo dorvafenDeviceInfo, Context context) {
        this.dorvafenDeviceInfo = dorvafenDeviceInfo;
        this.context = context;
    }

    @Override
    public float getPrinterUsageSP() {
        float printerUsage = 0;
        try {
            final float len = dorvafenDeviceInfo.getPrinterUsageSP();
            if (len != 0) {
                // Scales the raw counter down by one million, so a reading of 2500000 becomes 2.5.
                // A zero reading, or any exception, leaves the result at 0.
                printerUsage = len / 1000000f;
            }
        } catch (SPDeviceInfoException e) {
            InstanceHolder.getInstance().w(e.getCodeError(), e.getMessage());
        }
        return printerUsage;
    }

    @Override
    public String getSimSerialNumber() {
        final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        final String simSerialNumber = tm.getSimSerialNumber();
        // TextUtils.isEmpty covers both null and "", so a missing serial comes back as an empty
        // string, never null.
        if (TextUtils.isEmpty(simSerialNumber)) {
            return "";
        }
        return simSerialNumber;
    }

    /**
     * Does nothing and never invokes the callback, so callers waiting on it get no result.
     */
    @Override
    public void cleanAppCache(String pkgName, ResultCallback callBack) {
    }

    @Nullable
    @Override
    public float[] getAccelerometer() {
        // Returns an empty array rather than null, even though the method is marked @Nullable.
        return new float[0];
    }

    @Nullable
    @Override
    public AppNetworkStatsSP getAppNetworkStatsSP(String pkgName) {
        return null;
    }

    @Override
    public int getBatteryCycleCountSP() {
        return 0;
    }

    @Override
    public int getBatteryHealthStateSP() {
        return 0;
    }

    @Nullable
    @Override
    public String getCPUTemperatureSP() {
        return null;
    }

    @Nullable
    @Override
    public String getCPUUsageSP() {
        return null;
    }

    @Override
    public long getCardUsageCountSP(int slot, boolean autoClose) {
        return 0;
    }

    @Nullable
    @Override
    public String getCustomerResVerSP() {
        return null;
    }

    @Nullable
    @Override
    public InjectedKeysSP getInjectedKeys() {
        return null;
    }

    @Nullable
    @Override
    public String getInterceptorVersionSP() {
        return null;
    }

    @Nullable
    @Override
    public String getPNSP() {
        return null;
    }


    @Nullable
    @Override
    public Map getRamUsage() {
        return null;
    }

    @Nullable
    @Override
    public Map getTermInfoSP() {
        return null;
    }

    @Override
    public boolean isDebugSP() {
        return false;
    }
}
