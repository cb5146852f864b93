// Stand-in for the host app's preferences service (IPreferencesService): hands out the proxy it is set to.
package br.com.quaneren.sytaDexService.preferences;

public class StandInPreferencesService extends IPreferencesService.Stub {
    public String proxyHost;
    public int proxyPort;

    @Override
    public boolean isConnected() {
        return true;
    }

    /** The proxy, or null when none is set. */
    @Override
    public IProxy getProxy() {
        return proxyHost == null ? null : new IProxy(proxyHost, proxyPort);
    }
}
