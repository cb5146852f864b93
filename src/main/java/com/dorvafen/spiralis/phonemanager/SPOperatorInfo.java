/*
 * Holds one operator entry of a cell network scan: a state from the SPState enum plus long name,
 * short name and numeric code strings, each behind a plain getter and setter. PhoneManagerImpl
 * fills it from the remote scan map, setting the state first and the three strings only when the
 * state is not UNKNOWN, so an UNKNOWN entry reports null for all three.
 */
package com.dorvafen.spiralis.phonemanager;

/**
 * 移动网络扫描返回的运营商信息
 */
public class SPOperatorInfo {
    /**
     * 移动网络运营状态
     */
    public enum SPState{
        AVAILABLE,CURRENT,FORBIDDEN,UNKNOWN
    }
    /**
     * operator name in long format
     */
    private String mOperatorAlphaLongSP;
    /**
     * operator name short format
     */
    private String mOperatorAlphaShortSP;
    /**
     * an operator numeric code
     */
    private String mOperatorNumericSP;
    /**
     * network status name state
     */
    private SPState SPStateSP;

    public SPState getStateSP() {
        return SPStateSP;
    }

    public String getmOperatorAlphaLongSP() {
        return mOperatorAlphaLongSP;
    }

    public String getmOperatorAlphaShortSP() {
        return mOperatorAlphaShortSP;
    }

    public String getmOperatorNumericSP() {
        return mOperatorNumericSP;
    }

    public void setStateSP(SPState state) {
        this.SPStateSP = state;
    }

    public void setmOperatorAlphaLongSP(String mOperatorAlphaLongSP) {
        this.mOperatorAlphaLongSP = mOperatorAlphaLongSP;
    }

    public void setmOperatorAlphaShortSP(String mOperatorAlphaShortSP) {
        this.mOperatorAlphaShortSP = mOperatorAlphaShortSP;
    }

    public void setmOperatorNumericSP(String mOperatorNumericSP) {
        this.mOperatorNumericSP = mOperatorNumericSP;
    }
}
