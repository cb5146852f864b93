// Stand-in for the SUNMI pay kernel library (not in the tree): PED helpers of the kernel.
package sunmi.paylib.adapter.spiped;

import android.os.RemoteException;

import java.util.Arrays;

import sunmi.paylib.SunmiPayKernel;

public final class PedUtil {
    private PedUtil() {
    }

    /** Zero-pads the data up to a multiple of 8 bytes (13 bytes become 16). */
    public static byte[] paddingMultipleBy8(byte[] data) {
        int len = (data.length + 7) / 8 * 8;
        return len == data.length ? data : Arrays.copyOf(data, len);
    }

    /** The current KSN of the DUKPT key, as the security service reports it. */
    public static byte[] getKsn() throws RemoteException {
        byte[] ksn = new byte[10];
        SunmiPayKernel.getInstance().mSecurityOptV2.dukptCurrentKSN(0, ksn);
        return ksn;
    }
}
