/*
 * Maps a raw base-module code to its enum constant by a linear search over the enum values.
 */
package br.com.priritix.tectoysallmodules;

import br.com.calmeza.base.enums.EBaseReturnsSP;

/** Converte o código de erro do módulo base em {@link EBaseReturnsSP}. */
public abstract class BaseErrorMapper {

    /** The code is matched against the enum's own codes; an unknown code gives GENERIC_ERROR. */
    public static EBaseReturnsSP toBaseReturns(int code) {
        for (EBaseReturnsSP value : EBaseReturnsSP.values()) {
            // The first constant whose code matches wins, so a duplicated code resolves to the
            // earlier constant.
            if (value.getCod() == code) return value;
        }
        return EBaseReturnsSP.GENERIC_ERROR;
    }
}
