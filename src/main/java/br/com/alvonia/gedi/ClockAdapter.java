/*
 * ClockBase behavior bound to the GEDI instance passed at construction.
 */
package br.com.alvonia.gedi;

class ClockAdapter extends ClockBase {

    final GEDI gedi;

    ClockAdapter(GEDI gedi) {
        super();
        this.gedi = gedi;
    }

}
