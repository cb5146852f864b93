/*
 * Computes MACs through the kernel's mSecurityOptV2 service, either with a DUKPT key described by
 * a Bundle or with a key chosen by index. The two calcMac overloads first pass the data through
 * PedUtil.paddingMultipleBy8. They then map a mode enum or an int onto an algorithm code, a key
 * type and an output buffer size. Nonzero service codes become SPPedException with that code, and
 * RemoteException becomes ERROR_REMOTE.
 */
package sunmi.paylib.adapter.spiped;

import android.os.Bundle;
import android.os.RemoteException;

import com.sunmi.pay.hardware.aidl.AidlErrorCode;

import java.util.Arrays;

import sunmi.paylib.LogUtil;
import sunmi.paylib.SunmiPayKernel;
import sunmi.paylib.adapter.bean.EPedMacModeSP;
import sunmi.paylib.adapter.bean.SPDUKPTResult;
import sunmi.paylib.adapter.exception.SPPedException;
import sunmi.paylib.adapter.utils.GUtil;

public class MacCalcImp {
    private static final String TAG = "MacCalc";

    private MacCalcImp() {}

    public static MacCalcImp getInstance() {
        return Singleton.getObjectInstance(MacCalcImp.class);
    }

    SPDUKPTResult dukptCalcMac(Bundle param) throws SPPedException {
        // The buffer is 8 bytes unless the bundle's macType is 3007, in which case it is 32 bytes.
        // The bundle itself is passed to the service unchanged.
        byte[] macData = new byte[8];
        if (param.getInt("macType") == 3007) {
            macData = new byte[32];
        }
        try {
            LogUtil.e(TAG, GUtil.printBundle(param));
            // The service fills macData in place, and the whole buffer is returned. Unlike the
            // other DUKPT results, no KSN is attached.
            int result = SunmiPayKernel.getInstance().mSecurityOptV2.calcMacDukptExtended(param, macData);
            LogUtil.e(TAG, "计算MAC结果:" + result);
            if (result != 0) throw new SPPedException(result);
            SPDUKPTResult dukptResult = new SPDUKPTResult();
            dukptResult.setResultSP(macData);
            return dukptResult;
        } catch (RemoteException e) {
            e.printStackTrace();
            throw new SPPedException(AidlErrorCode.ERROR_REMOTE);
        }
    }

    byte[] calcMac(byte keyIndex, byte[] data, EPedMacModeSP mode) throws SPPedException {
        data = PedUtil.paddingMultipleBy8(data);
        byte[] result = new byte[8];
        // map the mode to the MAC algorithm code and key type
        int macType = 30000;
        int keyType = 0;
        // Modes not listed here keep macType 30000 and keyType 0. Only MODE_02 sets keyType 8, and
        // only MODE_05 enlarges the result buffer to 32 bytes.
        switch (mode) {
            case MODE_02:
                macType = 3001;
                keyType = 8;
                break;
            case MODE_03:
                macType = 3008;
                break;
            case MODE_00:
                macType = 30001;
                break;
            case MODE_05:
                macType = 3007;
                result = new byte[32];
                break;
        }

        try {
            // The null argument means no IV is sent, so every mode runs without one.
            int code = SunmiPayKernel.getInstance().mSecurityOptV2.calcMacEx(keyIndex, keyType, macType, null, data, result);
            LogUtil.e(TAG, "calcMacEx result:" + code);
            if (code != 0) throw new SPPedException(code);
        } catch (RemoteException e) {
            e.printStackTrace();
            throw new SPPedException(AidlErrorCode.ERROR_REMOTE);
        }
        // The buffer is returned whole, so MODE_05 yields 32 bytes and every other mode yields 8
        // bytes.
        return result;
    }

    /**
     * randomKeyUsed 1 and 2 select algorithms with a 32-byte output buffer;
     * for 2 only the first 20 bytes are returned.
     */
    byte[] calcMac(byte keyIndex, byte[] data, int randomKeyUsed) throws SPPedException {
        data = PedUtil.paddingMultipleBy8(data);
        byte[] result = new byte[8];
        // Any other randomKeyUsed value, including 0, keeps macType 3000 with an 8-byte buffer.
        int macType = 3000;
        switch (randomKeyUsed) {
            case 1:
                macType = 3007;
                result = new byte[32];
                break;
            case 2:
                macType = 3006;
                result = new byte[32];
                break;
        }

        try {
            // The key type is fixed at 0 for all three macType choices here.
            int code = SunmiPayKernel.getInstance().mSecurityOptV2.calcMacEx(keyIndex, 0, macType, null, data, result);
            if (code != 0) throw new SPPedException(code);
        } catch (RemoteException e) {
            e.printStackTrace();
            throw new SPPedException(AidlErrorCode.ERROR_REMOTE);
        }
        // Only value 2 is trimmed: 32 bytes become 20. Value 1 returns all 32 bytes, and other
        // values return 8 bytes.
        if (randomKeyUsed == 2) {
            return Arrays.copyOf(result, 20);
        }
        return result;
    }
}
