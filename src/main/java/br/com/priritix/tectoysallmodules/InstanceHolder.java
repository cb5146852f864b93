package br.com.priritix.tectoysallmodules;

public final class InstanceHolder {
    public static InstanceHolder instance;

    /**
     * Lazy creation with no synchronisation, so concurrent first calls may each create an
     * instance.
     */
    public static InstanceHolder getInstance() {
        if (instance == null) {
            instance = new InstanceHolder();
        }
        return instance;
    }
}
