/*
 * Three route choices, ETHERNET, MOBILE and WIFI, carrying no extra data.
 */
package br.com.calmeza.commmanager.enums;

public enum  ERouteSP {
    ETHERNET,
    MOBILE,
    WIFI,
}
