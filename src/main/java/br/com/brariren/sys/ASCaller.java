/*
 * Empty class with a no-argument constructor, passed as a callback argument to ISys methods.
 */
package br.com.brariren.sys;

public class ASCaller {

    public ASCaller() {
    }
}
