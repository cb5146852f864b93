/*
 * Gives access to a Printer2; DalLoader obtains instances of it from a DalFactory.
 */
package br.com.quaneren.posmp_api;

public interface Dal{
    Printer2 getPrinter();
}
