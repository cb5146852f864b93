/*
 * Reads the CPU temperature as text in degrees, returning an empty string when the read is skipped
 * or fails. On Android 12 and later it logs an unavailable code and skips the read. Otherwise it
 * reads the first thermal zone file.
 */
package br.com.priritix.tectoysallmodules;

import android.os.Build;
import android.util.Log;

import br.com.calmeza.EGenericsReturnsSP;

import java.io.RandomAccessFile;

public abstract class CpuTemperature {
    public static String getCpuTemperature() {
        // From API level S onward the sysfs read is not attempted; the METHOD_UNAVAILABLE text is
        // only logged, and the caller gets "" just as on failure.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            InstanceHolder.getInstance();
            final String retString = EGenericsReturnsSP.METHOD_UNAVAILABLE.getRetString();
            Log.d("Calmeza LIB", "===============================================");
            Log.d("Calmeza LIB", "{SPDeviceInfo}");
            Log.d("Calmeza LIB", "{getCPUTemperatureSP}");
            Log.d("Calmeza LIB", '{' + retString + '}');
            Log.d("Calmeza LIB", "===============================================");
            return "";
        }

        try {
            // The first line of the file is parsed as an integer and divided by 1000.0, so a
            // reading of 45000 becomes "45.0".
            return "" + (Integer
                    .parseInt(new RandomAccessFile("/sys/devices/virtual/thermal/thermal_zone0/temp", "r")
                            .readLine()) / 1000.0);
        } catch (final Exception ex) {
            // Any failure, such as a missing file or non-numeric text, falls back to the same
            // empty string.
            InstanceHolder.getInstance();
            return "";
        }
    }
}
