/*
 * LedBase behavior bound to the GEDI instance passed at construction.
 */
package br.com.alvonia.gedi;

class LedAdapter extends LedBase {

    final GEDI gedi;

    LedAdapter(GEDI gedi) {
        super();
        this.gedi = gedi;
    }

}
