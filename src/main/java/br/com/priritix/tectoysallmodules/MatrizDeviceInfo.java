/*
 * Answers SPIDeviceInfo queries for a terminal by reading from the Sys service, the printer, the
 * phone manager and the HSM manager given to the constructor. Most getters make one Sys call, log
 * any SysException through InstanceHolder and return a default instead of throwing. The default is
 * an empty string for text, an empty array for the accelerometer, false for the debug flag and 0
 * for printer usage. getInjectedKeys probes HSM key slots 1 to 99. RAM and terminal info are
 * delegated to ProcessMemoryReader and TermInfoCollector, and battery, card usage and cache
 * cleaning return fixed values.
 */
package br.com.priritix.tectoysallmodules;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import br.com.brariren.phonemanager.IPhoneManager;
import br.com.brariren.phonemanager.PhoneException;
import br.com.brariren.phonemanager.impl.PhoneManager;
import br.com.brariren.printer.IPrinter;
import br.com.brariren.printer.PrinterException;
import br.com.brariren.printer.impl.Printer;
import br.com.brariren.sys.AppNetworkStats;
import br.com.brariren.sys.SysException;
import br.com.brariren.sys.impl.Sys;
import br.com.calmeza.EGenericsReturnsSP;
import br.com.calmeza.deviceinfo.AppNetworkStatsSP;
import br.com.calmeza.deviceinfo.InjectedKeysSP;
import br.com.calmeza.deviceinfo.ResultCallback;
import br.com.calmeza.deviceinfo.SPIDeviceInfo;

import com.calmeza.pos.sdk.security.POIHsmManage;
import com.calmeza.pos.sdk.security.PedKcvInfo;
import com.calmeza.pos.sdk.utils.PosByteArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class MatrizDeviceInfo implements SPIDeviceInfo {
    public final POIHsmManage hsmManager;
    public final IPrinter printer;
    public final Sys sys;
    public final Context context;
    public final IPhoneManager phoneManager;

    /**
     * Takes the concrete PhoneManager and Printer but stores them behind their interfaces; all
     * five references are kept as given.
     */
    public MatrizDeviceInfo(Context context, Sys sys, PhoneManager phoneManager, Printer printer, POIHsmManage hsmManager) {
        this.sys = sys;
        this.context = context;
        this.printer = printer;
        this.phoneManager = phoneManager;
        this.hsmManager = hsmManager;
    }

    @Nullable
    @Override
    public float[] getAccelerometer() {
        float[] kg = new float[0];
        try {
            // The empty array replaces the result only when an exception is thrown; if sys itself
            // returns null, null is passed through.
            kg = sys.getAccelerometerValues();
        } catch (SysException e) {
            InstanceHolder.getInstance().w(e.getCodeError(), e.getMessage());
        }
        return kg;
    }

    @Nullable
    @Override
    public AppNetworkStatsSP getAppNetworkStatsSP(String pkgName) {
        InstanceHolder.getInstance().v("Device Info", "getAppNetworkStatsSP");
        AppNetworkStatsSP sp = null;
        // A null or empty package name, or a null sys, skips the query, logs a warning and returns
        // null.
        if (!TextUtils.isEmpty(pkgName) && sys != null) {
            try {
                final AppNetworkStats stats = sys.getAppNetworkStats(pkgName);
                if (stats == null) {
                    InstanceHolder.getInstance().w("Device Info", "AppNetworkStats is null");
                } else {
                    sp = AppNetworkStatsConverter.toNetworkStatsSP(stats);
                }
            } catch (SysException e) {
                InstanceHolder.getInstance().w(e.getCodeError(), e.getMessage());
            }
        } else {
            InstanceHolder.getInstance().w("Device Info", "AppNetworkStats does not exist");
        }
        return sp;
    }

    @Override
    public long getCardUsageCountSP(int slot, boolean autoClose) {
        // Returns the numeric code of METHOD_UNAVAILABLE rather than a count, so callers must
        // compare against that code.
        return EGenericsReturnsSP.METHOD_UNAVAILABLE.getCode();
    }

    @Nullable
    @Override
    public String getCPUTemperatureSP() {
        String temperature = "";
        try {
            temperature = sys.getCPUTemperature();
        } catch (SysException e) {
            InstanceHolder.getInstance().w(e.getCodeError(), e.getMessage());
        }
        return temperature;
    }

    @Nullable
    @Override
    public String getCPUUsageSP() {
        String cpuUsage = "";
        try {
            cpuUsage = sys.getCPUUsage();
        } catch (SysException e) {
            InstanceHolder.getInstance().w(e.getCodeError(), e.getMessage());
        }
        return cpuUsage;
    }

    @Nullable
    @Override
    public String getCustomerResVerSP() {
        String result = "";
        final String customerResName;
        try {
            customerResName = sys.getCustomerResName();
            final String customerResVer = sys.getCustomerResVer();
            if (!TextUtils.isEmpty(customerResName) && !TextUtils.isEmpty(customerResVer)) {
                // Joins name and version with an underscore, e.g. name "ABC" and version "1.2"
                // give "ABC_1.2". If either part is empty the result stays "".
                result = customerResName.concat("_").concat(customerResVer);
            } else {
                InstanceHolder.getInstance().w("Device Info", "CustomerRes name or version is empty");
            }
        } catch (SysException e) {
            InstanceHolder.getInstance().w(e.getCodeError(), e.getMessage());
        }
        return result;
    }

    @Nullable
    @Override
    public InjectedKeysSP getInjectedKeys() {
        final POIHsmManage hsmManager = this.hsmManager;
        final ArrayList<Integer> listTdak = new ArrayList<>();

        final PosByteArray sn = new PosByteArray();
        // The same kcvInfo and sn objects are reused for every slot probe. Only the return code is
        // kept, and a return of 0 marks the slot as present.
        final PedKcvInfo kcvInfo = new PedKcvInfo(0, new byte[5]);
        // Lista os slots de TDAK baixados
        for (int i = 1; i < 100; i++) {
            if (hsmManager.PedGetKcv(2, i, kcvInfo, sn) == 0) {
                listTdak.add(i);
            }
        }

        // Monta o hashMap de slots de DUKPT com seus KSN
        final HashMap<Integer, String> hashMapDukpt = new HashMap<>();

        // One buffer is reused for every DUKPT slot, so each KSN is converted to a hex string
        // right away. Otherwise the map would hold values that the next probe overwrites.
        final PosByteArray arrayKsn = new PosByteArray();
        for (int i = 1; i < 100; i++) {
            if (hsmManager.PedGetDukptKsn(i, arrayKsn) == 0) {
                hashMapDukpt.put(i, HexDigits.bytesToHex(arrayKsn.buffer));
            }
        }

        InjectedKeysSP retorno;
        // Returns null only when both probes found nothing. If either has entries, both
        // collections are passed on, even if one of them is empty.
        if (listTdak.isEmpty() && hashMapDukpt.isEmpty()) {
            InstanceHolder.getInstance().w("Device Info", "DUKPT and TDAK is empty");
            retorno = null;
        } else {
            retorno = new InjectedKeysSP(hashMapDukpt, listTdak);
        }
        return retorno;
    }

    @Nullable
    @Override
    public String getInterceptorVersionSP() {
        String interceptorVer = "";
        try {
            interceptorVer = sys.getInterceptorVersion();
        } catch (SysException e) {
            InstanceHolder.getInstance().w(e.getCodeError(), e.getMessage());
        }
        return interceptorVer;
    }

    @Nullable
    @Override
    public String getPNSP() {
        String pn = "";
        try {
            pn = sys.getPN();
        } catch (SysException e) {
            InstanceHolder.getInstance().w(e.getCodeError(), e.getMessage());
        }
        return pn;
    }

    @Override
    public float getPrinterUsageSP() {
        float printerUsage = 0;
        try {
            final int len = printer.getTotalPrintedLength();
            if (len != 0) {
                // The integer printed length is divided by one million as a float, so 3000000
                // gives 3.0. A zero length or an exception gives 0.
                printerUsage = len / 1000000f;
            }
        } catch (PrinterException e) {
            InstanceHolder.getInstance().w(e.getCodeError(), e.getMessage());
        }
        return printerUsage;
    }

    @Nullable
    @Override
    public Map getRamUsage() {
        // Delegates entirely to ProcessMemoryReader with the stored context.
        return ProcessMemoryReader.getProcessMemoryMb(context);
    }

    @Nullable
    @Override
    public Map getTermInfoSP() {
        // Builds a new TermInfoCollector on every call; no result is cached.
        return new TermInfoCollector(sys).collectDeviceInfo(context);
    }

    @Override
    public void cleanAppCache(String pkgName, ResultCallback callBack) {
        // Not implemented.
    }

    @Nullable
    @Override
    public String getSimSerialNumber() {
        int slot = 0;
        try {
            // Roaming is checked on slot 0 only. If that check throws, slot stays 0, so the flip
            // below picks slot 1, the same as when roaming is off.
            final boolean isDataRoamingEnable = phoneManager.getDataRoamingEnabled(0);
            if (isDataRoamingEnable) {
                slot = 1;
            }
        } catch (PhoneException e) {
            // Unlike the other handlers, this one logs only the message, without an error code.
            InstanceHolder.getInstance().w(e.getMessage());
        }
        // Slot 0 when data roaming is enabled, slot 1 otherwise
        slot ^= 1;
        String simSerialNumber = "";
        try {
            // The serial is read for the slot chosen above; an exception leaves the empty string.
            simSerialNumber = sys.getSimSerialNumber(slot);
        } catch (SysException e) {
            InstanceHolder.getInstance().w(e.getCodeError(), e.getMessage());
        }
        return simSerialNumber;
    }

    @Override
    public boolean isDebugSP() {
        boolean isDebug = false;
        try {
            isDebug = sys.isDebug();
        } catch (SysException e) {
            InstanceHolder.getInstance().w(e.getCodeError(), e.getMessage());
        }
        return isDebug;
    }

    @Override
    public int getBatteryCycleCountSP() {
        // The battery cycle count and health state are both fixed at 0 and never queried.
        return 0;
    }

    @Override
    public int getBatteryHealthStateSP() {
        return 0;
    }
}
