/*
 * Empty parameter type taken by ICommManager.getModemComm; it declares no fields or methods.
 */
package br.com.brariren.commmanager;

public class ModemParam {

}
