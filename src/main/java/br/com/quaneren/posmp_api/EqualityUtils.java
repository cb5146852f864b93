/*
 * Two nulls count as equal; otherwise a.equals(b) decides.
 */
package br.com.quaneren.posmp_api;

/**
 * Null-safe equality.
 */
public class EqualityUtils {
    public static boolean isEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
