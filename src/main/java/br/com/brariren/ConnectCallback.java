package br.com.brariren;

/**
 * Receives the service name on connection changes; Sdk.init passes "SelravelServiceManager".
 */
public interface ConnectCallback {
    void onConnectSDK(String serviceName);

    void onDisconnectSDK(String serviceName);
}
