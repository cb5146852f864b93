/*
 * Three policies governing whether the Wi-Fi radio may sleep.
 */
package br.com.brariren.commmanager.enums;

public enum EWifiSleepPolicy {
    KEEP_ON_ALWAYS,
    NEVER,
    ONLY_PLUGGED_IN
}
