// Stand-in for the SUNMI pay kernel library (not in the tree): the contact card reader over the kernel's card service.
package sunmi.paylib.adapter.spiicc;

import android.os.RemoteException;

import com.sunmi.pay.hardware.aidl.AidlConstants;
import com.sunmi.pay.hardware.aidl.AidlErrorCode;

import java.util.Arrays;

import sunmi.paylib.SunmiPayKernel;
import sunmi.paylib.adapter.exception.SPICCException;

public class SPIICC {
    private static SPIICC instance;

    public static synchronized SPIICC getInstance() {
        if (instance == null) {
            instance = new SPIICC();
        }
        return instance;
    }

    /** True when a card sits in the reader (the service reports status 2). */
    public boolean detectSP(byte slot) throws SPICCException {
        try {
            return SunmiPayKernel.getInstance().mReadCardOptV2.getCardExistStatus(AidlConstants.CardType.IC.getValue()) == 2;
        } catch (RemoteException e) {
            throw new SPICCException(AidlErrorCode.ERROR_REMOTE.getCode());
        }
    }

    /** Sends the APDU to the card and returns its answer (data and status word). */
    public byte[] isoCommandSP(byte slot, byte[] apdu) throws SPICCException {
        try {
            byte[] out = new byte[260];
            int len = SunmiPayKernel.getInstance().mReadCardOptV2.smartCardExchange(AidlConstants.CardType.IC.getValue(), apdu, out);
            if (len < 0) {
                throw new SPICCException(len);
            }
            return Arrays.copyOf(out, len);
        } catch (RemoteException e) {
            throw new SPICCException(AidlErrorCode.ERROR_REMOTE.getCode());
        }
    }
}
