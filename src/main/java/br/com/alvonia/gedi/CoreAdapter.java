/*
 * CoreBase behavior bound to the GEDI instance passed at construction.
 */
package br.com.alvonia.gedi;

class CoreAdapter extends CoreBase {

    final GEDI gedi;

    CoreAdapter(GEDI gedi) {
        super();
        this.gedi = gedi;
    }

}
