/*
 * Returns the constant whose ordinal equals code, so 0 gives the first declared constant; a
 * negative or too-large code gives GENERIC_ERROR.
 */
package br.com.priritix.tectoysallmodules;

import br.com.calmeza.ped.enums.EPedReturnsSP;

/** Converte código de retorno numérico em {@link EPedReturnsSP}. */
public abstract class PedReturnsResolver {

    public static EPedReturnsSP findPedReturn(int code) {
        for (EPedReturnsSP value : EPedReturnsSP.values()) {
            if (value.ordinal() == code) return value;
        }
        InstanceHolder.getInstance();
        return EPedReturnsSP.GENERIC_ERROR;
    }
}
