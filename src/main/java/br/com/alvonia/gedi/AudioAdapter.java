/*
 * AudioBase behavior bound to the GEDI instance passed at construction.
 */
package br.com.alvonia.gedi;

class AudioAdapter extends AudioBase {

    final GEDI gedi;

    AudioAdapter(GEDI gedi) {
        super();
        this.gedi = gedi;
    }

}
