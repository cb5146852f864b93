/*
 * Gives the buzzer a default implementation that every subclass inherits. Beep always fails with a
 * NOT_AVAILABLE GediException unless a subclass overrides it.
 */
package br.com.alvonia.gedi;

import br.com.alvonia.gedi.exceptions.GediException;
import br.com.alvonia.gedi.interfaces.IAUDIO;
import repackage.br.com.alvonia.easylayer.utils.Ret;

public abstract class AudioBase implements IAUDIO {

    @Override
    public void Beep() throws GediException {
        throw new GediException(Ret.NOT_AVAILABLE);
    }
}
