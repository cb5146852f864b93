package br.com.priritix.tectoysallmodules;

import br.com.calmeza.comm.SPCommException;
import br.com.calmeza.comm.enums.ECommReturnsSP;

public abstract class CommErrorThrower {
    /**
     * Picks the first ECommReturnsSP whose return string occurs in str, falling back to
     * GENERIC_ERROR. The result therefore depends on enum declaration order. A null str throws
     * NullPointerException.
     */
    public static void throwCommException(String str) throws SPCommException {
        InstanceHolder.getInstance().getClass();
        ECommReturnsSP errAsString = ECommReturnsSP.GENERIC_ERROR;
        for (ECommReturnsSP value : ECommReturnsSP.values()) {
            if (str.contains(value.getRetString())) {
                errAsString = value;
                break;
            }
        }
        throw new SPCommException(errAsString);
    }
}
