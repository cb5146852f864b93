/*
 * Default keyboard behavior: both configuration and key reads throw NOT_AVAILABLE unless a
 * subclass overrides them. readKeyInto adapts readKey for callers that use an int out-parameter.
 */
package br.com.alvonia.gedi;

import br.com.alvonia.gedi.enums.GEDI_KBD_e_Key;
import repackage.br.com.alvonia.easylayer.utils.Ret;
import br.com.alvonia.gedi.exceptions.GediException;
import br.com.alvonia.gedi.interfaces.IKBD;
import br.com.alvonia.gedi.structs.GEDI_KBD_st_Info;

public abstract class KbdBase implements IKBD {

    @Override
    public void Set(GEDI_KBD_st_Info stInfo) throws GediException {
        throw new GediException(Ret.NOT_AVAILABLE);
    }

    public GEDI_KBD_e_Key readKey(int iTimeOut, boolean boAllowCancel) throws GediException {
        throw new GediException(Ret.NOT_AVAILABLE);
    }

    /**
     * On success, stores the key's numeric value in key[0] and returns OK. On GediException,
     * key[0] is left untouched and the exception's code is returned.
     */
    public final int readKeyInto(int[] key, int iTimeOut, boolean boAllowCancel) {
        try {
            key[0] = readKey(iTimeOut, boAllowCancel).getValue();
        } catch (GediException e) {
            return e.getErrorCode().getValue();
        }

        return Ret.OK.getValue();
    }
}
