/*
 * PrntrBase behavior bound to the GEDI instance passed at construction.
 */
package br.com.alvonia.gedi;

class PrntrAdapter extends PrntrBase {

    final GEDI gedi;

    PrntrAdapter(GEDI gedi) {
        super();
        this.gedi = gedi;
    }

}
