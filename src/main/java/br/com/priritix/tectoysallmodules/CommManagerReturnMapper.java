/*
 * Turns an int into the ECommManagerReturnsSP constant with that ordinal, and falls back to
 * GENERIC_ERROR when none matches.
 */
package br.com.priritix.tectoysallmodules;

import br.com.calmeza.commmanager.enums.ECommManagerReturnsSP;

public abstract class CommManagerReturnMapper {

    /**
     * Converte o ordinal para {@link ECommManagerReturnsSP}.
     * @param index int
     * @return ECommManagerReturnsSP
     */
    public static ECommManagerReturnsSP fromOrdinal(int index) {
        // Scanning values() makes any out-of-range index, negative or too large, end the loop
        // instead of throwing. That index is passed to InstanceHolder's e method before the
        // fallback is returned.
        for (ECommManagerReturnsSP e : ECommManagerReturnsSP.values()) {
            if (e.ordinal() == index) {
                return e;
            }
        }

        InstanceHolder.getInstance().e("ECommManagerReturnsSP index: %s", index);

        return ECommManagerReturnsSP.GENERIC_ERROR;
    }

}
