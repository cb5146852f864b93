/*
 * Returns the EBaseReturnsSP constant whose ordinal equals the given integer, scanning values() in
 * order; any integer with no match, such as -1 or one past the last ordinal, yields GENERIC_ERROR.
 */
package br.com.priritix.tectoysallmodules;

import br.com.calmeza.base.enums.EBaseReturnsSP;

public abstract class BaseReturnsMapper {
    public static EBaseReturnsSP fromCode(int i) {
        for (EBaseReturnsSP eBaseReturns : EBaseReturnsSP.values()) {
            if (eBaseReturns.ordinal() == i) {
                return eBaseReturns;
            }
        }

        InstanceHolder.getInstance().getClass();
        return EBaseReturnsSP.GENERIC_ERROR;
    }
}
