/*
 * Keeps settings in insertion order, so flatten emits keys in the order they were first set.
 * Setting an existing key replaces its value in place. unflatten parses the same format back and
 * replaces every current entry, and the typed getters parse the stored text.
 */
package com.calmeza.pos.sdk.utils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * String-keyed settings sent to a service as one "key=value;key=value" string.
 */
public class PosParameters {
    private final LinkedHashMap<String, String> mMap = new LinkedHashMap<>();

    public void set(String key, String value) {
        // A key holding '=' or ';', or a value holding ';', would break the flattened format. Such
        // pairs, and nulls, are dropped without notice.
        if (key == null || value == null || key.contains("=") || key.contains(";") || value.contains(";")) {
            return;
        }
        mMap.put(key, value);
    }

    public void set(String key, int value) {
        mMap.put(key, Integer.toString(value));
    }

    public void set(String key, float value) {
        mMap.put(key, Float.toString(value));
    }

    public void set(String key, boolean value) {
        mMap.put(key, Boolean.toString(value));
    }

    public String get(String key) {
        return mMap.get(key);
    }

    /**
     * A missing key and non-numeric text both give -1, because parseInt throws
     * NumberFormatException on null as well.
     */
    public int getInt(String key) {
        try {
            return Integer.parseInt(mMap.get(key));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    public boolean getBoolean(String key) {
        return Boolean.parseBoolean(mMap.get(key));
    }

    public float getFloat(String key) {
        try {
            return Float.parseFloat(mMap.get(key));
        } catch (NumberFormatException | NullPointerException e) {
            return -1f;
        }
    }

    public String flatten() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : mMap.entrySet()) {
            if (sb.length() > 0) sb.append(';');
            sb.append(e.getKey()).append('=').append(e.getValue());
        }
        return sb.toString();
    }

    public void unflatten(String flattened) {
        mMap.clear();
        if (flattened == null) return;
        for (String kv : flattened.split(";")) {
            int pos = kv.indexOf('=');
            // Splitting at the first '=' keeps any later '=' inside the value. Parts with no '='
            // or with an empty key are skipped, so "a=1;b;=2" gives only a=1.
            if (pos > 0) mMap.put(kv.substring(0, pos), kv.substring(pos + 1));
        }
    }
}
