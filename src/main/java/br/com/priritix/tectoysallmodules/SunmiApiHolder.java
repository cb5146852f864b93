package br.com.priritix.tectoysallmodules;

import sunmi.paylib.SunmiCustomApi;

/**
 * Simple holder for the Sunmi custom API instance.
 */
public final class SunmiApiHolder {

    /**
     * The instance passed to the constructor, kept as given.
     */
    public final SunmiCustomApi api;

    public SunmiApiHolder(SunmiCustomApi api) {
        this.api = api;
    }
}
