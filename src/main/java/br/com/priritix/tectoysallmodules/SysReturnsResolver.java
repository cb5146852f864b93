/*
 * Searches for the first ESysReturnsSP whose getCod equals cod; if nothing matches, or the search
 * throws any exception, GENERIC_ERROR is returned.
 */
package br.com.priritix.tectoysallmodules;

import br.com.calmeza.sys.enums.ESysReturnsSP;

/** Converte código inteiro no enum ESysReturnsSP. */
public abstract class SysReturnsResolver {

    public static ESysReturnsSP fromCod(int cod) {
        try {
            for (ESysReturnsSP value : ESysReturnsSP.values()) {
                if (value.getCod() == cod) return value;
            }
            return ESysReturnsSP.GENERIC_ERROR;
        } catch (Exception e) {
            return ESysReturnsSP.GENERIC_ERROR;
        }
    }
}
