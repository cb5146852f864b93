/*
 * Holds one cellular operator entry, as found in the list from
 * SPIPhoneManager.getCellNetworkScanResultsSP: a long and a short name, a numeric identifier
 * string and an SPState. Fields are plain and mutable, and no setter checks its argument.
 */
package br.com.calmeza.phonemanager;

public class SPOperatorInfo {

    private String mOperatorAlphaLongSP;
    private String mOperatorAlphaShortSP;
    private String mOperatorNumericSP;
    private SPState SPStateSP;

    public String getmOperatorAlphaLongSP() {
        return mOperatorAlphaLongSP;
    }

    public void setmOperatorAlphaLongSP(String mOperatorAlphaLongSP) {
        this.mOperatorAlphaLongSP = mOperatorAlphaLongSP;
    }

    public String getmOperatorAlphaShortSP() {
        return mOperatorAlphaShortSP;
    }

    public void setmOperatorAlphaShortSP(String mOperatorAlphaShortSP) {
        this.mOperatorAlphaShortSP = mOperatorAlphaShortSP;
    }

    public String getmOperatorNumericSP() {
        return mOperatorNumericSP;
    }

    public void setmOperatorNumericSP(String mOperatorNumericSP) {
        this.mOperatorNumericSP = mOperatorNumericSP;
    }

    public SPState getStateSP() {
        return SPStateSP;
    }

    public void setStateSP(SPState spState) {
        this.SPStateSP = spState;
    }

    /**
     * Nothing here converts other values into these constants, so a caller fills the state itself;
     * if it is never set, getStateSP returns null, not UNKNOWN.
     */
    public enum SPState {
        AVAILABLE, CURRENT, FORBIDDEN, UNKNOWN
    }
}
