/*
 * Maps an int ordinal back to its EPhoneManagerReturnsSP constant and falls back to GENERIC_ERROR.
 */
package br.com.priritix.tectoysallmodules;

import br.com.calmeza.phonemanager.enums.EPhoneManagerReturnsSP;

/**
 * Resolve um código ordinal para o EPhoneManagerReturnsSP equivalente (SPI interna).
 */
public abstract class PhoneManagerResultResolver {

    public static EPhoneManagerReturnsSP fromOrdinal(int ordinal) {
        // Linear scan over values(); an ordinal out of range, such as -1, yields GENERIC_ERROR.
        for (EPhoneManagerReturnsSP constant : EPhoneManagerReturnsSP.values()) {
            if (constant.ordinal() == ordinal) return constant;
        }
        InstanceHolder.getInstance();
        return EPhoneManagerReturnsSP.GENERIC_ERROR;
    }
}
