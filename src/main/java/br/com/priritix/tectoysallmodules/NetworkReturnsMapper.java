/*
 * Maps an integer error id to the ENetworkReturnsSP constant whose ordinal equals it, falling back
 * to GENERIC_ERROR when none matches.
 */
package br.com.priritix.tectoysallmodules;

import br.com.calmeza.network.enums.ENetworkReturnsSP;

public abstract class NetworkReturnsMapper {
    public static ENetworkReturnsSP toNetworkReturnsSp(final int errorId) {
        for (final ENetworkReturnsSP errorConstant : ENetworkReturnsSP.values()) {
            if (errorConstant.ordinal() == errorId) {
                return errorConstant;
            }
        }

        InstanceHolder.getInstance();

        return ENetworkReturnsSP.GENERIC_ERROR;
    }
}
