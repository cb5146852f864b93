/*
 * Produces a Dal; DalLoader builds an implementation by reflection and calls this once.
 */
package br.com.quaneren.posmp_api;

public interface DalFactory{
    Dal getDal();
}
