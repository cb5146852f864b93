// Binder interface IPreferencesService: the remote service's calls; the build runs Debian's aidl on it.
package br.com.quaneren.sytaDexService.preferences;

interface IPreferencesService {
    boolean isConnected();
    br.com.quaneren.sytaDexService.preferences.IProxy getProxy();
}
