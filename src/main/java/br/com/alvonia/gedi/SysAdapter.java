/*
 * SysBase behavior bound to the GEDI instance passed at construction.
 */
package br.com.alvonia.gedi;

class SysAdapter extends SysBase {

    final GEDI gedi;

    SysAdapter(GEDI gedi) {
        super();
        this.gedi = gedi;
    }

}
