/*
 * ClBase behavior bound to the GEDI instance passed at construction.
 */
package br.com.alvonia.gedi;

class ClAdapter extends ClBase {

    final GEDI gedi;

    ClAdapter(GEDI gedi) {
        super();
        this.gedi = gedi;
    }

}
