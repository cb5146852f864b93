package com.selravel.transireservice;

/**
 * Events of the system service back to its client: sensor values and the end of an app cache clear.
 */
oneway interface ISysCallbackSP {
    void onSensorChanged(in float[] values);
    void onCacheCleared(boolean isSuccess);
}
