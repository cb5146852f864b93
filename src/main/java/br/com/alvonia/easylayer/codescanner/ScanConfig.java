/*
 * Holds the settings for one scan. The fields are private and have only getters, so every instance
 * reports the defaults: an empty label, no timeout, beep on and portrait.
 */
package br.com.alvonia.easylayer.codescanner;

/**
 * How a scan runs (the defaults): the prompt shown, the timeout (ms, 0 = none), the beep on success, and whether
 * the camera view may turn to landscape (otherwise it is held in portrait).
 */
public class ScanConfig {
    /**
     * The default is an empty string rather than null, so callers can use the label without a null
     * check.
     */
    private String label = "";
    private long timeout = 0;
    private boolean beepEnabled = true;
    private boolean landscapeEnabled = false;

    public String getLabel() {
        return label;
    }

    public long getTimeout() {
        return timeout;
    }

    public boolean getBeepEnabled() {
        return beepEnabled;
    }

    public boolean getLandscapeEnabled() {
        return landscapeEnabled;
    }
}
