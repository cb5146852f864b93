package br.com.priritix.tectoysallmodules;

import br.com.calmeza.comm.enums.ECommReturnsSP;

public abstract class CommErrorMapper {
    /**
     * Maps numeric comm error codes 1 to 8 and 98 to 100 onto Calmeza return values. Any other
     * code, including 0 and negatives, falls to GENERIC_ERROR; for example, 9 gives GENERIC_ERROR.
     */
    public static ECommReturnsSP mapErrorCode(int code) {
        switch (code) {
            case 1:
                return ECommReturnsSP.COMM_ERR_CONNECT;
            case 2:
                return ECommReturnsSP.COMM_ERR_SEND;
            case 3:
                return ECommReturnsSP.COMM_ERR_RECV;
            case 4:
                return ECommReturnsSP.COMM_ERR_DISCONNECT;
            case 5:
                return ECommReturnsSP.COMM_ERR_HTTP_GET;
            case 6:
                return ECommReturnsSP.COMM_ERR_HTTP_POST;
            case 7:
                return ECommReturnsSP.COMM_ERR_CANCEL;
            case 8:
                return ECommReturnsSP.COMM_ERR_KEY_MANAGEMENT;
            case 98:
                return ECommReturnsSP.DEVICES_ERR_NULL_POINT;
            case 99:
                return ECommReturnsSP.DEVICES_ERR_CONNECT;
            case 100:
                return ECommReturnsSP.DEVICES_ERR_NO_SUPPORT;
            default:
                return ECommReturnsSP.GENERIC_ERROR;
        }
    }
}
