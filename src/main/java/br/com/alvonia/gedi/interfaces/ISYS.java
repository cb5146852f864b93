package br.com.alvonia.gedi.interfaces;



/**
 * Access to system functions.
 */
public interface ISYS {

}
