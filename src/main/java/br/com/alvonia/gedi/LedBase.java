/*
 * Default LED control: Set throws NOT_AVAILABLE unless overridden. setLed maps an int id and a
 * byte flag onto Set and returns OK or the error code.
 */
package br.com.alvonia.gedi;

import br.com.alvonia.gedi.enums.GEDI_LED_e_Id;
import repackage.br.com.alvonia.easylayer.utils.Ret;
import br.com.alvonia.gedi.exceptions.GediException;
import br.com.alvonia.gedi.interfaces.ILED;

public abstract class LedBase implements ILED {

    @Override
    public void Set(GEDI_LED_e_Id eLed, boolean fOn) throws GediException {
        throw new GediException(Ret.NOT_AVAILABLE);
    }

    /**
     * Any nonzero byte, such as 1 or 0xFF, turns the LED on; only 0 turns it off.
     */
    int setLed(int led, byte on) {
        try {
            Set(GEDI_LED_e_Id.valueOf(led), on != 0);
        } catch (GediException e) {
            return e.getErrorCode().getValue();
        }
        return Ret.OK.getValue();
    }
}
