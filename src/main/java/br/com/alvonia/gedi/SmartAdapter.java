/*
 * A package-private SmartBase subclass that keeps, in a final field, the GEDI instance it was
 * built with.
 */
package br.com.alvonia.gedi;

class SmartAdapter extends SmartBase {

    final GEDI gedi;

    SmartAdapter(GEDI gedi) {
        super();
        this.gedi = gedi;
    }

}
