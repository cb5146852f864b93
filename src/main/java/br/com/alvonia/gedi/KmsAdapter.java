/*
 * KmsBase behavior bound to the GEDI instance passed at construction.
 */
package br.com.alvonia.gedi;

class KmsAdapter extends KmsBase {

    final GEDI gedi;

    KmsAdapter(GEDI gedi) {
        super();
        this.gedi = gedi;
    }

}
