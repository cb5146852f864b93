package br.com.alvonia.gedi;

import br.com.alvonia.gedi.enums.GEDI_LED_e_Id;
import br.com.alvonia.gedi.enums.GEDI_e_Ret;
import br.com.alvonia.gedi.exceptions.GediException;
import br.com.alvonia.gedi.interfaces.ILED;

public abstract class LedBase implements ILED {

    @Override
    public void Set(GEDI_LED_e_Id eLed, boolean fOn) throws GediException {
        throw new GediException(GEDI_e_Ret.NOT_AVAILABLE);
    }

    int setLed(int led, byte on) {
        try {
            Set(GEDI_LED_e_Id.valueOf(led), on != 0);
        } catch (GediException e) {
            return e.getErrorCode().getValue();
        }
        return GEDI_e_Ret.OK.getValue();
    }
}
