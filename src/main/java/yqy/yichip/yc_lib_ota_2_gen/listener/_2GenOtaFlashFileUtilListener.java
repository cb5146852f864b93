/*
 * Callback that gets a flash file name and a percentage of progress.
 */
package yqy.yichip.yc_lib_ota_2_gen.listener;

public interface _2GenOtaFlashFileUtilListener {
    void onProcess(String flashFileName, int percent);
}
