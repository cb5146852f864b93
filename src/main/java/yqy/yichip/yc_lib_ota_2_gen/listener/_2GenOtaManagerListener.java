/*
 * Callback that reports an OTA run's error, success or percentage of progress.
 */
package yqy.yichip.yc_lib_ota_2_gen.listener;

public interface _2GenOtaManagerListener {
    void onError();

    void onSuccess();

    void onProgressChange(int percent);
}
