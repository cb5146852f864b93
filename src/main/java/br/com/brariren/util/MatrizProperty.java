/*
 * Static pass-through to Android's SystemProperties; the private constructor prevents instances.
 */
package br.com.brariren.util;

import android.os.SystemProperties;

/**
 * Reads and writes the terminal's system properties.
 */
public final class MatrizProperty {
    private MatrizProperty() {
    }

    public static String getProperty(String key, String defaultValue) {
        // Returns defaultValue when the key is not set.
        return SystemProperties.get(key, defaultValue);
    }

    public static void setProperty(String key, String value) {
        SystemProperties.set(key, value);
    }
}
