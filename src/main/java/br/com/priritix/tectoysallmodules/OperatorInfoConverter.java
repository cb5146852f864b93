/*
 * Copies an operator's numeric code, long and short names and registration state from a Spiralis
 * SPOperatorInfo into a new Calmeza SPOperatorInfo. The state is matched constant by constant, and
 * the class keeps no state of its own.
 */
package br.com.priritix.tectoysallmodules;

import br.com.calmeza.phonemanager.SPOperatorInfo;

public abstract class OperatorInfoConverter {

    /** Converts a Spiralis SPOperatorInfo instance to a Calmeza SPOperatorInfo instance. */
    public static SPOperatorInfo convert(com.dorvafen.spiralis.phonemanager.SPOperatorInfo legacy) {
        // A new result object is built on every call; a null argument throws NullPointerException
        // at the first getter below.
        SPOperatorInfo result = new SPOperatorInfo();
        result.setmOperatorNumericSP(legacy.getmOperatorNumericSP());
        result.setmOperatorAlphaLongSP(legacy.getmOperatorAlphaLongSP());
        result.setmOperatorAlphaShortSP(legacy.getmOperatorAlphaShortSP());

        // Convert enum state
        com.dorvafen.spiralis.phonemanager.SPOperatorInfo.SPState oldState = legacy.getStateSP();
        SPOperatorInfo.SPState newState;

        // CURRENT, UNKNOWN, AVAILABLE and FORBIDDEN map by name. Any other constant leaves the
        // state null, and a null legacy state throws NullPointerException from the switch.
        switch (oldState) {
            case CURRENT:
                newState = SPOperatorInfo.SPState.CURRENT;
                break;
            case UNKNOWN:
                newState = SPOperatorInfo.SPState.UNKNOWN;
                break;
            case AVAILABLE:
                newState = SPOperatorInfo.SPState.AVAILABLE;
                break;
            case FORBIDDEN:
                newState = SPOperatorInfo.SPState.FORBIDDEN;
                break;
            default:
                newState = null;
                break;
        }

        result.setStateSP(newState);
        return result;
    }
}
