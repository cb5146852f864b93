/*
 * PmBase behavior bound to the GEDI instance passed at construction.
 */
package br.com.alvonia.gedi;

class PmAdapter extends PmBase {

    final GEDI gedi;

    PmAdapter(GEDI gedi) {
        super();
        this.gedi = gedi;
    }

}
