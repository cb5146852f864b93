package br.com.priritix.tectoysallmodules;

import br.com.calmeza.comm.SPCommException;
import br.com.calmeza.comm.enums.ECommReturnsSP;

import java.util.Objects;

public abstract class CommErrorThrower {
    /**
     * Picks the first ECommReturnsSP whose return string occurs in message, falling back to
     * GENERIC_ERROR. The result therefore depends on enum declaration order. A null message is
     * read as an empty one, so GENERIC_ERROR.
     */
    public static void throwCommException(String message) throws SPCommException {
        InstanceHolder.getInstance().getClass();
        ECommReturnsSP errAsString = ECommReturnsSP.GENERIC_ERROR;
        for (ECommReturnsSP value : ECommReturnsSP.values()) {
            if (Objects.toString(message, "").contains(value.getRetString())) {
                errAsString = value;
                break;
            }
        }
        throw new SPCommException(errAsString);
    }
}
