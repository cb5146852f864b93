/*
 * KbdBase behavior bound to the GEDI instance passed at construction.
 */
package br.com.alvonia.gedi;

class KbdAdapter extends KbdBase {

    final GEDI gedi;

    KbdAdapter(GEDI gedi) {
        super();
        this.gedi = gedi;
    }

}
