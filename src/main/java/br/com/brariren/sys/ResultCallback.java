/*
 * Reports whether clearing an app's cache succeeded, as passed to ISys.clearAppCache.
 */
package br.com.brariren.sys;

public interface ResultCallback {
    void onCacheCleared(boolean succeeded);
}
