/*
 * Returns the EPiccReturnsSP constant declared at the given position; a value such as -1 or one
 * past the last constant falls back to GENERIC_ERROR.
 */
package br.com.priritix.tectoysallmodules;

import br.com.calmeza.picc.enums.EPiccReturnsSP;

public abstract class PiccReturnMapper {

    public static EPiccReturnsSP fromOrdinal(int ordinal) {

        for (EPiccReturnsSP status : EPiccReturnsSP.values()) {
            if (status.ordinal() == ordinal) {
                return status;
            }
        }

        InstanceHolder.getInstance();
        return EPiccReturnsSP.GENERIC_ERROR;
    }
}
