/*
 * CryptoBase behavior bound to the GEDI instance passed at construction.
 */
package br.com.alvonia.gedi;

class CryptoAdapter extends CryptoBase {

    final GEDI gedi;

    CryptoAdapter(GEDI gedi) {
        super();
        this.gedi = gedi;
    }

}
