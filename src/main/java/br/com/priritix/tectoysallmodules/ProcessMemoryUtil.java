/*
 * Maps each running process name to its total PSS in megabytes, using ActivityManager's process
 * list and per-pid memory info. A null list gives an empty map. A process is stored as 0.0 when
 * its lookup throws, returns no entries or reports negative PSS. When two processes share a name,
 * the last value read is kept.
 */
package br.com.priritix.tectoysallmodules;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;

import java.util.HashMap;
import java.util.List;

public abstract class ProcessMemoryUtil {

    public static HashMap getMemoryUsageByProcess(Context context) {

        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();

        HashMap<String, Double> memoryUsageByProcess = new HashMap<>();

        if (processes == null) {
            return memoryUsageByProcess;
        }
        for (ActivityManager.RunningAppProcessInfo processInfo : processes) {
            String processName = processInfo.processName;
            int pid = processInfo.pid;
            double memoryMB = 0.0;

            try {
                Debug.MemoryInfo[] memoryInfo = activityManager.getProcessMemoryInfo(new int[]{pid});
                if (memoryInfo.length > 0) {
                    int totalPss = memoryInfo[0].getTotalPss();
                    // getTotalPss is in kilobytes, so 2048 becomes 2.0 and 1536 becomes 1.5.
                    memoryMB = totalPss >= 0 ? totalPss / 1024.0 : 0.0;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            memoryUsageByProcess.put(processName, memoryMB);
        }
        return memoryUsageByProcess;
    }
}
