/*
 * Keeps one log file per OTA run: createCacheFile picks and creates the file, and saveLog then
 * appends timestamped lines to it. The created flag is separate state that callers set, and a
 * failed write clears it.
 */
package yqy.yichip.lib_common.util;

import android.os.Environment;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * One log file of an OTA run: created under a cache folder named after the run's start time, then
 * appended to line by line.
 */
public class CacheUtil {
    private File mFile;
    private boolean mCreated;

    /**
     * Creates &lt;storage&gt;/&lt;folder&gt;/&lt;time&gt;/log_&lt;index&gt;.txt, storage being the
     * external storage directory or, when absent, java.io.tmpdir.
     */
    public boolean createCacheFile(String folder, String time, int index) {
        File root = Environment.getExternalStorageDirectory();
        if (root == null) root = new File(System.getProperty("java.io.tmpdir"));
        // Characters other than letters, digits, '_' and '-' become '_', so "a:b c" names the
        // folder "a_b_c"; a null time uses "run".
        File dir = new File(new File(root, folder), time == null ? "run" : time.replaceAll("[^0-9A-Za-z_-]", "_"));
        if (!dir.isDirectory() && !dir.mkdirs()) return false;
        mFile = new File(dir, "log_" + index + ".txt");
        return FileUtil.createOrExistsFile(mFile);
    }

    public void setCreated(boolean created) {
        mCreated = created;
    }

    public boolean isCreated() {
        return mCreated;
    }

    /**
     * Synchronized so lines written from several threads do not interleave. Each call reopens the
     * file in append mode, so earlier lines are kept, and it does nothing until createCacheFile
     * has run.
     */
    public synchronized void saveLog(String line) {
        if (mFile == null) return;
        try (FileWriter w = new FileWriter(mFile, true)) {
            w.write(TimeUtil.getCurTimeWithYearStandard() + " " + line + "\n");
        } catch (IOException e) {
            // A failed write marks the log as not created, and the line is dropped.
            mCreated = false;
        }
    }
}
