/*
 * Holds one cellular operator as produced by a network scan: its long and short names, its numeric
 * code and an availability state. Every field is set through plain setters.
 */
package br.com.brariren.phonemanager;

public class OperatorInfo {
    private String mOperatorAlphaLong;
    private String mOperatorAlphaShort;
    private String mOperatorNumeric;
    /**
     * Starts as UNKNOWN, so an instance that never had setState called reports UNKNOWN rather than
     * null.
     */
    private State mState = State.UNKNOWN;

    public String getmOperatorAlphaLong() {
        return mOperatorAlphaLong;
    }

    public String getmOperatorAlphaShort() {
        return mOperatorAlphaShort;
    }

    public String getmOperatorNumeric() {
        return mOperatorNumeric;
    }

    public State getState() {
        return mState;
    }

    public void setmOperatorAlphaLong(String mOperatorAlphaLong) {
        this.mOperatorAlphaLong = mOperatorAlphaLong;
    }

    public void setmOperatorAlphaShort(String mOperatorAlphaShort) {
        this.mOperatorAlphaShort = mOperatorAlphaShort;
    }

    public void setmOperatorNumeric(String mOperatorNumeric) {
        this.mOperatorNumeric = mOperatorNumeric;
    }

    public void setState(State state) {
        mState = state;
    }

    /**
     * PhoneManager maps the service's integer states 1, 2 and 3 to AVAILABLE, CURRENT and
     * FORBIDDEN, and any other value to UNKNOWN.
     */
    public enum State {
        UNKNOWN,AVAILABLE,CURRENT,FORBIDDEN
    }
}
