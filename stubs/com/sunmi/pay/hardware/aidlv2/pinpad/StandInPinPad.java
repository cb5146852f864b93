// Stand-in for the SUNMI terminal's PIN pad service: the PIN the cardholder types, and cancelling an entry.
package com.sunmi.pay.hardware.aidlv2.pinpad;

public class StandInPinPad {
    /** The PIN the cardholder types on the pad. */
    public String pin = "1234";
    public boolean cancelled;

    public int cancelInputPin() {
        cancelled = true;
        return 0;
    }
}
