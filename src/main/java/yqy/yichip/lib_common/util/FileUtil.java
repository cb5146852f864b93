/*
 * Provides small file helpers: an existence test, create-if-missing with parent folders, and a
 * whole-file copy. Each one reports failure by returning false instead of throwing.
 */
package yqy.yichip.lib_common.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File helpers of the OTA library.
 */
public final class FileUtil {
    private FileUtil() {
    }

    public static boolean isFileExists(File file) {
        return file != null && file.exists();
    }

    /** Creates the file and its folders when missing; true when it exists as a file afterwards. */
    public static boolean createOrExistsFile(File file) {
        if (file == null) return false;
        // An existing path counts only if it is a file; an existing folder with that name gives
        // false.
        if (file.exists()) return file.isFile();
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) return false;
        try {
            return file.createNewFile();
        } catch (IOException e) {
            return false;
        }
    }

    /** Copies src to dst; false when either is missing or the copy fails. */
    public static boolean CopySdcardFile(String src, String dst) {
        // Opening the destination truncates it, so the same path for both would empty the source
        // before it is read; that case is refused.
        if (src == null || dst == null || src.equals(dst)) return false;
        // The source opens first, so a missing source fails before the destination is created or
        // truncated.
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
