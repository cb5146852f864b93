/*
 * Holds the folder name used for the OTA run logs.
 */
package yqy.yichip.lib_common.constant;

/**
 * Names of the OTA library's cache folders.
 */
public final class _2GenOtaFileCons_Chip {
    /** Folder of the OTA run logs, under the app's cache directory. */
    public static final String CACHE_SAVE_LOG = "ota_log";

    private _2GenOtaFileCons_Chip() {
    }
}
