/*
 * Copies a PAX OperatorInfo into a new SPOperatorInfo. The long name, short name and numeric code
 * go across unchanged, and the state is translated constant by constant.
 */
package br.com.priritix.tectoysallmodules;

import br.com.calmeza.phonemanager.SPOperatorInfo;

import com.pax.dal.entity.OperatorInfo;

public abstract class OperatorInfoMapper {

    public static SPOperatorInfo convertOperatorInfo(OperatorInfo operatorInfo) {
        SPOperatorInfo spOperatorInfo = new SPOperatorInfo();
        spOperatorInfo.setmOperatorAlphaLongSP(operatorInfo.getmOperatorAlphaLong());
        spOperatorInfo.setmOperatorAlphaShortSP(operatorInfo.getmOperatorAlphaShort());
        spOperatorInfo.setmOperatorNumericSP(operatorInfo.getmOperatorNumeric());
        if (operatorInfo.getmState() == OperatorInfo.State.AVAILABLE) {
            spOperatorInfo.setStateSP(SPOperatorInfo.SPState.AVAILABLE);
        } else if (operatorInfo.getmState() == OperatorInfo.State.CURRENT) {
            spOperatorInfo.setStateSP(SPOperatorInfo.SPState.CURRENT);
        } else if (operatorInfo.getmState() == OperatorInfo.State.FORBIDDEN) {
            spOperatorInfo.setStateSP(SPOperatorInfo.SPState.FORBIDDEN);
        } else {
            spOperatorInfo.setStateSP(SPOperatorInfo.SPState.UNKNOWN);
        }
        return spOperatorInfo;
    }
}
