/*
 * Builds a map from each running app process name to its total PSS in megabytes, using
 * ActivityManager to list the processes and query them one pid at a time.
 */
package br.com.priritix.tectoysallmodules;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;

import java.util.HashMap;
import java.util.List;

/**
 * Utility class responsible for collecting memory usage information
 * about running application processes.
 */
public abstract class ProcessMemoryReader {

    public static HashMap<String, Double> getProcessMemoryMb(Context context) {
        ActivityManager activityManager =
                (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        List<ActivityManager.RunningAppProcessInfo> processes =
                activityManager.getRunningAppProcesses();

        // A null process list yields null rather than an empty map, so callers must check for it.
        if (processes == null) {
            InstanceHolder.getInstance().printLogDebug("$MEMORY-READER_L01" ,"getRunningAppProcesses returned null");
            return null;
        }

        //Process name -> total PSS in MB
        HashMap<String, Double> domain = new HashMap<>();

        for (ActivityManager.RunningAppProcessInfo info : processes) {
            String processName = info.processName;
            int pid = info.pid;

            double memMb = 0.0;
            try {
                Debug.MemoryInfo[] memInfos =
                        activityManager.getProcessMemoryInfo(new int[]{pid});

                if (memInfos.length > 0) {
                    int pss = memInfos[0].getTotalPss();
                    // PSS is in kilobytes, so 51200 becomes 50.0 MB; a negative value leaves 0.0.
                    if (pss >= 0) memMb = pss / 1024.0;
                }
            } catch (Exception e) {
                InstanceHolder.getInstance().printLogDebug("$MEMORY-READER_L02", e.getMessage());
            }

            // Processes that share a name overwrite each other, so the last one listed wins.
            domain.put(processName, memMb);
        }

        return domain;
    }
}
