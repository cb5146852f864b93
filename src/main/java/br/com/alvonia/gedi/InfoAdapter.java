/*
 * InfoBase behavior bound to the GEDI instance passed at construction.
 */
package br.com.alvonia.gedi;

class InfoAdapter extends InfoBase {

    final GEDI gedi;

    InfoAdapter(GEDI gedi) {
        super();
        this.gedi = gedi;
    }

}
