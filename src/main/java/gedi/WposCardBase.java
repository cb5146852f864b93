/*
 * Keeps the GediBridge passed to its constructor in a private field.
 */
package gedi;

import br.com.alvonia.Logger;

class WposCardBase {

    private static final Logger LOG = Logger.getLogger(WposCardBase.class.getName());

    private GediBridge wpos;

    public WposCardBase(GediBridge wpos) {
        this.wpos = wpos;
    }

}
