/*
 * MsrBase behavior bound to the GEDI instance passed at construction.
 */
package br.com.alvonia.gedi;

class MsrAdapter extends MsrBase {

    final GEDI gedi;

    MsrAdapter(GEDI gedi) {
        super();
        this.gedi = gedi;
    }

}
