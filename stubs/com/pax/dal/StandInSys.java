// Stand-in for the PAX terminal's system module: beeps it records, a clock set apart from the host's, auto time in Android's settings, terminal info from Build, installs of .apk files that exist, and updates that find their package file.
package com.pax.dal;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.pax.dal.entity.EBeepMode;
import com.pax.dal.entity.ETermInfoKey;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.EnumMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class StandInSys {
    /** The module's install results: done, file not found, package not found. */
    public static final int OK = 0;
    public static final int ERR_FILE_NOT_FOUND = -21;
    public static final int ERR_PACKAGE_NAME = -50;

    private final Context context;
    /** Each beep as "mode/duration". */
    public final List<String> beeps = new ArrayList<>();
    /** Installed apps, known by their file name without ".apk". */
    public final Set<String> installed = new LinkedHashSet<>();
    private long clockOffset;

    public StandInSys(Context context) {
        this.context = context;
    }

    public boolean beep(EBeepMode mode, int duration) {
        beeps.add(mode + "/" + duration);
        return true;
    }

    /** The terminal's clock: yyyyMMddHHmmss and the day of the week (2 digits). */
    public String getDate() {
        Calendar now = Calendar.getInstance();
        now.setTimeInMillis(System.currentTimeMillis() + clockOffset);
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(now.getTime()) + String.format(Locale.US, "%02d", now.get(Calendar.DAY_OF_WEEK));
    }

    /** Sets the clock from yyMMddHHmmss. */
    public void setDate(String date) throws ParseException {
        clockOffset = new SimpleDateFormat("yyMMddHHmmss", Locale.US).parse(date).getTime() - System.currentTimeMillis();
    }

    public void enableAutoTime(boolean enable) {
        Settings.Global.putInt(context.getContentResolver(), Settings.Global.AUTO_TIME, enable ? 1 : 0);
    }

    public boolean isAutoTime() {
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.AUTO_TIME, 0) == 1;
    }

    public Map<ETermInfoKey, String> getTermInfo() {
        Map<ETermInfoKey, String> info = new EnumMap<>(ETermInfoKey.class);
        info.put(ETermInfoKey.MODEL, Build.MODEL);
        info.put(ETermInfoKey.MODEL_ORIG, Build.DEVICE);
        info.put(ETermInfoKey.AP_VER, Build.VERSION.RELEASE);
        info.put(ETermInfoKey.SN, Build.SERIAL);
        return info;
    }

    public String getPN() {
        return Build.PRODUCT;
    }

    public int installApp(String path) {
        File apk = new File(path);
        if (!apk.isFile() || !apk.getName().endsWith(".apk")) {
            return ERR_FILE_NOT_FOUND;
        }
        installed.add(apk.getName().substring(0, apk.getName().length() - 4));
        return OK;
    }

    public int uninstallApp(String packageName) {
        return installed.remove(packageName) ? OK : ERR_PACKAGE_NAME;
    }

    public int updateFirmware(String path) {
        return new File(path).isFile() ? OK : ERR_FILE_NOT_FOUND;
    }
}
