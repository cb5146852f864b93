// Stand-in for the PAX terminal SDK (not served by any registry): the members the callers use.
package com.pax.dal.entity;

public class OperatorInfo {
    private State mState;

    private String mOperatorNumeric;

    private String mOperatorAlphaShort;

    private String mOperatorAlphaLong;

    public OperatorInfo(String alphaLong, String alphaShort, String numeric, State state) {
        mOperatorAlphaLong = alphaLong;
        mOperatorAlphaShort = alphaShort;
        mOperatorNumeric = numeric;
        mState = state;
    }

    public enum State {
        UNKNOWN, AVAILABLE, CURRENT, FORBIDDEN
    }

    public String getmOperatorAlphaLong() {
        return mOperatorAlphaLong;
    }

    public String getmOperatorAlphaShort() {
        return mOperatorAlphaShort;
    }

    public String getmOperatorNumeric() {
        return mOperatorNumeric;
    }

    public State getmState() {
        return mState;
    }
}
