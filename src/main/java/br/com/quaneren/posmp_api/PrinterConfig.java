/*
 * Two string constants that address the remote printer service by action and by package name.
 */
package br.com.quaneren.posmp_api;

/**
 * Where the remote printer service is found: the action and the package ServicePrinter binds.
 */
public class PrinterConfig {
    public static final String SERVICE_ACTION = "br.com.quaneren.sytaDexService.action.PRINTER_SERVICE";
    public static final String SERVICE_PACKAGE = "br.com.quaneren.sytaDexService";
}
