// Stand-in for the SUNMI terminal SDK (not served by any registry): the errors of the AIDL services, negative codes in order.
package com.sunmi.pay.hardware.aidl;

public enum AidlErrorCode {
    ERROR_REMOTE, ERROR_NOT_INIT;

    public int getCode() {
        return -(ordinal() + 1);
    }
}
