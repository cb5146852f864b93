package com.calmeza.pos.sdk.accessory;

/**
 * Events of the accessory service back to its client.
 */
oneway interface IPosAccessoryListener {
    void onInfo(int what, int extra);
    void onError(int ret, int type);
    void onTransmitRawCmdRet(in byte[] src);
}
