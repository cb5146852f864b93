/*
 * getStatus returns the constant's name, so renaming a constant changes the text that is stored.
 */
package br.com.quaneren.posmp_api.store;

/**
 * The status the app reports to the store; getStatus() is the name saved and sent.
 */
public enum AppStatus {
    ACTIVE,
    INACTIVE;

    public String getStatus() {
        return name();
    }
}
